/*
 * Boolean annotation that keeps its own attributeType label, preset to Boolean, next to a nullable
 * Boolean value.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Boolean task annotation.
 */
public class TaskAnnotationBoolean implements TaskAttributesValue {
    /**
     * The interface holds no state, so each annotation class declares its own label field.
     */
    public static final String SERIALIZED_NAME_ATTRIBUTE_TYPE = "attributeType";
    @SerializedName(SERIALIZED_NAME_ATTRIBUTE_TYPE)
    @Nullable
    private String attributeType;

    public static final String SERIALIZED_NAME_VALUE = "value";
    @SerializedName(SERIALIZED_NAME_VALUE)
    @Nullable
    private Boolean value;

    public TaskAnnotationBoolean() {
        this.attributeType = "Boolean";
    }

    @Nullable
    public String getAttributeType() {
        return attributeType;
    }

    /**
     * Overrides the interface's empty default, so a label set through the interface is stored
     * here.
     */
    public void setAttributeType(@Nullable String attributeType) {
        this.attributeType = attributeType;
    }

    @Nullable
    public Boolean getValue() {
        return value;
    }

    public void setValue(@Nullable Boolean value) {
        this.value = value;
    }
}
