package org.eclipse.lsat.timinganalysisconfig;

import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.GanttChartOption;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;

/**
 * The values a timing analysis configuration stands for where it leaves them out.
 */
public final class TimingAnalysisConfigUtil {
    private TimingAnalysisConfigUtil() {
    }

    /**
     * @return the gantt chart option of the analysis block, {@link GanttChartOption#NORMAL} without one
     */
    public static GanttChartOption effectiveGantt(TimingAnalysisConfig config) {
        return config.getAnalysis() == null ? GanttChartOption.NORMAL : config.getAnalysis().getGanttChart();
    }

    /**
     * @return the {@code output-folder} of the configuration, or the default one when it sets none
     */
    public static String effectiveOutputFolder(TimingAnalysisConfig config) {
        String folder = config.getOutputFolder();
        return folder == null || folder.isBlank() ? TimingAnalysisConfigDefaults.outputFolder(config.getName())
                : folder.strip();
    }

    /**
     * @return <code>true</code> when the configuration sets no {@code output-folder}, or the default one
     */
    public static boolean isDefaultOutputFolder(TimingAnalysisConfig config) {
        String folder = config.getOutputFolder();
        return folder == null || folder.isBlank()
                || folder.strip().equals(TimingAnalysisConfigDefaults.outputFolder(config.getName()));
    }

    /**
     * Checks that an output folder is a folder inside the project, given relative to it.
     *
     * @return <code>null</code> when the folder is valid, else what is wrong with it
     */
    public static String validateOutputFolder(String folder) {
        if (folder == null || folder.isBlank()) {
            return "output-folder is empty";
        }
        String path = folder.strip();
        if (path.startsWith("/") || path.startsWith("\\") || path.matches("^[A-Za-z]:.*")) {
            return "output-folder must be relative to the project";
        }
        int depth = 0;
        for (String segment : path.split("[/\\\\]+")) {
            if (segment.equals("..")) {
                depth--;
            } else if (!segment.isEmpty() && !segment.equals(".")) {
                depth++;
            }
            if (depth < 0) {
                return "output-folder must stay inside the project";
            }
        }
        return depth == 0 ? "output-folder must be a folder inside the project, not the project itself" : null;
    }
}
