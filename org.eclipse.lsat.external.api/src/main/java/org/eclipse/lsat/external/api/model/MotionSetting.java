/*
 * Gson model of motion settings: physical locations, motion profiles and distances, each kept in
 * an insertion-ordered map whose JSON key is fixed by a public constant. A map can be swapped
 * wholesale through chaining or plain setters, or filled one entry at a time with lazy creation.
 * equals, hashCode and toString cover all three maps.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class MotionSetting extends LsatBase {
    public static final String SERIALIZED_NAME_LOCATIONS = "locations";
    /**
     * Starts empty rather than null, so reading it before any JSON or setter call gives an empty
     * map.
     */
    @SerializedName(SERIALIZED_NAME_LOCATIONS)
    @Nullable
    private Map<String, PhysicalLocation> locations = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_PROFILES = "profiles";
    @SerializedName(SERIALIZED_NAME_PROFILES)
    @Nullable
    private Map<String, Profile> profiles = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_DISTANCES = "distances";
    /**
     * Values are boxed Double keyed by a text id. The map treats keys as opaque strings, so a key
     * and its reverse direction are separate entries, each with its own value.
     */
    @SerializedName(SERIALIZED_NAME_DISTANCES)
    @Nullable
    private Map<String, Double> distances = new LinkedHashMap<>();

    /**
     * Keeps the caller's map object, not a copy; passing null leaves the field null.
     */
    public MotionSetting locations(@Nullable Map<String, PhysicalLocation> locations) {
        this.locations = locations;
        return this;
    }

    /**
     * After locations(null), putLocationsItem("p", loc) creates a fresh LinkedHashMap that holds
     * only "p"; a repeated key replaces its value.
     */
    public MotionSetting putLocationsItem(String key, PhysicalLocation locationsItem) {
        if (this.locations == null) {
            this.locations = new LinkedHashMap<>();
        }
        this.locations.put(key, locationsItem);
        return this;
    }

    /**
     * All physical locations in map key&#x3D;&#x3D;physicalLocation.id
     * 
     * @return locations **/
    @Nullable
    public Map<String, PhysicalLocation> getLocations() {
        return locations;
    }

    public void setLocations(@Nullable Map<String, PhysicalLocation> locations) {
        this.locations = locations;
    }

    public MotionSetting profiles(@Nullable Map<String, Profile> profiles) {
        this.profiles = profiles;
        return this;
    }

    /**
     * Adds or replaces one profile and returns this, so calls can be chained.
     */
    public MotionSetting putProfilesItem(String key, Profile profilesItem) {
        if (this.profiles == null) {
            this.profiles = new LinkedHashMap<>();
        }
        this.profiles.put(key, profilesItem);
        return this;
    }

    /**
     * All profiles in map key&#x3D;&#x3D;peripheralType.ref + &#x60;:&#x60; + profile.title
     * 
     * @return profiles **/
    @Nullable
    public Map<String, Profile> getProfiles() {
        return profiles;
    }

    public void setProfiles(@Nullable Map<String, Profile> profiles) {
        this.profiles = profiles;
    }

    public MotionSetting distances(@Nullable Map<String, Double> distances) {
        this.distances = distances;
        return this;
    }

    /**
     * A null Double is stored as given; a repeated key overwrites the earlier value.
     */
    public MotionSetting putDistancesItem(String key, Double distancesItem) {
        if (this.distances == null) {
            this.distances = new LinkedHashMap<>();
        }
        this.distances.put(key, distancesItem);
        return this;
    }

    /**
     * All distances in map key&#x3D;&#x3D;distance.from.id + &#x60; - &#x60; + distance.to.id. One way or two way can be defined.
     * 
     * @return distances **/
    @Nullable
    public Map<String, Double> getDistances() {
        return distances;
    }

    public void setDistances(@Nullable Map<String, Double> distances) {
        this.distances = distances;
    }

    /**
     * Requires the exact runtime class; maps compare by their entries, so insertion order does not
     * matter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MotionSetting motionSetting = (MotionSetting) o;
        return Objects.equals(this.locations, motionSetting.locations)
            && Objects.equals(this.profiles, motionSetting.profiles)
            && Objects.equals(this.distances, motionSetting.distances);
    }

    /**
     * Hashes the same three maps that equals compares, which keeps equal settings at equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(locations, profiles, distances);
    }

    /**
     * Prints one field per line, with nested output indented beneath its label.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MotionSetting {\n");
        sb.append("    locations: ").append(toIndentedString(locations)).append("\n");
        sb.append("    profiles: ").append(toIndentedString(profiles)).append("\n");
        sb.append("    distances: ").append(toIndentedString(distances)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null map prints as "null" instead of throwing.
        if (o == null) {
            return "null";
        }
        // Indents each line after the first by four spaces: "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
