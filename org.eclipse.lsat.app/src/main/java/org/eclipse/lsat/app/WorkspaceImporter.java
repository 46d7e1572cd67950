/*
 * When the component is activated, it scans the on-disk folder of the injected workspace root for
 * sub-folders that contain a project description file. Each such folder becomes an open, refreshed
 * project of that workspace. Activation runs after the workspace reference is bound, and
 * immediate=true starts it without waiting for a consumer.
 */
package org.eclipse.lsat.app;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * Opens the workspace folder the program was started on: every sub-folder that holds a <code>.project</code> file is
 * imported, opened and refreshed from disk as a project.
 */
@Component(immediate = true, service = WorkspaceImporter.class)
public class WorkspaceImporter {
    @Reference
    private IWorkspace workspace;

    @Activate
    void activate() throws CoreException {
        File root = workspace.getRoot().getLocation().toFile();
        // listFiles returns null when the root cannot be listed, and the loop then treats it as
        // having no folders.
        File[] folders = root.listFiles(folder -> new File(folder, IProjectDescription.DESCRIPTION_FILE_NAME).isFile());
        for (File folder : folders == null ? new File[0] : folders) {
            IProjectDescription description = workspace.loadProjectDescription(
                    new Path(new File(folder, IProjectDescription.DESCRIPTION_FILE_NAME).getAbsolutePath()));
            // The project is looked up by the name inside its description, not by the folder name.
            IProject project = workspace.getRoot().getProject(description.getName());
            if (!project.exists()) {
                // A folder named like its project is created at the default location under the
                // root. Any other folder gets an explicit location so that the project points at
                // it.
                if (!folder.getName().equals(description.getName())) {
                    description.setLocation(new Path(folder.getAbsolutePath()));
                }
                project.create(description, null);
            }
            if (!project.isOpen()) {
                project.open(null);
            }
            // Existing projects are refreshed too, so files changed on disk are picked up.
            project.refreshLocal(IResource.DEPTH_INFINITE, null);
        }
    }
}
