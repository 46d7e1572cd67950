/*
 * Maps timing-analysis results to HTTP status codes, either for one run or for a batch of runs.
 */
package org.eclipse.lsat.external.api;

import java.util.List;

public final class TimingAnalysisStatus
{
    public static final int OK = 200;
    public static final int MULTI_STATUS = 207;
    public static final int BAD_REQUEST = 400;
    public static final int INTERNAL_SERVER_ERROR = 500;
    
    private TimingAnalysisStatus() {
    }

    public static int of(TimingAnalysisRun run) {
        if (run.ok()) {
            return OK;
        }
        return run.userError() ? BAD_REQUEST : INTERNAL_SERVER_ERROR;
    }

    /**
     * An empty list gives 200. Example with three runs: none failed gives 200, one or two failed
     * gives 207, and all three failed gives 400 only if every run is a user error, otherwise 500.
     */
    public static int of(List<TimingAnalysisRun> runs) {
        long failed = runs.stream().filter(r -> !r.ok()).count();
        
        if (failed == 0) {
            return OK;
        }
        if (failed < runs.size()) {
            return MULTI_STATUS;
        }
        
        boolean allUser = runs.stream().allMatch(TimingAnalysisRun::userError);
        return allUser ? BAD_REQUEST : INTERNAL_SERVER_ERROR;
    }
}
