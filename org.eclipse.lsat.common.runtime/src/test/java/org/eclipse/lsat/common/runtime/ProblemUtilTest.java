/*
 * Checks how ProblemUtil renders problems as plain text and as JSON. Also checks that
 * HeadlessProblemHandler counts only errors as failures.
 */
package org.eclipse.lsat.common.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.eclipse.lsat.common.runtime.ProblemHandler.Cell;
import org.eclipse.lsat.common.runtime.ProblemHandler.Column;
import org.eclipse.lsat.common.runtime.ProblemHandler.Problem;
import org.eclipse.lsat.common.runtime.ProblemHandler.ProblemTable;
import org.eclipse.lsat.common.runtime.ProblemHandler.Severity;
import org.junit.jupiter.api.Test;

class ProblemUtilTest {
    /**
     * Expected text uses the platform line separator, which the rendering is expected to use
     * between lines.
     */
    private static final String NL = System.lineSeparator();

    @Test
    void plainTextKeepsColumnsForNullCells() {
        // Arrays.asList is needed because List.of rejects the null cell. A null cell and a cell
        // with null text both render as empty text, which keeps the separators in place: "move | "
        // and " | 0.5".
        ProblemTable table = new ProblemTable(List.of(new Column("Task"), new Column("Slack")),
                List.of(Arrays.asList(new Cell("move"), null), List.of(new Cell(null), new Cell("0.5"))));
        Problem problem = new Problem("id", "Constraint", "violated", null, Severity.ERROR, false, table, List.of());

        assertEquals("Constraint: violated" + NL + "Task | Slack" + NL + "move | " + NL + " | 0.5",
                ProblemUtil.toPlainText(problem));
        // A problem without a question writes the field as an explicit JSON null.
        assertTrue(ProblemUtil.toJson(problem).contains("\"question\":null"));
    }

    @Test
    void plainTextWithoutDetailsOrTitle() {
        Problem question = Problem.question("id", "Title", "message", "Continue?", Severity.WARNING, false, "Yes");
        // Without details, the text is only "title: message"; the question and its answers are
        // left out.
        assertEquals("Title: message", ProblemUtil.toPlainText(question));

        Problem untitled = Problem.question("id", null, "message", null, Severity.ERROR, false);
        // toPlainText does not accept a null title.
        assertThrows(NullPointerException.class, () -> ProblemUtil.toPlainText(untitled));
    }

    @Test
    void headlessHandlerFailsOnErrorsOnly() {
        HeadlessProblemHandler handler = new HeadlessProblemHandler();
        // Warnings are kept but do not count: only ERROR makes hasProblems true, while problems()
        // holds both problems.
        handler.report(Problem.question("w", "Warning", "late", null, Severity.WARNING, false));
        assertEquals(false, handler.hasProblems());
        handler.report(Problem.question("e", "Error", "broken", null, Severity.ERROR, false));
        assertEquals(true, handler.hasProblems());
        assertEquals(2, handler.problems().size());
    }
}
