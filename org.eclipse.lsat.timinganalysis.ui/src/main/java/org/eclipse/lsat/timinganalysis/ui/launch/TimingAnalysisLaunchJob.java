/*
 * Resolves, and creates if needed, a timing-analysis launch configuration, then runs it as an
 * Eclipse job. There are two entry paths. The model-file path picks a dispatching file and an
 * optional setting file, matches them against `.tac` configs already bound to launch
 * configurations, and otherwise writes a new `.tac` config. The `.tac` path reads config names
 * from the file and reuses or creates the launch configuration bound to it. All resolution happens
 * in the constructors, which may prompt the user and set `dispatchFile` and `shortcutConfigName`.
 * `run` later launches the result, narrowed to `shortcutConfigName` when that is set.
 */
package org.eclipse.lsat.timinganalysis.ui.launch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.lsat.common.emf.common.util.URIHelper;
import org.eclipse.lsat.timinganalysis.ui.Activator;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.GanttChartOption;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The constructors open dialogs directly, so they must run on the UI thread. `run`, by contrast,
 * runs as a job and posts its error dialog through `Display.asyncExec`.
 */
public class TimingAnalysisLaunchJob extends Job {

	/** One matched combination of a launch configuration and a {@code .tac} config. */
	private record Candidate(ILaunchConfiguration launchConfig, IFile tacFile, TimingAnalysisConfig config) {

		/**
		 * Used as the map key when asking the user to choose; for equal names only the first
		 * candidate is offered.
		 */
		String configName() {
			return config.getName();
		}
	}

	/**
	 * May be filled in later from the chosen config or from a user prompt; it stays null on the
	 * `.tac` path.
	 */
	private IFile dispatchFile;
	private IFile settingFile;
	private final String mode;
	private final ILaunchConfiguration launchConfiguration;
	/**
	 * Turned into a `GanttChartOption` for matching and for new configs; null on the `.tac` path.
	 */
	private final String showTargetAttribute;
	// config name chosen when launching via a shortcut
	private String shortcutConfigName;
	/**
	 * True only when a `.setting` file was among the selected files. Only then does the setting
	 * constrain matching and get written into a new config; otherwise null is passed.
	 */
	private boolean settingExplicit;

	/**
	 * `files` must not be empty, because the first file names the job and anchors the project
	 * search for a dispatching file.
	 */
	public static TimingAnalysisLaunchJob forModelFiles(IFile[] files, String mode, String showTarget) {
		return new TimingAnalysisLaunchJob(files, mode, showTarget);
	}

	public static TimingAnalysisLaunchJob forConfigFile(IFile tacFile, String mode) {
		return new TimingAnalysisLaunchJob(tacFile, mode);
	}

	private TimingAnalysisLaunchJob(IFile[] files, String mode, String showTarget) {
		// Throws on an empty array because of the `files[0]` access.
		super("Timing Analysis - " + URIHelper.baseName(files[0]));
		this.showTargetAttribute = showTarget;
		dispatchFile = getFile(files, "dispatching");
		settingFile = Stream.of(files).filter(f -> "setting".equals(f.getFileExtension())).findFirst().orElse(null);
		settingExplicit = settingFile != null;
		this.mode = mode;
		// Null when the user cancels, nothing can be resolved, or an exception is logged.
		launchConfiguration = selectLaunchConfiguration();
	}

	private TimingAnalysisLaunchJob(IFile tacFile, String mode) {
		super("Timing Analysis - " + URIHelper.baseName(tacFile));
		this.showTargetAttribute = null;
		this.mode = mode;
		// `shortcutConfigName` stays null here, so `run` launches the configuration with exactly
		// the names stored in it.
		launchConfiguration = selectFromConfigFile(tacFile);
	}

