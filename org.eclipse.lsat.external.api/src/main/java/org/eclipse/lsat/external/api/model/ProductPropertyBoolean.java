/*
 * Boolean property value that labels itself Boolean on construction and adds one nullable value.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Boolean product property value.
 */
public class ProductPropertyBoolean extends ProductPropertyBase {
    /**
     * Boxed, so an unset value reads as null rather than false.
     */
    public static final String SERIALIZED_NAME_VALUE = "value";
    @SerializedName(SERIALIZED_NAME_VALUE)
    @Nullable
    private Boolean value;

    public ProductPropertyBoolean() {
        setPropertyType("Boolean");
    }

    @Nullable
    public Boolean getValue() {
        return value;
    }

    public void setValue(@Nullable Boolean value) {
        this.value = value;
    }
}
