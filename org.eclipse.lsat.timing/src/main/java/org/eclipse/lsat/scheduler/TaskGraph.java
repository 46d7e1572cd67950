package org.eclipse.lsat.scheduler;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.eclipse.lsat.common.scheduler.graph.Dependency;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.graph.TaskDependencyGraph;

/**
 * A task graph with what scheduling needs beside it: the bounds of its dependencies and the earliest time a task may
 * start.
 *
 * @param graph
 *            the task graph: one sub graph of tasks per dispatched activity, the dependencies in the graph itself
 * @param tasks
 *            every task, in dispatch order
 * @param bounds
 *            the bounds of the dependencies that have any
 * @param releaseTimes
 *            the earliest start of the tasks that have one
 */
public record TaskGraph(TaskDependencyGraph<Task> graph, List<Task> tasks, Map<Dependency, Bounds> bounds,
        Map<Task, BigDecimal> releaseTimes) {

    /**
     * Bounds of a dependency on the time between the end of its source and the start of its target.
     *
     * @param lower
     *            the minimum delay
     * @param upper
     *            the maximum delay, <code>null</code> for none
     * @param jit
     *            the target starts just in time: when its source ends
     */
    public record Bounds(BigDecimal lower, BigDecimal upper, boolean jit) {
        public static final Bounds NONE = new Bounds(BigDecimal.ZERO, null, false);
    }

    public Bounds bounds(Dependency dependency) {
        return bounds.getOrDefault(dependency, Bounds.NONE);
    }
}
