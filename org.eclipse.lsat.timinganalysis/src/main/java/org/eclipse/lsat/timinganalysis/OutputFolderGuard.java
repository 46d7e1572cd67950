package org.eclipse.lsat.timinganalysis;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import org.eclipse.lsat.common.runtime.ProblemHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Guards the timing-analysis output folder against destructive clears.
 *
 * <p>
 * Every run clears the output folder completely, so a misconfigured {@code output-folder} could delete unrelated
 * contents. A folder that does not exist yet is created, and a folder carrying the marker file is recognized as an
 * output folder and cleared without confirmation.
 *
 * <p>
 * An existing folder without the marker is only cleared after the user confirmed it; outside a user session the run
 * is aborted. A path that is a regular file, or the root of an Eclipse project, is never used.
 *
 * <p>
 * Contract:
 *
 * <ul>
 * <li>Folder does not exist: created automatically.
 * <li>Folder exists and has the marker: recognized, cleared without confirmation.
 * <li>Folder exists without the marker: not recognized; requires confirmation.
 * <li>Path is a regular file or the root of an Eclipse project: always rejected.
 * </ul>
 */
public final class OutputFolderGuard {

    /** Logger for output folder guarding (failed deletions). */
    private static final Logger LOGGER = LoggerFactory.getLogger(OutputFolderGuard.class);

    /** Marker file that identifies a folder as managed by this analysis. */
    public static final String MARKER_NAME = ".lsat-output";

    /** Id of the question shown before clearing a folder this tool does not recognize. */
    private static final String PROBLEM_ID = "unrecognized-output-folder";

    /** Eclipse's project description file; its presence identifies a project root that must never be used. */
    private static final String PROJECT_DESCRIPTION_FILE = ".project";

    private OutputFolderGuard() {
        // utility class
    }

    /**
     * Makes <code>saveFolder</code> ready to receive the output of a new run:
     * <ul>
     * <li>clears the folder completely, keeping only the marker file, or
     * <li>creates it when it does not exist yet.
     * </ul>
     *
     * <p>
     * Only a folder carrying the marker (see {@linkplain #isOwned}) is cleared without confirmation.
     *
     * <p>
     * A folder that exists but has no marker is cleared only after the user confirmed it. When it cannot be confirmed
     * (for example outside a user session) an {@link UnsafeOutputFolderException} is raised instead.
     *
     * @param saveFolder
     *            the configured save folder; it is made absolute and normalized.
     * @param configName
     *            the configuration name, written to the marker file.
     * @param problemHandler
     *            the problem handler (if available) to ask the user if a deletion of a non owned folder needs
     *            confirmation.
     *
     * @throws UnsafeOutputFolderException
     *             {@code saveFolder} cannot be used safely (an existing file, or the root folder of an Eclipse
     *             project), or clearing a non owned folder was not confirmed.
     * @throws IOException
     *             if the folder cannot be emptied or initialized.
     */
    public static void prepare(Path saveFolder, String configName, ProblemHandler problemHandler) throws IOException {
        Path folder = saveFolder.toAbsolutePath().normalize();
        checkUsable(folder);
        if (Files.isDirectory(folder) && !isOwned(folder)) {
            confirm(folder, configName, problemHandler);
        }
        if (Files.isDirectory(folder)) {
            clearContents(folder);
        } else {
            Files.createDirectories(folder);
        }
        writeMarker(folder, configName);
    }

    /**
     * Confirmation required before a folder that was never managed before may be cleared.
     *
     * @param folder
     *            the folder the confirmation is about, used for the message only.
     * @param configName
     *            the name of the configuration, used for the message only.
     * @param problemHandler
     *            the handler to ask, may be <code>null</code>.
     * @throws UnsafeOutputFolderException
     *             the user declined the confirmation or could not be asked.
     */
    private static void confirm(Path folder, String configName, ProblemHandler problemHandler)
            throws UnsafeOutputFolderException {
        if (problemHandler == null || !problemHandler.isInteractive()) {
            throw new UnsafeOutputFolderException(folder, reason(folder)
                    + ", and there is no user to confirm the deletion");
        }
        if (!problemHandler.report(question(folder, configName))) {
            throw new UnsafeOutputFolderException(folder, "clearing the folder was not confirmed");
        }
    }

    /**
     * Determines whether {@link #prepare} would need a user confirmation and the problem describing it.
     *
     * <p>
     * Intended for callers that ask for the confirmation beforehand instead of handling the raised exception.
     *
     * @param saveFolder
     *            the configured save folder; it is made absolute and normalized.
     * @param configName
     *            the name of the configuration, used for the message only.
     *
     * @return the problem describing the confirmation to perform, or empty when {@link #prepare} would proceed without
     *         a user confirmation (the folder does not yet exist or is recognized as managed).
     *
     * @throws UnsafeOutputFolderException
     *             if <code>saveFolder</code> cannot be used safely, i.e. a file with that name exists, or it is the
     *             root folder of an Eclipse project. This matches {@link #prepare}, so a run that is aborted anyway
     *             does not get a question for it.
     */
    public static Optional<ProblemHandler.Problem> inspect(Path saveFolder, String configName)
            throws UnsafeOutputFolderException {
        Path folder = saveFolder.toAbsolutePath().normalize();
        checkUsable(folder);
        if (Files.isDirectory(folder) && !isOwned(folder)) {
            return Optional.of(question(folder, configName));
        }
        return Optional.empty();
    }

