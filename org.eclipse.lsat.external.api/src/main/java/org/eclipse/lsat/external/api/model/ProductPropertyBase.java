/*
 * Holds the fields shared by the Boolean, Integer and String property classes, which extend it and
 * add a typed value; all four fields are nullable strings that Gson maps under the keys in the
 * SERIALIZED_NAME constants.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped value of a product property at the start or end of a task; propertyType selects the
 * subclass.
 */
public class ProductPropertyBase {
    /**
     * Null on a bare instance; the subclass constructors set it to Boolean, Integer or String.
     */
    public static final String SERIALIZED_NAME_PROPERTY_TYPE = "propertyType";
    @SerializedName(SERIALIZED_NAME_PROPERTY_TYPE)
    @Nullable
    private String propertyType;

    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    /**
     * Kept as free text; nothing here limits it to particular values.
     */
    public static final String SERIALIZED_NAME_AT = "at";
    @SerializedName(SERIALIZED_NAME_AT)
    @Nullable
    private String at;

    /**
     * An id string only; it is not resolved to a task object here.
     */
    public static final String SERIALIZED_NAME_TASK_ID = "taskId";
    @SerializedName(SERIALIZED_NAME_TASK_ID)
    @Nullable
    private String taskId;

    @Nullable
    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(@Nullable String propertyType) {
        this.propertyType = propertyType;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public String getAt() {
        return at;
    }

    public void setAt(@Nullable String at) {
        this.at = at;
    }

    @Nullable
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(@Nullable String taskId) {
        this.taskId = taskId;
    }
}
