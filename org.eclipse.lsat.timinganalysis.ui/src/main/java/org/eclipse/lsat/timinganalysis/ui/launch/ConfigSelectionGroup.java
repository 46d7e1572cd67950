/*
 * Lays out a checkbox table of names on the left and, in multi mode, Select All and Deselect All
 * buttons on the right. Every check change, whether from a checkbox, a click on an item's text or
 * a button, ends in checkStateListener, which is a no-op until set. In single mode, handleChecked
 * cuts the checked set down to the newly checked element. setConfigNames swaps the input, keeps
 * names that were already checked, and sizes the column to its content.
 */
package org.eclipse.lsat.timinganalysis.ui.launch;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Table for selecting timing-analysis configs via checkboxes. Allows a single
 * selection, or multiple selections with "Select All" / "Deselect All" buttons
 * when {@code multi} is set.
 */
public class ConfigSelectionGroup extends Composite {
	/**
	 * This caps, in pixels, the column's minimum width taken from its packed content; a name
	 * needing 900 pixels gets a minimum of 600.
	 */
	private static final int MAX_INITIAL_WIDTH = 600;

	private final CheckboxTableViewer viewer;
	private final TableColumn column;
	private final TableColumnLayout tableLayout;
	private Runnable checkStateListener = () -> {
	};

	public ConfigSelectionGroup(Composite parent, boolean multi) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(2, false));

		Composite tableArea = new Composite(this, SWT.NONE);
		tableLayout = new TableColumnLayout();
		tableArea.setLayout(tableLayout);
		tableArea.setLayoutData(new GridData(GridData.FILL_BOTH));

		viewer = CheckboxTableViewer.newCheckList(tableArea,
				SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider());
		column = new TableColumn(viewer.getTable(), SWT.LEFT);
		// These are placeholder data with a 200-pixel minimum until setConfigNames measures the
		// names.
		tableLayout.setColumnData(column, new ColumnWeightData(100, 200));
		// This fires for clicks on the checkbox itself; clicks on the text are handled by the
		// MouseDown listener below.
		viewer.addCheckStateListener(e -> handleChecked(e.getElement(), e.getChecked(), multi));
		Table table = viewer.getTable();
		table.addListener(SWT.MouseDown, e -> {
			// toggle the checkbox when the item's text is clicked
			if (e.button != 1) {
				return;
			}
			TableItem item = table.getItem(new Point(e.x, e.y));
			// Clicks outside the text, such as on the checkbox, fall through so its own check
			// event isn't toggled a second time.
			if (item == null || !item.getTextBounds(0).contains(e.x, e.y)) {
				return;
			}
			boolean checked = !item.getChecked();
			item.setChecked(checked);
			// item.setChecked raises no check event, so handleChecked is called directly to apply
			// the single-selection rule and notify.
			handleChecked(item.getData(), checked, multi);
		});

		Composite buttons = new Composite(this, SWT.NONE);
		buttons.setLayout(new GridLayout(1, false));
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		if (multi) {
			createButton(buttons, "Select All", true);
			createButton(buttons, "Deselect All", false);
		}
	}

	private void handleChecked(Object element, boolean checked, boolean multi) {
		// Checking B while A is checked leaves only B; unchecking in single mode may leave nothing
		// checked.
		if (!multi && checked) {
			viewer.setCheckedElements(new Object[] { element });
		}
		checkStateListener.run();
	}

	private void createButton(Composite parent, String text, boolean checked) {
		Button b = new Button(parent, SWT.PUSH);
		b.setText(text);
		b.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		b.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
			viewer.setAllChecked(checked);
			// setAllChecked raises no check events, so the listener is run by hand.
			checkStateListener.run();
		}));
	}

	public void setCheckStateListener(Runnable listener) {
		// A null listener becomes a no-op, so run() can always be called.
		this.checkStateListener = listener == null ? () -> {
		} : listener;
	}

	public void setConfigNames(List<String> names) {
		// re-apply the current selection so the chosen config stays checked
		Set<String> checked = getCheckedNames();
		viewer.setInput(names);
		// Only names present in the new list are rechecked; a checked name missing from names is
		// dropped.
		names.stream().filter(checked::contains).forEach(n -> viewer.setChecked(n, true));

		// size the name column to its content, capped at MAX_INITIAL_WIDTH
		column.pack();
		int contentWidth = Math.min(column.getWidth(), MAX_INITIAL_WIDTH);
		// Weight 100 lets the column take the spare width, while the measured width becomes its
		// minimum.
		tableLayout.setColumnData(column, new ColumnWeightData(100, contentWidth));
		layout(true, true);
	}

	public LinkedHashSet<String> getCheckedNames() {
		// Once the table is disposed, for example after its dialog closes, an empty set is
		// returned instead of querying the viewer.
		if (viewer.getTable().isDisposed()) {
			return new LinkedHashSet<>();
		}
		return Stream.of(viewer.getCheckedElements()).map(String::valueOf)
				.collect(Collectors.toCollection(LinkedHashSet::new));
	}

	public void setCheckedNames(Collection<String> names) {
		// This replaces the whole checked set without running checkStateListener.
		viewer.setCheckedElements(names.toArray());
	}
}
