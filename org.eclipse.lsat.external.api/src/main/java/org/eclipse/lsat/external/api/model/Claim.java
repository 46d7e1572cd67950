/*
 * Claim action carrying a name, a passive flag and the id of the claimed resource as plain Gson
 * fields, with the resource kept as an id string that nothing here resolves.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped claim of a resource; a passive claim does not block other claims.
 */
public class Claim extends ActionBase {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    public static final String SERIALIZED_NAME_PASSIVE = "passive";
    @SerializedName(SERIALIZED_NAME_PASSIVE)
    @Nullable
    private Boolean passive;

    public static final String SERIALIZED_NAME_RESOURCE_ID = "resourceId";
    @SerializedName(SERIALIZED_NAME_RESOURCE_ID)
    @Nullable
    private String resourceId;

    public Claim() {
        // actionType is inherited from ActionBase; fixing it to "Claim" here tags every instance
        // built in code before it is written.
        this.actionType = "Claim";
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public Boolean getPassive() {
        return passive;
    }

    public void setPassive(@Nullable Boolean passive) {
        this.passive = passive;
    }

    @Nullable
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(@Nullable String resourceId) {
        this.resourceId = resourceId;
    }
}
