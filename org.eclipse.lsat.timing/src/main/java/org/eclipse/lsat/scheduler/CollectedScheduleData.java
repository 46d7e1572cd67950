package org.eclipse.lsat.scheduler;

/**
 * The start time, duration and criticality (1 critical, 0 not) of one task in each run of a stochastic analysis.
 */
public class CollectedScheduleData {
    private final double[] startTime;

    private final double[] duration;

    private final double[] critical;

    public CollectedScheduleData(int runs) {
        startTime = new double[runs];
        duration = new double[runs];
        critical = new double[runs];
    }

    /** Records the task in run <code>run</code>. */
    public void set(int run, double start, double taskDuration, boolean isCritical) {
        startTime[run] = start;
        duration[run] = taskDuration;
        critical[run] = isCritical ? 1 : 0;
    }

    public double[] getStartTime() {
        return startTime;
    }

    public double[] getDuration() {
        return duration;
    }

    public double[] getCritical() {
        return critical;
    }
}
