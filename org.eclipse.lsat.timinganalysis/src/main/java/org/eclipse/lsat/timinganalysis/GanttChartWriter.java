/*
 * Collects one line per scheduled task behind the header, in the order of the sequences and their
 * tasks, then writes them all at once. The caller's colour function decides first. Only where it
 * returns null does defaultColour choose a colour by the kind of action behind the task.
 */
package org.eclipse.lsat.timinganalysis;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import lsat_graph.ActionTask;

import activity.PeripheralAction;
import activity.RaiseEvent;
import activity.RequireEvent;

import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.common.scheduler.schedule.Sequence;

/**
 * Writes a schedule as a Gantt chart file (<code>.etf</code>): a comment header, then one tab-separated line per
 * scheduled task with its sequence, name, start, end and colour (<code>#rrggbb</code>).
 */
public final class GanttChartWriter {
    /**
     * Starts with # and names the columns in the order the lines below join them.
     */
    public static final String HEADER = "# LSAT Gantt chart: sequence\ttask\tstart\tend\tcolour";

    public static final String TASK_COLOUR = "#4f81bd";

    public static final String CLAIM_RELEASE_COLOUR = "#a6a6a6";

    public static final String EVENT_COLOUR = "#f79646";

    private GanttChartWriter() {
    }

    /**
     * @param colours
     *            gives a task its colour, or <code>null</code> for the colour of its kind
     */
    public static Path write(Schedule<Task> schedule, Function<ScheduledTask<Task>, String> colours, Path file)
            throws IOException {
        List<String> lines = new ArrayList<>();
        lines.add(HEADER);
        for (Sequence<Task> sequence : schedule.getSequences()) {
            for (ScheduledTask<Task> task : sequence.getScheduledTasks()) {
                String colour = colours.apply(task);
                lines.add(String.join("\t", sequence.getName(), task.getName(),
                        task.getStartTime().stripTrailingZeros().toPlainString(),
                        task.getEndTime().stripTrailingZeros().toPlainString(),
                        colour != null ? colour : defaultColour(task)));
            }
        }
        // The parent is taken from the absolute path, so a bare file name still yields a folder.
        // Files.write replaces an existing file.
        Files.createDirectories(file.toAbsolutePath().getParent());
        return Files.write(file, lines, StandardCharsets.UTF_8);
    }

    private static String defaultColour(ScheduledTask<Task> task) {
        // Raise and require events are checked before peripheral actions. Any task that is not an
        // action task, or whose action is neither kind, gets the claim and release colour.
        if (task.getTask() instanceof ActionTask actionTask) {
            if (actionTask.getAction() instanceof RaiseEvent || actionTask.getAction() instanceof RequireEvent) {
                return EVENT_COLOUR;
            }
            if (actionTask.getAction() instanceof PeripheralAction) {
                return TASK_COLOUR;
            }
        }
        return CLAIM_RELEASE_COLOUR;
    }
}
