/*
 * Checks OutputFolderGuard.prepare. A new folder is created with a marker file, and a marked
 * folder is cleared when prepared again. An unmarked folder that holds files is refused with
 * UnsafeOutputFolderException, as is a project folder even when it carries the marker. In each
 * refused case the existing files stay.
 */
package org.eclipse.lsat.timinganalysis;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.lsat.common.runtime.HeadlessProblemHandler;
import org.eclipse.lsat.timinganalysis.OutputFolderGuard.UnsafeOutputFolderException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OutputFolderGuardTest {
    @TempDir
    Path project;

    @Test
    void createsAndClearsItsOwnFolderOnly() throws IOException {
        // Neither out nor out/run exists yet, so the first prepare must create both.
        Path output = project.resolve("out/run");
        OutputFolderGuard.prepare(output, "run", new HeadlessProblemHandler());
        assertTrue(Files.isRegularFile(output.resolve(OutputFolderGuard.MARKER_NAME)));

        // A file left in the marked folder must be gone after the second prepare.
        Files.writeString(output.resolve("old.etf"), "x");
        OutputFolderGuard.prepare(output, "run", new HeadlessProblemHandler());
        assertFalse(Files.exists(output.resolve("old.etf")));

        // foreign has a file but no marker, so prepare must throw and leave keep.txt in place.
        Path foreign = Files.createDirectories(project.resolve("foreign"));
        Files.writeString(foreign.resolve("keep.txt"), "x");
        assertThrows(UnsafeOutputFolderException.class,
                () -> OutputFolderGuard.prepare(foreign, "run", new HeadlessProblemHandler()));
        assertTrue(Files.exists(foreign.resolve("keep.txt")));

        // The folder with a .project file is refused even though it also holds the marker.
        Files.writeString(project.resolve(".project"), "<projectDescription/>");
        Files.writeString(project.resolve(OutputFolderGuard.MARKER_NAME), "");
        assertThrows(UnsafeOutputFolderException.class,
                () -> OutputFolderGuard.prepare(project, "run", new HeadlessProblemHandler()));
        assertTrue(Files.exists(project.resolve(".project")));
    }
}
