/*
 * Describes a resource by name, kind and an ordered list of peripheral ids; the list starts empty
 * and grows one id at a time through addPeripheralIdsItem, which returns this so calls can be
 * chained.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped resource, or resource item, with the ids of its peripherals.
 */
public class Resource {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    /**
     * Ids only, kept in insertion order; a repeated id is stored twice.
     */
    public static final String SERIALIZED_NAME_PERIPHERAL_IDS = "peripheralIds";
    @SerializedName(SERIALIZED_NAME_PERIPHERAL_IDS)
    @Nullable
    private List<String> peripheralIds = new ArrayList<>();

    public static final String SERIALIZED_NAME_RESOURCE_TYPE = "resourceType";
    @SerializedName(SERIALIZED_NAME_RESOURCE_TYPE)
    @Nullable
    private ResourceType resourceType;

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * Recreates the list first if a setter or JSON left it null, then appends at the end.
     */
    public Resource addPeripheralIdsItem(String peripheralIdsItem) {
        if (this.peripheralIds == null) {
            this.peripheralIds = new ArrayList<>();
        }
        this.peripheralIds.add(peripheralIdsItem);
        return this;
    }

    @Nullable
    public List<String> getPeripheralIds() {
        return peripheralIds;
    }

    /**
     * Keeps the caller's list object, so later changes to it show through the getter.
     */
    public void setPeripheralIds(@Nullable List<String> peripheralIds) {
        this.peripheralIds = peripheralIds;
    }

    @Nullable
    public ResourceType getResourceType() {
        return resourceType;
    }

    public void setResourceType(@Nullable ResourceType resourceType) {
        this.resourceType = resourceType;
    }
}
