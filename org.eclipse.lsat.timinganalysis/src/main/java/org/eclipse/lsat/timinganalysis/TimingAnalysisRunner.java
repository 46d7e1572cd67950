package org.eclipse.lsat.timinganalysis;

import activity.ActivitySet;
import activity.PeripheralAction;

import com.google.gson.GsonBuilder;

import dispatching.ActivityDispatching;
import dispatching.Dispatch;
import dispatching.DispatchGroup;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import lsat_graph.ActionTask;
import lsat_graph.StochasticAnnotation;

import machine.Machine;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.lsat.common.runtime.ProblemHandler;
import org.eclipse.lsat.common.runtime.ProgressMonitor;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.common.scheduler.schedule.Sequence;
import org.eclipse.lsat.external.api.ConvertToOpenApiSchemas;
import org.eclipse.lsat.external.api.model.LsatData;
import org.eclipse.lsat.motioncalculator.MotionException;
import org.eclipse.lsat.product.productdata.ProductInstance;
import org.eclipse.lsat.scheduler.CollectedScheduleData;
import org.eclipse.lsat.scheduler.GraphBuilder;
import org.eclipse.lsat.scheduler.Scheduler;
import org.eclipse.lsat.scheduler.TaskGraph;
import org.eclipse.lsat.scheduler.product.ProductTraceResult;
import org.eclipse.lsat.scheduler.product.ProductTransformer;
import org.eclipse.lsat.timing.util.SpecificationException;

/**
 * Runs a timing analysis: builds the task graph of the dispatching, schedules it, runs the analyses the input asks
 * for (critical path, slack, stochastic impact, product tracing, motion plots, moves outside their limits) and writes
 * the outputs under its save base: the Gantt chart (<code>.etf</code>), the JSON export (<code>.json</code>), the
 * stochastic results (<code>.csv</code>), the product trace (<code>.products.txt</code>), the motion plots and the
 * animation in folders of the save folder and, in debug mode, the graph and the schedule in the debug folder.
 */
public class TimingAnalysisRunner {
    /** Colour of the tasks on the critical path in the Gantt chart. */
    public static final String CRITICAL_COLOUR = "#c0504d";

    /** Colour of the moves that break the limits of an axis in the Gantt chart. */
    public static final String ERRONEOUS_COLOUR = "#ff0000";

    /** Folder of the save folder that holds the motion plots. */
    public static final String MOTION_PLOTS = "motionplots";

    /** Folder of the save folder that holds the animation. */
    public static final String ANIMATION = "animation";

    /** Seed of the random source of the stochastic runs. */
    static final long STOCHASTIC_SEED = 20240101L;

    private final TimingAnalysisInput input;

    private final ProgressMonitor monitor;

    private final ProblemHandler problemHandler;

    public TimingAnalysisRunner(TimingAnalysisInput input, ProgressMonitor monitor, ProblemHandler problemHandler) {
        this.input = input;
        this.monitor = monitor;
        this.problemHandler = problemHandler;
    }

