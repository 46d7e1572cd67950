/*
 * Action carrying only a name, with the inherited action type set to SyncBar on construction.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped synchronisation bar that joins and forks the action flow.
 */
public class SyncBar extends ActionBase {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    /**
     * Unlike the event and resource actions it holds no resource id.
     */
    public SyncBar() {
        this.actionType = "SyncBar";
    }

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }
}
