package org.eclipse.lsat.timinganalysis.ui.launch;

import common.util.ImportURIUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.lsat.common.emf.common.util.URIHelper;
import org.eclipse.lsat.common.emf.ecore.resource.PersistorFactory;
import org.eclipse.lsat.timinganalysis.ui.Activator;
import org.eclipse.lsat.timinganalysisconfig.TimingAnalysisConfigDefaults;
import org.eclipse.lsat.timinganalysisconfig.TimingAnalysisConfigUtil;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.GanttChartOption;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigFactory;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Resource-side helpers for launches against a timing-analysis config
 * ({@code .tac} file).
 */
public final class TacLaunchConfigResolver {
	private TacLaunchConfigResolver() {
	}

	/**
	 * The timing analysis configs defined by a tac file, or null if it is missing
	 * or cannot be read.
	 */
	public static TimingAnalysisConfigs loadTimingAnalysisConfigs(IFile tacFile) {
		if (tacFile == null || !tacFile.exists()) {
			return null;
		}
		try {
			// Any load failure is logged and turned into null, so callers treat an unreadable file
			// like a missing one.
			return new PersistorFactory().getPersistor(TimingAnalysisConfigs.class).loadOne(URIHelper.asURI(tacFile));
		} catch (Exception e) {
			Activator.getDefault().getLog().log(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
					"Failed to load timing analysis config file: " + tacFile.getFullPath(), e));
			return null;
		}
	}

	/**
	 * Names of the timing analysis configs defined by a tac file, skipping configs
	 * without a name.
	 *
	 * @return the config names, empty if the tac file is missing or unreadable
	 */
	public static List<String> readConfigNames(IFile tacFile) {
		TimingAnalysisConfigs timingAnalysisConfigs = loadTimingAnalysisConfigs(tacFile);
		if (timingAnalysisConfigs == null) {
			return Collections.emptyList();
		}
		// Unnamed and blank-named configs are dropped, so every returned name can be looked up by
		// readConfig.
		return timingAnalysisConfigs.getTiminganalysisConfigs().stream().map(TimingAnalysisConfig::getName)
				.filter(name -> name != null && !name.isBlank()).collect(Collectors.toList());
	}

	/**
	 * The timing analysis config with the given name from a tac file.
	 *
	 * @return the config, or null if the tac file is missing, unreadable or has no
	 *         config with this name
	 */
	public static TimingAnalysisConfig readConfig(IFile tacFile, String configName) {
		TimingAnalysisConfigs timingAnalysisConfigs = loadTimingAnalysisConfigs(tacFile);
		if (timingAnalysisConfigs == null || configName == null) {
			return null;
		}
		// If several configs share the name, the first one in file order wins.
		return timingAnalysisConfigs.getTiminganalysisConfigs().stream()
				.filter(c -> configName.equals(c.getName()))
				.findFirst()
				.orElse(null);
	}

	/**
	 * Builds a minimal default timing-analysis in-memory model for a single run,
	 * pre-configured for the launched analysis type.
	 */
	public static TimingAnalysisConfig buildDefaultModel(String name, String showTargetAttribute) {
		TimingAnalysisConfigFactory factory = TimingAnalysisConfigFactory.eINSTANCE;
		TimingAnalysisConfig tac = factory.createTimingAnalysisConfig();
		tac.setName(name);
		tac.setOutputFolder(TimingAnalysisConfigDefaults.outputFolder(name));
		GanttChartOption gantt = ganttOptionFor(showTargetAttribute);
		// NORMAL adds no analysis block, which keeps the model minimal.
		if (gantt != GanttChartOption.NORMAL) {
			AnalysisBlock analysis = factory.createAnalysisBlock();
			analysis.setGanttChart(gantt);
			tac.setAnalysis(analysis);
		}
		return tac;
	}

	/**
	 * Maps a launch shortcut's {@code showTarget} attribute to the gantt chart
	 * option implied by the launched analysis type ({@code NORMAL} when none).
	 */
	public static GanttChartOption ganttOptionFor(String showTargetAttribute) {
		if (TimingAnalysisLaunchAttributes.CRITICAL_PATH.equals(showTargetAttribute)) {
			return GanttChartOption.CRITICAL_PATH;
		}
		if (TimingAnalysisLaunchAttributes.STOCHASTIC_IMPACT.equals(showTargetAttribute)) {
			return GanttChartOption.STOCHASTIC;
		}
		return GanttChartOption.NORMAL;
	}

	/**
	 * Finds a timing analysis config whose input/setting match and whose
	 * effective gantt-chart option is the required one.
	 * <p>
	 * Only <em>default</em> configs (no export/options/setting override, a default
	 * output folder and no stochastic iterations) are considered, so customized
	 * configs are never reused silently.
	 *
	 * @return the name of the matching config, or null if none matches.
	 */
	public static String findMatchingConfigName(IFile tacFile, IFile dispatchingFile, IFile settingFile,
			GanttChartOption gantt) {
		// The first match in file order is used.
		return findMatchingConfigs(tacFile, dispatchingFile, settingFile, gantt).stream().findFirst()
				.map(TimingAnalysisConfig::getName).orElse(null);
	}

	/** The setting file of a config, resolved from its setting ref, or null. */
	public static IFile settingFileOf(TimingAnalysisConfig c) {
		return URIHelper.asIFile(c.getSetting());
	}

	/**
	 * The resolved {@code settingOverride} URIs of a config, empty if the config is
	 * not contained in a resource.
	 */
	public static List<URI> overrideSettingUris(TimingAnalysisConfig c) {
		// Settings overrides are resolved only for a config that is contained in a resource;
		// otherwise the result is empty.
		if (c.eResource() == null) {
			return Collections.emptyList();
		}
		return ImportURIUtil.resolvedURIs(c.getSettingOverride());
	}

	/**
	 * All configs of a tac file whose dispatching, setting and effective gantt
	 * option are the required ones; a config qualifies only when it carries no
	 * customizations beyond the chart. A null dispatching or setting file disables
	 * the respective match.
	 */
	public static List<TimingAnalysisConfig> findMatchingConfigs(IFile tacFile,
			IFile dispatchingFile, IFile settingFile, GanttChartOption gantt) {
		TimingAnalysisConfigs timingAnalysisConfigs = loadTimingAnalysisConfigs(tacFile);
		if (timingAnalysisConfigs == null) {
			return Collections.emptyList();
		}
		return timingAnalysisConfigs.getTiminganalysisConfigs().stream()
				.filter(c -> dispatchingFile == null || sameResource(c.getDispatching(), dispatchingFile))
				.filter(c -> settingFile == null || Objects.equals(settingFileOf(c), settingFile))
				.filter(c -> TimingAnalysisConfigUtil.effectiveGantt(c) == gantt)
				.filter(TacLaunchConfigResolver::isDefaultOtherwise)
				.toList();
	}

	public static IFile askUser(IFile ref, String extension) {
		Map<String, IFile> names = new LinkedHashMap<>();
		for (IFile f : findAllInProject(ref, extension)) {
			// A file whose base name is taken already is listed by its path in the project.
			names.put(names.containsKey(getName(f)) ? f.getProjectRelativePath().toString() : getName(f), f);
		}
		return askUser(names, "File selector", "Please select " + extension + " file");
	}

	public static <T> T askUser(Map<String, T> items, String title, String message) {
		ILabelProvider labelProvider = new LabelProvider();
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), labelProvider);
		dialog.setTitle(title);
		dialog.setImage(Activator.getDefault().getImageRegistry().get(Activator.GANTT_IMAGE));
		// The user picks a key, and the matching value is looked up after the dialog closes.
		dialog.setElements(items.keySet().toArray());
		dialog.setMultipleSelection(false);
		dialog.setMessage(message);
		dialog.open();
		if (dialog.getReturnCode() == Window.OK) {
			return items.get(dialog.getFirstResult());
		}
		// Null when the dialog is cancelled or closed.
		return null;
	}

	/**
	 * All files with the given extension in the project of the reference file,
	 * skipping hidden files.
	 *
	 * @param ref
	 *            reference file inside the project that is searched
	 * @return the found files, empty if the project cannot be searched
	 */
	public static Collection<IFile> findAllInProject(IFile ref, String extension) {
		List<IFile> found = new ArrayList<>();
		try {
			IProject project = ref.getProject();
			IResourceVisitor visitor = r -> {
				// Files end the descent (false) and containers are entered (true). A file is
				// skipped when it or any ancestor is hidden.
				if (r instanceof IFile && !r.isHidden(IResource.CHECK_ANCESTORS)) {
					if (Objects.equals(r.getFileExtension(), extension)) {
						found.add((IFile) r);
					}
					return false;
				}
				return true;
			};
			project.accept(visitor);
		} catch (CoreException e) {
			// ignore
		}
		return found;
	}

	private static String getName(IFile file) {
		return file == null ? "Unknown" : URIHelper.baseName(file);
	}

	/** Workspace file referenced by a {@code /<project>/<...>} path, or null. */
	public static IFile workspaceFile(String path) {
		if (path == null || path.isBlank()) {
			return null;
		}
		IPath p = IPath.fromOSString(path.trim());
		// A workspace file needs at least a project segment and a file segment, for example
		// /proj/a.tac. Shorter paths return null.
		if (p.segmentCount() < 2) {
			return null;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getFile(p);
	}

	/** The selected timing-analysis config names of a launch configuration. */
	static List<String> selectedConfigNames(ILaunchConfiguration cfg) throws CoreException {
		return cfg.getAttribute(TimingAnalysisLaunchAttributes.CONFIG_NAMES,
				TimingAnalysisLaunchAttributes.CONFIG_NAMES_DEFAULT);
	}

	/**
	 * True when the config carries no customizations beyond the gantt chart itself:
	 * no export/options/setting override and a derived output folder. Used to never
	 * silently reuse a customized config.
	 */
	private static boolean isDefaultOtherwise(TimingAnalysisConfig c) {
		// The mere presence of any block disqualifies the config, even if the block is empty.
		if (c.getExport() != null || c.getOptions() != null || c.getSettingOverride() != null) {
			return false;
		}
		if (!TimingAnalysisConfigUtil.isDefaultOutputFolder(c)) {
			return false;
		}
		// a config that sets stochastic iterations is not reused silently
		AnalysisBlock a = c.getAnalysis();
		// Zero or negative iterations count as unset.
		return a == null || a.getStochasticIterations() <= 0;
	}

	private static boolean sameResource(EObject resolved, IFile file) {
		// An unresolved or proxy reference matches only when no file is required.
		if (resolved == null || resolved.eIsProxy()) {
			return file == null;
		}
		if (file == null) {
			return false;
		}
		// Matching is done by comparing the file's URI with the URI of the referenced object's
		// resource.
		return URIHelper.asURI(file).equals(resolved.eResource().getURI());
	}
}
