package org.eclipse.lsat.timinganalysis;

import activity.ActivitySet;

import common.util.ImportURIUtil;

import dispatching.ActivityDispatching;

import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.lsat.timinganalysisconfig.TimingAnalysisConfigUtil;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.GanttChartOption;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;

import setting.Settings;

/**
 * Bridges a loaded {@link TimingAnalysisConfig} (the .tac model) to a {@link TimingAnalysisInput} (the engine input).
 */
public final class TacToInputMapper {

    /**
     * Resolves the primary setting for an analysis.
     *
     * <p>
     * It is allowed to throw {@link IOException} when no setting can be resolved.
     */
    @FunctionalInterface
    public interface SettingsResolver {

        /**
         * Implementations may throw IOException when nothing can be resolved, but must not return
         * null: toInput rejects a null result with a NullPointerException.
         */
        Settings resolve(TimingAnalysisConfig tac) throws IOException;

    }

    /**
     * The value of {@code output-folder} is not a usable folder relative to the project.
     *
     * <p>
     * Raised when deriving the output folder, with a message that can be shown as is.
     */
    public static class InvalidOutputFolderException extends IOException {

        private static final long serialVersionUID = 1L;

        public InvalidOutputFolderException(String message) {
            super(message);
        }

    }

    /**
     * Default location for debug runs.
     */
    public static final Path DEFAULT_DEBUG_TEMP_PATH = Path.of(System.getProperty("java.io.tmpdir"), "LSAT");

    /**
     * Error message if no settings could be found
     */
    public static final String NO_SETTINGS_ERROR = "No settings could be determined."
            + " Please import a setting file in the relevant activity file"
            + " or configure a setting file in your timing analysis configuration.";

    private TacToInputMapper() {
        // utility class
    }

    /**
     * A {@link SettingsResolver} that prefers an explicit {@code setting <ref>} declared in the .tac file and falls
     * back to <code>fallback</code> otherwise.
     *
     * <p>
     * If an explicit reference cannot be resolved, an {@link IOException} is thrown instead of falling back.
     */
    public static SettingsResolver explicitOrElse(SettingsResolver fallback) {
        return tac -> {
            Settings explicit = tac.getSetting();
            if (explicit != null) {
                // A proxy or a setting outside any resource means the reference in the .tac file
                // did not resolve. It is reported instead of falling back, so a broken reference
                // is never silently replaced by the fallback setting.
                if (explicit.eIsProxy() || explicit.eResource() == null) {
                    throw new IOException("Configuration '" + tac.getName()
                            + "': could not find the configured setting file " + settingReference(tac, explicit) + ".");
                }
                return explicit;
            }
            // The fallback is consulted only when the .tac file declares no setting at all.
            return fallback.resolve(tac);
        };
    }

    /**
     * The settings that the activity files of the configuration's dispatching import; the fallback of
     * {@link #explicitOrElse}.
     *
     * @throws IOException
     *             with {@link #NO_SETTINGS_ERROR} when they import none
     */
    public static Settings importedSettings(TimingAnalysisConfig tac) throws IOException {
        ActivityDispatching dispatching = tac.getDispatching();
        if (dispatching != null && !dispatching.eIsProxy()) {
            for (EObject imported : ImportURIUtil.importedRoots(dispatching)) {
                if (imported instanceof ActivitySet activitySet) {
                    for (EObject root : ImportURIUtil.importedRoots(activitySet)) {
                        if (root instanceof Settings settings) {
                            return settings;
                        }
                    }
                }
            }
        }
        throw new IOException(NO_SETTINGS_ERROR);
    }

    /**
     * Human-readable name of the explicit setting reference. Uses the literal text the user wrote, resolved against
     * the configuration's resource when available. Falls back to the URI of the setting if the literal cannot be
     * determined.
     */
    private static String settingReference(TimingAnalysisConfig tac, Settings explicit) {
        String literal = settingLiteral(tac);
        if (literal == null) {
            return "'" + EcoreUtil.getURI(explicit) + "'";
        }
        if (tac.eResource() == null) {
            return "'" + literal + "'";
        }
        // The literal is relative to the configuration file. For example, "a.setting" next to
        // platform:/resource/p/cfg.tac resolves to platform:/resource/p/a.setting.
        URI resolved = URI.createURI(literal).resolve(tac.eResource().getURI());
        return "'" + literal + "' (resolved to " + resolved + ")";
    }

