package org.eclipse.lsat.timinganalysis.ui.launch;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.lsat.timinganalysis.TimingAnalysisInput;
import org.eclipse.lsat.timinganalysis.ui.Activator;
import org.eclipse.lsat.timinganalysisconfig.TimingAnalysisConfigDefaults;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.GanttChartOption;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigFactory;

/**
 * Migration of an old-style timing analysis launch configuration (raw file
 * attributes) to a generated {@code .tac} file referenced by the
 * launch configuration.
 */
public final class TimingAnalysisConfigMigrator implements TimingAnalysisLaunchAttributes {
    private static final TimingAnalysisConfigFactory FACTORY = TimingAnalysisConfigFactory.eINSTANCE;

    private TimingAnalysisConfigMigrator() {
    }

    /**
     * Migrates the legacy attributes of {@code cfg} to a generated tac file, writes
     * it to the workspace and returns the written file. The launch configuration
     * working copy is updated (set {@code TAC_IFILE} and {@code CONFIG_NAMES}) but
     * not saved.
     *
     * @return the tac file or null if the launch configuration has no existing
     *         timing analysis input file (dispatching) or the migration failed
     */
    public static IFile migrate(ILaunchConfigurationWorkingCopy cfg) {
        try {
            // The dispatching file must exist, because the tac file and config name are derived
            // from it.
            IFile dispatchingFile = fileFromAttr(cfg, MODEL_IFILE);
            if (dispatchingFile == null || !dispatchingFile.exists()) {
                return null;
            }
            IFile settingFile = fileFromAttr(cfg, SETTING_IFILE);
            GanttChartOption gantt = ganttOption(cfg);
            IFile tacFile = TimingAnalysisConfigWriter.deriveTacFile(dispatchingFile);
            String base = TimingAnalysisConfigWriter.deriveConfigName(dispatchingFile, settingFile, gantt);
            // A new tac file cannot hold a clashing name, so the base name is used as is.
            String configName = tacFile.exists()
                    ? TimingAnalysisConfigWriter.uniqueConfigName(tacFile, base)
                    : base;

            TimingAnalysisConfig model = buildModel(cfg, configName, gantt);
            // The file actually written is what the launch configuration records.
            tacFile = TimingAnalysisConfigWriter.write(model, dispatchingFile, settingFile);

            // The working copy is changed only after a successful write; any earlier failure
            // leaves it untouched.
            cfg.setAttribute(TAC_IFILE, tacFile.getFullPath().toString());
            cfg.setAttribute(CONFIG_NAMES, List.of(configName));
            return tacFile;
        } catch (Exception e) {
            Activator.getDefault().getLog().log(
                    new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Migration failed", e));
            return null;
        }
    }

    /** Maps the old per-run attributes of the launch configuration to a config model. */
    private static TimingAnalysisConfig buildModel(ILaunchConfigurationWorkingCopy cfg, String name,
                                                   GanttChartOption gantt) throws CoreException {
        TimingAnalysisConfig tac = FACTORY.createTimingAnalysisConfig();
        tac.setName(name);
        tac.setOutputFolder(TimingAnalysisConfigDefaults.outputFolder(name));

        AnalysisBlock analysis = FACTORY.createAnalysisBlock();
        analysis.setGanttChart(gantt);
        // the legacy sample length becomes the number of stochastic iterations
        analysis.setStochasticIterations(intAttr(cfg, STOCHASTIC_SAMPLE_LENGTH, TimingAnalysisInput.DEFAULT_STOCHASTIC_SAMPLE_LENGTH));
        tac.setAnalysis(analysis);

        ExportBlock export = FACTORY.createExportBlock();
        export.setExportJson(cfg.getAttribute(EXPORT_JSON, false));
        export.setExportMotionplots(cfg.getAttribute(EXPORT_MOTIONPLOTS, false));
        tac.setExport(export);

        OptionsBlock options = FACTORY.createOptionsBlock();
        options.setPaperscriptAnimation(cfg.getAttribute(PAPERSCRIPT_ANIMATION, false));
        options.setStrictProductTrace(cfg.getAttribute(STRICT_PRODUCT_TRACE, false));
        options.setRemoveClaimsReleases(cfg.getAttribute(REMOVE_CLAIMS_RELEASES_DEPENDENCIES, false));
        options.setColorErroneousMoves(cfg.getAttribute(COLOR_ERRONEOUS_MOVES, false));
        options.setMotionplotsFilter(cfg.getAttribute(MOTIONPLOTS_FILTER, ""));
        // Falls back to 1000 when the attribute is missing or not a number.
        options.setMotionplotsSampleFrequency(
                intAttr(cfg, MOTIONPLOTS_SAMPLE_FREQUENCY, TimingAnalysisInput.DEFAULT_MOTIONPLOTS_SAMPLE_FREQUENCY));
        tac.setOptions(options);
        return tac;
    }

    /** The gantt chart option implied by the launch configuration's attributes. */
    private static GanttChartOption ganttOption(ILaunchConfigurationWorkingCopy cfg) throws CoreException {
        // Precedence runs critical path, then stochastic, then no chart. When several flags are
        // set, the first one wins.
        if (cfg.getAttribute(CRITICAL_PATH, false)) {
            return GanttChartOption.CRITICAL_PATH;
        }
        if (cfg.getAttribute(STOCHASTIC_IMPACT, false)) {
            return GanttChartOption.STOCHASTIC;
        }
        if (cfg.getAttribute(NO_GANTT_CHART, false)) {
            return GanttChartOption.NO;
        }
        return GanttChartOption.NORMAL;
    }

    /** The file referenced by the given file attribute, or null. */
    private static IFile fileFromAttr(ILaunchConfigurationWorkingCopy cfg, String attr) throws CoreException {
        String pathStr = cfg.getAttribute(attr, "");
        if (pathStr == null || pathStr.isBlank()) {
            return null;
        }
        IPath path = new Path(pathStr);
        // Missing members and non-file resources both yield null.
        IResource res = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
        return res instanceof IFile ? (IFile) res : null;
    }

    /** The given integer attribute, or the fallback if missing or unparsable. */
    private static int intAttr(ILaunchConfigurationWorkingCopy cfg, String key, int fallback)
            throws CoreException {
        // Surrounding whitespace is ignored, so " 250 " gives 250; a blank or non-numeric value
        // gives the fallback.
        String raw = cfg.getAttribute(key, Integer.toString(fallback)).strip();
        if (raw.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(raw);
        } catch (NumberFormatException nfe) {
            return fallback;
        }
    }
}
