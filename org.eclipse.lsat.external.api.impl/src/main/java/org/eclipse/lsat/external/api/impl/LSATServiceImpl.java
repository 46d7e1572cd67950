/*
 * Runs LSAT operations headlessly on Eclipse workspace projects and exposes them as an OSGi
 * service: timing analysis (from a dispatching/setting pair or from a TAC file), motion calculator
 * JSON requests, ETF-to-PNG drawing, file listing, project reload and build, and model validation.
 * Most operations first resolve the project with getProject, which opens it if it is closed, then
 * find files with getProjectFile and load them with LSATModelsParser. The two timing analyses
 * abort or report on validation errors before running, build a TimingAnalysisInput, and run
 * TimingAnalysisRunner with a HeadlessProblemHandler. The result is the JSON output text.
 */
package org.eclipse.lsat.external.api.impl;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.lsat.common.emf.common.util.URIHelper;
import org.eclipse.lsat.common.runtime.HeadlessProblemHandler;
import org.eclipse.lsat.common.runtime.NullProgressMonitor;
import org.eclipse.lsat.common.runtime.ProblemUtil;
import org.eclipse.lsat.common.runtime.ProgressMonitor;
import org.eclipse.lsat.external.api.LSATException;
import org.eclipse.lsat.external.api.LSATService;
import org.eclipse.lsat.external.api.TimingAnalysisRun;
import org.eclipse.lsat.models.parser.LSATModelsParser;
import org.eclipse.lsat.models.parser.LSATModelsParser.LoadResult;
import org.eclipse.lsat.models.parser.ValidationResult;
import org.eclipse.lsat.motioncalculator.MotionException;
import org.eclipse.lsat.motioncalculator.json.JsonMotionCalculatorServer;
import org.eclipse.lsat.timing.calculator.MotionCalculatorExtension;
import org.eclipse.lsat.timinganalysis.OutputFolderGuard;
import org.eclipse.lsat.timinganalysis.TacToInputMapper;
import org.eclipse.lsat.timinganalysis.TimingAnalysisInput;
import org.eclipse.lsat.timinganalysis.TimingAnalysisResult;
import org.eclipse.lsat.timinganalysis.TimingAnalysisRunner;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.osgi.service.component.annotations.Component;

/**
 * Registered as the LSATService implementation; immediate means the component is activated as soon
 * as it is satisfied, not when the service is first used.
 */
@Component(service = LSATService.class, immediate = true)
public class LSATServiceImpl implements LSATService {
    /**
     * Structured validation report, serialized as JSON when a JSON report is requested.
     * Issues keep the order in which they were collected.
     */
    public record ValidationReport(String project, boolean valid, int issueCount, List<String> issues) {
        /**
         * valid is true only for an empty set; List.copyOf keeps the set's iteration order, so
         * {"a","b"} gives valid=false, issueCount=2, issues=[a, b].
         */
        public static ValidationReport of(String project, Set<String> issues) {
            return new ValidationReport(project, issues.isEmpty(), issues.size(), List.copyOf(issues));
        }
    }

