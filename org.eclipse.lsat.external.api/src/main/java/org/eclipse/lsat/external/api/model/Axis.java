/*
 * Keeps two Gson fields, a unit string and a list of set point names; the list starts empty, so a
 * new axis writes "setPoints": [], and addSetPointItem rebuilds it if a setter nulled it.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped axis of a peripheral type with its unit and the names of the set points it drives.
 */
public class Axis {
    public static final String SERIALIZED_NAME_UNIT = "unit";
    @SerializedName(SERIALIZED_NAME_UNIT)
    @Nullable
    private String unit;

    public static final String SERIALIZED_NAME_SET_POINTS = "setPoints";
    @SerializedName(SERIALIZED_NAME_SET_POINTS)
    @Nullable
    private List<String> setPoints = new ArrayList<>();

    @Nullable
    public String getUnit() {
        return unit;
    }

    public void setUnit(@Nullable String unit) {
        this.unit = unit;
    }

    public Axis addSetPointItem(String setPointsItem) {
        if (this.setPoints == null) {
            this.setPoints = new ArrayList<>();
        }
        // Appends even if the name is already present, so the list may hold duplicates.
        this.setPoints.add(setPointsItem);
        return this;
    }

    @Nullable
    public List<String> getSetPoints() {
        return setPoints;
    }

    public void setSetPoints(@Nullable List<String> setPoints) {
        this.setPoints = setPoints;
    }
}
