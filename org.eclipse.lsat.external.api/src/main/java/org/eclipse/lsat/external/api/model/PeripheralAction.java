/*
 * Action performed by a peripheral, carrying a name, a scheduling type, the action name, resource
 * and peripheral ids, and a list of product changes. The constructor tags each instance with
 * actionType "PeripheralAction". Resource and peripheral stay id strings; only the product changes
 * get links, when resolveReferences passes the root document to each ProductChange so it can look
 * up its product definition by id.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped simple action that a peripheral performs, named by its action type.
 */
public class PeripheralAction extends ActionBase {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    public static final String SERIALIZED_NAME_SCHEDULING_TYPE = "schedulingType";
    @SerializedName(SERIALIZED_NAME_SCHEDULING_TYPE)
    @Nullable
    private SchedulingType schedulingType;

    public static final String SERIALIZED_NAME_ACTION_NAME = "actionName";
    @SerializedName(SERIALIZED_NAME_ACTION_NAME)
    @Nullable
    private String actionName;

    public static final String SERIALIZED_NAME_RESOURCE_ID = "resourceId";
    @SerializedName(SERIALIZED_NAME_RESOURCE_ID)
    @Nullable
    private String resourceId;

    public static final String SERIALIZED_NAME_PERIPHERAL_ID = "peripheralId";
    @SerializedName(SERIALIZED_NAME_PERIPHERAL_ID)
    @Nullable
    private String peripheralId;

    public static final String SERIALIZED_NAME_PRODUCT_CHANGES = "productChanges";
    @SerializedName(SERIALIZED_NAME_PRODUCT_CHANGES)
    @Nullable
    private List<ProductChange> productChanges = new ArrayList<>();

    public PeripheralAction() {
        // actionType is inherited from ActionBase; setting it here tags an instance built in code
        // before it is written.
        this.actionType = "PeripheralAction";
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public SchedulingType getSchedulingType() {
        return schedulingType;
    }

    public void setSchedulingType(@Nullable SchedulingType schedulingType) {
        this.schedulingType = schedulingType;
    }

    @Nullable
    public String getActionName() {
        return actionName;
    }

    public void setActionName(@Nullable String actionName) {
        this.actionName = actionName;
    }

    @Nullable
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(@Nullable String resourceId) {
        this.resourceId = resourceId;
    }

    @Nullable
    public String getPeripheralId() {
        return peripheralId;
    }

    public void setPeripheralId(@Nullable String peripheralId) {
        this.peripheralId = peripheralId;
    }

    /**
     * Appends and returns this for chaining, rebuilding the list first if setProductChanges(null)
     * cleared it.
     */
    public PeripheralAction addProductChangesItem(ProductChange productChangesItem) {
        if (this.productChanges == null) {
            this.productChanges = new ArrayList<>();
        }
        this.productChanges.add(productChangesItem);
        return this;
    }

    @Nullable
    public List<ProductChange> getProductChanges() {
        return productChanges;
    }

    public void setProductChanges(@Nullable List<ProductChange> productChanges) {
        this.productChanges = productChanges;
    }

    @Override
    public void resolveReferences(LsatData root) {
        // Each ProductChange sets its transient productDefinition from root's product definitions
        // map, keyed by productDefinitionId, and an id missing from that map leaves it null. The
        // name, resource and peripheral ids are not resolved here.
        productChanges.forEach(productChange -> productChange.resolveReferences(root));
    }
}