    /**
     * Literal text the user wrote for the explicit setting reference, without surrounding quotes.
     *
     * @return the literal reference or <code>null</code> if there is no node for it or its text is empty.
     */
    private static String settingLiteral(TimingAnalysisConfig tac) {
        List<INode> nodes = NodeModelUtils.findNodesForFeature(tac,
                TimingAnalysisConfigPackage.Literals.TIMING_ANALYSIS_CONFIG__SETTING);
        if (nodes.isEmpty()) {
            return null;
        }
        String text = NodeModelUtils.getTokenText(nodes.get(0)).strip();
        // Quotes are stripped only when both ends carry one and there are at least two characters,
        // so a lone quote character is kept as text. For example, "\"a.setting\"" becomes
        // "a.setting".
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            text = text.substring(1, text.length() - 1);
        }
        // An empty literal, such as a bare pair of quotes, gives null, so the caller reports the
        // setting's URI instead.
        return text.isEmpty() ? null : text;
    }

    /** @see #toInput(TimingAnalysisConfig, Path, boolean, SettingsResolver, Path, Path) */
    public static TimingAnalysisInput toInput(TimingAnalysisConfig tac, Path saveFolder, boolean debugMode,
            SettingsResolver settingsResolver, Path projectRoot) throws IOException {
        return toInput(tac, saveFolder, debugMode, settingsResolver, DEFAULT_DEBUG_TEMP_PATH, projectRoot);
    }

    /**
     * Maps a loaded config (output saved directly into <code>saveFolder</code>) plus a resolved primary setting into
     * a ready {@link TimingAnalysisInput}.
     *
     * @param tac
     *            the timing analysis configuration.
     * @param saveFolder
     *            the folder to write the output into.
     * @param debugMode
     *            whether the analysis runs in debug mode.
     * @param settingsResolver
     *            provides the primary setting resolution, see {@link #explicitOrElse(SettingsResolver)}.
     * @param debugTempPath
     *            folder used in debug mode, defaults to {@linkplain #DEFAULT_DEBUG_TEMP_PATH} when <code>null</code>.
     * @param projectRoot
     *            the project folder the analysis runs in.
     * @return a ready input for the timing analysis.
     * @throws IOException
     *             if the {@link SettingsResolver} could not resolve the primary setting.
     */
    public static TimingAnalysisInput toInput(TimingAnalysisConfig tac, Path saveFolder, boolean debugMode,
            SettingsResolver settingsResolver, Path debugTempPath, Path projectRoot) throws IOException {
        ActivityDispatching dispatching = tac.getDispatching();
        Objects.requireNonNull(dispatching, "tac.dispatching");
        Settings primarySettings = settingsResolver.resolve(tac);
        // Missing inputs fail here with a NullPointerException, not an IOException.
        Objects.requireNonNull(primarySettings, "resolved primary settings");
        Settings overrideSettings = tac.getSettingOverride();

        // Output locations as EMF URIs; the save base is named after the dispatching file.
        URI outputBaseURI = URI.createFileURI(saveFolder.toAbsolutePath().toString());
        // Requires the dispatching model to be contained in a resource.
        URI dispatchingURI = dispatching.eResource().getURI();
        // The save base is the dispatching file name without its extension. For example,
        // .../line.dispatching with save folder /out gives /out/line.
        URI saveBaseURI = outputBaseURI.appendSegment(dispatchingURI.trimFileExtension().lastSegment());

        TimingAnalysisInput.Builder b = TimingAnalysisInput
                .builder(dispatching, primarySettings, saveBaseURI, outputBaseURI, saveFolder, projectRoot)
                .overrideSettings(overrideSettings)
                .debugTempPath(debugTempPath == null ? DEFAULT_DEBUG_TEMP_PATH : debugTempPath)
                .debugMode(debugMode);
        // Each absent block returns early, so its options keep the builder defaults.
        applyAnalysis(b, tac);
        applyOutput(b, tac);
        applyOptions(b, tac);
        return b.build();
    }

    private static void applyAnalysis(TimingAnalysisInput.Builder b, TimingAnalysisConfig tac) {
        AnalysisBlock analysisBlock = tac.getAnalysis();
        if (analysisBlock == null) {
            return;
        }
        GanttChartOption gantt = TimingAnalysisConfigUtil.effectiveGantt(tac);
        // The gantt option enables at most one of critical path and stochastic impact; NO also
        // disables the chart itself.
        b.ganttChart(gantt != GanttChartOption.NO)
         .criticalPath(gantt == GanttChartOption.CRITICAL_PATH)
         .stochasticImpact(gantt == GanttChartOption.STOCHASTIC)
         .stochasticSampleLength(analysisBlock.getStochasticIterations())
         .slackAnalysis(analysisBlock.isSlackAnalysis());
    }

    private static void applyOutput(TimingAnalysisInput.Builder b, TimingAnalysisConfig tac) {
        ExportBlock exportBlock = tac.getExport();
        if (exportBlock == null) {
            return;
        }
        b.exportJson(exportBlock.isExportJson())
         .exportMotionPlots(exportBlock.isExportMotionplots());
    }

    private static void applyOptions(TimingAnalysisInput.Builder b, TimingAnalysisConfig tac) {
        OptionsBlock optionsBlock = tac.getOptions();
        if (optionsBlock == null) {
            return;
        }
        b.paperscriptAnimation(optionsBlock.isPaperscriptAnimation())
         .strictProductTracing(optionsBlock.isStrictProductTrace())
         .removeClaimReleaseDependencies(optionsBlock.isRemoveClaimsReleases())
         .colorErroneousMoves(optionsBlock.isColorErroneousMoves())
         .motionPlotsSampleFrequency(optionsBlock.getMotionplotsSampleFrequency())
         .exportMotionPlotsFilters(splitFilter(optionsBlock.getMotionplotsFilter()));
    }

    /** Whitespace-separated filter to list; null or blank filter to an empty list. */
    private static List<String> splitFilter(String s) {
        if (s == null) {
            return List.of();
        }
        String t = s.strip();
        // Runs of whitespace count as one separator. For example, " a  b\tc " gives [a, b, c].
        return t.isEmpty() ? List.of() : List.of(t.split("\\s+"));
    }

    /**
     * Resolves the save folder for a configuration: <code>projectRoot</code> plus the validated relative
     * {@code output-folder}. This is the exact folder the run writes into, so callers can report and confirm it
     * before the analysis.
     *
     * @param tac
     *            the timing analysis configuration.
     * @param projectRoot
     *            project folder; the output folder is resolved against it.
     * @return where the run writes to.
     * @throws InvalidOutputFolderException
     *             if {@code output-folder} is not valid or not a valid path on this platform.
     */
    public static Path resolveOutputFolder(TimingAnalysisConfig tac, Path projectRoot)
            throws InvalidOutputFolderException {
        String relative = TimingAnalysisConfigUtil.effectiveOutputFolder(tac);
        String problem = TimingAnalysisConfigUtil.validateOutputFolder(relative);
        if (problem != null) {
            throw new InvalidOutputFolderException(
                    "Configuration '" + tac.getName() + "': " + problem + " (was: \"" + tac.getOutputFolder() + "\")");
        }
        try {
            // normalize removes "." and ".." segments. For example, "out/../res" gives
            // projectRoot/res.
            return projectRoot.resolve(relative).normalize();
        } catch (InvalidPathException e) {
            // Rejected by the platform for a reason the validation did not catch (e.g. forbidden characters).
            throw new InvalidOutputFolderException("Configuration '" + tac.getName()
                    + "': output-folder is not a valid path on this platform (was: \"" + tac.getOutputFolder() + "\")");
        }
    }
}
