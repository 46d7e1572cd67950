package org.eclipse.lsat.common.runtime;

import java.util.List;

/**
 * Receives the problems found while a model is analysed and, where a user is present, asks that user to decide.
 */
public interface ProblemHandler {

    /**
     * @return <code>true</code> when a user can answer the questions reported to this handler.
     */
    boolean isInteractive();

    /**
     * Reports a problem.
     *
     * @param problem
     *            the problem to report
     * @return <code>true</code> when the user confirmed the problem (answered its first answer).
     */
    boolean report(Problem problem);

    /** How serious a problem is. */
    enum Severity {
        INFO, WARNING, ERROR
    }

    /** One column of a details table. */
    record Column(String header) {
    }

    /** One cell of a details table. */
    record Cell(String text) {
    }

    /** Details of a problem as a table of text cells. */
    record ProblemTable(List<Column> columns, List<List<Cell>> rows) {
    }

    /**
     * A problem, or a question when it has answers.
     *
     * @param id
     *            identifies the kind of problem
     * @param title
     *            a short title
     * @param message
     *            the description of the problem
     * @param question
     *            the question to ask the user, <code>null</code> when nothing is asked
     * @param severity
     *            how serious the problem is
     * @param defaultAnswer
     *            the answer taken when the question is not asked
     * @param details
     *            a table with details, may be <code>null</code>
     * @param answers
     *            the answers the user may choose from, the first confirms
     */
    record Problem(String id, String title, String message, String question, Severity severity,
            boolean defaultAnswer, ProblemTable details, List<String> answers) {

        public static Problem question(String id, String title, String message, String question, Severity severity,
                boolean defaultAnswer, String... answers) {
            return new Problem(id, title, message, question, severity, defaultAnswer, null, List.of(answers));
        }
    }
}
