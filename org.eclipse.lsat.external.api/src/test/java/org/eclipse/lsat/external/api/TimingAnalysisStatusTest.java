/*
 * Checks how TimingAnalysisStatus turns run outcomes into HTTP status codes, for a single run and
 * for a list of runs.
 */
package org.eclipse.lsat.external.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class TimingAnalysisStatusTest {
    private static final TimingAnalysisRun OK = TimingAnalysisRun.ok("a", "{}");
    private static final TimingAnalysisRun USER = TimingAnalysisRun.userError("b", "unknown config");
    /**
     * A failed run with null detail still yields 500.
     */
    private static final TimingAnalysisRun FAILED = TimingAnalysisRun.failed("c", null);

    @Test
    void statusOfOneRun() {
        assertEquals(200, TimingAnalysisStatus.of(OK));
        assertEquals(400, TimingAnalysisStatus.of(USER));
        assertEquals(500, TimingAnalysisStatus.of(FAILED));
    }

    /**
     * An empty list gives 200, a list with both OK and failing runs gives 207, and without any OK
     * run a failure outranks user errors, giving 500.
     */
    @Test
    void statusOfSeveralRuns() {
        assertEquals(200, TimingAnalysisStatus.of(List.of()));
        assertEquals(200, TimingAnalysisStatus.of(List.of(OK, OK)));
        assertEquals(207, TimingAnalysisStatus.of(List.of(OK, USER, FAILED)));
        assertEquals(400, TimingAnalysisStatus.of(List.of(USER, USER)));
        assertEquals(500, TimingAnalysisStatus.of(List.of(USER, FAILED)));
    }
}
