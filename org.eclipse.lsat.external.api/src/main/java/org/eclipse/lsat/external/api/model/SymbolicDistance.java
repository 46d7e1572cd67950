/*
 * Holds two maps that Gson writes to and reads from JSON, one of String ids and one of Double
 * physical distances, both keyed by String. It also holds a third map of Double values that Gson
 * skips because the field is transient. Each map starts as an empty LinkedHashMap, so entries keep
 * insertion order when written out. Fluent methods replace a whole map or add one entry, while
 * equals, hashCode and toString look only at the two serialized maps.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class SymbolicDistance extends LsatBase {
    public static final String SERIALIZED_NAME_SYMBOLIC_DISTANCE_ID = "symbolicDistanceId";
    /**
     * Serialized under the JSON key held in the constant above. A setter may leave it null, and
     * putSymbolicDistanceIdItem then starts a new map.
     */
    @SerializedName(SERIALIZED_NAME_SYMBOLIC_DISTANCE_ID)
    @Nullable
    private Map<String, String> symbolicDistanceId = new LinkedHashMap<>();

    /*
     * In-memory distance values; transient, so it is not written to or read from json.
     */
    private transient Map<String, Double> symbolicDistance = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_PHYSICAL_DISTANCE = "physicalDistance";
    @SerializedName(SERIALIZED_NAME_PHYSICAL_DISTANCE)
    @Nullable
    private Map<String, Double> physicalDistance = new LinkedHashMap<>();


    /**
     * Keeps the caller's map reference itself rather than a copy, so later changes to that map
     * show up here. Null is accepted, and this is returned for chaining.
     */
    public SymbolicDistance symbolicDistanceId(@Nullable Map<String, String> symbolicDistanceId) {
        this.symbolicDistanceId = symbolicDistanceId;
        return this;
    }

    /**
     * Builds a fresh map when a setter left the field null, so adding still works after
     * symbolicDistanceId(null). A repeated key overwrites the earlier value.
     */
    public SymbolicDistance putSymbolicDistanceIdItem(String key, String symbolicDistanceIdItem) {
        if (this.symbolicDistanceId == null) {
            this.symbolicDistanceId = new LinkedHashMap<>();
        }
        this.symbolicDistanceId.put(key, symbolicDistanceIdItem);
        return this;
    }

    /**
     * Get symbolicDistanceId
     *
     * @return symbolicDistanceId
     */
    public @Nullable Map<String, String> getSymbolicDistanceId() {
        return symbolicDistanceId;
    }

    public void setSymbolicDistanceId(@Nullable Map<String, String> symbolicDistanceId) {
        this.symbolicDistanceId = symbolicDistanceId;
    }


    public SymbolicDistance physicalDistance(@Nullable Map<String, Double> physicalDistance) {
        this.physicalDistance = physicalDistance;
        return this;
    }

    /**
     * Same lazy creation as putSymbolicDistanceIdItem, applied to the physical distance map.
     */
    public SymbolicDistance putPhysicalDistanceItem(String key, Double physicalDistanceItem) {
        if (this.physicalDistance == null) {
            this.physicalDistance = new LinkedHashMap<>();
        }
        this.physicalDistance.put(key, physicalDistanceItem);
        return this;
    }

    /**
     * Get physicalDistance
     *
     * @return physicalDistance
     */
    public @Nullable Map<String, Double> getPhysicalDistance() {
        return physicalDistance;
    }

    public void setPhysicalDistance(@Nullable Map<String, Double> physicalDistance) {
        this.physicalDistance = physicalDistance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain SymbolicDistance, even with identical maps.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SymbolicDistance symbolicDistance = (SymbolicDistance)o;
        // Only the two serialized maps are compared. The transient map and any fields inherited
        // from LsatBase take no part.
        return Objects.equals(this.symbolicDistanceId, symbolicDistance.symbolicDistanceId)
                && Objects.equals(this.physicalDistance, symbolicDistance.physicalDistance);
    }

    @Override
    public int hashCode() {
        // Hashes the same two maps that equals compares, so equal objects give equal hashes.
        return Objects.hash(symbolicDistanceId, physicalDistance);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SymbolicDistance {\n");
        // toIndentedString shifts any line breaks in the map text four spaces right so nested
        // output lines up under its label. A null map prints as null.
        sb.append("    symbolicDistanceId: ").append(toIndentedString(symbolicDistanceId)).append("\n");
        sb.append("    physicalDistance: ").append(toIndentedString(physicalDistance)).append("\n");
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
        // A single-line value such as {a=1.0} has no line break and is returned unchanged.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Returns the live transient map itself, so entries written through it change this object but
     * never reach JSON, equals or hashCode.
     */
    public Map<String, Double> getSymbolicDistance() {
        return this.symbolicDistance;
    }
}