    /**
     * Loads the setting and dispatching models, fails on any validation error, runs the analysis
     * into <project>/analysis/scheduled, and returns the generated JSON file's contents.
     */
    @Override
    public String timingAnalysis(String projectName, String dispatchFilename, String settingFilename,
            TimingAnalysisGoal goal, int stochasticSampleLength, boolean slackAnalysis, boolean exportMotionPlots,
            int motionPlotSampleFrequency, String motionPlotFilter, boolean colorErroneousMoves,
            boolean strictProductTracing, boolean debug) throws LSATException {
        IProject project = getProject(projectName);
        // Callers pass base names; the extensions are appended here, so "x" resolves to
        // x.dispatching and x.setting, and a missing file raises LSATException.
        IFile dispatchFile = getProjectFile(project, dispatchFilename + ".dispatching");
        IFile settingFile = getProjectFile(project, settingFilename + ".setting");

        // LinkedHashMap keeps the setting before the dispatching in the map given to the parser;
        // the values are null, so no in-memory contents are supplied.
        Map<URI, InputStream> inputs = new LinkedHashMap<>();
        inputs.put(URIHelper.asURI(settingFile), null);
        inputs.put(URIHelper.asURI(dispatchFile), null);

        LSATModelsParser parser = new LSATModelsParser();
        LoadResult loadResult = parser.load(inputs);

        // Only errors abort here, not warnings, and this happens before any output folder is
        // created.
        collectValidationIssues(projectName, loadResult);

        URI dispatchingURI = loadResult.dispatching.eResource().getURI();

        // Output goes to .../<project>/analysis/scheduled
        Path saveFolder = project.getFolder("analysis").getFolder("scheduled").getLocation().toFile()
                .toPath();
        try {
            Files.createDirectories(saveFolder);
        } catch (IOException e) {
            throw new LSATException("Cannot create output folder " + saveFolder, e);
        }
        URI outputBaseURI = URI.createFileURI(saveFolder.toAbsolutePath().toString());
        // Output files share the dispatching file's base name, e.g. .../foo.dispatching gives
        // .../analysis/scheduled/foo.
        URI saveBaseURI = outputBaseURI.appendSegment(dispatchingURI.trimFileExtension().lastSegment());

        // At most one of the two flags is true; any other goal leaves both false.
        boolean criticalPath = (goal == TimingAnalysisGoal.CRITICAL_PATH);
        boolean stochasticImpact = (goal == TimingAnalysisGoal.STOCHASTIC_IMPACT);
        TimingAnalysisInput input = TimingAnalysisInput.builder(loadResult.dispatching, loadResult.settings,
                saveBaseURI, outputBaseURI, saveFolder, project.getLocation().toFile().toPath())
                .debugTempPath(Path.of(System.getProperty("java.io.tmpdir"), "LSAT"))
                .ganttChart(true)
                .criticalPath(criticalPath)
                .stochasticImpact(stochasticImpact)
                .stochasticSampleLength(stochasticSampleLength)
                .slackAnalysis(slackAnalysis)
                .exportJson(true)
                .paperscriptAnimation(false)
                .removeClaimReleaseDependencies(false)
                .strictProductTracing(strictProductTracing)
                .colorErroneousMoves(colorErroneousMoves)
                .exportMotionPlots(exportMotionPlots)
                .motionPlotsSampleFrequency(motionPlotSampleFrequency)
                .exportMotionPlotsFilters(splitFilter(motionPlotFilter))
                .debugMode(debug)
                .build();
        ProgressMonitor monitor = new NullProgressMonitor();
        HeadlessProblemHandler problemHandler = new HeadlessProblemHandler();
        TimingAnalysisResult result;
        try {
            // Any exception from the runner, checked or not, is wrapped in LSATException.
            result = new TimingAnalysisRunner(input, monitor, problemHandler).run();
        } catch (Exception e) {
            throw new LSATException("Run failed", e);
        }
        // Problems can be reported without an exception, so they are checked after a normal return
        // and joined with the platform line separator.
        if (problemHandler.hasProblems()) {
            // Join all problems so callers see them in one exception
            String message = problemHandler.problems().stream()
                    .map(ProblemUtil::toPlainText)
                    .collect(Collectors.joining(System.lineSeparator()));
            throw new LSATException(message);
        }
        Path jsonPath = result.outputs().json().orElseThrow(
                () -> new LSATException("Timing analysis did not produce a JSON output"));
        try {
            return Files.readString(jsonPath);
        } catch (Exception e) {
            throw new LSATException("Reading timing analysis result failed", e);
        }
    }

    /**
     * The request string goes to a JsonMotionCalculatorServer wrapping the selected calculator; a
     * MotionException from either the lookup or the request is wrapped in LSATException.
     */
    @Override
    public String motionCalculator(String request) throws LSATException {
        try {
            MotionCalculatorExtension motionCalculator = MotionCalculatorExtension.getSelectedMotionCalculator();
            JsonMotionCalculatorServer server = new JsonMotionCalculatorServer(motionCalculator);
            return server.request(request);
        } catch (MotionException e) {
            throw new LSATException("Could not find motion calculator", e);
        }
    }

    /**
     * Runs the named configurations from a TAC file and returns one TimingAnalysisRun per
     * requested name, in request order; only a missing project or file, or validation errors,
     * throw.
     */
    @Override
    public List<TimingAnalysisRun> timingAnalysis(String projectName, String tacFilename, List<String> configNames,
            boolean debug) throws LSATException {
        IProject project = getProject(projectName);
        IFile tacFile = getProjectFile(project, tacFilename + "." + FileType.TAC.getExtension());
        LoadResult loadResult = new LSATModelsParser().load(URIHelper.asURI(tacFile), null);
        collectValidationIssues(projectName, loadResult);
        // A wildcard expands to every configuration name in file order; otherwise the caller's
        // list is used as is, so a repeated name runs twice.
        List<String> names = LSATService.isWildcard(configNames)
                ? loadResult.timingAnalysisConfigs.getTiminganalysisConfigs().stream()
                        .map(TimingAnalysisConfig::getName).toList()
                : configNames;
        Path projectRoot = project.getLocation().toFile().toPath();
        List<TimingAnalysisRun> runs = new ArrayList<>();
        for (String name : names) {
            runs.add(runConfig(loadResult.timingAnalysisConfigs, name, projectRoot, debug));
        }
        return runs;
    }

