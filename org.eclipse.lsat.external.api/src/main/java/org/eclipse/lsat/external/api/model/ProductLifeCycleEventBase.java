package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped event in the life of a product; eventType selects the subclass.
 */
public class ProductLifeCycleEventBase extends LsatBase {
    public static final String SERIALIZED_NAME_EVENT_TYPE = "eventType";
    @SerializedName(SERIALIZED_NAME_EVENT_TYPE)
    @Nullable
    private String eventType;

    @Nullable
    public String getEventType() {
        return eventType;
    }

    public void setEventType(@Nullable String eventType) {
        this.eventType = eventType;
    }
}
