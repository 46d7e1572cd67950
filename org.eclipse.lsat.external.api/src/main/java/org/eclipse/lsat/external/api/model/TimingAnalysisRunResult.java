/*
 * Describes one run by a status string plus its LsatData or an error message; the three fields are
 * independent, so nothing here requires exactly one of data and error.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

/**
 * Gson-mapped result of one timing analysis run: its status and its data, or its error.
 */
public class TimingAnalysisRunResult {
    /**
     * Free text such as OK or FAILED in the test, not an enum, so any string is accepted.
     */
    public static final String SERIALIZED_NAME_STATUS = "status";
    @SerializedName(SERIALIZED_NAME_STATUS)
    @Nullable
    private String status;

    public static final String SERIALIZED_NAME_DATA = "data";
    @SerializedName(SERIALIZED_NAME_DATA)
    @Nullable
    private LsatData data;

    public static final String SERIALIZED_NAME_ERROR = "error";
    @SerializedName(SERIALIZED_NAME_ERROR)
    @Nullable
    private String error;

    @Nullable
    public String getStatus() {
        return status;
    }

    public void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public LsatData getData() {
        return data;
    }

    public void setData(@Nullable LsatData data) {
        this.data = data;
    }

    @Nullable
    public String getError() {
        return error;
    }

    public void setError(@Nullable String error) {
        this.error = error;
    }
}
