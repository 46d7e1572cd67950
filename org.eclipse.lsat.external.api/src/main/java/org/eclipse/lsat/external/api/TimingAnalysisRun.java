/*
 * Immutable result of one timing-analysis run for a config. A success carries JSON; a failure
 * carries an error text and a flag that tells user errors apart from internal ones.
 */
package org.eclipse.lsat.external.api;

public record TimingAnalysisRun(String configName, String json, String error, boolean userError)
{
    public boolean ok() {
        return error == null;
    }

    public static TimingAnalysisRun ok(String configName, String json) {
        return new TimingAnalysisRun(configName, json, null, false);
    }

    /**
     * A null error becomes "Unknown failure", so the run still reports not ok().
     */
    public static TimingAnalysisRun failed(String configName, String error) {
        return new TimingAnalysisRun(
            configName,
            null,
            error == null ? "Unknown failure" : error,
            false);
    }
    
    public static TimingAnalysisRun userError(String configName, String error) {
        return new TimingAnalysisRun(configName, null, error, true);
    }
}