    /**
     * Marks <code>saveFolder</code> as confirmed after a user answered <code>yes</code> to the deletion question, so
     * that {@link #prepare} does not ask again. A no-op when the folder does not exist yet.
     *
     * @param saveFolder
     *            the configured save folder; it is made absolute and normalized.
     * @param configName
     *            the name of the configuration, written to the marker file.
     * @throws IOException
     *             if the folder cannot be marked.
     */
    public static void approve(Path saveFolder, String configName) throws IOException {
        Path folder = saveFolder.toAbsolutePath().normalize();
        if (!Files.isDirectory(folder)) {
            return;
        }
        writeMarker(folder, configName);
    }

    /**
     * Rejects a path this tool cannot use safely: an existing regular file, or the root of an Eclipse project
     * (clearing it would wipe the {@value #PROJECT_DESCRIPTION_FILE} file). The latter cannot be repaired by a user
     * answering a question, so it is never asked as one. Both {@link #prepare} and {@link #inspect} use this check so
     * that they cannot disagree.
     */
    private static void checkUsable(Path folder) throws UnsafeOutputFolderException {
        if (Files.exists(folder) && !Files.isDirectory(folder)) {
            throw new UnsafeOutputFolderException(folder, "a file with that name already exists");
        }
        if (Files.isDirectory(folder) && isProjectRoot(folder)) {
            throw new UnsafeOutputFolderException(folder, "it is the root of Eclipse project '" + folder.getFileName()
                    + "'. Its contents, including '" + PROJECT_DESCRIPTION_FILE
                    + "', would be deleted before every run. Point 'output-folder' at a dedicated subfolder instead");
        }
    }

    /**
     * Builds the question shown before clearing a folder this tool does not recognize.
     *
     * @param folder
     *            the folder the confirmation is about, used for the message only.
     * @param configName
     *            the name of the configuration, used for the message only.
     * @return the problem describing the confirmation to perform.
     */
    private static ProblemHandler.Problem question(Path folder, String configName) {
        String message = "The output folder of configuration '" + configName
                + "' is:" + System.lineSeparator()
                + System.lineSeparator()
                + "    " + folder + System.lineSeparator()
                + System.lineSeparator()
                + reason(folder) + "." + System.lineSeparator()
                + "All of its contents will be cleared before running the timing analysis.";
        return ProblemHandler.Problem.question(PROBLEM_ID, "Timing analysis output folder", message,
                "Are you sure you want to continue?", ProblemHandler.Severity.WARNING, false, "Continue", "Cancel");
    }

    /**
     * @return whether <code>folder</code> is the root folder of an Eclipse project.
     */
    private static boolean isProjectRoot(Path folder) {
        return Files.isRegularFile(folder.resolve(PROJECT_DESCRIPTION_FILE));
    }

    /**
     * Describes why <code>folder</code> is not recognized.
     *
     * @return a sentence fragment explaining why the folder is not recognized.
     */
    private static String reason(Path folder) {
        if (Files.isRegularFile(folder.resolve(PROJECT_DESCRIPTION_FILE))) {
            return "This folder is the root of Eclipse project '" + folder.getFileName() + "'";
        }
        return "This folder is not recognized as a timing analysis output folder (it has no '" + MARKER_NAME
                + "' marker)";
    }

    /**
     * @return whether <code>folder</code> carries the marker that identifies it as managed by this analysis.
     */
    private static boolean isOwned(Path folder) {
        return Files.isRegularFile(folder.resolve(MARKER_NAME));
    }

    /**
     * Deletes every item of <code>folder</code>, recursively, except the marker file.
     *
     * <p>
     * Best-effort: a single file that cannot be deleted (for example locked by a viewer or a virus scanner) must not
     * abort the whole clean, so a failed deletion is logged and skipped.
     *
     * @param folder
     *            the folder whose contents are cleared.
     * @throws IOException
     *             if the folder content cannot be enumerated.
     */
    private static void clearContents(Path folder) throws IOException {
        Path marker = folder.resolve(MARKER_NAME);
        // Reverse order deletes the contents of a subfolder before the subfolder itself.
        try (Stream<Path> contents = Files.walk(folder)) {
            List<Path> victims =
                    contents.filter(path -> !path.equals(folder) && !path.equals(marker))
                            .sorted(Comparator.reverseOrder())
                            .toList();
            for (Path victim : victims) {
                try {
                    Files.deleteIfExists(victim);
                } catch (IOException ex) {
                    // A stubborn file must not abort the run; it is logged so leftovers can be traced.
                    LOGGER.warn("Could not delete {} from the output folder: {}", victim, ex.getMessage());
                }
            }
        }
    }

    /**
     * Creates/updates the marker file, documenting that the folder is emptied before every run.
     */
    private static void writeMarker(Path folder, String configName) throws IOException {
        String marker = "# Generated by the LSAT timing analysis. Do not edit." + System.lineSeparator()
                + "# The contents of this folder are deleted before every run." + System.lineSeparator()
                + "configuration=" + (configName != null ? configName : "") + System.lineSeparator()
                + "lastRun=" + Instant.now() + System.lineSeparator();
        Files.writeString(folder.resolve(MARKER_NAME), marker, StandardCharsets.UTF_8);
    }

    /**
     * The output folder is not a safe target for the analysis outputs.
     *
     * <p>
     * Raised when the path is a file or an Eclipse project root, or when clearing an unrecognized folder was declined
     * or could not be confirmed.
     */
    public static class UnsafeOutputFolderException extends IOException {

        private static final long serialVersionUID = 1L;

        /** The folder that must not be cleared. */
        private final transient Path folder;

        /**
         * @param folder
         *            the folder that must not be cleared.
         * @param reason
         *            why it cannot be used, appended to "Cannot use X as output folder: ".
         */
        public UnsafeOutputFolderException(Path folder, String reason) {
            super("Cannot use \"" + folder + "\" as output folder: " + reason + ".");
            this.folder = folder;
        }

        /**
         * @return the folder that cannot be used
         */
        public Path getFolder() {
            return folder;
        }
    }
}
