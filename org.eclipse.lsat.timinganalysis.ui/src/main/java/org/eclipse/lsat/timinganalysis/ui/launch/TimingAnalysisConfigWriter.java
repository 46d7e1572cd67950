package org.eclipse.lsat.timinganalysis.ui.launch;

import dispatching.ActivityDispatching;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.lsat.common.emf.common.util.URIHelper;
import org.eclipse.lsat.models.parser.LSATModelsParser;
import org.eclipse.lsat.timinganalysis.ui.Activator;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.GanttChartOption;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigFactory;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.eclipse.xtext.resource.SaveOptions;
import org.eclipse.xtext.resource.XtextResourceSet;

import setting.Settings;

/**
 * Writes timing analysis configs into the tac file beside a dispatching file.
 */
public final class TimingAnalysisConfigWriter {
    private TimingAnalysisConfigWriter() {
    }

    /**
     * @return the tac file beside <code>dispatching</code>, with its base name
     */
    public static IFile deriveTacFile(IFile dispatching) {
        return dispatching.getProject()
                .getFile(dispatching.getProjectRelativePath().removeFileExtension().addFileExtension("tac"));
    }

    /**
     * @return a config name from the names of the files and the gantt chart option, e.g. <code>line_fast_critical</code>
     */
    public static String deriveConfigName(IFile dispatching, IFile setting, GanttChartOption gantt) {
        StringBuilder name = new StringBuilder(URIHelper.baseName(dispatching));
        if (setting != null) {
            name.append('_').append(URIHelper.baseName(setting));
        }
        if (gantt != null && gantt != GanttChartOption.NORMAL) {
            name.append('_').append(gantt.getLiteral().replace("-", "_"));
        }
        return name.toString().replaceAll("[^A-Za-z0-9_]", "_");
    }

    /**
     * @return <code>base</code>, or <code>base_2</code>, <code>base_3</code>... when the tac file has a config of
     *         that name
     */
    public static String uniqueConfigName(IFile tacFile, String base) {
        TimingAnalysisConfigs configs = TacLaunchConfigResolver.loadTimingAnalysisConfigs(tacFile);
        if (configs == null) {
            return base;
        }
        String name = base;
        for (int i = 2; contains(configs, name); i++) {
            name = base + "_" + i;
        }
        return name;
    }

    private static boolean contains(TimingAnalysisConfigs configs, String name) {
        return configs.getTiminganalysisConfigs().stream().anyMatch(config -> name.equals(config.getName()));
    }

    /**
     * Sets the dispatching and setting of <code>model</code> and adds it to the tac file beside the dispatching,
     * creating that file when absent and keeping the configs already in it.
     *
     * @return the tac file written
     */
    public static IFile write(TimingAnalysisConfig model, IFile dispatching, IFile setting) throws CoreException {
        IFile tacFile = deriveTacFile(dispatching);
        XtextResourceSet resourceSet = new LSATModelsParser().getInjector(tacFile.getName())
                .getInstance(XtextResourceSet.class);
        model.setDispatching((ActivityDispatching) root(resourceSet, dispatching));
        if (setting != null) {
            model.setSetting((Settings) root(resourceSet, setting));
        }
        URI uri = URIHelper.asURI(tacFile);
        Resource resource;
        if (tacFile.exists()) {
            resource = resourceSet.getResource(uri, true);
        } else {
            resource = resourceSet.createResource(uri);
            resource.getContents().add(TimingAnalysisConfigFactory.eINSTANCE.createTimingAnalysisConfigs());
        }
        ((TimingAnalysisConfigs) resource.getContents().get(0)).getTiminganalysisConfigs().add(model);
        try {
            resource.save(SaveOptions.newBuilder().format().getOptions().toOptionsMap());
        } catch (IOException e) {
            throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Cannot write " + tacFile.getFullPath(), e));
        }
        tacFile.refreshLocal(IResource.DEPTH_ZERO, null);
        return tacFile;
    }

    private static EObject root(XtextResourceSet resourceSet, IFile file) {
        Resource resource = resourceSet.getResource(URIHelper.asURI(file), true);
        return resource.getContents().isEmpty() ? null : resource.getContents().get(0);
    }

}
