package org.eclipse.lsat.common.runtime;

/**
 * Follows the progress of a long running task and tells it when it is canceled.
 */
public interface ProgressMonitor {

    /**
     * Starts the task.
     *
     * @param name
     *            the name of the task
     * @param totalWork
     *            the number of work units the task takes
     */
    void beginTask(String name, int totalWork);

    /**
     * @param work
     *            the number of work units done since the previous call
     */
    void worked(int work);

    /**
     * @return <code>true</code> when the task should stop.
     */
    boolean isCanceled();

    /** Ends the task. */
    void done();
}
