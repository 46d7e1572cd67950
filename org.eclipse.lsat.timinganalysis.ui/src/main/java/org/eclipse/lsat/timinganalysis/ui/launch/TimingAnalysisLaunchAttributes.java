package org.eclipse.lsat.timinganalysis.ui.launch;

import java.util.List;

/**
 * The attributes of a timing analysis launch configuration. A configuration names a tac file and the configs of it
 * to run; the other attributes are those of legacy configurations, which name the model files and the options
 * themselves. {@link #CRITICAL_PATH} and {@link #STOCHASTIC_IMPACT} are also the <code>showTarget</code> values of
 * the launch shortcuts.
 */
public interface TimingAnalysisLaunchAttributes {
    String TAC_IFILE = "tacIFile";

    String CONFIG_NAMES = "configNames";

    List<String> CONFIG_NAMES_DEFAULT = List.of();

    String MODEL_IFILE = "modelIFile";

    String SETTING_IFILE = "settingIFile";

    String CRITICAL_PATH = "criticalPath";

    String STOCHASTIC_IMPACT = "stochasticImpact";

    String NO_GANTT_CHART = "noGanttChart";

    String STOCHASTIC_SAMPLE_LENGTH = "stochasticSampleLength";

    String MOTIONPLOTS_SAMPLE_FREQUENCY = "motionplotsSampleFrequency";

    String MOTIONPLOTS_FILTER = "motionplotsFilter";

    String EXPORT_JSON = "exportJson";

    String EXPORT_MOTIONPLOTS = "exportMotionplots";

    String PAPERSCRIPT_ANIMATION = "paperscriptAnimation";

    String STRICT_PRODUCT_TRACE = "strictProductTrace";

    String REMOVE_CLAIMS_RELEASES_DEPENDENCIES = "removeClaimsReleasesDependencies";

    String COLOR_ERRONEOUS_MOVES = "colorErroneousMoves";
}
