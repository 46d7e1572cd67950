/*
 * Renders problem records as JSON through one shared, preconfigured Gson instance, or as plain
 * text with an optional pipe-separated table; every method is static and stateless.
 */
package org.eclipse.lsat.common.runtime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.stream.Collectors;

public final class ProblemUtil {
    /**
     * Keeps characters such as < and & literal instead of escaping them, and writes null fields
     * instead of dropping them.
     */
    private static final Gson JSON = new GsonBuilder()
            .disableHtmlEscaping()
            .serializeNulls()
            .create();

    private ProblemUtil() {
    }

    public static String toJson(ProblemHandler.Problem problem) {
        return JSON.toJson(problem);
    }

    public static String toJson(List<ProblemHandler.Problem> problems) {
        return JSON.toJson(problems);
    }

    public static String toPlainText(ProblemHandler.Problem p) {
        var sb = new StringBuilder(p.title()).append(": ").append(p.message());
        ProblemHandler.ProblemTable t = p.details();

        // Without details the result is only "title: message".
        if (t != null) {
            sb.append(System.lineSeparator())
                    .append(t.columns().stream().map(ProblemHandler.Column::header).collect(Collectors.joining(" | ")))
                    .append(System.lineSeparator())
                    .append(t.rows().stream()
                            .map(r -> r.stream().map(c -> c != null && c.text() != null ? c.text() : "")
                                    .collect(Collectors.joining(" | ")))
                            .collect(Collectors.joining(System.lineSeparator())));
        }
        return sb.toString();
    }
}
