package org.eclipse.lsat.timinganalysis.ui.launch;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.lsat.common.runtime.ProblemHandler;
import org.eclipse.lsat.common.runtime.ProblemUtil;
import org.eclipse.lsat.timinganalysis.ui.Activator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Problem handler of the IDE: it asks questions in a dialog on the UI thread and logs the other problems; without a
 * running workbench it asks nothing and answers with the default answer.
 */
public class UIProblemHandler implements ProblemHandler {
    @Override
    public boolean isInteractive() {
        return PlatformUI.isWorkbenchRunning();
    }

    @Override
    public boolean report(Problem problem) {
        if (problem.question() == null || !isInteractive()) {
            Activator.getDefault().getLog().log(new Status(problem.severity() == Severity.ERROR ? IStatus.ERROR
                    : problem.severity() == Severity.WARNING ? IStatus.WARNING : IStatus.INFO, Activator.PLUGIN_ID,
                    ProblemUtil.toPlainText(problem)));
            return problem.defaultAnswer();
        }
        int[] answer = new int[1];
        Display.getDefault().syncExec(() -> answer[0] = new MessageDialog(
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), problem.title(), null,
                problem.message() + System.lineSeparator() + System.lineSeparator() + problem.question(),
                problem.severity() == Severity.ERROR ? MessageDialog.ERROR : MessageDialog.QUESTION, 0,
                problem.answers().toArray(String[]::new)).open());
        return answer[0] == 0;
    }
}
