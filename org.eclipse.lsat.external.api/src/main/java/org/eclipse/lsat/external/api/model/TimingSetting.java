/*
 * Adds one type label to LsatBase for the timing subclasses; ScalarValue sets it to Scalar, and
 * the test reads ArrayValues as another subclass.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped timing of an action; type selects the subclass.
 */
public class TimingSetting extends LsatBase {
    public static final String SERIALIZED_NAME_TYPE = "type";
    @SerializedName(SERIALIZED_NAME_TYPE)
    @Nullable
    private String type;

    @Nullable
    public String getType() {
        return type;
    }

    public void setType(@Nullable String type) {
        this.type = type;
    }
}
