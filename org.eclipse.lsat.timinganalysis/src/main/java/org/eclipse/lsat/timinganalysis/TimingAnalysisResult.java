package org.eclipse.lsat.timinganalysis;

import java.nio.file.Path;
import java.util.Optional;

import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.graph.TaskDependencyGraph;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;

/**
 * Everything the timing analysis produced: the schedule and graph plus a view over the output files it wrote.
 *
 * @param schedule
 *            computed schedule.
 * @param graph
 *            the task dependency graph.
 * @param outputs
 *            the paths of output files written by the analysis, with <code>null</code> entries for files that were
 *            not produced.
 */
public record TimingAnalysisResult(Schedule<Task> schedule, TaskDependencyGraph<Task> graph,
        TimingAnalysisResult.Outputs outputs) {
    /**
     * View over the output files written by the analysis: the raw path accessors return <code>null</code> when a file
     * was not produced, the other accessors return {@link Optional}s.
     */
    public record Outputs(Path saveFolder, Path productTraceFile, Path stochasticCsvFile, Path jsonFile, Path ganttFile,
            Path animationFolder, Path debugTempPath) {

        /** The gantt chart file, absent when not produced. */
        public Optional<Path> gantt() {
            // A null raw path becomes an empty Optional, so each Optional accessor agrees with its
            // raw accessor. saveFolder, animationFolder and debugTempPath have only raw accessors
            // and can be null.
            return Optional.ofNullable(ganttFile);
        }

        /** The json export, absent when not produced. */
        public Optional<Path> json() {
            return Optional.ofNullable(jsonFile);
        }

        /** The product trace, absent when not produced. */
        public Optional<Path> productTrace() {
            return Optional.ofNullable(productTraceFile);
        }

        /** The stochastic analysis result (.csv), absent when not produced. */
        public Optional<Path> stochasticCsv() {
            return Optional.ofNullable(stochasticCsvFile);
        }
    }
}
