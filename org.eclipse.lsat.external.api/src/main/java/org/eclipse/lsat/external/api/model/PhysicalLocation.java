/*
 * Three boxed Doubles, value, min and max, map to keys of the same names; a missing key leaves its
 * field null rather than 0, and nothing here checks that min ≤ value ≤ max.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped physical value of a position on one axis, with its optional limits.
 */
public class PhysicalLocation {
    public static final String SERIALIZED_NAME_VALUE = "value";
    @SerializedName(SERIALIZED_NAME_VALUE)
    @Nullable
    private Double value;

    /**
     * min and max are independent, so a location may have one limit, both or neither.
     */
    public static final String SERIALIZED_NAME_MIN = "min";
    @SerializedName(SERIALIZED_NAME_MIN)
    @Nullable
    private Double min;

    public static final String SERIALIZED_NAME_MAX = "max";
    @SerializedName(SERIALIZED_NAME_MAX)
    @Nullable
    private Double max;

    @Nullable
    public Double getValue() {
        return value;
    }

    public void setValue(@Nullable Double value) {
        this.value = value;
    }

    @Nullable
    public Double getMin() {
        return min;
    }

    public void setMin(@Nullable Double min) {
        this.min = min;
    }

    @Nullable
    public Double getMax() {
        return max;
    }

    public void setMax(@Nullable Double max) {
        this.max = max;
    }
}
