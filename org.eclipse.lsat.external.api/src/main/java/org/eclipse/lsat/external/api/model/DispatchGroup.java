/*
 * Collects dispatch ids under a group name together with a Double offset, all three mapped to JSON
 * by Gson. Dispatches are named by id string only, with no resolved links here. offset is boxed,
 * so a missing key leaves it null rather than 0.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson-mapped group of dispatches that starts after its offset.
 */
public class DispatchGroup {
    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    @Nullable
    private String name;

    public static final String SERIALIZED_NAME_OFFSET = "offset";
    @SerializedName(SERIALIZED_NAME_OFFSET)
    @Nullable
    private Double offset;

    public static final String SERIALIZED_NAME_DISPATCH_IDS = "dispatchIds";
    @SerializedName(SERIALIZED_NAME_DISPATCH_IDS)
    @Nullable
    private List<String> dispatchIds = new ArrayList<>();

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public Double getOffset() {
        return offset;
    }

    public void setOffset(@Nullable Double offset) {
        this.offset = offset;
    }

    public DispatchGroup addDispatchIdsItem(String dispatchIdsItem) {
        if (this.dispatchIds == null) {
            this.dispatchIds = new ArrayList<>();
        }
        this.dispatchIds.add(dispatchIdsItem);
        return this;
    }

    @Nullable
    public List<String> getDispatchIds() {
        return dispatchIds;
    }

    public void setDispatchIds(@Nullable List<String> dispatchIds) {
        this.dispatchIds = dispatchIds;
    }
}
