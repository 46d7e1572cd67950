/*
 * Runs one launch of a timing analysis launch configuration. A configuration without a tac file is
 * first migrated and saved, so the rest of `launch` always reads a configuration that names a tac
 * file. The tac file is parsed once, and each selected config name is looked up in it and run in
 * the order given. `run` prepares the config's output folder, maps the config to an analysis input
 * and runs it. It collects the errors that the problem handler sees and throws them as one
 * `CoreException` with the `USER_ERROR` code. `userError` gives problems the user can mend that
 * code, which sets them apart from failures inside the analysis itself.
 */
package org.eclipse.lsat.timinganalysis.ui.launch;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;
import org.eclipse.lsat.common.emf.common.util.URIHelper;
import org.eclipse.lsat.common.runtime.HeadlessProblemHandler;
import org.eclipse.lsat.common.runtime.ProblemHandler;
import org.eclipse.lsat.common.runtime.ProblemHandler.Problem;
import org.eclipse.lsat.common.runtime.ProblemUtil;
import org.eclipse.lsat.common.runtime.ProgressMonitor;
import org.eclipse.lsat.models.parser.LSATModelsParser;
import org.eclipse.lsat.timinganalysis.OutputFolderGuard;
import org.eclipse.lsat.timinganalysis.TacToInputMapper;
import org.eclipse.lsat.timinganalysis.TimingAnalysisInput;
import org.eclipse.lsat.timinganalysis.TimingAnalysisRunner;
import org.eclipse.lsat.timinganalysis.ui.Activator;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;

/**
 * Runs the selected configs of the tac file of a launch configuration, each into its output folder. A legacy
 * launch configuration, without a tac file, is first migrated to a generated tac config.
 */
public class TimingAnalysisLaunchDelegate implements ILaunchConfigurationDelegate {
    /** Status code of the problems that the user can mend. */
    public static final int USER_ERROR = 100;

    @Override
    public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor)
            throws CoreException {
        ILaunchConfiguration launchConfiguration = configuration;
        // No tac attribute marks a legacy configuration; migration sets the attribute on a working
        // copy.
        if (launchConfiguration.getAttribute(TimingAnalysisLaunchAttributes.TAC_IFILE, (String) null) == null) {
            ILaunchConfigurationWorkingCopy workingCopy = launchConfiguration.getWorkingCopy();
            // A null result from the migration is reported as a missing dispatching file.
            if (TimingAnalysisConfigMigrator.migrate(workingCopy) == null) {
                throw userError("The launch configuration names no existing dispatching file");
            }
            // `doSave` stores the migrated attributes, and the saved configuration it returns is
            // the one read from here on.
            launchConfiguration = workingCopy.doSave();
        }
        IFile tacFile = TacLaunchConfigResolver
                .workspaceFile(launchConfiguration.getAttribute(TimingAnalysisLaunchAttributes.TAC_IFILE, (String) null));
        if (tacFile == null || !tacFile.exists()) {
            throw userError("The timing analysis configuration file does not exist");
        }
        TimingAnalysisConfigs configs = new LSATModelsParser().load(URIHelper.asURI(tacFile), null).timingAnalysisConfigs;
        Path projectRoot = tacFile.getProject().getLocation().toFile().toPath();
        // Configs run one after another; if a name is missing from the tac file, the launch stops
        // there, and configs named before it have already run.
        for (String name : TacLaunchConfigResolver.selectedConfigNames(launchConfiguration)) {
            TimingAnalysisConfig config = configs.getTiminganalysisConfigs().stream()
                    .filter(candidate -> name.equals(candidate.getName())).findFirst()
                    .orElseThrow(() -> userError(tacFile.getName() + " has no configuration " + name));
            run(config, tacFile, projectRoot, ILaunchManager.DEBUG_MODE.equals(mode), monitor);
        }
    }

    /**
     * Mode `debug` is passed on as the input's debug flag; any other mode runs without it.
     */
    private static void run(TimingAnalysisConfig config, IFile tacFile, Path projectRoot, boolean debug,
            IProgressMonitor monitor) throws CoreException {
        List<Problem> errors = new ArrayList<>();
        ProblemHandler problemHandler = recordingErrors(errors);
        TimingAnalysisInput input;
        try {
            Path saveFolder = TacToInputMapper.resolveOutputFolder(config, projectRoot);
            // Preparing the folder may report problems through `problemHandler`, so errors found
            // here also end up in `errors`.
            OutputFolderGuard.prepare(saveFolder, config.getName(), problemHandler);
            input = TacToInputMapper.toInput(config, saveFolder, debug,
                    TacToInputMapper.explicitOrElse(TacToInputMapper::importedSettings), projectRoot);
        } catch (IOException e) {
            // An `IOException` from resolving the folder or building the input becomes a user
            // error carrying its message. Because of this, `input` is always set once the next try
            // block is reached.
            throw userError(e.getMessage());
        }
        try {
            new TimingAnalysisRunner(input, progress(monitor), problemHandler).run();
        } catch (Exception e) {
            throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
                    "Timing analysis of " + config.getName() + " failed: " + e.getMessage(), e));
        } finally {
            // The output folder is refreshed even when the run fails, so that partial output shows
            // in the workspace. `projectRoot.relativize` turns its file system path back into a
            // path within the project.
            IContainer folder = tacFile.getProject().getFolder(projectRoot.relativize(input.saveFolder()).toString());
            folder.refreshLocal(IResource.DEPTH_INFINITE, null);
        }
        // Errors reported during a run that returned normally still fail the launch, with their
        // texts joined one per line.
        if (!errors.isEmpty()) {
            throw userError(errors.stream().map(ProblemUtil::toPlainText)
                    .collect(Collectors.joining(System.lineSeparator())));
        }
    }

    /**
     * The problem handler of the IDE, or, without a workbench (a headless launch), one that asks nothing; either
     * way the errors are recorded into <code>errors</code>.
     */
    private static ProblemHandler recordingErrors(List<Problem> errors) {
        // The choice depends on whether the workbench bundle is installed, not on whether a
        // workbench is running; `UIProblemHandler` itself asks nothing when no workbench runs.
        ProblemHandler handler = Platform.getBundle("org.eclipse.ui.workbench") != null ? new UIProblemHandler()
                : new HeadlessProblemHandler();
        return new ProblemHandler() {
            @Override
            public boolean isInteractive() {
                return handler.isInteractive();
            }

            @Override
            public boolean report(Problem problem) {
                // Only errors are recorded; warnings and information pass through. The answer
                // still comes from the inner handler in every case.
                if (problem.severity() == Severity.ERROR) {
                    errors.add(problem);
                }
                return handler.report(problem);
            }
        };
    }

    private static CoreException userError(String message) {
        return new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, USER_ERROR, message, null));
    }

    /**
     * Adapts the Eclipse monitor to the analysis runner's progress interface. Each call is
     * forwarded unchanged, so cancelling in the IDE is seen through `isCanceled`.
     */
    private static ProgressMonitor progress(IProgressMonitor monitor) {
        return new ProgressMonitor() {
            @Override
            public void beginTask(String name, int totalWork) {
                monitor.beginTask(name, totalWork);
            }

            @Override
            public void worked(int work) {
                monitor.worked(work);
            }

            @Override
            public boolean isCanceled() {
                return monitor.isCanceled();
            }

            @Override
            public void done() {
                monitor.done();
            }
        };
    }

}
