package org.eclipse.lsat.models.parser;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.diagnostics.Severity;
import org.eclipse.xtext.validation.Issue;

/**
 * Simple DTO holding validation results for a single model root
 */
public class ValidationResult {
	private final EObject model;
	private final List<Issue> issues;

	public ValidationResult(EObject model, List<Issue> issues) {
		this.model = model;
		// The list is stored as given, so later changes to it show up here.
		this.issues = issues;
	}

	public EObject getModel() {
		return model;
	}

	public List<Issue> getIssues() {
		return issues;
	}

	/**
	 * True only for an empty list. Results built by LSATModelsParser.validate always hold at least
	 * one issue, so for those this is false.
	 */
	public boolean isValid() {
		return issues.isEmpty();
	}

	public boolean hasErrors() {
		return issues.stream().anyMatch(issue -> issue.getSeverity() == Severity.ERROR);
	}

	public boolean hasWarnings() {
		return issues.stream().anyMatch(issue -> issue.getSeverity() == Severity.WARNING);
	}

	/**
	 * Formats the validation issues as a set of human-readable strings.
	 * Each string contains information about the issue including:
	 * - File name
	 * - Line number and end line number
	 * - Severity
	 * - Message
	 *
	 * @return a set of formatted issue strings
	 */
	public Set<String> getFormattedIssuesAsText() {
		// A set, so issues with the same file, lines, severity and message collapse into one line,
		// for example " - m.machine:3:3: ERROR: text".
		Set<String> formattedIssues = new LinkedHashSet<>();

		for (Issue issue : issues) {
			String formatted = " - " + issue.getUriToProblem().lastSegment() +
							   ":" + issue.getLineNumber() + ":" + issue.getLineNumberEnd() +
							   ": " + issue.getSeverity().toString() +
							   ": " + issue.getMessage();
			formattedIssues.add(formatted);
		}

		return formattedIssues;
	}

	/**
	 * Formats the validation issues as a set of JSON-formatted strings.
	 * Uses 4 spaces for indentation by default.
	 *
	 * @return a set of JSON-formatted issue strings
	 */
	public Set<String> getFormattedIssuesAsJson() {
		return getFormattedIssuesAsJson(4);
	}

	/**
	 * Formats the validation issues as a set of JSON-formatted strings.
	 *
	 * @param indentation number of spaces to use for indentation
	 * @return a set of JSON-formatted issue strings
	 */
	public Set<String> getFormattedIssuesAsJson(int indentation) {
		// A negative indentation is treated as 0.
		String indent = " ".repeat(Math.max(0, indentation));
		Set<String> formattedIssues = new LinkedHashSet<>();

		for (Issue issue : issues) {
			String formatted = indent + "{\n" +
							   indent + "  \"fileName\": \"" + issue.getUriToProblem().lastSegment() + "\",\n" +
							   indent + "  \"severity\": \"" + issue.getSeverity() + "\",\n" +
							   indent + "  \"lineNumber\": " + issue.getLineNumber() + ",\n" +
							   indent + "  \"lineNumberEnd\": " + issue.getLineNumberEnd() + ",\n" +
							   indent + "  \"message\": \"" + escapeJson(issue.getMessage()) + "\",\n" +
							   indent + "  \"code\": \"" + issue.getCode() + "\"\n" +
							   indent + "}";
			formattedIssues.add(formatted);
		}

		return formattedIssues;
	}

	/**
	 * Escapes JSON special characters in a string.
	 *
	 * @param input the string to escape
	 * @return the escaped string, or an empty string for {@code null}
	 */
	private String escapeJson(String input) {
		if (input == null) return "";
		// Backslashes are escaped first; otherwise the backslashes added for quotes and control
		// characters would be doubled.
		return input
				.replace("\\", "\\\\")
				.replace("\"", "\\\"")
				.replace("\n", "\\n")
				.replace("\r", "\\r")
				.replace("\t", "\\t");
	}
}
