/*
 * Wraps a scheduled graph task so that product data can point at the scheduled task where an
 * entry, transfer, exit or property value happened.
 */
package org.eclipse.lsat.product.productdata;

import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;

/**
 * The scheduled task at which something happens to a product.
 */
public class Task {
    private final ScheduledTask<org.eclipse.lsat.common.scheduler.graph.Task> scheduledTask;

    public Task(ScheduledTask<org.eclipse.lsat.common.scheduler.graph.Task> scheduledTask) {
        this.scheduledTask = scheduledTask;
    }

    public ScheduledTask<org.eclipse.lsat.common.scheduler.graph.Task> getScheduledTask() {
        return scheduledTask;
    }
}
