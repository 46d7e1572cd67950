/*
 * Runs TimingAnalysisRunner on the example project with one optional analysis switched on per
 * test, then checks the result. The analyses covered are the critical path with slack, stochastic
 * impact, strict product tracing, motion plots, colouring of erroneous moves, dropping
 * claim/release dependencies and the animation. Each test builds its input through run(), which
 * takes a builder tweak, then reads the schedule through scheduled() and the written output files.
 * withDispatching adds TEST_ACTIVITIES to the example activities and dispatches only the named
 * activities.
 */
package org.eclipse.lsat.timinganalysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lsat_graph.ActionTask;
import lsat_graph.SlackAnnotation;
import lsat_graph.StochasticAnnotation;

import activity.Move;

import org.eclipse.emf.common.util.URI;
import org.eclipse.lsat.common.graph.directed.Edge;
import org.eclipse.lsat.common.runtime.HeadlessProblemHandler;
import org.eclipse.lsat.common.runtime.NullProgressMonitor;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.external.api.model.LsatData;
import org.eclipse.lsat.external.api.model.Product;
import org.eclipse.lsat.external.api.util.LsatDataUtil;
import org.eclipse.lsat.models.parser.LSATModelsParser.LoadResult;
import org.eclipse.lsat.scheduler.product.ProductTraceResult;
import org.eclipse.lsat.scheduler.product.ProductTransformer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnalysesTest {
    private static final String TEST_ACTIVITIES = """

            activity Transfer {
            	actions {
            		O: Robot.Hand.drop products {
            			update product Wafer end {
            				count = 1
            			}
            			out product Wafer
            		}
            		I: Robot.A.Hand.grab products {
            			in product Wafer
            		}
            		X: Robot.A.Hand.drop products {
            			exit product Wafer
            		}
            	}
            	actionFlow {
            		O -> I
            		I -> X
            	}
            }

            activity Grip {
            	actions {
            		C: claim Robot
            		G: Robot.Hand.grab
            		L: release Robot
            	}
            	actionFlow {
            		C -> G
            		G -> L
            	}
            }
            """;

    /**
     * JUnit gives each test a fresh folder, which is used as the save folder, the output URI and
     * the parent of the "example" save base.
     */
    @TempDir
    Path folder;

    /**
     * Collects the problems of every run() call in one test; JUnit makes a new instance, and so a
     * new handler, for each test method.
     */
    private final HeadlessProblemHandler problems = new HeadlessProblemHandler();

    /**
     * Builds the input from the dispatching and settings of the loaded models, writing to
     * folder/example, and lets options switch analyses on; b -> b keeps every builder default.
     */
    private TimingAnalysisResult run(LoadResult models, UnaryOperator<TimingAnalysisInput.Builder> options)
            throws Exception {
        URI out = URI.createFileURI(folder.toString());
        TimingAnalysisInput input = options.apply(TimingAnalysisInput.builder(models.dispatching, models.settings,
                out.appendSegment("example"), out, folder, ExampleModels.EXAMPLE)).build();
        return new TimingAnalysisRunner(input, new NullProgressMonitor(), problems).run();
    }

    /**
     * For ("Pick", "Grip") the dispatching text is "activities test {\n\tPick\n\tGrip\n}\n", one
     * activity per line in the given order. Both texts replace the example files of the same name
     * when loaded.
     */
    private static LoadResult withDispatching(String... dispatches) throws IOException {
        String activity = Files.readString(ExampleModels.EXAMPLE.resolve("example.activity")) + TEST_ACTIVITIES;
        String dispatching = "import \"example.activity\"\nimport \"example.machine\"\n\nactivities test {\n\t"
                + String.join("\n\t", dispatches) + "\n}\n";
        return ExampleModels.load(Map.of("example.activity", activity, "example.dispatching", dispatching));
    }

    /**
     * Flattens the scheduled tasks of all sequences, in sequence order and then task order.
     */
    private static Stream<ScheduledTask<Task>> scheduled(TimingAnalysisResult result) {
        return result.schedule().getSequences().stream().flatMap(sequence -> sequence.getScheduledTasks().stream());
    }

    /**
     * The largest end time of any scheduled task, or 0 when the schedule holds no tasks.
     */
    private static double makespan(TimingAnalysisResult result) {
        return scheduled(result).mapToDouble(task -> task.getEndTime().doubleValue()).max().orElse(0);
    }

    @Test
    void criticalTasksFormAPathFromStartToEnd() throws Exception {
        TimingAnalysisResult result = run(ExampleModels.load(Map.of()), b -> b.criticalPath(true).slackAnalysis(true));

        // A task counts as critical when one of its aspects is named ScheduleAnalyses.CRITICAL.
        Set<ScheduledTask<Task>> critical = scheduled(result).filter(task -> task.getAspects().stream()
                .anyMatch(aspect -> ScheduleAnalyses.CRITICAL.equals(aspect.getName()))).collect(Collectors.toSet());
        Set<Task> criticalTasks = critical.stream().map(ScheduledTask::getTask).collect(Collectors.toSet());
        // The path must reach the end of the schedule; the 1e-9 tolerance covers the conversion of
        // BigDecimal times to double.
        assertTrue(critical.stream().anyMatch(task -> Math.abs(task.getEndTime().doubleValue() - makespan(result)) < 1e-9));
        // Each critical task must start at time 0 or follow a critical task in the task graph, so
        // the critical tasks chain back to the start; each must also have zero slack.
        for (ScheduledTask<Task> task : critical) {
            boolean atStart = task.getStartTime().signum() == 0;
            boolean afterCritical = task.getTask().getIncomingEdges().stream().map(Edge::getSourceNode)
                    .anyMatch(criticalTasks::contains);
            assertTrue(atStart || afterCritical, task.getName() + " starts the critical path in the middle");
            assertEquals(0, slack(task).signum(), task.getName());
        }
        // At least one task has positive slack, which shows that slack is not zero everywhere.
        assertTrue(scheduled(result).anyMatch(task -> slack(task).signum() > 0));
        assertTrue(Files.readAllLines(result.outputs().gantt().orElseThrow()).stream()
                .anyMatch(line -> line.endsWith(TimingAnalysisRunner.CRITICAL_COLOUR)));
    }

    /**
     * Takes the first SlackAnnotation aspect; orElseThrow fails the test when a task has none.
     */
    private static BigDecimal slack(ScheduledTask<Task> task) {
        return task.getAspects().stream().filter(SlackAnnotation.class::isInstance).map(SlackAnnotation.class::cast)
                .findFirst().orElseThrow().getSlack();
    }

    @Test
    void stochasticStatisticsFollowTheDistributions() throws Exception {
        TimingAnalysisResult result = run(ExampleModels.load(Map.of()),
                b -> b.stochasticImpact(true).stochasticSampleLength(20));

        // The test expects zero mean and zero deviation for the first M1, and a positive deviation
        // for the second L (index 1).
        StochasticAnnotation first = stochastics(result, "M1", 0);
        assertEquals(0, first.getStandardDeviation().signum());
        assertEquals(0, first.getMean().signum());
        StochasticAnnotation later = stochastics(result, "L", 1);
        assertTrue(later.getStandardDeviation().signum() > 0, later.getStandardDeviation().toString());
        List<String> csv = Files.readAllLines(result.outputs().stochasticCsv().orElseThrow());
        // The CSV must have exactly one line more than there are scheduled tasks.
        assertEquals(1 + scheduled(result).count(), csv.size());
    }

    /**
     * Picks the task with that name at the 0-based index among all scheduled tasks, in scheduled()
     * order, and returns its first StochasticAnnotation; it throws when either is missing.
     */
    private static StochasticAnnotation stochastics(TimingAnalysisResult result, String task, int index) {
        return scheduled(result).filter(t -> t.getName().equals(task)).skip(index).findFirst().orElseThrow()
                .getAspects().stream().filter(StochasticAnnotation.class::isInstance)
                .map(StochasticAnnotation.class::cast).findFirst().orElseThrow();
    }

    @Test
    void productIsTracedFromEntryThroughTransferToExit() throws Exception {
        TimingAnalysisResult result = run(withDispatching("Pick", "Transfer"),
                b -> b.strictProductTracing(true).exportJson(true));

        // Shows the collected problems in the failure message.
        assertFalse(problems.hasProblems(), problems.problems().toString());
        assertTrue(Files.size(result.outputs().productTrace().orElseThrow()) > 0);
        // Reads the exported JSON back: there must be exactly one product, and its life cycle must
        // be Entry, Transfer, Exit.
        LsatData data = LsatDataUtil.fromJson(Files.readString(result.outputs().json().orElseThrow()));
        assertEquals(1, data.getProducts().size());
        Product product = data.getProducts().values().iterator().next();
        assertEquals(List.of("Entry", "Transfer", "Exit"),
                product.getLifeCycle().stream().map(event -> event.getEventType()).toList());
        // Recomputes the traces from the schedule under the default product name; all five
        // processed values must be "0".
        ProductTraceResult trace = ProductTransformer.getProductTracesFromSchedule(result.schedule(),
                ProductTransformer.DEFAULT_PRODUCT_NAME, false, null);
        assertEquals(List.of("0", "0", "0", "0", "0"), List.copyOf(trace.processed().values()));

        // A second run with its own handler and save base "broken" dispatches Transfer alone with
        // strict tracing, and is expected to report a problem.
        HeadlessProblemHandler strict = new HeadlessProblemHandler();
        URI out = URI.createFileURI(folder.toString());
        LoadResult broken = withDispatching("Transfer");
        new TimingAnalysisRunner(TimingAnalysisInput.builder(broken.dispatching, broken.settings,
                out.appendSegment("broken"), out, folder, ExampleModels.EXAMPLE).strictProductTracing(true).build(),
                new NullProgressMonitor(), strict).run();
        assertTrue(strict.hasProblems());
    }

    @Test
    void motionPlotsHoldTheFilteredMovesAtTheirFrequency() throws Exception {
        TimingAnalysisResult result = run(ExampleModels.load(Map.of()),
                b -> b.exportMotionPlots(true).motionPlotsSampleFrequency(10).exportMotionPlotsFilters(List.of("Y")));

        // Tasks with execution data are the sampled ones. Each must run a Move and hold data only
        // for the filtered "Y".
        List<Task> sampled = scheduled(result).map(ScheduledTask::getTask)
                .filter(task -> !task.getExecutionData().isEmpty()).toList();
        assertFalse(sampled.isEmpty());
        for (Task task : sampled) {
            assertTrue(((ActionTask) task).getAction() instanceof Move);
            assertEquals(Set.of("Y"), task.getExecutionData().keySet());
        }
        Task m1 = sampled.getFirst();
        // The test expects 0.1 as the first value of the second Y sample of the first sampled
        // task, one step of 1/10 at frequency 10.
        assertEquals(0.1, m1.getExecutionData().get("Y").get(1).getValues().getFirst().doubleValue(), 1e-9);
        // try-with-resources closes the directory stream. The folder must hold one plot per
        // sampled task, each starting with the header "time,Y,SY".
        try (Stream<Path> files = Files.list(folder.resolve(TimingAnalysisRunner.MOTION_PLOTS))) {
            List<Path> plots = files.toList();
            assertEquals(sampled.size(), plots.size());
            assertEquals("time,Y,SY", Files.readAllLines(plots.getFirst()).getFirst());
        }
    }

    @Test
    void moveOutsideItsLimitsIsColouredAndReported() throws Exception {
        // If "Right = 1" is not in the setting file, replace changes nothing and the assertions
        // below fail.
        String setting = Files.readString(ExampleModels.EXAMPLE.resolve("example.setting")).replace("Right = 1",
                "Right = 3");
        TimingAnalysisResult result = run(ExampleModels.load(Map.of("example.setting", setting)),
                b -> b.colorErroneousMoves(true));

        // Expects the exact tab-separated row of M1: sequence, name, start 0 and its end in plain
        // form without trailing zeros (2.000 becomes "2"), followed by the erroneous colour.
        assertTrue(Files.readAllLines(result.outputs().gantt().orElseThrow())
                .contains("Robot.Arm\tM1\t0\t" + scheduled(result).filter(t -> t.getName().equals("M1")).findFirst()
                        .orElseThrow().getEndTime().stripTrailingZeros().toPlainString() + "\t"
                        + TimingAnalysisRunner.ERRONEOUS_COLOUR));
        // A problem naming M1 must be reported, yet hasProblems() is expected to stay false.
        assertTrue(problems.problems().stream().anyMatch(problem -> problem.message().contains("M1")));
        assertFalse(problems.hasProblems());
    }

    @Test
    void claimReleaseDependenciesCanBeLeftOut() throws Exception {
        // The same dispatch is run twice, once with defaults and once without claim/release
        // dependencies; the second must finish strictly earlier.
        double ordered = makespan(run(withDispatching("Pick", "Grip"), b -> b));
        double unordered = makespan(run(withDispatching("Pick", "Grip"), b -> b.removeClaimReleaseDependencies(true)));

        assertTrue(unordered < ordered, unordered + " < " + ordered);
    }

    @Test
    void animationIsWritten() throws Exception {
        TimingAnalysisResult result = run(ExampleModels.load(Map.of()), b -> b.paperscriptAnimation(true));

        // animation.js must mention the Robot.Arm sequence, and index.html must refer to
        // animation.js.
        Path animation = result.outputs().animationFolder();
        assertTrue(Files.readString(animation.resolve("animation.js")).contains("Robot.Arm"));
        assertTrue(Files.readString(animation.resolve("index.html")).contains("animation.js"));
    }

}
