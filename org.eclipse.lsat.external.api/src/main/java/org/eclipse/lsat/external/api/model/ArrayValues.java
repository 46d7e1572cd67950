/*
 * Timing setting whose per-execution values are a list of Double, written by Gson under "values"
 * and started empty.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Timing given by a list of values, one per execution.
 */
public class ArrayValues extends TimingSetting {
    public static final String SERIALIZED_NAME_VALUES = "values";
    @SerializedName(SERIALIZED_NAME_VALUES)
    @Nullable
    private List<Double> values = new ArrayList<>();

    /**
     * Sets the type tag to "Array" on construction, so an instance built in code is already tagged
     * when it is written.
     */
    public ArrayValues() {
        setType("Array");
    }

    /**
     * Recreates the list if setValues(null) cleared it, so adding still works afterwards.
     */
    public ArrayValues addValuesItem(Double valuesItem) {
        if (this.values == null) {
            this.values = new ArrayList<>();
        }
        this.values.add(valuesItem);
        return this;
    }

    @Nullable
    public List<Double> getValues() {
        return values;
    }

    public void setValues(@Nullable List<Double> values) {
        this.values = values;
    }
}
