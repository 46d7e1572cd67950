/*
 * Stores the two ends of a dependency as plain strings under the JSON keys sourceId and targetId;
 * no lookup or check happens here, so either may be null or name no action.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped dependency between two actions of one activity, by action name.
 */
public class ActivityDependency {
    public static final String SERIALIZED_NAME_SOURCE_ID = "sourceId";
    @SerializedName(SERIALIZED_NAME_SOURCE_ID)
    @Nullable
    private String sourceId;

    public static final String SERIALIZED_NAME_TARGET_ID = "targetId";
    @SerializedName(SERIALIZED_NAME_TARGET_ID)
    @Nullable
    private String targetId;

    @Nullable
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(@Nullable String sourceId) {
        this.sourceId = sourceId;
    }

    @Nullable
    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(@Nullable String targetId) {
        this.targetId = targetId;
    }
}
