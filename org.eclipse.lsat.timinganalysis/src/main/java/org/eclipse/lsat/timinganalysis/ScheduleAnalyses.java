/*
 * Analyses a schedule together with the task graph it was built from. scheduledTasks maps each
 * graph task to its scheduled task, and every analysis reads start and end times through that map.
 * criticalTasks walks backwards from the tasks that end at the makespan, and annotateSlack
 * computes latest starts in reverse topological order. annotateStochastics summarises start times
 * collected over repeated runs. Results are attached to the schedule as aspects: one for the
 * critical set and one per task for slack or statistics.
 */
package org.eclipse.lsat.timinganalysis;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lsat_graph.Bounds;
import lsat_graph.SlackAnnotation;
import lsat_graph.StochasticAnnotation;
import lsat_graph.lsat_graphFactory;

import org.eclipse.lsat.common.graph.directed.Aspect;
import org.eclipse.lsat.common.graph.directed.DirectedFactory;
import org.eclipse.lsat.common.graph.directed.Edge;
import org.eclipse.lsat.common.scheduler.graph.Dependency;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledDependency;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.scheduler.CollectedScheduleData;
import org.eclipse.lsat.scheduler.Scheduler;
import org.eclipse.lsat.scheduler.TaskGraph;

/**
 * Analyses of a schedule: its critical path, the slack of its tasks and the statistics of stochastic runs.
 */
final class ScheduleAnalyses {
    /** Name of the aspect that marks the tasks on the critical path. */
    static final String CRITICAL = "Critical";

    /**
     * Two times count as equal when they differ by at most this much. A task ending at
     * 9.9999999999 therefore ends at a makespan of 10.
     */
    private static final BigDecimal TOLERANCE = new BigDecimal("1e-9");

    private ScheduleAnalyses() {
    }

    /**
     * The analyses below look up every graph task in this map, so each task is assumed to be
     * scheduled. A task in several sequences keeps its last entry.
     */
    static Map<Task, ScheduledTask<Task>> scheduledTasks(Schedule<Task> schedule) {
        Map<Task, ScheduledTask<Task>> result = new HashMap<>();
        schedule.getSequences().forEach(sequence -> sequence.getScheduledTasks()
                .forEach(scheduled -> result.put(scheduled.getTask(), scheduled)));
        return result;
    }

    /**
     * The makespan is the largest end time, or zero for an empty schedule.
     */
    private static BigDecimal makespan(Map<Task, ScheduledTask<Task>> scheduled) {
        return scheduled.values().stream().map(ScheduledTask::getEndTime).reduce(BigDecimal.ZERO, BigDecimal::max);
    }

    /**
     * The tasks on a longest path: those that end at the end of the schedule, and back from them every predecessor
     * that ends just in time for its successor (its end plus the minimum delay is the successor's start).
     */
    static Set<Task> criticalTasks(TaskGraph taskGraph, Schedule<Task> schedule) {
        Map<Task, ScheduledTask<Task>> scheduled = scheduledTasks(schedule);
        BigDecimal makespan = makespan(scheduled);
        Set<Task> critical = new LinkedHashSet<>();
        Deque<Task> queue = new ArrayDeque<>();
        for (Task task : taskGraph.tasks()) {
            if (scheduled.get(task).getEndTime().subtract(makespan).abs().compareTo(TOLERANCE) <= 0) {
                queue.add(task);
            }
        }
        // A task can be queued again through another successor. critical.add returning false skips
        // the repeat, so each task is expanded once.
        while (!queue.isEmpty()) {
            Task task = queue.removeFirst();
            if (!critical.add(task)) {
                continue;
            }
            for (Edge edge : task.getIncomingEdges()) {
                Task source = (Task) edge.getSourceNode();
                // A predecessor is critical when its end plus the lower bound of the dependency
                // meets this task's start. For example, an end of 4 plus a bound of 1 meets a
                // start of 5, so the walk continues. Against a start of 6 the walk stops there.
                BigDecimal ready = scheduled.get(source).getEndTime().add(taskGraph.bounds((Dependency) edge).lower());
                if (ready.subtract(scheduled.get(task).getStartTime()).abs().compareTo(TOLERANCE) <= 0) {
                    queue.add(source);
                }
            }
        }
        return critical;
    }

    /**
     * Marks the scheduled tasks of <code>critical</code> with the aspect {@value #CRITICAL}.
     */
    static void markCritical(Schedule<Task> schedule, Set<Task> critical) {
        Map<Task, ScheduledTask<Task>> scheduled = scheduledTasks(schedule);
        // A single aspect collects all critical nodes.
        Aspect<ScheduledTask<Task>, ScheduledDependency> aspect = DirectedFactory.eINSTANCE.createAspect();
        aspect.setName(CRITICAL);
        critical.forEach(task -> aspect.getNodes().add(scheduled.get(task)));
        addAspect(schedule, aspect);
    }

