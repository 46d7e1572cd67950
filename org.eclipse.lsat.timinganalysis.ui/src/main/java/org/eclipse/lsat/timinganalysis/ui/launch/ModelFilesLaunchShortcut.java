package org.eclipse.lsat.timinganalysis.ui.launch;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.debug.ui.ILaunchShortcut;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;

/**
 * Launches a timing analysis of the selected model files (a dispatching and optionally a setting file), or of a tac
 * file. The data of the shortcut's class attribute is the <code>showTarget</code> of the analysis:
 * {@link TimingAnalysisLaunchAttributes#CRITICAL_PATH}, {@link TimingAnalysisLaunchAttributes#STOCHASTIC_IMPACT},
 * or anything else for a normal one.
 */
public class ModelFilesLaunchShortcut implements ILaunchShortcut, IExecutableExtension {
    private String showTarget;

    @Override
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
        showTarget = data instanceof String target ? target : null;
    }

    @Override
    public void launch(ISelection selection, String mode) {
        List<IFile> files = new ArrayList<>();
        if (selection instanceof IStructuredSelection structured) {
            for (Object element : structured.toList()) {
                IFile file = Adapters.adapt(element, IFile.class);
                if (file != null) {
                    files.add(file);
                }
            }
        }
        launch(files, mode);
    }

    @Override
    public void launch(IEditorPart editor, String mode) {
        IFile file = Adapters.adapt(editor.getEditorInput(), IFile.class);
        launch(file == null ? List.of() : List.of(file), mode);
    }

    private void launch(List<IFile> files, String mode) {
        if (files.isEmpty()) {
            return;
        }
        TimingAnalysisLaunchJob job = files.size() == 1 && "tac".equals(files.getFirst().getFileExtension())
                ? TimingAnalysisLaunchJob.forConfigFile(files.getFirst(), mode)
                : TimingAnalysisLaunchJob.forModelFiles(files.toArray(IFile[]::new), mode, showTarget);
        if (job.shouldSchedule()) {
            job.schedule();
        }
    }
}
