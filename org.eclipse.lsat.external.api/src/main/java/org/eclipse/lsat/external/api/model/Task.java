/*
 * Records one scheduled task with its timing, the ids that tie it to its action, activity and
 * dispatch, its kind and two maps: execution data and named annotations. Both maps start as empty
 * LinkedHashMaps that keep insertion order when filled through putExecutionDataItem and
 * putAttributesItem, which return this for chaining. Ids are plain strings and are not resolved to
 * objects here.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson-mapped scheduled task with its timing, origin, execution data and annotations.
 */
public class Task {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    /**
     * Start time and duration are boxed Doubles, so an absent value reads as null, not 0.0, and
     * unboxing it throws a NullPointerException.
     */
    public static final String SERIALIZED_NAME_START_TIME = "startTime";
    @SerializedName(SERIALIZED_NAME_START_TIME)
    @Nullable
    private Double startTime;

    public static final String SERIALIZED_NAME_DURATION = "duration";
    @SerializedName(SERIALIZED_NAME_DURATION)
    @Nullable
    private Double duration;

    public static final String SERIALIZED_NAME_ACTION_ID = "actionId";
    @SerializedName(SERIALIZED_NAME_ACTION_ID)
    @Nullable
    private String actionId;

    public static final String SERIALIZED_NAME_ACTIVITY_ID = "activityId";
    @SerializedName(SERIALIZED_NAME_ACTIVITY_ID)
    @Nullable
    private String activityId;

    public static final String SERIALIZED_NAME_DISPATCH_ID = "dispatchId";
    @SerializedName(SERIALIZED_NAME_DISPATCH_ID)
    @Nullable
    private String dispatchId;

    /**
     * Typed by the TaskType enum, whereas annotation kinds are plain attributeType strings.
     */
    public static final String SERIALIZED_NAME_TYPE = "type";
    @SerializedName(SERIALIZED_NAME_TYPE)
    @Nullable
    private TaskType type;

    /**
     * Two levels of keys over lists of doubles: with outer key k1 mapping inner key k2 to [0.0,
     * 1.5], getExecutionData().get("k1").get("k2").get(1) returns 1.5; keys and numbers are not
     * interpreted here.
     */
    public static final String SERIALIZED_NAME_EXECUTION_DATA = "executionData";
    @SerializedName(SERIALIZED_NAME_EXECUTION_DATA)
    @Nullable
    private Map<String, Map<String, List<Double>>> executionData = new LinkedHashMap<>();

    /**
     * Values are typed by the TaskAttributesValue interface, so Gson cannot build them without a
     * way to choose a concrete class; the test reads a slack entry back as TaskAnnotationSlack.
     */
    public static final String SERIALIZED_NAME_ATTRIBUTES = "attributes";
    @SerializedName(SERIALIZED_NAME_ATTRIBUTES)
    @Nullable
    private Map<String, TaskAttributesValue> attributes = new LinkedHashMap<>();

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public Double getStartTime() {
        return startTime;
    }

    public void setStartTime(@Nullable Double startTime) {
        this.startTime = startTime;
    }

    @Nullable
    public Double getDuration() {
        return duration;
    }

    public void setDuration(@Nullable Double duration) {
        this.duration = duration;
    }

    @Nullable
    public String getActionId() {
        return actionId;
    }

    public void setActionId(@Nullable String actionId) {
        this.actionId = actionId;
    }

    @Nullable
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(@Nullable String activityId) {
        this.activityId = activityId;
    }

    @Nullable
    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(@Nullable String dispatchId) {
        this.dispatchId = dispatchId;
    }

    @Nullable
    public TaskType getType() {
        return type;
    }

    public void setType(@Nullable TaskType type) {
        this.type = type;
    }

    /**
     * Stores the whole inner map under the key, replacing any earlier one rather than merging;
     * recreates the outer map if it was set to null.
     */
    public Task putExecutionDataItem(String key, Map<String, List<Double>> executionDataItem) {
        if (this.executionData == null) {
            this.executionData = new LinkedHashMap<>();
        }
        this.executionData.put(key, executionDataItem);
        return this;
    }

    @Nullable
    public Map<String, Map<String, List<Double>>> getExecutionData() {
        return executionData;
    }

    public void setExecutionData(@Nullable Map<String, Map<String, List<Double>>> executionData) {
        this.executionData = executionData;
    }

    /**
     * Same rules as putExecutionDataItem: a repeated key replaces the earlier annotation.
     */
    public Task putAttributesItem(String key, TaskAttributesValue attributesItem) {
        if (this.attributes == null) {
            this.attributes = new LinkedHashMap<>();
        }
        this.attributes.put(key, attributesItem);
        return this;
    }

    @Nullable
    public Map<String, TaskAttributesValue> getAttributes() {
        return attributes;
    }

    public void setAttributes(@Nullable Map<String, TaskAttributesValue> attributes) {
        this.attributes = attributes;
    }
}
