/*
 * Declares the external LSAT service contract: timing analysis, either per config or per dispatch
 * and setting pair, plus motion calculation, ETF-to-PNG rendering, file listing, project reload
 * and validation. Every operation can fail with LSATException. Two nested enums select the
 * analysis goal and the file type, and a static helper recognises a request that names every
 * config through the wildcard.
 */
package org.eclipse.lsat.external.api;

import java.util.List;

public interface LSATService {

    enum TimingAnalysisGoal {
        NORMAL, CRITICAL_PATH, STOCHASTIC_IMPACT
    }

    enum FileType {
        PROJECT, DISPATCHING, SETTING, MACHINE, ACTIVITY, TAC;

        /**
         * Lower-cases the constant name, so TAC gives "tac" and DISPATCHING gives "dispatching".
         */
        public String getExtension() {
            return this.toString().toLowerCase();
        }
    }

    static final String ALL_CONFIGS = "*";

    /**
     * True only for a list holding exactly the single entry "*": ["*"] gives true, while ["*",
     * "a"] and an empty list give false.
     */
    static boolean isWildcard(List<String> configNames) {
        if (configNames.size() == 1 && ALL_CONFIGS.equals(configNames.get(0))) {
            return true;
        }
        return false;
    }

    /**
     * Returns a list of TimingAnalysisRun results, each tagged with a config name; configNames may
     * be the wildcard list checked by isWildcard.
     */
    List<TimingAnalysisRun> timingAnalysis(String projectName, String tacFilename, List<String> configNames, boolean debug)
        throws LSATException;

    String timingAnalysis(String projectName, String dispatchFilename, String settingFilename, TimingAnalysisGoal goal,
        int stochasticSampleLength, boolean slackAnalysis, boolean exportMotionPlots, int motionPlotSampleFrequency,
        String motionPlotFilter, boolean colorErroneousMoves, boolean strictProductTracing, boolean debug)
        throws LSATException;

    String motionCalculator(String request) throws LSATException;

    byte[] etfToPng(String projectName, String etfFilename, int width, int height) throws LSATException;

    List<String> list(String projectName, FileType fileType) throws LSATException;

    String reloadProject(String projectName) throws LSATException;

    List<String> reloadAllProjects() throws LSATException;

    String validateProject(String projectName, boolean reportErrors, boolean reportWarnings, boolean outputJson)
        throws LSATException;

}
