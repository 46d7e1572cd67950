/*
 * Gathers named sequences and the dependencies between tasks under one schedule name; both
 * collections are ordered lists that start empty and grow one item at a time through add methods
 * that return this for chaining. A list can be set to null, after which the next add starts a new
 * one.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped schedule: its sequences and the dependencies between scheduled tasks.
 */
public class Schedule {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    public static final String SERIALIZED_NAME_SEQUENCES = "sequences";
    @SerializedName(SERIALIZED_NAME_SEQUENCES)
    @Nullable
    private List<Sequence> sequences = new ArrayList<>();

    /**
     * Kept apart from the sequences; no sorting or duplicate check is applied.
     */
    public static final String SERIALIZED_NAME_DEPENDENCIES = "dependencies";
    @SerializedName(SERIALIZED_NAME_DEPENDENCIES)
    @Nullable
    private List<Dependency> dependencies = new ArrayList<>();

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * Appends at the end, so list order follows call order; for example
     * addSequencesItem(a).addSequencesItem(b) gives [a, b].
     */
    public Schedule addSequencesItem(Sequence sequencesItem) {
        if (this.sequences == null) {
            this.sequences = new ArrayList<>();
        }
        this.sequences.add(sequencesItem);
        return this;
    }

    @Nullable
    public List<Sequence> getSequences() {
        return sequences;
    }

    /**
     * Stores the given list object itself rather than a copy.
     */
    public void setSequences(@Nullable List<Sequence> sequences) {
        this.sequences = sequences;
    }

    public Schedule addDependenciesItem(Dependency dependenciesItem) {
        if (this.dependencies == null) {
            this.dependencies = new ArrayList<>();
        }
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
