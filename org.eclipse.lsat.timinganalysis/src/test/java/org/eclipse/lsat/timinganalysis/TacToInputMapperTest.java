/*
 * Checks how TacToInputMapper turns a config of the example .tac file into a TimingAnalysisInput.
 * It covers the default output folder, which analyses the critical config switches on, and reuse
 * of the loaded model objects. It also checks how settings are resolved when a config names no
 * setting file or a missing one, and that an absolute output folder is rejected.
 */
package org.eclipse.lsat.timinganalysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.eclipse.lsat.models.parser.LSATModelsParser.LoadResult;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.junit.jupiter.api.Test;

class TacToInputMapperTest {
    private static final Path PROJECT = ExampleModels.EXAMPLE;

    /**
     * Finds the config with that name; orElseThrow fails the test when there is none.
     */
    private static TimingAnalysisConfig config(LoadResult models, String name) {
        return models.timingAnalysisConfigs.getTiminganalysisConfigs().stream()
                .filter(config -> config.getName().equals(name)).findFirst().orElseThrow();
    }

    @Test
    void configBlocksMapToTheInput() throws IOException {
        LoadResult models = ExampleModels.load(Map.of());
        TimingAnalysisConfig critical = config(models, "critical");

        // Expected to be TimingAnalysisConfigDefaults.outputFolder("critical") resolved against
        // the project.
        Path saveFolder = TacToInputMapper.resolveOutputFolder(critical, PROJECT);
        TimingAnalysisInput input = TacToInputMapper.toInput(critical, saveFolder, false,
                TacToInputMapper.explicitOrElse(TacToInputMapper::importedSettings), PROJECT);

        assertEquals(PROJECT.resolve("analysis-output/critical"), saveFolder);
        // assertSame requires the very objects loaded by the parser, not equal copies.
        assertSame(models.settings, input.primarySettings());
        assertSame(models.dispatching, input.activityDispatching());
        assertTrue(input.ganttChart() && input.criticalPath() && input.slackAnalysis() && input.exportJson());
        assertFalse(input.stochasticImpact() || input.exportMotionPlots() || input.debugMode());
        // The critical config sets no sample length, so the builder default applies.
        assertEquals(TimingAnalysisInput.DEFAULT_STOCHASTIC_SAMPLE_LENGTH, input.stochasticSampleLength());
        assertTrue(input.saveBaseURI().toFileString().endsWith("critical/example"), input.saveBaseURI().toString());
    }

    @Test
    void settingsComeFromTheActivitiesOrTheNamedFile() throws IOException {
        String tac = Files.readString(PROJECT.resolve("example.tac"));
        // Removes the first tab-indented setting line and points every other setting reference at
        // the missing "none.setting". The asserts below then expect nominal to fall back to the
        // imported settings, and critical to fail.
        LoadResult models = ExampleModels.load(Map.of("example.tac",
                tac.replaceFirst("\tsetting \"example.setting\"\n", "").replace("\"example.setting\"", "\"none.setting\"")));

        TimingAnalysisConfig nominal = config(models, "nominal");
        assertSame(models.settings, TacToInputMapper.explicitOrElse(TacToInputMapper::importedSettings).resolve(nominal));
        // The IOException must name the missing file.
        IOException missing = assertThrows(IOException.class,
                () -> TacToInputMapper.explicitOrElse(TacToInputMapper::importedSettings)
                        .resolve(config(models, "critical")));
        assertTrue(missing.getMessage().contains("none.setting"), missing.getMessage());
        // The config is changed in place to an absolute path; validateOutputFolder rejects any
        // path starting with "/", so resolving must throw.
        assertThrows(TacToInputMapper.InvalidOutputFolderException.class, () -> {
            TimingAnalysisConfig absolute = config(models, "critical");
            absolute.setOutputFolder("/tmp/out");
            TacToInputMapper.resolveOutputFolder(absolute, PROJECT);
        });
    }
}
