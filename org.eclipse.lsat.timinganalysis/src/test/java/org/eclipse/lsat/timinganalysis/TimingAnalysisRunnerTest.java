/*
 * Runs the nominal timing analysis of the example project and checks the schedule against
 * durations worked out from its settings. It also covers a .tac override of one axis profile,
 * ordering by claims, releases and events, and the reporting of a broken upper bound. The JSON
 * export must read back with matching counts and names, and debug mode must write the graph and
 * the schedule. run() always enables the JSON export; helper methods pick tasks by sequence and
 * name and convert their BigDecimal times to double.
 */
package org.eclipse.lsat.timinganalysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.lsat.common.runtime.HeadlessProblemHandler;
import org.eclipse.lsat.common.runtime.NullProgressMonitor;
import org.eclipse.lsat.common.runtime.ProblemHandler.Problem;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.common.scheduler.schedule.Sequence;
import org.eclipse.lsat.external.api.model.LsatData;
import org.eclipse.lsat.external.api.model.Move;
import org.eclipse.lsat.external.api.model.ResourceType;
import org.eclipse.lsat.external.api.util.LsatDataUtil;
import org.eclipse.lsat.models.parser.LSATModelsParser.LoadResult;
import org.eclipse.lsat.scheduler.Scheduler;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TimingAnalysisRunnerTest {
    /**
     * Tolerance for comparing times after conversion from BigDecimal to double.
     */
    private static final double EPSILON = 1e-9;

    @TempDir
    Path folder;

    private final HeadlessProblemHandler problems = new HeadlessProblemHandler();

    /**
     * Builds the input with default options plus the JSON export, writing to folder/example.
     */
    private TimingAnalysisResult run(LoadResult models) throws Exception {
        URI out = URI.createFileURI(folder.toString());
        TimingAnalysisInput input = TimingAnalysisInput.builder(models.dispatching, models.settings,
                out.appendSegment("example"), out, folder, ExampleModels.EXAMPLE).exportJson(true).build();
        return new TimingAnalysisRunner(input, new NullProgressMonitor(), problems).run();
    }

    /**
     * Returns, in schedule order, the tasks with this name in the sequence with this name;
     * getFirst() on an empty list throws, which fails the test.
     */
    private static List<ScheduledTask<Task>> tasks(TimingAnalysisResult result, String sequence, String name) {
        return result.schedule().getSequences().stream().filter(s -> s.getName().equals(sequence))
                .flatMap(s -> s.getScheduledTasks().stream()).filter(t -> t.getName().equals(name)).toList();
    }

    private static double start(ScheduledTask<Task> task) {
        return task.getStartTime().doubleValue();
    }

    private static double end(ScheduledTask<Task> task) {
        return task.getEndTime().doubleValue();
    }

    @Test
    void exampleScheduleFollowsFromItsSettings() throws Exception {
        TimingAnalysisResult result = run(ExampleModels.load(Map.of()));

        // Home to Far with profile normal: X travels 1 with V=2, A=1 (a triangle of 2 s), Y 0.5 with V=1, A=1.
        ScheduledTask<Task> m1 = tasks(result, "Robot.Arm", "M1").getFirst();
        // For X, the peak speed is sqrt(1 * 1) = 1, below V=2, so the time is 2 * sqrt(1 / 1) = 2
        // s. For Y, the peak is sqrt(0.5) ≈ 0.707, below V=1, so it needs only 2 * sqrt(0.5) ≈
        // 1.414 s. X therefore sets the end at 2.
        assertEquals(0, start(m1), EPSILON);
        assertEquals(2, end(m1), EPSILON);
        // grab has a normal distribution with mean 0.2
        ScheduledTask<Task> g1 = tasks(result, "Robot.Hand", "G1").getFirst();
        // G1 begins exactly when M1 ends, and its expected duration equals that mean, 0.2.
        assertEquals(2, start(g1), EPSILON);
        assertEquals(2.2, end(g1), EPSILON);
        // Far to Home with profile fast: X travels 1 with V=4, A=2, J=10, which reaches 1.228 m/s.
        ScheduledTask<Task> m2 = tasks(result, "Robot.Arm", "M2").getFirst();
        assertEquals(2.2, start(m2), EPSILON);
        // Traced: sqrt(2.04) ≈ 1.4283; minus 0.2 gives 1.2283; halved, 0.6142; plus 0.4 minus 0.2
        // gives 0.8142; doubled, about 1.628 s.
        assertEquals(2 * (0.4 + (Math.sqrt(2.04) - 0.2) / 2 - 0.2), end(m2) - start(m2), EPSILON);
        // Step is 0.5 on X (V=2, A=1) and 0 on Y
        ScheduledTask<Task> m3 = tasks(result, "Robot.Arm", "M3").getFirst();
        // Peak sqrt(0.5 * 1) ≈ 0.707 stays below V=2, so the move is a triangle of 2 * sqrt(0.5) ≈
        // 1.414 s; it must start exactly when M2 ends.
        assertEquals(2 * Math.sqrt(0.5), end(m3) - start(m3), EPSILON);
        assertEquals(end(m2), start(m3), EPSILON);
        // Not even a warning may be reported for the nominal run.
        assertTrue(problems.problems().isEmpty());

        List<String> gantt = Files.readAllLines(result.outputs().gantt().orElseThrow());
        // The first line is the header, followed by tab-separated rows such as M1 from 0 to 2.
        assertEquals(GanttChartWriter.HEADER, gantt.getFirst());
        assertTrue(gantt.contains("Robot.Arm\tM1\t0\t2\t" + GanttChartWriter.TASK_COLOUR), gantt.toString());
    }

    @Test
    void overrideReplacesOneProfileOfOneAxis() throws Exception {
        // A single config, fast, whose override replaces only profile fast of axis X of Robot.Arm.
        String tac = """
                config fast {
                \tdispatching "example.dispatching"
                \tsetting "example.setting"
                \toverride {
                \t\timport "example.machine"
                \t\tRobot.Arm {
                \t\t\tAxis X {
                \t\t\t\tProfiles {
                \t\t\t\t\tfast (V = 1, A = 1)
                \t\t\t\t}
                \t\t\t}
                \t\t}
                \t}
                }
                """;
        LoadResult models = ExampleModels.load(Map.of("example.tac", tac));
        // Maps the only config, with folder as the save folder.
        TimingAnalysisInput input = TacToInputMapper.toInput(models.timingAnalysisConfigs.getTiminganalysisConfigs()
                .getFirst(), folder, false, TacToInputMapper.explicitOrElse(TacToInputMapper::importedSettings),
                ExampleModels.EXAMPLE);

        TimingAnalysisResult result = new TimingAnalysisRunner(input, new NullProgressMonitor(), problems).run();

        // M2 moves X by 1 with the overridden profile fast (V=1, A=1): a triangle of 2 s; Y keeps fast of the setting
        // file, and M1 and M3 keep the profile normal, the locations and the distance of the setting file
        ScheduledTask<Task> m2 = tasks(result, "Robot.Arm", "M2").getFirst();
        // With V=1 and A=1 over distance 1, the peak speed of sqrt(1) = 1 just reaches V, giving a
        // triangle of 2 s.
        assertEquals(2, end(m2) - start(m2), EPSILON);
        // M1 and M3 must keep their nominal values of 2 s and about 1.414 s.
        assertEquals(2, end(tasks(result, "Robot.Arm", "M1").getFirst()), EPSILON);
        ScheduledTask<Task> m3 = tasks(result, "Robot.Arm", "M3").getFirst();
        assertEquals(2 * Math.sqrt(0.5), end(m3) - start(m3), EPSILON);
        assertTrue(problems.problems().isEmpty(), problems.problems().toString());
    }

    @Test
    void claimsAndEventsOrderActivities() throws Exception {
        TimingAnalysisResult result = run(ExampleModels.load(Map.of()));

        // Place, dispatched after the first Pick, claims Robot after Pick released it, and waits for its event
        ScheduledTask<Task> release = tasks(result, "Robot", "R1").getFirst();
        ScheduledTask<Task> claim = tasks(result, "Robot", "C").getFirst();
        ScheduledTask<Task> raise = tasks(result, "Ready", "E1").getFirst();
        ScheduledTask<Task> require = tasks(result, "Ready", "W").getFirst();
        // The task graph must have an edge from R1 to C and from E1 to W. C must start exactly
        // when R1 ends, and W not before E1 ends, which itself must be after 0.
        assertTrue(claim.getTask().getIncomingEdges().stream().anyMatch(e -> e.getSourceNode() == release.getTask()));
        assertTrue(require.getTask().getIncomingEdges().stream().anyMatch(e -> e.getSourceNode() == raise.getTask()));
        assertEquals(end(release), start(claim), EPSILON);
        assertTrue(start(require) >= end(raise) && end(raise) > 0);
        // the second Pick claims Robot again only after Place released it
        ScheduledTask<Task> placeRelease = tasks(result, "Robot", "L").getFirst();
        // get(1) is the second C1 in Robot; it must start exactly when Place's release L ends.
        assertEquals(end(placeRelease), start(tasks(result, "Robot", "C1").get(1)), EPSILON);
    }

    @Test
    void brokenUpperBoundIsReported() throws Exception {
        // Narrows the bound between p.M1 and d.M from [0, 10] to [0, 1]; if the text is absent
        // nothing changes and the count below fails.
        String dispatching = Files.readString(ExampleModels.EXAMPLE.resolve("example.dispatching"))
                .replace("p.M1 -[0, 10]-> d.M", "p.M1 -[0, 1]-> d.M");

        run(ExampleModels.load(Map.of("example.dispatching", dispatching)));

        // the group repeats twice, and the constraint breaks in both iterations
        List<Problem> reported = problems.problems();
        // Each report must carry Scheduler.CONSTRAINT_PROBLEM and mention "upper bound 1", while
        // hasProblems() is expected to stay false.
        assertEquals(2, reported.size());
        for (Problem problem : reported) {
            assertEquals(Scheduler.CONSTRAINT_PROBLEM, problem.id());
            assertTrue(problem.message().contains("upper bound 1"), problem.message());
        }
        assertFalse(problems.hasProblems());
    }

    @Test
    void jsonExportReadsBack() throws Exception {
        TimingAnalysisResult result = run(ExampleModels.load(Map.of()));

        LsatData data = LsatDataUtil.fromJson(Files.readString(result.outputs().json().orElseThrow()));

        // The JSON must hold one task per scheduled task, the sequences in the same order and as
        // many dependencies as the graph and the schedule have edges.
        int scheduled = result.schedule().getSequences().stream().mapToInt(s -> s.getScheduledTasks().size()).sum();
        assertEquals(scheduled, data.getTasks().size());
        assertEquals(result.schedule().getSequences().stream().map(Sequence::getName).toList(),
                data.getSchedule().getSequences().stream().map(s -> s.getName()).toList());
        assertEquals(result.graph().getEdges().size(), data.getGraph().getDependencies().size());
        assertEquals(result.schedule().getEdges().size(), data.getSchedule().getDependencies().size());
        // The event Ready must be exported as an EVENT resource, and M1 of Pick as a Move on
        // peripheral Arm.
        assertEquals(ResourceType.EVENT, data.getResources().get("Ready").getResourceType());
        Move move = (Move) data.getActivities().get("Pick").getActions().get("M1");
        assertEquals("Arm", move.getPeripheral().getName());
        // compareTo ignores scale, so a duration of 2.0 still equals 2.
        assertEquals(0, new BigDecimal("2").compareTo(BigDecimal.valueOf(data.getTasks().values().stream()
                .filter(t -> "M1".equals(t.getName())).findFirst().orElseThrow().getDuration())));
    }

    @Test
    void debugModeWritesTheGraphAndTheSchedule() throws Exception {
        LoadResult models = ExampleModels.load(Map.of());
        URI out = URI.createFileURI(folder.toString());
        Path debug = folder.resolve("debug");
        // Debug mode with its own temp path and the Gantt chart switched off; the JSON export
        // stays at its default.
        TimingAnalysisInput input = TimingAnalysisInput.builder(models.dispatching, models.settings,
                out.appendSegment("example"), out, folder, ExampleModels.EXAMPLE).debugMode(true).debugTempPath(debug)
                .ganttChart(false).build();

        TimingAnalysisResult result = new TimingAnalysisRunner(input, new NullProgressMonitor(), problems).run();

        // The graph and schedule XMI files take their names from the save base "example"; neither
        // the Gantt chart nor the JSON may be written.
        assertEquals(debug, result.outputs().debugTempPath());
        assertTrue(Files.size(debug.resolve("example.graph.xmi")) > 0);
        assertTrue(Files.size(debug.resolve("example.schedule.xmi")) > 0);
        assertTrue(result.outputs().gantt().isEmpty());
        assertTrue(result.outputs().json().isEmpty());
    }
}
