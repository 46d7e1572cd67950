/*
 * Integer property value that presets its label to Integer and adds one nullable value.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Integer product property value.
 */
public class ProductPropertyInteger extends ProductPropertyBase {
    /**
     * Boxed Integer, so an unset value is null, not 0; unboxing it would throw a
     * NullPointerException.
     */
    public static final String SERIALIZED_NAME_VALUE = "value";
    @SerializedName(SERIALIZED_NAME_VALUE)
    @Nullable
    private Integer value;

    public ProductPropertyInteger() {
        setPropertyType("Integer");
    }

    @Nullable
    public Integer getValue() {
        return value;
    }

    public void setValue(@Nullable Integer value) {
        this.value = value;
    }
}
