package org.eclipse.lsat.common.runtime;

import java.util.ArrayList;
import java.util.List;

/**
 * Problem handler without a user: it keeps every problem it is given, and answers questions with their default
 * answer.
 */
public class HeadlessProblemHandler implements ProblemHandler {
    private final List<Problem> problems = new ArrayList<>();

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public boolean report(Problem problem) {
        problems.add(problem);
        return problem.defaultAnswer();
    }

    /**
     * @return <code>true</code> when an error was reported.
     */
    public boolean hasProblems() {
        return problems.stream().anyMatch(p -> p.severity() == Severity.ERROR);
    }

    /**
     * @return all reported problems, in the order they were reported.
     */
    public List<Problem> problems() {
        return problems;
    }
}
