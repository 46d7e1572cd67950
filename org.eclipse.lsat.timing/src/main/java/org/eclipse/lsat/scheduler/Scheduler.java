/*
 * Turns a task graph into a schedule in four steps that depend on each other's results. First, a
 * forward pass in dependency order gives every task its earliest start. A backward pass then moves
 * ALAP tasks as late as their successors allow. Next, the constraints are checked on those final
 * starts. Finally, the schedule is built with one sequence per resource and one scheduled
 * dependency per graph edge.
 */
package org.eclipse.lsat.scheduler;

import activity.PeripheralAction;
import activity.SchedulingType;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lsat_graph.ActionTask;
import lsat_graph.PeripheralResource;

import org.eclipse.lsat.common.graph.directed.Edge;
import org.eclipse.lsat.common.runtime.ProblemHandler;
import org.eclipse.lsat.common.runtime.ProblemHandler.Problem;
import org.eclipse.lsat.common.scheduler.graph.Dependency;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.resources.Resource;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.common.scheduler.schedule.ScheduleFactory;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledDependency;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.common.scheduler.schedule.Sequence;

/**
 * Schedules a task graph. ASAP tasks start as early as their dependencies and release times allow; ALAP tasks then
 * end as late as their successors allow (tasks without successors at the end of the schedule). A dependency's lower
 * bound is a minimum delay; an upper bound that is exceeded, or a just-in-time dependency whose target cannot start
 * when its source ends, is reported as a warning.
 */
public final class Scheduler {
    /** Id of the problem reported for a broken constraint. */
    public static final String CONSTRAINT_PROBLEM = "constraint-violated";

    /**
     * Only static methods; no instances.
     */
    private Scheduler() {
    }

    /**
     * @return the schedule of <code>taskGraph</code>, with one sequence per resource or peripheral
     */
    public static Schedule<Task> schedule(TaskGraph taskGraph, ProblemHandler problemHandler) {
        // Throws IllegalArgumentException when the dependencies form a cycle.
        List<Task> order = topologicalOrder(taskGraph.tasks());
        Map<Task, BigDecimal> start = new HashMap<>();
        for (Task task : order) {
            // The start is the latest of the release time (zero if none) and each predecessor's
            // end plus the lower bound. E.g. A ending at 5 with lower 2 and B ending at 6 with
            // lower 0 give start 7.
            BigDecimal earliest = taskGraph.releaseTimes().getOrDefault(task, BigDecimal.ZERO);
            for (Edge edge : task.getIncomingEdges()) {
                Task source = (Task) edge.getSourceNode();
                earliest = earliest.max(end(start, source).add(taskGraph.bounds((Dependency) edge).lower()));
            }
            start.put(task, earliest);
        }
        // The makespan is the latest end over all tasks, zero for an empty graph.
        BigDecimal makespan = order.stream().map(task -> end(start, task)).reduce(BigDecimal.ZERO, BigDecimal::max);
        // Reverse order ensures every successor's start, including shifted ALAP successors, is
        // final before its predecessors are placed.
        for (Task task : order.reversed()) {
            if (isAlap(task)) {
                BigDecimal latestEnd = makespan;
                for (Edge edge : task.getOutgoingEdges()) {
                    latestEnd = latestEnd.min(start.get((Task) edge.getTargetNode())
                            .subtract(taskGraph.bounds((Dependency) edge).lower()));
                }
                // An ALAP task ends at the latest end allowed by its successors, but never starts
                // before its ASAP start. E.g. ASAP start 2, duration 3, a successor at 10 with
                // lower 1 and makespan 20 give latest end 9 and start 6.
                start.put(task, start.get(task).max(latestEnd.subtract(task.getDuration())));
            }
        }
        checkConstraints(taskGraph, start, problemHandler);
        return createSchedule(taskGraph, order, start);
    }

    private static void checkConstraints(TaskGraph taskGraph, Map<Task, BigDecimal> start,
            ProblemHandler problemHandler) {
        // Only dependencies with recorded bounds are checked.
        for (Map.Entry<Dependency, TaskGraph.Bounds> entry : taskGraph.bounds().entrySet()) {
            Task source = (Task) entry.getKey().getSourceNode();
            Task target = (Task) entry.getKey().getTargetNode();
            BigDecimal delay = start.get(target).subtract(end(start, source));
            TaskGraph.Bounds bounds = entry.getValue();
            // The upper bound is checked first, so each dependency gives at most one warning. E.g.
            // a source ending at 4, a target starting at 9 and an upper of 3 give a delay of 5 and
            // a warning.
            if (bounds.upper() != null && delay.compareTo(bounds.upper()) > 0) {
                report(problemHandler, source, target,
                        "starts " + delay.stripTrailingZeros().toPlainString() + " after the end of " + source.getName()
                                + ", more than the upper bound " + bounds.upper().toPlainString());
            } else if (bounds.jit() && delay.signum() != 0) {
                report(problemHandler, source, target, "cannot start just in time after " + source.getName());
            }
        }
    }

