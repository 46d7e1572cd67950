/*
 * Drives `ConfigSelectionDialog` the way a user would: it finds its widgets in the shell and fires
 * the events that clicks and check toggles fire. The dialog is opened without blocking, so each
 * test can act on it and then read its result. Both tests offer the options `a`, `b` and `c`. One
 * runs in multiple-selection mode, the other in single-selection mode.
 */
package org.eclipse.lsat.timinganalysis.ui.launch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Runs the dialog on a display (under Xvfb on a machine without a screen), acting as the user does.
 */
class ConfigSelectionDialogTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own parent shell, and
     * `dispose` releases it afterwards.
     */
    private final Shell parent = new Shell(Display.getDefault());

    @AfterEach
    void dispose() {
        parent.dispose();
    }

    private ConfigSelectionDialog open(boolean multi) {
        ConfigSelectionDialog dialog = new ConfigSelectionDialog(parent, "Run", List.of("a", "b", "c"), multi);
        // Without blocking, `open` returns at once and leaves the dialog up for the test to drive.
        dialog.setBlockOnOpen(false);
        dialog.open();
        return dialog;
    }

    private static <T extends Control> T find(Composite composite, Class<T> type, String text) {
        for (Control child : composite.getChildren()) {
            // Looks depth-first and returns the first match. A non-null `text` is read by casting
            // to `Button`, so pass text only when looking for buttons.
            if (type.isInstance(child) && (text == null || text.equals(((Button) child).getText()))) {
                return type.cast(child);
            }
            if (child instanceof Composite nested) {
                T found = find(nested, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Button button) {
        // Fires the selection listeners directly; nothing is clicked on the screen.
        button.notifyListeners(SWT.Selection, new Event());
    }

    private static void check(Table table, int index) {
        TableItem item = table.getItem(index);
        // Setting the check state fires no event, so the selection event that a real checkbox
        // click sends is fired by hand, with the item and the `CHECK` detail.
        item.setChecked(!item.getChecked());
        Event event = new Event();
        event.item = item;
        event.detail = SWT.CHECK;
        table.notifyListeners(SWT.Selection, event);
    }

    private static Set<String> checked(ConfigSelectionDialog dialog) {
        return find(dialog.getShell(), ConfigSelectionGroup.class, null).getCheckedNames();
    }

    @Test
    void multipleSelectionWithSelectAllAndOk() {
        ConfigSelectionDialog dialog = open(true);
        Shell shell = dialog.getShell();
        Button ok = find(shell, Button.class, IDialogConstants.OK_LABEL);
        Table table = find(shell, Table.class, null);

        // With nothing checked, OK stays disabled.
        assertFalse(ok.isEnabled());
        click(find(shell, Button.class, "Select All"));
        assertEquals(Set.of("a", "b", "c"), checked(dialog));
        assertTrue(ok.isEnabled());
        click(find(shell, Button.class, "Deselect All"));
        assertTrue(checked(dialog).isEmpty());
        assertFalse(ok.isEnabled());

        check(table, 0);
        check(table, 2);
        assertTrue(ok.isEnabled());
        click(ok);
        // The result keeps the order of the options, not the order in which they were checked.
        assertEquals(List.of("a", "c"), dialog.getResult());
        assertTrue(shell.isDisposed());
    }

    @Test
    void singleSelectionKeepsOneCheck() {
        ConfigSelectionDialog dialog = open(false);
        Shell shell = dialog.getShell();
        Table table = find(shell, Table.class, null);

        // Single-selection mode offers no Select All button.
        assertTrue(find(shell, Button.class, "Select All") == null);
        check(table, 0);
        // Checking `b` unchecks `a`, so only one name stays checked.
        check(table, 1);
        assertEquals(Set.of("b"), checked(dialog));
        // Unchecking the only checked item leaves nothing checked, so OK is disabled again.
        check(table, 1);
        assertFalse(find(shell, Button.class, IDialogConstants.OK_LABEL).isEnabled());
        click(find(shell, Button.class, IDialogConstants.CANCEL_LABEL));
        // Cancel leaves the result empty.
        assertTrue(dialog.getResult().isEmpty());
    }
}
