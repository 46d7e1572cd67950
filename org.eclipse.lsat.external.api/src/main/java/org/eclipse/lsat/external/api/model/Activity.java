/*
 * Models one activity as Gson data: a name, a map of actions keyed by name, and a list of
 * dependencies between those actions. Both collections start empty, so a new activity writes them
 * as empty containers, and the put and add helpers rebuild them if a setter has nulled them. After
 * Gson reads the object, resolveReferences walks the actions in map order and passes the root
 * document to each one, giving Move instances this activity as extra context.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gson-mapped activity instance: its actions by name and the dependencies between them.
 */
public class Activity extends LsatBase {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    public static final String SERIALIZED_NAME_ACTIONS = "actions";
    @SerializedName(SERIALIZED_NAME_ACTIONS)
    @Nullable
    private Map<String, ActionBase> actions = new LinkedHashMap<>();

    public static final String SERIALIZED_NAME_DEPENDENCIES = "dependencies";
    @SerializedName(SERIALIZED_NAME_DEPENDENCIES)
    @Nullable
    private List<ActivityDependency> dependencies = new ArrayList<>();

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public Activity putActionsItem(String key, ActionBase actionsItem) {
        if (this.actions == null) {
            this.actions = new LinkedHashMap<>();
        }
        // put replaces any earlier action under the same key, so a duplicate name keeps only the
        // last action.
        this.actions.put(key, actionsItem);
        return this;
    }

    @Nullable
    public Map<String, ActionBase> getActions() {
        return actions;
    }

    public void setActions(@Nullable Map<String, ActionBase> actions) {
        this.actions = actions;
    }

    public Activity addDependenciesItem(ActivityDependency dependenciesItem) {
        if (this.dependencies == null) {
            this.dependencies = new ArrayList<>();
        }
        this.dependencies.add(dependenciesItem);
        return this;
    }

    @Nullable
    public List<ActivityDependency> getDependencies() {
        return dependencies;
    }

    public void setDependencies(@Nullable List<ActivityDependency> dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Resolves the links of every action; a move finds its neighbouring moves in this activity.
     */
    @Override
    public void resolveReferences(LsatData root) {
        for (ActionBase action: actions.values()) {
            // Move is the only action kind here that receives the activity as well as the root;
            // every other action gets only root.
            if (action instanceof Move move) {
                move.resolveReferences(root, this);
            } else {
                action.resolveReferences(root);
            }
        }
    }
}
