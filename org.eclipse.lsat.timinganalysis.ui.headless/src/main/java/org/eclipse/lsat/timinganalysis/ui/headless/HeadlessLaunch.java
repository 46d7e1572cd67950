package org.eclipse.lsat.timinganalysis.ui.headless;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.lsat.app.WorkspaceImporter;
import org.eclipse.lsat.timinganalysis.ui.launch.TimingAnalysisLaunchAttributes;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * Does headless what the IDE does when a timing analysis is launched: it creates a launch configuration, saves it and
 * launches it through the launch manager, then ends the program (exit code 0 when the launch succeeded). The system
 * property {@value #TAC} names a tac file (workspace path) and {@value #CONFIGS} its configs; or, for a legacy launch
 * configuration, {@value #DISPATCHING} and {@value #SETTING} name the model files and {@value #LEGACY} lists the
 * boolean attributes to set.
 */
@Component(immediate = true)
public class HeadlessLaunch {
    public static final String TAC = "lsat.launch.tac";

    public static final String CONFIGS = "lsat.launch.configs";

    public static final String DISPATCHING = "lsat.launch.dispatching";

    public static final String SETTING = "lsat.launch.setting";

    public static final String LEGACY = "lsat.launch.legacy";

    @Reference
    private IWorkspace workspace;

    @Reference
    private WorkspaceImporter importer;

    @Activate
    void activate() {
        new Thread(() -> {
            int status = 1;
            try {
                launch();
                workspace.save(true, null);
                status = 0;
            } catch (CoreException | RuntimeException e) {
                e.printStackTrace();
            }
            System.exit(status);
        }, "Timing analysis launch").start();
    }

    private static void launch() throws CoreException {
        ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
        ILaunchConfigurationType type = manager
                .getLaunchConfigurationType("org.eclipse.lsat.timinganalysis.ui.launchConfigurationType");
        ILaunchConfigurationWorkingCopy workingCopy = type.newInstance(null,
                manager.generateLaunchConfigurationName("Timing analysis"));
        String tac = System.getProperty(TAC);
        if (tac != null) {
            workingCopy.setAttribute(TimingAnalysisLaunchAttributes.TAC_IFILE, tac);
            workingCopy.setAttribute(TimingAnalysisLaunchAttributes.CONFIG_NAMES,
                    List.of(System.getProperty(CONFIGS, "").split(",")));
        } else {
            workingCopy.setAttribute(TimingAnalysisLaunchAttributes.MODEL_IFILE, System.getProperty(DISPATCHING));
            workingCopy.setAttribute(TimingAnalysisLaunchAttributes.SETTING_IFILE, System.getProperty(SETTING));
            Arrays.stream(System.getProperty(LEGACY, "").split(",")).filter(name -> !name.isBlank())
                    .forEach(name -> workingCopy.setAttribute(name, true));
        }
        workingCopy.doSave().launch(ILaunchManager.RUN_MODE, new NullProgressMonitor());
    }
}
