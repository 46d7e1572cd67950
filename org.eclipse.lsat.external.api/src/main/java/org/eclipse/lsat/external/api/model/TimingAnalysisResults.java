/*
 * Holds an API version string and an ordered map of run results; the map starts empty, keeps
 * insertion order and grows through putResultsItem, which returns this for chaining.
 */
package org.eclipse.lsat.external.api.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gson-mapped combined result of several timing analysis runs, keyed by configuration name.
 */
public class TimingAnalysisResults {
    public static final String SERIALIZED_NAME_API_VERSION = "apiVersion";
    @SerializedName(SERIALIZED_NAME_API_VERSION)
    @Nullable
    private String apiVersion;

    /**
     * Entries may map to null: the test reads a results document whose entry c is null next to an
     * OK and a FAILED run.
     */
    public static final String SERIALIZED_NAME_RESULTS = "results";
    @SerializedName(SERIALIZED_NAME_RESULTS)
    @Nullable
    private Map<String, TimingAnalysisRunResult> results = new LinkedHashMap<>();

    @Nullable
    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(@Nullable String apiVersion) {
        this.apiVersion = apiVersion;
    }

    /**
     * A repeated key replaces the earlier result; the map is recreated first if it was set to
     * null.
     */
    public TimingAnalysisResults putResultsItem(String key, TimingAnalysisRunResult resultsItem) {
        if (this.results == null) {
            this.results = new LinkedHashMap<>();
        }
        this.results.put(key, resultsItem);
        return this;
    }

    @Nullable
    public Map<String, TimingAnalysisRunResult> getResults() {
        return results;
    }

    public void setResults(@Nullable Map<String, TimingAnalysisRunResult> results) {
        this.results = results;
    }
}