    /**
     * Runs one configuration. What the user got wrong (an unknown name, an output folder that cannot be used, no
     * settings, problems found in the models) is a user error; anything else is a failure.
     */
    private static TimingAnalysisRun runConfig(TimingAnalysisConfigs configs, String name, Path projectRoot,
            boolean debug) {
        // The first configuration with a matching name wins if names repeat.
        TimingAnalysisConfig config = configs.getTiminganalysisConfigs().stream()
                .filter(candidate -> name.equals(candidate.getName())).findFirst().orElse(null);
        if (config == null) {
            return TimingAnalysisRun.userError(name, "Unknown configuration " + name);
        }
        HeadlessProblemHandler problemHandler = new HeadlessProblemHandler();
        TimingAnalysisInput input;
        try {
            Path saveFolder = TacToInputMapper.resolveOutputFolder(config, projectRoot);
            // The guard records problems in the same handler the runner uses later, so they
            // surface in the problem check after the run rather than here.
            OutputFolderGuard.prepare(saveFolder, name, problemHandler);
            input = TacToInputMapper.toInput(config, saveFolder, debug,
                    TacToInputMapper.explicitOrElse(TacToInputMapper::importedSettings), projectRoot)
                    .withExportJson(true);
        } catch (IOException e) {
            // Only IOException from folder resolution, preparation or mapping becomes a user
            // error; other exceptions in this block propagate.
            return TimingAnalysisRun.userError(name, e.getMessage());
        }
        try {
            TimingAnalysisResult result = new TimingAnalysisRunner(input, new NullProgressMonitor(), problemHandler)
                    .run();
            if (problemHandler.hasProblems()) {
                return TimingAnalysisRun.userError(name, problemHandler.problems().stream()
                        .map(ProblemUtil::toPlainText).collect(Collectors.joining(System.lineSeparator())));
            }
            // orElseThrow without a supplier throws NoSuchElementException when no JSON is
            // produced, which the catch below reports as a failure.
            return TimingAnalysisRun.ok(name, Files.readString(result.outputs().json().orElseThrow()));
        } catch (Exception e) {
            return TimingAnalysisRun.failed(name, e.getMessage());
        }
    }

    /**
     * Adds .etf when missing ("run1" to run1.etf, "run1.etf" unchanged) and reads the file
     * straight from disk by its location, so it need not be known to the workspace.
     */
    @Override
    public byte[] etfToPng(String projectName, String etfFilename, int width, int height) throws LSATException {
        IProject project = getProject(projectName);
        String name = etfFilename.endsWith(".etf") ? etfFilename : etfFilename + ".etf";
        Path file = project.getLocation().toFile().toPath().resolve(name);
        if (!Files.isRegularFile(file)) {
            throw new LSATException("Project " + projectName + " does not contain file " + name);
        }
        try {
            // IllegalArgumentException from drawing is wrapped as well as read errors.
            return GanttChartImage.toPng(Files.readAllLines(file), width, height);
        } catch (IOException | IllegalArgumentException e) {
            throw new LSATException("Cannot draw " + name, e);
        }
    }

    /**
     * For PROJECT, projectName is ignored and every workspace project name is returned, open or
     * closed. Otherwise only files directly in the project root whose extension equals the type's
     * extension exactly are listed.
     */
    @Override
    public List<String> list(String projectName, FileType fileType) throws LSATException {
        if (fileType == FileType.PROJECT) {
            return Arrays.stream(getAllProjects())
                    .map(IProject::getName)
                    .toList();
        }
        IProject project = getProject(projectName);
        try {
            return Arrays.stream(project.members())
                    .filter(IFile.class::isInstance)
                    .map(IFile.class::cast)
                    .filter(f -> fileType.getExtension().equals(f.getFileExtension()))
                    .map(IFile::getName)
                    .toList();
        } catch (CoreException e) {
            throw new LSATException("List Failed", e);
        }
    }

    @Override
    public String reloadProject(String projectName) throws LSATException {
        return reloadProject(getProject(projectName));
    }

    @Override
    public List<String> reloadAllProjects() throws LSATException {
        // A project whose reload fails contributes a null entry; Stream.toList accepts nulls, so
        // the list keeps one entry per project.
        return Arrays.stream(getAllProjects())
                .map(LSATServiceImpl::reloadProject)
                .toList();
    }

