/*
 * String property value that presets its label to String and adds one nullable text value.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * String product property value.
 */
public class ProductPropertyString extends ProductPropertyBase {
    public static final String SERIALIZED_NAME_VALUE = "value";
    @SerializedName(SERIALIZED_NAME_VALUE)
    @Nullable
    private String value;

    /**
     * Sets the label before any other field, so a new instance is already marked as this kind.
     */
    public ProductPropertyString() {
        setPropertyType("String");
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
    }
}