	/**
	 * The caller should schedule the job only when this returns true; otherwise `run` would
	 * dereference a null configuration.
	 */
	public boolean shouldSchedule() {
		if (launchConfiguration != null) {
			return true;
		}
		return false;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		try {
			// The configuration passed to `launch` may be an unsaved working copy.
			launchConfiguration(monitor).launch(mode, monitor);
			return Status.OK_STATUS;
		} catch (CoreException e) {
			// A user error is shown as a dialog and reported as OK, so the job framework adds no
			// second error report. Every other failure becomes an ERROR status.
			if (isUserError(e)) {
				// Jobs run off the UI thread, so the dialog is posted to the display thread.
				Display.getDefault().asyncExec(() -> MessageDialog.openError(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Timing analysis",
						e.getStatus().getMessage()));
				return Status.OK_STATUS;
			}
			return new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e);
		}
	}

	private static boolean isUserError(CoreException e) {
		if (e.getStatus().getCode() == TimingAnalysisLaunchDelegate.USER_ERROR) {
			return true;
		}
		return false;
	}

	private ILaunchConfiguration launchConfiguration(IProgressMonitor monitor) throws CoreException {
		// Narrows the launch to the single chosen name without saving, so the stored configuration
		// keeps its list. For example, stored ["a","b"] with shortcut "a" yields a working copy
		// with ["a"]; stored ["a"] returns the original.
		if (shortcutConfigName != null
				&& !List.of(shortcutConfigName).equals(TacLaunchConfigResolver.selectedConfigNames(launchConfiguration))) {
			ILaunchConfigurationWorkingCopy wc = launchConfiguration.getWorkingCopy();
			wc.setAttribute(TimingAnalysisLaunchAttributes.CONFIG_NAMES, List.of(shortcutConfigName));
			return wc;
		}
		return launchConfiguration;
	}

	private ILaunchConfiguration selectLaunchConfiguration() {
		try {
			List<Candidate> candidates = collectCandidates();
			if (candidates.isEmpty()) {
				return createNewConfiguration();
			}
			// Zero candidates create a new config and one is taken directly. With several, the
			// user picks from a name-keyed `LinkedHashMap` that keeps discovery order.
			Candidate chosen = candidates.size() == 1 ? candidates.get(0)
					: TacLaunchConfigResolver.askUser(candidates.stream() //
							.collect(Collectors.toMap(Candidate::configName, c -> c, (a, b) -> a,
									LinkedHashMap::new)),
							"Run Timing Analysis", "Select configuration");
			if (chosen == null) {
				return null;
			}
			shortcutConfigName = chosen.configName();
			if (dispatchFile == null) {
				// Covers the case where no dispatching file was selected and the project does not
				// have exactly one.
				dispatchFile = URIHelper.asIFile(chosen.config().getDispatching());
			}
			return chosen.launchConfig();
		} catch (Exception e) {
			Activator.getDefault().getLog()
					.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e));
			return null;
		}
	}

	/**
	 * Returns the launch configuration for a {@code .tac} file: looks up an existing configuration for the
	 * file (prompting if it defines several) or creates one from it.
	 */
	private ILaunchConfiguration selectFromConfigFile(IFile tacFile) {
		try {
			List<String> names = TacLaunchConfigResolver.readConfigNames(tacFile);
			if (names.isEmpty()) {
				// Shown synchronously, since this runs during construction.
				MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						"Timing analysis", tacFile.getName() + " does not define any configuration");
				return null;
			}
			List<String> selected;
			if (names.size() == 1) {
				selected = names;
			} else {
				ConfigSelectionDialog dialog = new ConfigSelectionDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
						"Run Timing Analysis - " + tacFile.getName(), names, true);
				dialog.open();
				// The result is read after the modal dialog returns; an empty list ends resolution
				// with null.
				selected = dialog.getResult();
			}
			if (selected.isEmpty()) {
				return null;
			}
			// Reuses the launch configuration bound to this `.tac` path so that repeated launches
			// do not pile up duplicates.
			ILaunchConfiguration existing = findExisting(tacFile);
			return existing != null ? updateConfig(existing, tacFile, selected)
					: createFromConfig(tacFile, selected);
		} catch (Exception e) {
			Activator.getDefault().getLog()
					.log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, e.getMessage(), e));
			return null;
		}
	}

	/** Returns the existing launch configuration bound to the given tac file, or null. */
	private static ILaunchConfiguration findExisting(IFile tacFile) throws CoreException {
		ILaunchManager mgr = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType type = mgr
				.getLaunchConfigurationType("org.eclipse.lsat.timinganalysis.ui.launchConfigurationType");
		String tacPath = tacFile.getFullPath().toString();
		// When several configurations bind the same file, only the first one found is used.
		return Stream.of(mgr.getLaunchConfigurations(type))
				.filter(lc -> matchesTac(lc, tacPath))
				.findFirst().orElse(null);
	}

	private static boolean matchesTac(ILaunchConfiguration lc, String tacPath) {
		try {
			// Compares against the full workspace path string that `applyConfig` writes; an
			// unreadable attribute counts as no match.
			return tacPath.equals(lc.getAttribute(TimingAnalysisLaunchAttributes.TAC_IFILE, (String) null));
		} catch (CoreException e) {
			return false;
		}
	}

	/** Updates {@code lc} to use {@code configNames}; returns it (unchanged if already matching). */
	private ILaunchConfiguration updateConfig(ILaunchConfiguration lc, IFile tacFile, List<String> configNames)
			throws CoreException {
		// List equality is order-sensitive, so ["a","b"] against a stored ["b","a"] still rewrites
		// and saves.
		if (configNames.equals(TacLaunchConfigResolver.selectedConfigNames(lc))) {
			return lc;
		}
		ILaunchConfigurationWorkingCopy wc = lc.getWorkingCopy();
		applyConfig(wc, tacFile, configNames);
		return wc.doSave();
	}

	private ILaunchConfiguration createFromConfig(IFile tacFile, List<String> configNames) throws CoreException {
		ILaunchManager mgr = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType type = mgr
				.getLaunchConfigurationType("org.eclipse.lsat.timinganalysis.ui.launchConfigurationType");
		// The launch manager makes the name unique, based on the `.tac` base name.
		String name = mgr.generateLaunchConfigurationName(URIHelper.baseName(tacFile));
		ILaunchConfigurationWorkingCopy wc = type.newInstance(null, name);
		applyConfig(wc, tacFile, configNames);
		return wc.doSave();
	}

	/** Collects every compatible existing (launch configuration, .tac config) combination. */
	private List<Candidate> collectCandidates() throws CoreException {
		ILaunchManager mgr = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType type = mgr
				.getLaunchConfigurationType("org.eclipse.lsat.timinganalysis.ui.launchConfigurationType");
		GanttChartOption gantt = TacLaunchConfigResolver.ganttOptionFor(showTargetAttribute);
		// An inferred setting file must not filter candidates; only an explicitly selected one
		// does.
		IFile setting = settingExplicit ? settingFile : null;
		List<Candidate> candidates = new ArrayList<>();
		for (ILaunchConfiguration lc : mgr.getLaunchConfigurations(type)) {
			String tacPath = lc.getAttribute(TimingAnalysisLaunchAttributes.TAC_IFILE, (String) null);
			IFile tac = TacLaunchConfigResolver.workspaceFile(tacPath);
			// Launch configurations whose `.tac` path is missing or whose file was deleted
			// contribute no candidates.
			if (tac == null || !tac.exists()) {
				continue;
			}
			// One launch configuration yields one candidate per matching config inside its `.tac`
			// file.
			for (TimingAnalysisConfig c : TacLaunchConfigResolver.findMatchingConfigs(tac, dispatchFile, setting,
					gantt)) {
				candidates.add(new Candidate(lc, tac, c));
			}
		}
		return candidates;
	}

	/** Writes the given configuration names into {@code wc} and refreshes the mapped resources. */
	private void applyConfig(ILaunchConfigurationWorkingCopy wc, IFile tacFile, List<String> configNames)
			throws CoreException {
		// Names that cannot be read from the file are dropped here, yet `CONFIG_NAMES` below still
		// stores the full list.
		List<TimingAnalysisConfig> configs = configNames.stream()
				.map(n -> TacLaunchConfigResolver.readConfig(tacFile, n))
				.filter(Objects::nonNull).collect(Collectors.toList());
		// The model and setting attributes come from the first readable config. When none is
		// readable, the model attribute falls back to the `.tac` file itself and the setting
		// attribute is null.
		TimingAnalysisConfig first = configs.isEmpty() ? null : configs.get(0);
		IFile firstDispatching = first == null ? null : URIHelper.asIFile(first.getDispatching());
		IFile firstSetting = first == null ? null : TacLaunchConfigResolver.settingFileOf(first);

		wc.setAttribute(TimingAnalysisLaunchAttributes.TAC_IFILE, tacFile.getFullPath().toString());
		wc.setAttribute(TimingAnalysisLaunchAttributes.CONFIG_NAMES, configNames);
		wc.setAttribute(TimingAnalysisLaunchAttributes.MODEL_IFILE,
				getPath(firstDispatching != null ? firstDispatching : tacFile));
		wc.setAttribute(TimingAnalysisLaunchAttributes.SETTING_IFILE, getPath(firstSetting));

		// Collects the `.tac` file and every referenced dispatching, setting and override-setting
		// file, once each and in insertion order, with the `.tac` file first.
		Set<IResource> mapped = new LinkedHashSet<>();
		mapped.add(tacFile);
		for (TimingAnalysisConfig c : configs) {
			addIfNotNull(mapped, URIHelper.asIFile(c.getDispatching()));
			addIfNotNull(mapped, TacLaunchConfigResolver.settingFileOf(c));
			for (URI u : TacLaunchConfigResolver.overrideSettingUris(c)) {
				addIfNotNull(mapped, URIHelper.asIFile(u));
			}
		}
		wc.setMappedResources(mapped.toArray(IResource[]::new));
	}

	private static void addIfNotNull(Set<IResource> set, IResource resource) {
		if (resource != null) {
			set.add(resource);
		}
	}

	private ILaunchConfiguration createNewConfiguration() throws CoreException {
		if (dispatchFile == null) {
			// The prompt receives `settingFile`, which may be null.
			dispatchFile = TacLaunchConfigResolver.askUser(settingFile, "dispatching");
		}
		if (dispatchFile == null) {
			return null;
		}
		IFile configuredSetting = settingExplicit ? settingFile : null;
		GanttChartOption gantt = TacLaunchConfigResolver.ganttOptionFor(showTargetAttribute);

		// check if a matching .tac config already exists before creating a new one
		IFile tacFile = TimingAnalysisConfigWriter.deriveTacFile(dispatchFile);
		// Reuses a matching config in the derived `.tac` file before writing a new one; a file
		// that does not exist cannot hold a match.
		String configName = tacFile.exists()
				? TacLaunchConfigResolver.findMatchingConfigName(tacFile, dispatchFile, configuredSetting, gantt)
				: null;
		if (configName == null) {
			String base = TimingAnalysisConfigWriter.deriveConfigName(dispatchFile, configuredSetting, gantt);
			// A unique name is only needed when the file already holds configs; otherwise the
			// derived base name is used as is.
			configName = tacFile.exists() ? TimingAnalysisConfigWriter.uniqueConfigName(tacFile, base) : base;
			TimingAnalysisConfig model = TacLaunchConfigResolver.buildDefaultModel(configName, showTargetAttribute);
			// `write` returns the `.tac` file it wrote, which replaces the derived one.
			tacFile = TimingAnalysisConfigWriter.write(model, dispatchFile, configuredSetting);
		}
		// Ensures `run` launches only this config, even when a reused launch configuration lists
		// more names.
		shortcutConfigName = configName;
		// reuse an existing launch configuration for this file instead of creating a duplicate
		ILaunchConfiguration existing = findExisting(tacFile);
		if (existing != null) {
			return existing;
		}

		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		ILaunchConfigurationType type = launchManager
				.getLaunchConfigurationType("org.eclipse.lsat.timinganalysis.ui.launchConfigurationType");
		// A null container stores the new configuration in workspace metadata rather than in a
		// project file.
		ILaunchConfigurationWorkingCopy workingCopy = type.newInstance(null, launchManager.generateLaunchConfigurationName(URIHelper.baseName(tacFile)));
		applyConfig(workingCopy, tacFile, List.of(configName));
		return workingCopy.doSave();
	}

	private static String getPath(IFile file) {
		return file == null ? null : file.getFullPath().toString();
	}

	private static IFile getFile(IFile[] files, String extension) {
		// `orElse` evaluates its argument eagerly, so the project search runs on every call; its
		// result is used only when no selected file has the extension.
		return Stream.of(files).filter(f -> Objects.equals(f.getFileExtension(), extension)).findFirst()
				.orElse(findOneInProject(files[0], extension));
	}

	private static IFile findOneInProject(IFile ref, String extension) {
		Collection<IFile> matches = TacLaunchConfigResolver.findAllInProject(ref, extension);
		// Both zero matches and several matches give null, which leads to a user prompt later.
		return matches.size() == 1 ? matches.iterator().next() : null;
	}
}
