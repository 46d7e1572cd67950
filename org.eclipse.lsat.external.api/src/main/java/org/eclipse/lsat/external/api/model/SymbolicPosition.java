/*
 * Holds two Gson-serialized maps keyed by String: symbolic location ids as Strings and physical
 * location values as Doubles. It also holds a transient map from String to PhysicalLocation that
 * Gson neither writes nor reads. All three start as empty LinkedHashMaps, so serialized entries
 * keep the order in which they were added. The fluent and put methods build the serialized maps,
 * and equality, hashing and printing depend on those two maps alone.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class SymbolicPosition extends LsatBase {
    public static final String SERIALIZED_NAME_SYMBOLIC_LOCATION_ID = "symbolicLocationId";
    /**
     * Written under the key in the constant above. It can become null only through the setter or
     * the fluent method.
     */
    @SerializedName(SERIALIZED_NAME_SYMBOLIC_LOCATION_ID)
    @Nullable
    private Map<String, String> symbolicLocationId = new LinkedHashMap<>();

    /*
     * In-memory locations; transient, so it is not written to or read from json.
     */
    private transient Map<String, PhysicalLocation> symbolicLocation = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_PHYSICAL_LOCATION = "physicalLocation";
    @SerializedName(SERIALIZED_NAME_PHYSICAL_LOCATION)
    @Nullable
    private Map<String, Double> physicalLocation = new LinkedHashMap<>();

    /**
     * Stores the given reference without copying it and allows null. Returning this lets calls be
     * chained.
     */
    public SymbolicPosition symbolicLocationId(@Nullable Map<String, String> symbolicLocationId) {
        this.symbolicLocationId = symbolicLocationId;
        return this;
    }

    /**
     * Recreates the map if it was set to null, so a call after symbolicLocationId(null) still
     * succeeds. Putting an existing key replaces its value.
     */
    public SymbolicPosition putSymbolicLocationIdItem(String key, String symbolicLocationIdItem) {
        if (this.symbolicLocationId == null) {
            this.symbolicLocationId = new LinkedHashMap<>();
        }
        this.symbolicLocationId.put(key, symbolicLocationIdItem);
        return this;
    }

    /**
     * Get symbolicLocationId
     *
     * @return symbolicLocationId
     */
    public @Nullable Map<String, String> getSymbolicLocationId() {
        return symbolicLocationId;
    }

    public void setSymbolicLocationId(@Nullable Map<String, String> symbolicLocationId) {
        this.symbolicLocationId = symbolicLocationId;
    }


    public SymbolicPosition physicalLocation(@Nullable Map<String, Double> physicalLocation) {
        this.physicalLocation = physicalLocation;
        return this;
    }

    /**
     * The same null-safe insert as putSymbolicLocationIdItem, for physical location values.
     */
    public SymbolicPosition putPhysicalLocationItem(String key, Double physicalLocationItem) {
        if (this.physicalLocation == null) {
            this.physicalLocation = new LinkedHashMap<>();
        }
        this.physicalLocation.put(key, physicalLocationItem);
        return this;
    }

    /**
     * Get physicalLocation
     *
     * @return physicalLocation
     */
    public @Nullable Map<String, Double> getPhysicalLocation() {
        return physicalLocation;
    }

    public void setPhysicalLocation(@Nullable Map<String, Double> physicalLocation) {
        this.physicalLocation = physicalLocation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test means subclasses never compare equal to this class, even when both
        // maps match.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SymbolicPosition symbolicPosition = (SymbolicPosition)o;
        // The transient symbolicLocation map and any LsatBase fields are left out, so two objects
        // differing only there count as equal.
        return Objects.equals(this.symbolicLocationId, symbolicPosition.symbolicLocationId)
                && Objects.equals(this.physicalLocation, symbolicPosition.physicalLocation);
    }

    @Override
    public int hashCode() {
        // Built from the same two maps as equals, which keeps equal objects hashing alike.
        return Objects.hash(symbolicLocationId, physicalLocation);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SymbolicPosition {\n");
        // Multi-line map text gets four extra spaces after each line break so it nests inside the
        // braces. Null prints as the word null.
        sb.append("    symbolicLocationId: ").append(toIndentedString(symbolicLocationId)).append("\n");
        sb.append("    physicalLocation: ").append(toIndentedString(physicalLocation)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     *
     * @param o object to be indented
     * @return indented string
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Hands out the live transient map rather than a copy. Changes through it stay in memory and
     * are not serialized or compared.
     */
    public Map<String, PhysicalLocation> getSymbolicLocation() {
        return this.symbolicLocation;
    }
}
