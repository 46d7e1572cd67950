package org.eclipse.lsat.timinganalysisconfig;

/**
 * Default values of a timing analysis configuration.
 */
public final class TimingAnalysisConfigDefaults {
    /** The folder, relative to the project, that holds the output folders of the configurations by default. */
    public static final String OUTPUT_ROOT = "analysis-output";

    private TimingAnalysisConfigDefaults() {
    }

    /**
     * @return the output folder of the configuration <code>name</code> when it sets none
     */
    public static String outputFolder(String name) {
        return OUTPUT_ROOT + "/" + name;
    }
}
