/*
 * Product instance holding a list of property values and a list of life-cycle events, both
 * Gson-mapped and started empty. The add methods append, return this for chaining, and rebuild
 * their list if a setter nulled it. After reading, resolveReferences passes the root document to
 * each life-cycle event in list order, and the properties are not visited.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped product instance with its properties and the events of its life cycle.
 */
public class Product extends LsatBase {
    public static final String SERIALIZED_NAME_PROPERTIES = "properties";
    @SerializedName(SERIALIZED_NAME_PROPERTIES)
    @Nullable
    private List<ProductPropertyBase> properties = new ArrayList<>();

    public static final String SERIALIZED_NAME_LIFE_CYCLE = "lifeCycle";
    @SerializedName(SERIALIZED_NAME_LIFE_CYCLE)
    @Nullable
    private List<ProductLifeCycleEventBase> lifeCycle = new ArrayList<>();

    public Product addPropertiesItem(ProductPropertyBase propertiesItem) {
        if (this.properties == null) {
            this.properties = new ArrayList<>();
        }
        this.properties.add(propertiesItem);
        return this;
    }

    @Nullable
    public List<ProductPropertyBase> getProperties() {
        return properties;
    }

    public void setProperties(@Nullable List<ProductPropertyBase> properties) {
        this.properties = properties;
    }

    public Product addLifeCycleItem(ProductLifeCycleEventBase lifeCycleItem) {
        if (this.lifeCycle == null) {
            this.lifeCycle = new ArrayList<>();
        }
        this.lifeCycle.add(lifeCycleItem);
        return this;
    }

    @Nullable
    public List<ProductLifeCycleEventBase> getLifeCycle() {
        return lifeCycle;
    }

    public void setLifeCycle(@Nullable List<ProductLifeCycleEventBase> lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    @Override
    public void resolveReferences(LsatData root) {
        // Events are resolved in lifeCycle order; ProductLifeCycleEventBase itself links nothing,
        // so any work here comes from subclasses that override resolveReferences.
        lifeCycle.forEach(event -> event.resolveReferences(root));
    }
}
