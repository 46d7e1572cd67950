/*
 * Shows the given names in a ConfigSelectionGroup and returns the checked ones. The group reports
 * each check change to updateOkEnabled, which keeps OK disabled while nothing is checked.
 * okPressed copies the checked names into result before the dialog closes, so getResult stays
 * empty after a cancel.
 */
package org.eclipse.lsat.timinganalysis.ui.launch;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog that lists timing-analysis config names with checkboxes and lets the
 * user select one or, when {@code multi} is set, several of them.
 */
public class ConfigSelectionDialog extends Dialog {
	private final String title;
	private final List<String> names;
	private final boolean multi;

	private ConfigSelectionGroup group;
	/**
	 * Empty unless OK was pressed.
	 */
	private List<String> result = List.of();

	public ConfigSelectionDialog(Shell shell, String title, List<String> names, boolean multi) {
		super(shell);
		this.title = title;
		this.names = names;
		this.multi = multi;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);

		group = new ConfigSelectionGroup(area, multi);
		GridData gd = new GridData(GridData.FILL_BOTH);
		group.setLayoutData(gd);
		group.setConfigNames(names);
		group.setCheckStateListener(this::updateOkEnabled);
		return area;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control c = super.createContents(parent);
		// This runs after super.createContents because the OK button is made with the button bar,
		// after the dialog area, and getButton finds nothing before that.
		updateOkEnabled();
		return c;
	}

	private void updateOkEnabled() {
		// at least one config has to be selected
		getButton(Dialog.OK).setEnabled(!group.getCheckedNames().isEmpty());
	}

	@Override
	protected void okPressed() {
		// The names are copied first because super.okPressed closes the dialog, and afterwards
		// getCheckedNames returns an empty set for the disposed table.
		result = new ArrayList<>(group.getCheckedNames());
		super.okPressed();
	}

	public List<String> getResult() {
		return result;
	}
}
