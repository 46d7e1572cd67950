/*
 * Records where a product enters: an optional task id and slot, both read and written by Gson
 * under the keys held in the SERIALIZED_NAME constants.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * A product enters the machine at a task.
 */
public class ProductLifeCycleEventEntry extends ProductLifeCycleEventBase {
    /**
     * Changing this value changes the JSON key, since the annotation below reads the constant.
     */
    public static final String SERIALIZED_NAME_TASK_ID = "taskId";
    @SerializedName(SERIALIZED_NAME_TASK_ID)
    @Nullable
    private String taskId;

    public static final String SERIALIZED_NAME_SLOT = "slot";
    @SerializedName(SERIALIZED_NAME_SLOT)
    @Nullable
    private String slot;

    /**
     * Labels every new instance Entry through the inherited setter.
     */
    public ProductLifeCycleEventEntry() {
        setEventType("Entry");
    }

    @Nullable
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(@Nullable String taskId) {
        this.taskId = taskId;
    }

    @Nullable
    public String getSlot() {
        return slot;
    }

    public void setSlot(@Nullable String slot) {
        this.slot = slot;
    }
}