    /**
     * Annotates every scheduled task with its slack: how much later it could start without delaying the end of the
     * schedule.
     */
    static Map<Task, BigDecimal> annotateSlack(TaskGraph taskGraph, Schedule<Task> schedule) {
        Map<Task, ScheduledTask<Task>> scheduled = scheduledTasks(schedule);
        BigDecimal makespan = makespan(scheduled);
        Map<Task, BigDecimal> latestStart = new HashMap<>();
        // The reverse order ensures every successor's latest start is known first. For makespan
        // 10, a successor's latest start of 7 and a delay of 1 give a latest end of 6. With a
        // duration of 2 the latest start is 4, and a scheduled start of 3 leaves a slack of 1.
        for (Task task : Scheduler.topologicalOrder(taskGraph.tasks()).reversed()) {
            BigDecimal latestEnd = makespan;
            for (Edge edge : task.getOutgoingEdges()) {
                latestEnd = latestEnd.min(latestStart.get((Task) edge.getTargetNode())
                        .subtract(taskGraph.bounds((Dependency) edge).lower()));
            }
            latestStart.put(task, latestEnd.subtract(task.getDuration()));
        }
        Map<Task, BigDecimal> slacks = new HashMap<>();
        for (Task task : taskGraph.tasks()) {
            // Negative differences are clamped to zero slack.
            BigDecimal slack = latestStart.get(task).subtract(scheduled.get(task).getStartTime()).max(BigDecimal.ZERO);
            SlackAnnotation annotation = lsat_graphFactory.eINSTANCE.createSlackAnnotation();
            annotation.setName("Slack");
            annotation.setSlack(slack);
            annotation.getNodes().add(scheduled.get(task));
            addAspect(schedule, annotation);
            slacks.put(task, slack);
        }
        return slacks;
    }

    /**
     * Annotates the scheduled tasks with the statistics of their start times over the stochastic runs: mean, min,
     * max, standard deviation, skewness, the 95% confidence interval of the mean and how often the task was critical.
     */
    static void annotateStochastics(Schedule<Task> schedule, Map<Task, CollectedScheduleData> collected) {
        Map<Task, ScheduledTask<Task>> scheduled = scheduledTasks(schedule);
        for (Map.Entry<Task, CollectedScheduleData> entry : collected.entrySet()) {
            double[] starts = entry.getValue().getStartTime();
            int n = starts.length;
            double mean = 0;
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (double start : starts) {
                // Dividing each start by n builds the mean in the same pass as min and max.
                mean += start / n;
                min = Math.min(min, start);
                max = Math.max(max, start);
            }
            double m2 = 0;
            double m3 = 0;
            for (double start : starts) {
                // These are population moments, divided by n rather than n - 1.
                m2 += Math.pow(start - mean, 2) / n;
                m3 += Math.pow(start - mean, 3) / n;
            }
            double deviation = Math.sqrt(m2);
            // When all runs start at nearly the same time, m2 is near zero, and skewness is set to
            // 0 instead of dividing by it.
            double skewness = m2 > 1e-18 ? m3 / Math.pow(m2, 1.5) : 0;
            // Criticality is the average of the per-run critical values, or 0 when there are none.
            double criticality = Arrays.stream(entry.getValue().getCritical()).average().orElse(0);
            // The margin uses the normal approximation for 95%: a deviation of 2 over 100 runs
            // gives 1.96 * 2 / 10 = 0.392.
            double margin = 1.96 * deviation / Math.sqrt(n);

            StochasticAnnotation annotation = lsat_graphFactory.eINSTANCE.createStochasticAnnotation();
            annotation.setName("Stochastics");
            annotation.setMean(decimal(mean));
            annotation.setMin(decimal(min));
            annotation.setMax(decimal(max));
            annotation.setStandardDeviation(decimal(deviation));
            annotation.setSkewness(decimal(skewness));
            annotation.setCriticality(decimal(criticality));
            Bounds interval = lsat_graphFactory.eINSTANCE.createBounds();
            interval.setLower(decimal(mean - margin));
            interval.setUpper(decimal(mean + margin));
            annotation.setConfidenceInterval(interval);
            annotation.getNodes().add(scheduled.get(entry.getKey()));
            addAspect(schedule, annotation);
        }
    }

    /**
     * The raw cast lets aspects of any node and edge types into the schedule's aspect list.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static void addAspect(Schedule<Task> schedule, Aspect<?, ?> aspect) {
        ((List) schedule.getAspects()).add(aspect);
    }

    /**
     * Rounds to 16 significant digits so the binary expansion of the double does not leak in. For
     * example, 0.1 becomes 0.1000000000000000.
     */
    private static BigDecimal decimal(double value) {
        return new BigDecimal(value, MathContext.DECIMAL64);
    }
}
