package org.eclipse.lsat.common.scheduler.schedule.util;

import java.math.BigDecimal;

import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;

/**
 * Derived features of schedules.
 */
public final class ScheduleUtil {
    private ScheduleUtil() {
    }

    /**
     * @return the time from the start to the end of the scheduled task
     */
    public static BigDecimal getDuration(ScheduledTask<?> task) {
        return task.getEndTime().subtract(task.getStartTime());
    }
}