    /**
     * @return the schedule, the task graph and the paths of the outputs written
     * @throws SpecificationException
     *             when a setting that a duration needs is missing
     * @throws MotionException
     *             when a move cannot be calculated
     * @throws IOException
     *             when an output cannot be written
     */
    public TimingAnalysisResult run() throws IOException, SpecificationException, MotionException {
        monitor.beginTask("Timing analysis", 4);
        try {
            GraphBuilder builder = builder(null);
            if (input.exportMotionPlots()) {
                builder.withMotionPlots(input.motionPlotsSampleFrequency(), input.exportMotionPlotsFilters());
            }
            if (input.colorErroneousMoves()) {
                builder.withLimitCheck();
            }
            TaskGraph taskGraph = builder.build(input.activityDispatching());
            monitor.worked(1);
            Schedule<Task> schedule = Scheduler.schedule(taskGraph, problemHandler);
            Set<Task> critical = input.criticalPath() ? ScheduleAnalyses.criticalTasks(taskGraph, schedule) : Set.of();
            if (input.criticalPath()) {
                ScheduleAnalyses.markCritical(schedule, critical);
            }
            if (input.slackAnalysis()) {
                ScheduleAnalyses.annotateSlack(taskGraph, schedule);
            }
            builder.getErroneousMoves().values().forEach(message -> report(ProblemHandler.Severity.WARNING,
                    "erroneous-move", "Move outside its limits", message));
            monitor.worked(1);

            Files.createDirectories(input.saveFolder());
            HashMap<Task, CollectedScheduleData> collected = new HashMap<>();
            Path csv = input.stochasticImpact() ? stochasticImpact(taskGraph, schedule, collected) : null;
            monitor.worked(1);
            ProductTraceResult trace = hasProductChanges(taskGraph) ? traceProducts(schedule) : null;
            Path productTrace = trace == null ? null : output("products.txt");

            Map<Task, ScheduledTask<Task>> scheduled = ScheduleAnalyses.scheduledTasks(schedule);
            Set<ScheduledTask<Task>> criticalScheduled = critical.stream().map(scheduled::get)
                    .collect(Collectors.toSet());
            Set<ScheduledTask<Task>> erroneous = builder.getErroneousMoves().keySet().stream().map(scheduled::get)
                    .collect(Collectors.toSet());
            Path gantt = input.ganttChart() ? GanttChartWriter.write(schedule,
                    task -> erroneous.contains(task) ? ERRONEOUS_COLOUR
                            : criticalScheduled.contains(task) ? CRITICAL_COLOUR : null,
                    output("etf")) : null;
            Path json = input.exportJson()
                    ? writeJson(taskGraph, schedule, collected, trace == null ? null : trace.products()) : null;
            if (input.exportMotionPlots()) {
                MotionPlotWriter.write(schedule, input.saveFolder().resolve(MOTION_PLOTS));
            }
            Path animation = input.paperscriptAnimation()
                    ? AnimationWriter.write(schedule, input.saveFolder().resolve(ANIMATION)) : null;
            Path debug = input.debugMode() ? writeDebug(taskGraph, schedule) : null;
            monitor.worked(1);
            return new TimingAnalysisResult(schedule, taskGraph.graph(), new TimingAnalysisResult.Outputs(
                    input.saveFolder(), productTrace, csv, json, gantt, animation, debug));
        } finally {
            monitor.done();
        }
    }

    private GraphBuilder builder(Random random) {
        return new GraphBuilder(input.primarySettings(), input.overrideSettings(), random, null,
                input.removeClaimReleaseDependencies());
    }

    /**
     * Schedules the dispatching {@link TimingAnalysisInput#stochasticSampleLength()} times with durations drawn from
     * the distributions (seeded, so runs repeat), collects per task its start, duration and criticality, annotates the
     * nominal schedule with their statistics and writes them as CSV.
     */
    private Path stochasticImpact(TaskGraph nominal, Schedule<Task> schedule,
            HashMap<Task, CollectedScheduleData> collected) throws IOException, SpecificationException,
            MotionException {
        int runs = input.stochasticSampleLength();
        nominal.tasks().forEach(task -> collected.put(task, new CollectedScheduleData(runs)));
        Random random = new Random(STOCHASTIC_SEED);
        for (int run = 0; run < runs; run++) {
            TaskGraph sampled = builder(random).build(input.activityDispatching());
            Schedule<Task> sampledSchedule = Scheduler.schedule(sampled, null);
            Set<Task> critical = ScheduleAnalyses.criticalTasks(sampled, sampledSchedule);
            Map<Task, ScheduledTask<Task>> scheduled = ScheduleAnalyses.scheduledTasks(sampledSchedule);
            for (int i = 0; i < sampled.tasks().size(); i++) {
                Task task = sampled.tasks().get(i);
                collected.get(nominal.tasks().get(i)).set(run, scheduled.get(task).getStartTime().doubleValue(),
                        task.getDuration().doubleValue(), critical.contains(task));
            }
        }
        ScheduleAnalyses.annotateStochastics(schedule, collected);
        List<String> lines = new ArrayList<>();
        lines.add("sequence,task,mean,min,max,standardDeviation,skewness,criticality,lower,upper");
        for (Sequence<Task> sequence : schedule.getSequences()) {
            for (ScheduledTask<Task> task : sequence.getScheduledTasks()) {
                task.getAspects().stream().filter(StochasticAnnotation.class::isInstance)
                        .map(StochasticAnnotation.class::cast).findFirst()
                        .ifPresent(a -> lines.add(String.join(",", sequence.getName(), task.getName(),
                                a.getMean().toString(), a.getMin().toString(), a.getMax().toString(),
                                a.getStandardDeviation().toString(), a.getSkewness().toString(),
                                a.getCriticality().toString(), a.getConfidenceInterval().getLower().toString(),
                                a.getConfidenceInterval().getUpper().toString())));
            }
        }
        return Files.write(output("csv"), lines, StandardCharsets.UTF_8);
    }

