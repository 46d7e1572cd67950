/*
 * Timing given as one nullable double; the constructor sets the inherited type label to Scalar.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Timing given by one value.
 */
public class ScalarValue extends TimingSetting {
    /**
     * Boxed, so a missing value reads as null rather than 0.0.
     */
    public static final String SERIALIZED_NAME_VALUE = "value";
    @SerializedName(SERIALIZED_NAME_VALUE)
    @Nullable
    private Double value;

    public ScalarValue() {
        setType("Scalar");
    }

    @Nullable
    public Double getValue() {
        return value;
    }

    public void setValue(@Nullable Double value) {
        this.value = value;
    }
}
