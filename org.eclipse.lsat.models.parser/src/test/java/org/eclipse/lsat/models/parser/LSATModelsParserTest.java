/*
 * Runs LSATModelsParser end to end on the example files in the folder beside this module. The
 * tests cover loading, linking, validation messages with file and line, serialization that
 * reproduces the example text, and reloading that text to an equal model. Each test builds an
 * ordered map from file URI to input stream. Files that exist under the example folder get a null
 * stream, and text that exists only in the test gets a stream over its UTF-8 bytes.
 */
package org.eclipse.lsat.models.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.lsat.models.parser.LSATModelsParser.LoadResult;
import org.junit.jupiter.api.Test;

class LSATModelsParserTest {
    /**
     * Relative to the working directory, so the tests expect to run from the module folder with
     * the example folder as its sibling.
     */
    private static final Path EXAMPLE = Path.of("..", "example").toAbsolutePath().normalize();

    private static URI example(String file) {
        return URI.createFileURI(EXAMPLE.resolve(file).toString());
    }

    private static LoadResult loadExample(LSATModelsParser parser) {
        // Keeps the five files in the order listed.
        Map<URI, InputStream> files = new LinkedHashMap<>();
        for (String name : List.of("example.machine", "example.setting", "example.activity", "example.dispatching",
                "example.tac")) {
            files.put(example(name), null);
        }
        return parser.load(files);
    }

    @Test
    void exampleLoadsLinksAndValidates() {
        LoadResult result = loadExample(new LSATModelsParser());

        assertNotNull(result.machine);
        assertNotNull(result.settings);
        assertNotNull(result.activitySet);
        assertNotNull(result.dispatching);
        assertNotNull(result.timingAnalysisConfigs);
        // Forces every proxy to resolve, so the check that follows finds the links that really
        // failed.
        EcoreUtil.resolveAll(result.resourceSet);
        for (Resource resource : result.resourceSet.getResources()) {
            assertTrue(EcoreUtil.UnresolvedProxyCrossReferencer.find(resource).isEmpty(), resource.getURI().toString());
        }
        // The result maps each root object to its issues, and an empty map means no file reported
        // any.
        assertEquals(Map.of(), result.validate(true, true));
    }

    @Test
    void brokenReferenceIsReportedWithFileAndLine() {
        String setting = "import \"example.machine\"\n\nRobot.Arm {\n}\nRobot.Leg {\n}\n";
        LSATModelsParser parser = new LSATModelsParser();
        Map<URI, InputStream> files = new LinkedHashMap<>();
        files.put(example("example.machine"), null);
        files.put(example("broken.setting"), new ByteArrayInputStream(setting.getBytes(StandardCharsets.UTF_8)));
        LoadResult result = parser.load(files);

        Map<EObject, ValidationResult> issues = result.validate(true, true);

        // Issues are keyed by root object, so the settings root gives the issues of
        // broken.setting.
        ValidationResult settingIssues = issues.get(result.settings);
        assertTrue(settingIssues.hasErrors());
        assertTrue(settingIssues.getFormattedIssuesAsText().stream()
                .anyMatch(line -> line.startsWith(" - broken.setting:5:5: ERROR: ") && line.contains("Leg")),
                settingIssues.getFormattedIssuesAsText().toString());
    }

    @Test
    void serializedModelsLoadAgainToEqualModels() throws IOException {
        LoadResult result = loadExample(new LSATModelsParser());
        for (EObject root : List.of(result.machine, result.settings, result.activitySet, result.dispatching,
                result.timingAnalysisConfigs)) {
            // The serialized text must equal the example file exactly, so any change to the
            // formatter's layout fails here.
            String text = LSATModelsParser.resourceToString(root);
            assertEquals(Files.readString(Path.of(root.eResource().getURI().toFileString())), text);
            // For example, ".../example/example.machine" becomes
            // ".../example/example/../copy.machine". The copy sits beside the originals, so its
            // imports resolve alike, and its name does not clash with a loaded resource.
            URI copyURI = root.eResource().getURI().trimFileExtension().appendSegment("..")
                    .appendSegment("copy").appendFileExtension(root.eResource().getURI().fileExtension());
            Resource copy = result.resourceSet.createResource(copyURI);
            // Reads the copy from the serialized text in memory, not from disk.
            copy.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
            EcoreUtil.resolveAll(copy);

            assertTrue(copy.getErrors().isEmpty(), text + copy.getErrors());
            // The copy must match the original in its attributes and references, object by object.
            assertTrue(EcoreUtil.equals(root, copy.getContents().get(0)), text);
        }
    }

    @Test
    void serializedModelsAreFormattedInTheLayoutOfTheExample() throws IOException {
        // Shows the expected layout: one tab per enclosing block, and an override block whose
        // single setting has its entries on lines of their own.
        String tac = """
                config slow_grab {
                \tdispatching "example.dispatching"
                \tsetting "example.setting"
                \toverride {
                \t\timport "example.machine"
                \t\tRobot.Hand {
                \t\t\tTimings {
                \t\t\t\tgrab = [0.1, 0.2]
                \t\t\t}
                \t\t}
                \t}
                \tanalysis {
                \t\tgantt-chart critical-path
                \t}
                }
                """;
        // The example dispatching on one line, with spaces around dots, brackets and commas.
        // Formatting it must restore the line breaks, blank lines and tabs and drop those spaces.
        String dispatching = "import \"example.activity\" import \"example.machine\" activities first { Pick"
                + " Place [ R = Robot , P = Robot . Arm . Home ] } activities cycle repeat i : 2 { offset : 1.5"
                + " p: Pick d: PlaceFar constraints { p . M1 -[ 0 , 10 ]-> d . M } }";
        Map<URI, InputStream> files = new LinkedHashMap<>();
        for (String name : List.of("example.machine", "example.setting", "example.activity")) {
            files.put(example(name), null);
        }
        files.put(example("oneline.dispatching"),
                new ByteArrayInputStream(dispatching.getBytes(StandardCharsets.UTF_8)));
        files.put(example("override.tac"), new ByteArrayInputStream(tac.getBytes(StandardCharsets.UTF_8)));
        LoadResult result = new LSATModelsParser().load(files);

        // Text that is already in the expected layout must come back unchanged.
        assertEquals(tac, LSATModelsParser.resourceToString(result.timingAnalysisConfigs));
        assertEquals(Files.readString(EXAMPLE.resolve("example.dispatching")),
                LSATModelsParser.resourceToString(result.dispatching));
    }
}
