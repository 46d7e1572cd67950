package org.eclipse.lsat.common.runtime;

/**
 * Progress monitor that shows nothing and is never canceled.
 */
public class NullProgressMonitor implements ProgressMonitor {
    @Override
    public void beginTask(String name, int totalWork) {
    }

    @Override
    public void worked(int work) {
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public void done() {
    }
}
