/*
 * Wraps one list of task dependencies under the JSON key "dependencies"; the list starts empty,
 * and addDependenciesItem recreates it after setDependencies(null) and returns this so calls can
 * be chained.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped task dependency graph.
 */
public class Graph {
    public static final String SERIALIZED_NAME_DEPENDENCIES = "dependencies";
    @SerializedName(SERIALIZED_NAME_DEPENDENCIES)
    @Nullable
    private List<Dependency> dependencies = new ArrayList<>();

    public Graph addDependenciesItem(Dependency dependenciesItem) {
        if (this.dependencies == null) {
            this.dependencies = new ArrayList<>();
        }
        // Appends without checking for repeats or cycles, so the graph may hold duplicate edges.
        this.dependencies.add(dependenciesItem);
        return this;
    }

    @Nullable
    public List<Dependency> getDependencies() {
        return dependencies;
    }

    public void setDependencies(@Nullable List<Dependency> dependencies) {
        this.dependencies = dependencies;
    }
}
