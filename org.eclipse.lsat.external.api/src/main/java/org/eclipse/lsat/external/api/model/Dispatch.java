/*
 * Holds a dispatch's description, the id of the activity it runs and a string-to-string attribute
 * map, all mapped by Gson. The activity stays an id string, with no resolved link here. The
 * attribute map starts empty, and putAttributesItem recreates it if setAttributes(null) removed
 * it.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gson-mapped dispatch of one activity with its user attributes.
 */
public class Dispatch {
    public static final String SERIALIZED_NAME_DESCRIPTION = "description";
    @SerializedName(SERIALIZED_NAME_DESCRIPTION)
    @Nullable
    private String description;

    public static final String SERIALIZED_NAME_ACTIVITY_ID = "activityId";
    @SerializedName(SERIALIZED_NAME_ACTIVITY_ID)
    @Nullable
    private String activityId;

    public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
    @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
    @Nullable
    private Map<String, String> attributes = new LinkedHashMap<>();

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(@Nullable String activityId) {
        this.activityId = activityId;
    }

    public Dispatch putAttributesItem(String key, String attributesItem) {
        if (this.attributes == null) {
            this.attributes = new LinkedHashMap<>();
        }
        // put overwrites an existing key, so setting the same attribute twice keeps the last
        // value.
        this.attributes.put(key, attributesItem);
        return this;
    }

    @Nullable
    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(@Nullable Map<String, String> attributes) {
        this.attributes = attributes;
    }
}
