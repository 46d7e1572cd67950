package org.eclipse.lsat.external.api.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.lsat.external.api.LSATException;
import org.eclipse.lsat.external.api.LSATService;
import org.eclipse.lsat.external.api.TimingAnalysisRun;
import org.eclipse.lsat.external.api.TimingAnalysisStatus;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * Whiteboard properties register this servlet for every path under /api in the HTTP context named
 * default, so request.getPathInfo() holds the part after /api.
 */
@Component(service = Servlet.class, property = { "osgi.http.whiteboard.servlet.pattern=/api/*",
        "osgi.http.whiteboard.context.select=(osgi.http.whiteboard.context.name=default)" })
public class LSATServiceServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    private static final String APPLICATION_JSON = "application/json";
    private static final String IMAGE_PNG = "image/png";
    private static final String TEXT_PLAIN = "text/plain";
    private static final String TEXT_HTML = "text/html";
    private static final String APPLICATION_XML = "application/xml";

    // Built once in the constructor and reused by handleList and renderMulti, so JSON from those
    // two endpoints is pretty-printed.
    private Gson gson;

    @Reference
    private LSATService lsatService;

    public LSATServiceServlet() {
        gson = new GsonBuilder().setPrettyPrinting().create();
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String pathInfo = request.getPathInfo();
        try {
            // getPathInfo() is null when the request is for /api with no further path; mapping
            // null to "" sends that case to the default branch and a 404.
            switch (pathInfo == null ? "" : pathInfo) {
            case "/health":
                handleHealth(response);
                break;
            case "/etftopng":
                handleEtfToPng(request, response);
                break;
            case "/list":
                handleList(request, response);
                break;
            case "/reload":
                handleReloadProject(request, response);
                break;
            case "/reloadall":
                handleReloadAllProjects(request, response);
                break;
            case "/validate":
                handleValidateProject(request, response);
                break;
            case "/timinganalysis":
                handleTimingAnalysis(request, response);
                break;
            case "/motioncalculator":
                handleMotionCalculator(request, response);
                break;
            default:
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
            }
        } catch (LSATException | IllegalArgumentException exc) {
            error(response, exc);
        }
    }

    private void handleHealth(HttpServletResponse response) throws IOException {
        response.setContentType(TEXT_PLAIN);
        PrintWriter writer = response.getWriter();
        writer.write("REST Health OK");
        writer.close();
    }

    private void handleEtfToPng(HttpServletRequest request, HttpServletResponse response)
            throws IOException, LSATException {
        Parameters pars = new Parameters(request);
        String projectName = pars.stringValue("project");
        String etfFilename = pars.stringValue("etf");
        // Width and height fall back to 1920 by 1080 pixels when the query omits them.
        int width = pars.intValue("width", 1920);
        int height = pars.intValue("height", 1080);
        byte[] png = lsatService.etfToPng(projectName, etfFilename, width, height);
        response.setStatus(HttpServletResponse.SC_OK);
        response.setContentType(IMAGE_PNG);
        // The content length comes from the finished byte array, so the whole PNG is rendered
        // before any header is sent.
        response.setContentLength(png.length);
        // The suggested file name appends .png to the etf parameter as given, e.g. etf=run1.etf
        // gives run1.etf.png.
        response.setHeader("Content-Disposition", "inline; filename=\"" + etfFilename + ".png\"");

        try (ServletOutputStream out = response.getOutputStream()) {
            out.write(png);
        }
    }

    private void handleList(HttpServletRequest request, HttpServletResponse response)
            throws IOException, LSATException {
        Parameters pars = new Parameters(request);

        String projectName = pars.stringValue("project");
        // The type parameter is upper-cased before the enum lookup, so type=abc looks up the
        // constant ABC; a missing type throws from stringValue first.
        LSATService.FileType fileType = LSATService.FileType.valueOf(pars.stringValue("type").toUpperCase());

        List<String> result = lsatService.list(projectName, fileType);

        response.setContentType(APPLICATION_JSON);

        try (PrintWriter writer = response.getWriter()) {
            gson.toJson(result, writer);

        }
    }

    private void handleReloadProject(HttpServletRequest request, HttpServletResponse response)
            throws IOException, LSATException {
        Parameters pars = new Parameters(request);

        String projectName = pars.stringValue("project");
        String result = lsatService.reloadProject(projectName);

        response.setContentType(TEXT_PLAIN);
        PrintWriter writer = response.getWriter();
        // Success is judged only by the service returning non-null; the returned text itself is
        // not written to the response.
        if (result != null) {
            writer.write("Successfully reloaded project: " + projectName);
        } else {
            writer.write("Failed to reload project: " + projectName);
        }
        writer.close();
    }

    private void handleReloadAllProjects(HttpServletRequest request, HttpServletResponse response)
            throws IOException, LSATException {
        List<String> result = lsatService.reloadAllProjects();

        response.setContentType(TEXT_PLAIN);
        PrintWriter writer = response.getWriter();
        // The reply is a header line followed by one " - name" line for each project name the
        // service returned, in its order.
        writer.write("Reloaded projects:\n");
        for (String r : result) {
            writer.write(" - " + r + "\n");
        }
        writer.close();
    }

    private void handleValidateProject(HttpServletRequest request, HttpServletResponse response)
            throws IOException, LSATException {
        Parameters pars = new Parameters(request);

        String projectName = pars.stringValue("project");
        // Both error and warning reporting are on unless the query sets them to something other
        // than true.
        boolean reportErrors = pars.booleanValue("errors", true);
        boolean reportWarnings = pars.booleanValue("warnings", true);
        // Only format=text in any letter case selects plain text; an absent format or any other
        // value keeps JSON, and the same flag picks the content type below.
        boolean outputJson = !pars.stringValue("format", "json").equalsIgnoreCase("text");

        String result = lsatService.validateProject(projectName, reportErrors, reportWarnings, outputJson);

        response.setContentType(outputJson ? APPLICATION_JSON : TEXT_PLAIN);
        PrintWriter writer = response.getWriter();
        writer.write(result);
        writer.close();
    }

    private void handleTimingAnalysis(HttpServletRequest request, HttpServletResponse response)
            throws IOException, LSATException {
        // The dispatch path is taken only when tac is absent and at least one of dispatch or
        // setting is present; if tac is given, the tac-based analysis runs even when dispatch or
        // setting are also in the query.
        if (request.getParameter("tac") == null && (request.getParameter("dispatch") != null
                || request.getParameter("setting") != null)) {
            handleDispatchingTimingAnalysis(request, response);
            return;
        }

        Parameters pars = new Parameters(request);

        String projectName = pars.stringValue("project");
        String tacFilename = pars.stringValue("tac");
        List<String> configNames = configNames(request);
        boolean debug = pars.booleanValue("debug", false);

        List<TimingAnalysisRun> runs = lsatService.timingAnalysis(projectName, tacFilename, configNames, debug);

        // A single explicitly named config is answered with its bare data object and its own status;
        // otherwise all runs are wrapped in one combined result object
        response.setContentType(APPLICATION_JSON);
        // Both the wildcard form, as judged by LSATService.isWildcard, and any run count other
        // than one, zero included, take the combined form with a status computed over all runs.
        if (LSATService.isWildcard(configNames) || runs.size() != 1) {
            response.setStatus(TimingAnalysisStatus.of(runs));
            try (PrintWriter w = response.getWriter()) {
                w.write(renderMulti(runs));
            }
            return;
        }
        TimingAnalysisRun run = runs.get(0);
        if (!run.ok()) {
            // The status for a failed single run comes from TimingAnalysisStatus.of(run), and the
            // body is the plain-text error form instead of JSON.
            error(response, TimingAnalysisStatus.of(run), run.error());
            return;
        }
        response.setStatus(HttpServletResponse.SC_OK);
        // The content type was already set to JSON above, and the run's JSON is written as is,
        // without the combined wrapper.
        response.getWriter().write(run.json());
    }

    /** Timing analysis driven by a dispatch file and a setting file. */
    private void handleDispatchingTimingAnalysis(HttpServletRequest request, HttpServletResponse response)
            throws IOException, LSATException {
        Parameters pars = new Parameters(request);

        String projectName = pars.stringValue("project");
        String dispatchFilename = pars.stringValue("dispatch");
        String settingFilename = pars.stringValue("setting");
        LSATService.TimingAnalysisGoal goal = LSATService.TimingAnalysisGoal
                .valueOf(pars.stringValue("goal", LSATService.TimingAnalysisGoal.NORMAL.name()).toUpperCase());
        // Defaults when omitted: 100 for the sample length and 1000 for the motion plot sample
        // frequency; the other flags default to false and the motion plot filter to an empty
        // string.
        int stochasticSampleLength = pars.intValue("sampleLength", 100);
        boolean slackAnalysis = pars.booleanValue("slackAnalysis", false);
        boolean exportMotionPlots = pars.booleanValue("exportMotionPlots", false);
        int motionPlotSampleFrequency = pars.intValue("motionPlotSampleFrequency", 1000);
        String motionPlotFilter = pars.stringValue("motionPlotFilter", "");
        boolean colorErroneousMoves = pars.booleanValue("colorErroneousMoves", false);
        boolean strictProductTracing = pars.booleanValue("strictProductTracing", false);
        boolean debug = pars.booleanValue("debug", false);

        String results = lsatService.timingAnalysis(projectName, dispatchFilename, settingFilename, goal,
                stochasticSampleLength, slackAnalysis, exportMotionPlots, motionPlotSampleFrequency, motionPlotFilter,
                colorErroneousMoves, strictProductTracing, debug);

        response.setStatus(HttpServletResponse.SC_OK);
        response.setContentType(APPLICATION_JSON);
        response.getWriter().write(results);
    }

    private String renderMulti(List<TimingAnalysisRun> runs) {
        JsonObject root = new JsonObject();
        // apiVersion reports the version of the OSGi bundle that contains the LSATService
        // interface.
        root.addProperty("apiVersion", FrameworkUtil.getBundle(LSATService.class).getVersion().toString());
        JsonObject results = new JsonObject();
        for (TimingAnalysisRun run : runs) {
            JsonObject entry = new JsonObject();
            // Each entry holds status OK with the run's data, or status FAILED with the run's
            // error text.
            entry.addProperty("status", run.ok() ? "OK" : "FAILED");
            if (run.ok()) {
                // The run's JSON string is parsed into a tree so it nests as a JSON object instead
                // of an escaped string.
                entry.add("data", JsonParser.parseString(run.json()));
            } else {
                entry.addProperty("error", run.error());
            }
            // Entries are keyed by config name, giving results of the form {"cfgA": {...}, "cfgB":
            // {...}}.
            results.add(run.configName(), entry);
        }
        root.add("results", results);
        return gson.toJson(root);
    }

    // Repeated configs parameters and comma-separated values are merged, trimmed, stripped of
    // empties and de-duplicated in first-seen order, e.g. configs=a,b&configs= b ,,c gives [a, b,
    // c]; an absent parameter gives an empty list.
    private static List<String> configNames(HttpServletRequest request) {
        String[] raw = request.getParameterValues("configs");
        if (raw == null) {
            return List.of();
        }
        return Arrays.stream(raw)
                .flatMap(v -> Arrays.stream(v.split(",")))
                .map(String::strip)
                .filter(s -> !s.isEmpty())
                .distinct()
                .toList();
    }

    private void handleMotionCalculator(HttpServletRequest request, HttpServletResponse response)
            throws IOException, LSATException {
        Parameters pars = new Parameters(request);
        String motionRequest = pars.stringValue("request");

        String motionResponse = lsatService.motionCalculator(motionRequest);

        response.setStatus(HttpServletResponse.SC_OK);
        response.setContentType(APPLICATION_JSON);
        response.getWriter().write(motionResponse);
    }

    // Overloads taking a default return it when the parameter is absent; the single-argument
    // overloads treat the parameter as mandatory and throw IllegalArgumentException when it is
    // missing.
    private static class Parameters {
        private final HttpServletRequest request;

        public Parameters(HttpServletRequest request) {
            this.request = request;
        }

        private String stringValue(String name, String defValue) {
            String result = request.getParameter(name);
            if (result != null) {
                return result;
            }
            return defValue;
        }

        private boolean booleanValue(String name, boolean defValue) {
            String result = request.getParameter(name);
            if (result != null) {
                // Boolean.valueOf is true only for "true" in any letter case, so a present value
                // such as yes or 1 gives false instead of the default.
                return Boolean.valueOf(result);
            }
            return defValue;
        }

        private int intValue(String name, int defValue) {
            String result = request.getParameter(name);
            if (result != null) {
                // A value that is not a decimal int, e.g. width=wide, throws
                // NumberFormatException, which doGet reports as a 500.
                return Integer.parseInt(result);
            }
            return defValue;
        }

        private String stringValue(String name) {
            String result = request.getParameter(name);
            if (result != null) {
                return result;
            }
            throw new IllegalArgumentException("Mandatory argument '" + name + "' not specified");
        }

        private boolean booleanValue(String name) {
            return Boolean.valueOf(stringValue(name));
        }

        private int intValue(String name) {
            return Integer.parseInt(stringValue(name));
        }
    }

    // Every exception is reported as 500 with its message; a null message shows up as "Error:
    // null".
    private static void error(HttpServletResponse response, Exception e) throws IOException {
        error(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
    }

    private static void error(HttpServletResponse response, int status, String message) throws IOException {
        response.setStatus(status);
        response.setContentType(TEXT_PLAIN);
        // try-with-resources closes the writer, which ends the response body after the single
        // error line.
        try (PrintWriter writer = response.getWriter()) {
            writer.write("Error: " + message + "\n");
        }
    }
}
