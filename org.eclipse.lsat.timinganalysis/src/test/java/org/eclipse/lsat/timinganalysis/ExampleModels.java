package org.eclipse.lsat.timinganalysis;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.lsat.models.parser.LSATModelsParser;
import org.eclipse.lsat.models.parser.LSATModelsParser.LoadResult;

/**
 * Loads the example project, optionally with files of a test in place of some of its files.
 */
final class ExampleModels {
    static final Path EXAMPLE = Path.of("..", "example").toAbsolutePath().normalize();

    private ExampleModels() {
    }

    static URI uri(String file) {
        return URI.createFileURI(EXAMPLE.resolve(file).toString());
    }

    /**
     * @param replaced
     *            file name to the text that replaces (or adds) it
     */
    static LoadResult load(Map<String, String> replaced) {
        Map<URI, InputStream> files = new LinkedHashMap<>();
        for (String name : List.of("example.machine", "example.setting", "example.activity", "example.dispatching",
                "example.tac")) {
            files.put(uri(name), null);
        }
        replaced.forEach((name, text) -> files.put(uri(name),
                new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
        return new LSATModelsParser().load(files);
    }
}
