/*
 * Names one sequence, refers to its resource and peripheral by id, and lists the ids of its tasks
 * in order; the task id list starts empty and grows through addTaskIdsItem, which returns this for
 * chaining.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped sequence of tasks executed by one resource or peripheral.
 */
public class Sequence {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    public static final String SERIALIZED_NAME_RESOURCE_ID = "resourceId";
    @SerializedName(SERIALIZED_NAME_RESOURCE_ID)
    @Nullable
    private String resourceId;

    /**
     * Both resourceId and peripheralId are optional, and nothing here requires either one or
     * checks that they match.
     */
    public static final String SERIALIZED_NAME_PERIPHERAL_ID = "peripheralId";
    @SerializedName(SERIALIZED_NAME_PERIPHERAL_ID)
    @Nullable
    private String peripheralId;

    /**
     * Keeps insertion order and accepts repeated ids.
     */
    public static final String SERIALIZED_NAME_TASK_IDS = "taskIds";
    @SerializedName(SERIALIZED_NAME_TASK_IDS)
    @Nullable
    private List<String> taskIds = new ArrayList<>();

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

    @Nullable
    public String getPeripheralId() {
        return peripheralId;
    }

    public void setPeripheralId(@Nullable String peripheralId) {
        this.peripheralId = peripheralId;
    }

    /**
     * Creates the list when it has been set to null, then appends;
     * addTaskIdsItem("T1").addTaskIdsItem("T2") on a fresh instance yields [T1, T2].
     */
    public Sequence addTaskIdsItem(String taskIdsItem) {
        if (this.taskIds == null) {
            this.taskIds = new ArrayList<>();
        }
        this.taskIds.add(taskIdsItem);
        return this;
    }

    @Nullable
    public List<String> getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(@Nullable List<String> taskIds) {
        this.taskIds = taskIds;
    }
}
