/*
 * Action holding the name of an event and the id of its resource as nullable strings; the
 * constructor sets the inherited action type label to RaiseEvent.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped action that raises an event of an event resource.
 */
public class RaiseEvent extends ActionBase {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    public static final String SERIALIZED_NAME_RESOURCE_ID = "resourceId";
    @SerializedName(SERIALIZED_NAME_RESOURCE_ID)
    @Nullable
    private String resourceId;

    public RaiseEvent() {
        // Writes the protected inherited field directly; because Gson calls a no-argument
        // constructor when one exists, deserialized instances get the label too.
        this.actionType = "RaiseEvent";
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(@Nullable String resourceId) {
        this.resourceId = resourceId;
    }
}