    private static boolean hasProductChanges(TaskGraph taskGraph) {
        return taskGraph.tasks().stream().anyMatch(task -> task instanceof ActionTask actionTask
                && actionTask.getAction() instanceof PeripheralAction action && !action.getProductChanges().isEmpty());
    }

    /**
     * Traces the products through the schedule into the product trace file. In strict mode every product change that
     * cannot be traced is reported as an error.
     */
    private ProductTraceResult traceProducts(Schedule<Task> schedule) throws IOException {
        ProductTraceResult trace;
        try (PrintStream out = new PrintStream(Files.newOutputStream(output("products.txt")), true,
                StandardCharsets.UTF_8)) {
            trace = ProductTransformer.getProductTracesFromSchedule(schedule, ProductTransformer.DEFAULT_PRODUCT_NAME,
                    input.debugMode(), out);
        }
        if (input.strictProductTracing()) {
            trace.untraced().forEach(change -> report(ProblemHandler.Severity.ERROR, "untraced-product",
                    "Product change not traced", "Product change " + change.toCompactString() + " cannot be traced"));
        }
        return trace;
    }

    private void report(ProblemHandler.Severity severity, String id, String title, String message) {
        if (problemHandler != null) {
            problemHandler.report(new ProblemHandler.Problem(id, title, message, null, severity, false, null, List.of()));
        }
    }

    private Path output(String extension) {
        return Path.of(input.saveBaseURI().appendFileExtension(extension).toFileString());
    }

    private Path writeJson(TaskGraph taskGraph, Schedule<Task> schedule,
            HashMap<Task, CollectedScheduleData> collectedData, List<ProductInstance> products) throws IOException {
        ActivityDispatching dispatching = input.activityDispatching();
        LsatData data = new ConvertToOpenApiSchemas(input.motionPlotsSampleFrequency()).convert(machine(dispatching),
                input.primarySettings(), activitySet(dispatching), dispatching, taskGraph.graph(), schedule,
                collectedData, products);
        return Files.writeString(output("json"), new GsonBuilder().setPrettyPrinting().create().toJson(data),
                StandardCharsets.UTF_8);
    }

    /**
     * Saves the task graph and the schedule as XMI files in the debug folder; references to the expanded activities,
     * which are in no file, are left out.
     */
    private Path writeDebug(TaskGraph taskGraph, Schedule<Task> schedule) throws IOException {
        Path folder = input.debugTempPath() != null ? input.debugTempPath() : TacToInputMapper.DEFAULT_DEBUG_TEMP_PATH;
        Files.createDirectories(folder);
        String base = input.saveBaseURI().lastSegment();
        ResourceSet resourceSet = new ResourceSetImpl();
        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
        Resource graphResource = resourceSet
                .createResource(URI.createFileURI(folder.resolve(base + ".graph.xmi").toAbsolutePath().toString()));
        Resource scheduleResource = resourceSet
                .createResource(URI.createFileURI(folder.resolve(base + ".schedule.xmi").toAbsolutePath().toString()));
        graphResource.getContents().add(taskGraph.graph());
        scheduleResource.getContents().add(schedule);
        Map<Object, Object> options = Map.of(XMLResource.OPTION_PROCESS_DANGLING_HREF,
                XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
        graphResource.save(options);
        scheduleResource.save(options);
        return folder;
    }

    /**
     * @return the activity set of the first dispatched activity
     */
    static ActivitySet activitySet(ActivityDispatching dispatching) {
        for (DispatchGroup group : dispatching.getDispatchGroups()) {
            for (Dispatch dispatch : group.getDispatches()) {
                if (dispatch.getActivity() != null && dispatch.getActivity().eContainer() instanceof ActivitySet set) {
                    return set;
                }
            }
        }
        throw new IllegalArgumentException("The dispatching dispatches no activity");
    }

    /**
     * @return the machine loaded beside the dispatching
     */
    static Machine machine(ActivityDispatching dispatching) {
        for (Resource resource : dispatching.eResource().getResourceSet().getResources()) {
            for (EObject root : resource.getContents()) {
                if (root instanceof Machine machine) {
                    return machine;
                }
            }
        }
        throw new IllegalArgumentException("No machine is loaded with the dispatching");
    }
}
