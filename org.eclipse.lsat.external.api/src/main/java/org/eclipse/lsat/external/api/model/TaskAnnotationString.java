/*
 * Text annotation with its own label, preset to String, and one nullable string value.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Text task annotation.
 */
public class TaskAnnotationString implements TaskAttributesValue {
    /**
     * Each annotation class keeps this label itself because the interface has no field for it.
     */
    public static final String SERIALIZED_NAME_ATTRIBUTE_TYPE = "attributeType";
    @SerializedName(SERIALIZED_NAME_ATTRIBUTE_TYPE)
    @Nullable
    private String attributeType;

    public static final String SERIALIZED_NAME_VALUE = "value";
    @SerializedName(SERIALIZED_NAME_VALUE)
    @Nullable
    private String value;

    public TaskAnnotationString() {
        this.attributeType = "String";
    }

    @Nullable
    public String getAttributeType() {
        return attributeType;
    }

    /**
     * Overrides the interface's empty default, so setting the label through a TaskAttributesValue
     * reference takes effect.
     */
    public void setAttributeType(@Nullable String attributeType) {
        this.attributeType = attributeType;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
    }
}
