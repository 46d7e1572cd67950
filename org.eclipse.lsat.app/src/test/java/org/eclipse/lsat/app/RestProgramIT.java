/*
 * Copies the folder given by the example.dir property into a temporary workspace, then starts the
 * lsat-rest program from app.dir on a free port and polls it until it answers. Each test calls
 * endpoints over HTTP and checks status codes and bodies. All tests share one program and one
 * workspace, which are torn down after the last test. The test that adds a broken file deletes it
 * and reloads, so the other tests still see the unchanged example.
 */
package org.eclipse.lsat.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the REST program on a copy of the example workspace and calls each endpoint over HTTP.
 */
class RestProgramIT {
    /**
     * One client is shared by every request of every test.
     */
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private static Path workspace;

    private static Process program;

    private static String base;

    @BeforeAll
    static void start() throws Exception {
        workspace = Files.createTempDirectory("lsat-workspace");
        Path example = Path.of(System.getProperty("example.dir"));
        try (Stream<Path> files = Files.walk(example)) {
            // Files.walk visits each folder before its contents, so folders are copied first, as
            // empty directories, before the files inside them. The example root itself maps to
            // workspace/example.
            for (Path file : files.toList()) {
                Files.copy(file, workspace.resolve("example").resolve(example.relativize(file).toString()));
            }
        }
        int port;
        // Binding port 0 lets the system pick a free port. The socket is closed again before the
        // program binds that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        base = "http://localhost:" + port + "/api/";
        // The arguments are the workspace folder and the port. Combined output goes to a log file
        // beside the workspace folder, so the log is kept after stop deletes the workspace.
        program = new ProcessBuilder(Path.of(System.getProperty("app.dir"), "lsat-rest").toString(),
                workspace.toString(), Integer.toString(port)).redirectErrorStream(true)
                .redirectOutput(workspace.resolveSibling(workspace.getFileName() + ".log").toFile()).start();
        // There are up to 120 tries, half a second apart, which is about a minute. The list call
        // also waits until the example project is loaded, not only until the server listens.
        for (int attempt = 0; attempt < 120; attempt++) {
            try {
                if (get("health").statusCode() == 200 && get("list?project=example&type=project").statusCode() == 200) {
                    return;
                }
            } catch (IOException e) {
                // not listening yet
            }
            Thread.sleep(500);
        }
        throw new IllegalStateException("The REST program did not start");
    }

    @AfterAll
    static void stop() throws Exception {
        // The program is stopped and waited for before its workspace files are deleted.
        program.destroy();
        program.waitFor();
        try (Stream<Path> files = Files.walk(workspace)) {
            // In reverse order, each path comes after its contents, so files are deleted before
            // their folders.
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    private static HttpResponse<byte[]> get(String request) throws IOException, InterruptedException {
        return CLIENT.send(HttpRequest.newBuilder(URI.create(base + request)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
    }

    private static String text(HttpResponse<byte[]> response) {
        return new String(response.body(), StandardCharsets.UTF_8);
    }

    /**
     * When the status is not 200, the test fails and the response body becomes the failure
     * message.
     */
    private static String ok(String request) throws IOException, InterruptedException {
        HttpResponse<byte[]> response = get(request);
        assertEquals(200, response.statusCode(), text(response));
        return text(response);
    }

    @Test
    void healthListAndReload() throws Exception {
        assertEquals("REST Health OK", ok("health"));
        // Whitespace is stripped, so the comparison does not depend on how the JSON array is laid
        // out.
        assertEquals("[\"example\"]", ok("list?project=example&type=project").replaceAll("\\s", ""));
        assertEquals("[\"example.activity\"]", ok("list?project=example&type=activity").replaceAll("\\s", ""));
        assertEquals("Successfully reloaded project: example", ok("reload?project=example"));
        assertTrue(ok("reloadall").contains(" - example"));
    }

    @Test
    void validateReportsIssuesOfABrokenCopy() throws Exception {
        JsonObject valid = JsonParser.parseString(ok("validate?project=example")).getAsJsonObject();
        assertTrue(valid.get("valid").getAsBoolean(), valid.toString());

        Path broken = workspace.resolve("example/broken.setting");
        // The copy renames Robot.Hand to Robot.Foot, and the text report is expected to name both
        // the file and Foot.
        Files.writeString(broken, Files.readString(workspace.resolve("example/example.setting")).replace("Robot.Hand {",
                "Robot.Foot {"));
        try {
            ok("reload?project=example");
            String report = ok("validate?project=example&format=text");
            assertTrue(report.contains("broken.setting") && report.contains("Foot"), report);
        } finally {
            Files.delete(broken);
            ok("reload?project=example");
        }
    }

    @Test
    void timingAnalysisOfATacConfigAndOfAllConfigs() throws Exception {
        JsonObject nominal = JsonParser.parseString(ok("timinganalysis?project=example&tac=example&configs=nominal"))
                .getAsJsonObject();
        assertTrue(nominal.getAsJsonObject("tasks").size() > 0);

        // configs=* analyses every configuration, and both the nominal and the critical results
        // must report OK.
        HttpResponse<byte[]> all = get("timinganalysis?project=example&tac=example&configs=*");
        assertEquals(200, all.statusCode(), text(all));
        JsonObject results = JsonParser.parseString(text(all)).getAsJsonObject().getAsJsonObject("results");
        assertEquals("OK", results.getAsJsonObject("nominal").get("status").getAsString());
        assertEquals("OK", results.getAsJsonObject("critical").get("status").getAsString());

        // The chart under analysis-output is read after the analyses above in the same test. The
        // PNG must come back at exactly the requested size.
        HttpResponse<byte[]> png = get("etftopng?project=example&etf=analysis-output/nominal/example&width=320&height=200");
        assertEquals(200, png.statusCode(), text(png));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(png.body()));
        assertEquals(320, image.getWidth());
        assertEquals(200, image.getHeight());
    }

    @Test
    void timingAnalysisOfADispatchingAndMotionCalculator() throws Exception {
        JsonObject data = JsonParser.parseString(ok("timinganalysis?project=example&dispatch=example&setting=example"))
                .getAsJsonObject();
        assertTrue(data.getAsJsonObject("schedule").getAsJsonArray("sequences").size() > 0);

        // One axis moves from 0 to 1 with V=1 and A=1. Accelerating at 1 up to speed 1 takes 1 s
        // and covers 0.5, and braking does the same, so distance 1 takes 2 s with no cruising.
        String request = "{\"axes\":[{\"axis\":\"X\",\"from\":0,\"to\":1,\"arguments\":{\"V\":1,\"A\":1}}]}";
        JsonObject answer = JsonParser
                .parseString(ok("motioncalculator?request=" + URLEncoder.encode(request, StandardCharsets.UTF_8)))
                .getAsJsonObject();
        assertEquals(2.0, answer.get("time").getAsDouble(), 1e-9);
    }

    @Test
    void unknownProjectIsAnError() throws Exception {
        HttpResponse<byte[]> response = get("list?project=nothing&type=setting");
        // An unknown project is reported as status 500, with a body that names the project.
        assertEquals(500, response.statusCode());
        assertTrue(text(response).contains("Project nothing does not exist"), text(response));
    }
}
