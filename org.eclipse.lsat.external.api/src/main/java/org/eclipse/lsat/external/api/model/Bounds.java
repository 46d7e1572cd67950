/*
 * Two nullable Double fields, lower and upper, map to JSON keys of the same names; nothing here
 * checks that lower does not exceed upper, and a missing key leaves its bound null rather than 0.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped interval with a lower and an upper bound.
 */
public class Bounds {
    public static final String SERIALIZED_NAME_LOWER = "lower";
    @SerializedName(SERIALIZED_NAME_LOWER)
    @Nullable
    private Double lower;

    public static final String SERIALIZED_NAME_UPPER = "upper";
    @SerializedName(SERIALIZED_NAME_UPPER)
    @Nullable
    private Double upper;

    @Nullable
    public Double getLower() {
        return lower;
    }

    public void setLower(@Nullable Double lower) {
        this.lower = lower;
    }

    @Nullable
    public Double getUpper() {
        return upper;
    }

    public void setUpper(@Nullable Double upper) {
        this.upper = upper;
    }
}
