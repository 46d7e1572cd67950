package org.eclipse.lsat.timinganalysis;

import dispatching.ActivityDispatching;

import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.common.util.URI;

import setting.Settings;

/**
 * Engine input for the timing analysis: the activity dispatching model, its settings, the output locations and the
 * run/export options.
 *
 * <p>
 * Create instances via {@link #builder(ActivityDispatching, Settings, URI, URI, Path, Path)}.
 */
public record TimingAnalysisInput(
        // Mandatory inputs and outputs.
        ActivityDispatching activityDispatching,
        Settings primarySettings,
        URI saveBaseURI,

        // Output and working locations.
        URI outputBaseURI,
        Path saveFolder,
        Path debugTempPath,
        Path projectRoot,

        // Analysis, export and behavioral options.
        Settings overrideSettings, boolean ganttChart, boolean criticalPath, boolean stochasticImpact,
        int stochasticSampleLength, boolean exportJson, boolean exportMotionPlots, int motionPlotsSampleFrequency,
        List<String> exportMotionPlotsFilters, boolean paperscriptAnimation, boolean slackAnalysis,
        boolean removeClaimReleaseDependencies, boolean strictProductTracing, boolean colorErroneousMoves,
        boolean debugMode) {

    /** Export the analysis as JSON, off by default. */
    public static final boolean DEFAULT_EXPORT_JSON = false;
    /** Export motion-plots, off by default. */
    public static final boolean DEFAULT_EXPORT_MOTIONPLOTS = false;
    /** Default sample frequency of the motion-plots. */
    public static final int DEFAULT_MOTIONPLOTS_SAMPLE_FREQUENCY = 1000;
    /** Default stochastic sample length. */
    public static final int DEFAULT_STOCHASTIC_SAMPLE_LENGTH = 100;
    /** Paperscript animation, off by default. */
    public static final boolean DEFAULT_PAPERSCRIPT_ANIMATION = false;
    /** Slack analysis, off by default. */
    public static final boolean DEFAULT_SLACK_ANALYSIS = false;
    /** Remove claim/release dependencies, off by default. */
    public static final boolean DEFAULT_REMOVE_CLAIMS_RELEASES_DEPENDENCIES = false;
    /** Strict product tracing, off by default. */
    public static final boolean DEFAULT_STRICT_PRODUCT_TRACE = false;
    /** Color erroneous moves, off by default. */
    public static final boolean DEFAULT_COLOR_ERRONEOUS_MOVES = false;

    /** Default for {@link Builder#ganttChart(boolean)} ({@code true}). */
    public static final boolean DEFAULT_GANTT_CHART = true;
    /** Default for {@link Builder#criticalPath(boolean)}. */
    public static final boolean DEFAULT_CRITICAL_PATH = false;
    /** Default for {@link Builder#stochasticImpact(boolean)}. */
    public static final boolean DEFAULT_STOCHASTIC_IMPACT = false;

    /**
     * projectRoot, debugTempPath and overrideSettings may be null; only the five model and
     * location values below are required.
     */
    public TimingAnalysisInput {
        Objects.requireNonNull(activityDispatching, "activityDispatching");
        Objects.requireNonNull(primarySettings, "settings");
        Objects.requireNonNull(saveBaseURI, "saveBaseURI");
        Objects.requireNonNull(outputBaseURI, "outputBaseURI");
        Objects.requireNonNull(saveFolder, "saveFolder");
        // Keep the input immutable.
        exportMotionPlotsFilters = exportMotionPlotsFilters == null ? List.of() : List.copyOf(exportMotionPlotsFilters);
    }

    /**
     * Nothing is checked until build(), where a null required argument fails with a
     * NullPointerException.
     */
    public static Builder builder(ActivityDispatching activityDispatching, Settings settings, URI saveBaseURI,
            URI outputBaseURI, Path saveFolder, Path projectRoot) {
        return new Builder(activityDispatching, settings, saveBaseURI, outputBaseURI, saveFolder, projectRoot);
    }

    /**
     * Builder that initializes the options with the defaults declared above.
     */
    public static final class Builder {

        // Required model inputs.
        private final ActivityDispatching activityDispatching;
        private final Settings settings;
        private final URI saveBaseURI;

        // Required locations.
        private final URI outputBaseURI;
        private final Path saveFolder;
        private final Path projectRoot;

        // Optional.
        private Settings overrideSettings;
        /**
         * Stays null unless set; toInput always sets it, defaulting to DEFAULT_DEBUG_TEMP_PATH.
         */
        private Path debugTempPath;

        // Analysis options.
        private boolean ganttChart = DEFAULT_GANTT_CHART;
        private boolean criticalPath = DEFAULT_CRITICAL_PATH;
        private boolean stochasticImpact = DEFAULT_STOCHASTIC_IMPACT;
        private int stochasticSampleLength = DEFAULT_STOCHASTIC_SAMPLE_LENGTH;

        // Output/export options.
        private boolean exportJson = DEFAULT_EXPORT_JSON;
        private boolean exportMotionPlots = DEFAULT_EXPORT_MOTIONPLOTS;
        private int motionPlotsSampleFrequency = DEFAULT_MOTIONPLOTS_SAMPLE_FREQUENCY;
        private List<String> exportMotionPlotsFilters = List.of();

        // Behavioral options.
        private boolean paperscriptAnimation = DEFAULT_PAPERSCRIPT_ANIMATION;
        private boolean slackAnalysis = DEFAULT_SLACK_ANALYSIS;
        private boolean removeClaimReleaseDependencies = DEFAULT_REMOVE_CLAIMS_RELEASES_DEPENDENCIES;
        private boolean strictProductTracing = DEFAULT_STRICT_PRODUCT_TRACE;
        private boolean colorErroneousMoves = DEFAULT_COLOR_ERRONEOUS_MOVES;

        /**
         * Has no DEFAULT_ constant; runs are non-debug unless requested.
         */
        private boolean debugMode = false;

        private Builder(ActivityDispatching activityDispatching, Settings settings, URI saveBaseURI, URI outputBaseURI,
                Path saveFolder, Path projectRoot) {
            this.activityDispatching = activityDispatching;
            this.settings = settings;
            this.saveBaseURI = saveBaseURI;
            this.outputBaseURI = outputBaseURI;
            this.saveFolder = saveFolder;
            this.projectRoot = projectRoot;
        }

        public Builder overrideSettings(Settings v) {
            this.overrideSettings = v;
            return this;
        }

        public Builder debugTempPath(Path v) {
            this.debugTempPath = v;
            return this;
        }

        public Builder ganttChart(boolean v) {
            this.ganttChart = v;
            return this;
        }

        public Builder criticalPath(boolean v) {
            this.criticalPath = v;
            return this;
        }

        public Builder stochasticImpact(boolean v) {
            this.stochasticImpact = v;
            return this;
        }

        public Builder exportJson(boolean v) {
            this.exportJson = v;
            return this;
        }

        public Builder exportMotionPlots(boolean v) {
            this.exportMotionPlots = v;
            return this;
        }

        public Builder paperscriptAnimation(boolean v) {
            this.paperscriptAnimation = v;
            return this;
        }

        public Builder slackAnalysis(boolean v) {
            this.slackAnalysis = v;
            return this;
        }

        public Builder removeClaimReleaseDependencies(boolean v) {
            this.removeClaimReleaseDependencies = v;
            return this;
        }

        public Builder strictProductTracing(boolean v) {
            this.strictProductTracing = v;
            return this;
        }

        public Builder colorErroneousMoves(boolean v) {
            this.colorErroneousMoves = v;
            return this;
        }

        public Builder debugMode(boolean v) {
            this.debugMode = v;
            return this;
        }

        /** Positive values set {@code stochasticSampleLength}; other values keep the current value. */
        public Builder stochasticSampleLength(int v) {
            // Zero and negative values are ignored. For example, 0 keeps 100, or whatever positive
            // value was set earlier.
            if (v > 0) {
                this.stochasticSampleLength = v;
            }
            return this;
        }

        /** Positive values set {@code motionPlotsSampleFrequency}; other values keep the current value. */
        public Builder motionPlotsSampleFrequency(int v) {
            if (v > 0) {
                this.motionPlotsSampleFrequency = v;
            }
            return this;
        }

        /** Null has no effect, i.e. the current value is kept. */
        public Builder exportMotionPlotsFilters(List<String> v) {
            // The list is copied when the record is created, so changes the caller makes after
            // build() do not reach the input. Changes made before build() are seen.
            if (v != null) {
                this.exportMotionPlotsFilters = v;
            }
            return this;
        }

        public TimingAnalysisInput build() {
            // The arguments must follow the record component order. Many adjacent booleans share a
            // type, so a swap would still compile.
            return new TimingAnalysisInput(activityDispatching, settings, saveBaseURI, outputBaseURI, saveFolder,
                    debugTempPath, projectRoot, overrideSettings, ganttChart, criticalPath, stochasticImpact,
                    stochasticSampleLength, exportJson, exportMotionPlots, motionPlotsSampleFrequency,
                    exportMotionPlotsFilters, paperscriptAnimation, slackAnalysis, removeClaimReleaseDependencies,
                    strictProductTracing, colorErroneousMoves, debugMode);
        }
    }

    /**
     * Derives an input that differs from this one only in the json export.
     *
     * @param v
     *            whether the derived input exports json.
     * @return this input when it already matches, otherwise a copy with only {@code exportJson} changed.
     */
    public TimingAnalysisInput withExportJson(boolean v) {
        // An unchanged value returns this same instance. The copy lists the components in the same
        // order as build() and must be kept in step with it.
        return v == exportJson ? this
                : new TimingAnalysisInput(activityDispatching, primarySettings, saveBaseURI, outputBaseURI, saveFolder,
                        debugTempPath, projectRoot, overrideSettings, ganttChart, criticalPath, stochasticImpact,
                        stochasticSampleLength, v, exportMotionPlots, motionPlotsSampleFrequency, exportMotionPlotsFilters,
                        paperscriptAnimation, slackAnalysis, removeClaimReleaseDependencies,
                        strictProductTracing, colorErroneousMoves, debugMode);
    }
}
