/*
 * Describes a path by a PathType, an ordered list of point names and a list of profile names, all
 * plain Gson fields. Points and profiles are strings rather than resolved objects, and nothing
 * here checks them against the peripheral. Both lists start empty, and their add methods rebuild
 * them if a setter set them to null.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped path between positions of a peripheral with the profiles it may be travelled with.
 */
public class Path {
    public static final String SERIALIZED_NAME_PATH_TYPE = "pathType";
    @SerializedName(SERIALIZED_NAME_PATH_TYPE)
    @Nullable
    private PathType pathType;

    public static final String SERIALIZED_NAME_POINTS = "points";
    @SerializedName(SERIALIZED_NAME_POINTS)
    @Nullable
    private List<String> points = new ArrayList<>();

    public static final String SERIALIZED_NAME_PROFILES = "profiles";
    @SerializedName(SERIALIZED_NAME_PROFILES)
    @Nullable
    private List<String> profiles = new ArrayList<>();

    @Nullable
    public PathType getPathType() {
        return pathType;
    }

    public void setPathType(@Nullable PathType pathType) {
        this.pathType = pathType;
    }

    public Path addPointsItem(String pointsItem) {
        if (this.points == null) {
            this.points = new ArrayList<>();
        }
        this.points.add(pointsItem);
        return this;
    }

    @Nullable
    public List<String> getPoints() {
        return points;
    }

    public void setPoints(@Nullable List<String> points) {
        this.points = points;
    }

    public Path addProfilesItem(String profilesItem) {
        if (this.profiles == null) {
            this.profiles = new ArrayList<>();
        }
        this.profiles.add(profilesItem);
        return this;
    }

    @Nullable
    public List<String> getProfiles() {
        return profiles;
    }

    public void setProfiles(@Nullable List<String> profiles) {
        this.profiles = profiles;
    }
}
