/*
 * Maps motion argument names to double values, starting from an empty LinkedHashMap so entries
 * added through the put method keep their insertion order.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gson-mapped motion profile settings: the value of each motion argument.
 */
public class Profile {
    public static final String SERIALIZED_NAME_MOTION_ARGUMENTS = "motionArguments";
    @SerializedName(SERIALIZED_NAME_MOTION_ARGUMENTS)
    @Nullable
    private Map<String, Double> motionArguments = new LinkedHashMap<>();

    /**
     * Adds or replaces one entry and returns this for chaining; if the map was set to null it is
     * first recreated, so no null check is needed before calling.
     */
    public Profile putMotionArgumentsItem(String key, Double motionArgumentsItem) {
        if (this.motionArguments == null) {
            this.motionArguments = new LinkedHashMap<>();
        }
        this.motionArguments.put(key, motionArgumentsItem);
        return this;
    }

    @Nullable
    public Map<String, Double> getMotionArguments() {
        return motionArguments;
    }

    public void setMotionArguments(@Nullable Map<String, Double> motionArguments) {
        this.motionArguments = motionArguments;
    }
}
