/*
 * Slack annotation holding a label preset to Slack and one nullable double amount.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Slack of a task: how much later it may start without lengthening the schedule.
 */
public class TaskAnnotationSlack implements TaskAttributesValue {
    public static final String SERIALIZED_NAME_ATTRIBUTE_TYPE = "attributeType";
    @SerializedName(SERIALIZED_NAME_ATTRIBUTE_TYPE)
    @Nullable
    private String attributeType;

    /**
     * Boxed Double, so an unset slack reads as null, not 0.0.
     */
    public static final String SERIALIZED_NAME_SLACK = "slack";
    @SerializedName(SERIALIZED_NAME_SLACK)
    @Nullable
    private Double slack;

    public TaskAnnotationSlack() {
        this.attributeType = "Slack";
    }

    @Nullable
    public String getAttributeType() {
        return attributeType;
    }

    /**
     * Overrides the interface's do-nothing default, so the label passed in is kept.
     */
    public void setAttributeType(@Nullable String attributeType) {
        this.attributeType = attributeType;
    }

    @Nullable
    public Double getSlack() {
        return slack;
    }

    public void setSlack(@Nullable Double slack) {
        this.slack = slack;
    }
}