    private static void report(ProblemHandler problemHandler, Task source, Task target, String message) {
        // Without a handler, violations are not reported.
        if (problemHandler != null) {
            problemHandler.report(new Problem(CONSTRAINT_PROBLEM, "Constraint violated",
                    "Task " + target.getName() + " " + message, null, ProblemHandler.Severity.WARNING, false, null,
                    List.of()));
        }
    }

    private static Schedule<Task> createSchedule(TaskGraph taskGraph, List<Task> order, Map<Task, BigDecimal> start) {
        Schedule<Task> schedule = ScheduleFactory.eINSTANCE.createSchedule();
        schedule.setName(taskGraph.graph().getName());
        // Sequences appear in the order their resource is first used in the task list.
        Map<Resource, Sequence<Task>> sequences = new LinkedHashMap<>();
        Map<Task, ScheduledTask<Task>> scheduled = new HashMap<>();
        for (Task task : taskGraph.tasks()) {
            Sequence<Task> sequence = sequences.computeIfAbsent(task.getResource(), resource -> {
                Sequence<Task> created = ScheduleFactory.eINSTANCE.createSequence();
                created.setResource(resource);
                // Peripheral sequences are named container.peripheral, e.g. "R.P"; others take the
                // resource name.
                created.setName(resource instanceof PeripheralResource
                        ? resource.getContainer().getName() + "." + resource.getName() : resource.getName());
                return created;
            });
            ScheduledTask<Task> scheduledTask = ScheduleFactory.eINSTANCE.createScheduledTask();
            scheduledTask.setName(task.getName());
            scheduledTask.setTask(task);
            scheduledTask.setStartTime(start.get(task));
            scheduledTask.setEndTime(end(start, task));
            sequence.getScheduledTasks().add(scheduledTask);
            scheduled.put(task, scheduledTask);
        }
        for (Sequence<Task> sequence : sequences.values()) {
            // The tasks are sorted by start, then end, and the sequence's list is replaced by the
            // sorted copy.
            List<ScheduledTask<Task>> byStart = new ArrayList<>(sequence.getScheduledTasks());
            byStart.sort(Comparator.comparing(ScheduledTask<Task>::getStartTime).thenComparing(ScheduledTask::getEndTime));
            sequence.getScheduledTasks().clear();
            sequence.getScheduledTasks().addAll(byStart);
            schedule.getSequences().add(sequence);
        }
        // Each graph edge becomes one scheduled dependency between the scheduled tasks of its
        // ends.
        for (Task task : order) {
            for (Edge edge : task.getIncomingEdges()) {
                ScheduledDependency dependency = ScheduleFactory.eINSTANCE.createScheduledDependency();
                dependency.setSourceNode(scheduled.get((Task) edge.getSourceNode()));
                dependency.setTargetNode(scheduled.get(task));
                schedule.getEdges().add(dependency);
            }
        }
        return schedule;
    }

    private static BigDecimal end(Map<Task, BigDecimal> start, Task task) {
        return start.get(task).add(task.getDuration());
    }

    private static boolean isAlap(Task task) {
        // Only peripheral actions marked ALAP are moved later; all other tasks stay at their
        // earliest start.
        return task instanceof ActionTask actionTask && actionTask.getAction() instanceof PeripheralAction action
                && action.getSchedulingType() == SchedulingType.ALAP;
    }

    /**
     * @return the tasks in an order in which every task comes after its predecessors
     * @throws IllegalArgumentException
     *             when the dependencies form a cycle
     */
    public static List<Task> topologicalOrder(List<Task> tasks) {
        Map<Task, Integer> incoming = new LinkedHashMap<>();
        for (Task task : tasks) {
            // The count includes every incoming edge, so the order is only complete when every
            // source is in the list.
            incoming.put(task, task.getIncomingEdges().size());
        }
        Deque<Task> ready = new ArrayDeque<>();
        incoming.forEach((task, count) -> {
            // Tasks that are ready at the same time keep the order of the given list.
            if (count == 0) {
                ready.add(task);
            }
        });
        List<Task> order = new ArrayList<>();
        while (!ready.isEmpty()) {
            Task task = ready.removeFirst();
            order.add(task);
            for (Edge edge : task.getOutgoingEdges()) {
                if (incoming.merge((Task) edge.getTargetNode(), -1, Integer::sum) == 0) {
                    ready.add((Task) edge.getTargetNode());
                }
            }
        }
        // Tasks on a cycle never reach a zero count, so a shorter order means a cycle.
        if (order.size() < tasks.size()) {
            throw new IllegalArgumentException("The dependencies between the tasks form a cycle");
        }
        return order;
    }
}