    /**
     * Checks every setting and dispatching file in the project root with a single parser and
     * merges their formatted issues; the LinkedHashSet drops an issue text that repeats across
     * files and keeps first-seen order.
     */
    @Override
    public String validateProject(String projectName, boolean reportErrors, boolean reportWarnings, boolean outputJson)
            throws LSATException {
        LSATModelsParser parser = new LSATModelsParser();
        IProject project = getProject(projectName);
        LinkedHashSet<String> allIssues = new LinkedHashSet<>();
        for (FileType type : List.of(FileType.SETTING, FileType.DISPATCHING)) {
            for (String fileName : list(projectName, type)) {
                IFile file = getProjectFile(project, fileName);
                InputStream input;
                try {
                    input = file.getContents();
                } catch (CoreException e) {
                    throw new LSATException("Could not validate " + fileName, e);
                }
                // The workspace path is encoded into a platform resource URI so the parser can
                // resolve it and label issues with it.
                URI uri = URI.createPlatformResourceURI(file.getFullPath().toString(), true);
                LoadResult loadResult = parser.load(uri, input);
                allIssues.addAll(collectFormattedIssues(loadResult, reportErrors, reportWarnings, outputJson));
            }
        }
        return renderValidationReport(projectName, allIssues, outputJson);
    }

    private static Set<String> collectFormattedIssues(LoadResult loadResult, boolean reportErrors,
            boolean reportWarnings, boolean outputJson) {
        LinkedHashSet<String> out = new LinkedHashSet<>();
        // Results are keyed per EObject; only the formatted strings are kept, in the format the
        // caller chose.
        Map<EObject, ValidationResult> validationResults = loadResult.validate(reportErrors, reportWarnings);
        for (ValidationResult vr : validationResults.values()) {
            out.addAll(outputJson ? vr.getFormattedIssuesAsJson() : vr.getFormattedIssuesAsText());
        }
        return out;
    }

    /**
     * The JSON form pretty-prints a ValidationReport. The text form is a two-line header plus
     * issues joined by "\n", e.g. two issues give "Found 2 issues:" followed by both lines.
     */
    private static String renderValidationReport(String projectName, Set<String> issues, boolean outputJson) {
        if (outputJson) {
            var gson = new GsonBuilder().setPrettyPrinting().create();
            return gson.toJson(ValidationReport.of(projectName, issues));
        }
        //@formatter:off
		return """
		Validation errors for project %s
		Found %d issues:
		%s"""
		.formatted(
				projectName,
				issues.size(),
				String.join("\n",issues));
	}

    /**
     * Refreshes the project from disk, waits for auto and manual build jobs so the build sees a
     * settled workspace, builds incrementally, and waits for manual builds again. Returns the
     * project name, or null if any step fails.
     */
    private static String reloadProject(IProject project) {
        // Fully qualified because the imported NullProgressMonitor is the LSAT type, while Eclipse
        // resource calls need the runtime one.
        var monitor = new org.eclipse.core.runtime.NullProgressMonitor();
        try {
            // Sync project from file system
            project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
            // Ensure background jobs are finished
            IJobManager jobs = Job.getJobManager();
            jobs.join(ResourcesPlugin.FAMILY_AUTO_BUILD, monitor);
            jobs.join(ResourcesPlugin.FAMILY_MANUAL_BUILD, monitor);

            project.build(IncrementalProjectBuilder.INCREMENTAL_BUILD, monitor);
            // Ensure background jobs are finished
            jobs.join(ResourcesPlugin.FAMILY_MANUAL_BUILD, monitor);
            return project.getName();
        } catch (CoreException | InterruptedException e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared, so
                // callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
            return null;
        }
    }

    public static IProject[] getAllProjects() {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        return workspace.getRoot().getProjects();
    }

    /**
     * root.getProject returns a handle even for a project that does not exist, so existence is
     * checked before the project is opened if it is closed.
     */
    public static IProject getProject(String projectName) throws LSATException {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IWorkspaceRoot root = workspace.getRoot();
        IProject project = root.getProject(projectName);
        if (!project.exists())
            throw new LSATException("Project " + projectName + " does not exist");
        if (!project.isOpen()) {
            try {
                project.open(null);
            } catch (CoreException e) {
                throw new LSATException("Project open failed", e);
            }
        }
        return project;
    }

    /**
     * Used before a timing analysis: errors only, text format, and the whole rendered report
     * becomes the exception message.
     */
    private static void collectValidationIssues(String projectName, LoadResult loadResult) throws LSATException {
        Set<String> issues = collectFormattedIssues(loadResult, true, false, false);
        if (!issues.isEmpty()) {
            throw new LSATException(renderValidationReport(projectName, issues, false));
        }
    }

    /**
     * Splits on whitespace runs after stripping, e.g. "  a  b\tc " gives [a, b, c]; null or blank
     * input gives an empty list.
     */
    private static List<String> splitFilter(String s) {
        if (s == null)
            return List.of();
        String t = s.strip();
        return t.isEmpty() ? List.of() : List.of(t.split("\\s+"));
    }

    /**
     * filePath is relative to the project and must already include its extension.
     */
    private static IFile getProjectFile(IProject project, String filePath) throws LSATException {
        IFile file = project.getFile(filePath);
        if (!file.exists())
            throw new LSATException("Project " + project.getName() + " does not contain file " + filePath);
        return file;
    }
}
