/*
 * Runs the headless launch application as a separate process on a fresh copy of the example
 * project, then checks the files it leaves behind. Each test gets its own temporary workspace,
 * made before it and deleted after it. `launch` passes system properties as `-D` arguments; their
 * names are those that `HeadlessLaunch` reads. The tests cover both kinds of launch configuration:
 * one that names a tac file and configs, and a legacy one that names model files and boolean
 * options. For a legacy one they check the config written into a tac file and its output folder.
 */
package org.eclipse.lsat.timinganalysis.ui.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.lsat.models.parser.LSATModelsParser;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Launches timing analyses headless, as the IDE does, on a copy of the example workspace.
 */
class HeadlessLaunchIT {
    private Path workspace;

    private Path project;

    @BeforeEach
    void copyExample() throws IOException {
        workspace = Files.createTempDirectory("lsat-launch");
        // The example project's location comes from the test run's `example.dir` system property.
        Path example = Path.of(System.getProperty("example.dir"));
        project = workspace.resolve("example");
        try (Stream<Path> files = Files.walk(example)) {
            // `Files.walk` yields a directory before anything inside it, and its first entry is
            // `example` itself, so `project` is created first. Copying a directory creates an
            // empty one, so each file's parent exists before the file is copied.
            for (Path file : files.toList()) {
                Files.copy(file, project.resolve(example.relativize(file).toString()));
            }
        }
    }

    @AfterEach
    void delete() throws IOException {
        try (Stream<Path> files = Files.walk(workspace)) {
            // Reverse order puts every path before its parent directory, so each directory is
            // already empty when it is deleted.
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    private void launch(String... properties) throws Exception {
        // The executable is `lsat-launch` in the `app.dir` folder, and its first argument is the
        // workspace to open.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("app.dir"), "lsat-launch").toString(),
                workspace.toString()));
        command.addAll(List.of(properties));
        // Standard error is merged into the output, and both go to `<workspace>.log` beside the
        // workspace, which survives `delete`.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(workspace.resolveSibling(workspace.getFileName() + ".log").toFile()).start();
        // `waitFor` blocks until the process ends; its exit code is 0 only if the launch and the
        // workspace save both succeeded.
        assertEquals(0, process.waitFor(), "the launch failed, see " + workspace + ".log");
    }

    private TimingAnalysisConfigs load(String tac) {
        return new LSATModelsParser().load(URI.createFileURI(project.resolve(tac).toString()), null).timingAnalysisConfigs;
    }

    @Test
    void launchOfATacConfigWritesItsOutputs() throws Exception {
        launch("-Dlsat.launch.tac=/example/example.tac", "-Dlsat.launch.configs=nominal");

        Path output = project.resolve("analysis-output/nominal");
        assertTrue(Files.size(output.resolve("example.etf")) > 0);
        assertTrue(Files.size(output.resolve("example.json")) > 0);
        // Saving the launch configuration writes it into the debug plug-in's `.launches` folder;
        // only one launch ran, so the first file listed there is checked.
        try (Stream<Path> launches = Files.list(workspace.resolve(".metadata/.plugins/org.eclipse.debug.core/.launches"))) {
            String saved = Files.readString(launches.findFirst().orElseThrow());
            assertTrue(saved.contains("/example/example.tac") && saved.contains("nominal"), saved);
        }
    }

    @Test
    void legacyConfigurationOfAFileAddedAfterAnEarlierRunIsMigratedIntoANewTacFile() throws Exception {
        // This earlier tac launch leaves a workspace in which `other.dispatching` shows up only as
        // a file added afterwards.
        launch("-Dlsat.launch.tac=/example/example.tac", "-Dlsat.launch.configs=nominal");
        Files.copy(project.resolve("example.dispatching"), project.resolve("other.dispatching"));

        launch("-Dlsat.launch.dispatching=/example/other.dispatching", "-Dlsat.launch.setting=/example/example.setting",
                "-Dlsat.launch.legacy=criticalPath,exportJson,strictProductTrace");

        // The migrated config goes into the tac file beside the dispatching file, which takes its
        // base name: `other.dispatching` gives `other.tac`.
        TimingAnalysisConfigs configs = load("other.tac");
        assertEquals(1, configs.getTiminganalysisConfigs().size());
        TimingAnalysisConfig config = configs.getTiminganalysisConfigs().getFirst();
        // The name is the dispatching base name, then the setting base name, then the gantt chart
        // literal with dashes turned into underscores: `other`, `example`, `critical_path`.
        assertEquals("other_example_critical_path", config.getName());
        assertEquals("CRITICAL_PATH", config.getAnalysis().getGanttChart().name());
        assertTrue(config.getExport().isExportJson() && config.getOptions().isStrictProductTrace());
        // Both sides are turned into URI paths, so that different spellings of the same file
        // location compare equal.
        assertEquals(project.resolve("example.setting").toUri().getPath(),
                Path.of(config.getSetting().eResource().getURI().toFileString()).toUri().getPath());
        assertTrue(Files.size(project.resolve("analysis-output/other_example_critical_path/other.json")) > 0);
    }

    @Test
    void legacyConfigurationIsAddedToAnExistingTacFileUnderAFreeName() throws Exception {
        String tac = Files.readString(project.resolve("example.tac"));
        // Both legacy launches derive the same name, `example_example`, and both write into the
        // existing `example.tac`.
        for (int i = 0; i < 2; i++) {
            launch("-Dlsat.launch.dispatching=/example/example.dispatching",
                    "-Dlsat.launch.setting=/example/example.setting");
        }

        String added = """
                config example_example {
                \tdispatching "example.dispatching"
                \tsetting "example.setting"
                \toutput-folder "analysis-output/example_example"
                \tanalysis {
                \t\tstochastic-iterations 100
                \t}
                \texport {
                \t}
                \toptions {
                \t\tmotion-plots-filter ""
                \t\tmotion-plots-sample-frequency 1000
                \t}
                }
                """;
        // The first config is added under the derived name; the second finds that name taken and
        // gets the `_2` suffix. Both are appended after the configs already in the file.
        assertEquals(tac + "\n" + added + "\n" + added.replace("example_example", "example_example_2"),
                Files.readString(project.resolve("example.tac")));
        assertTrue(Files.size(project.resolve("analysis-output/example_example_2/example.etf")) > 0);
    }
}
