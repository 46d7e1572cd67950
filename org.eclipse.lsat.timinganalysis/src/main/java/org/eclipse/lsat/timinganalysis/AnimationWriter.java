/*
 * Turns a schedule into a folder holding an animation. write flattens every sequence and its tasks
 * into JavaScript object literals and declares them, with the end time and speed, as the globals
 * sequences, end and speed. It puts that text in front of SCRIPT, which reads those globals, and
 * PAGE loads the result. Every task takes the colour GanttChartWriter uses for peripheral actions.
 */
package org.eclipse.lsat.timinganalysis;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.common.scheduler.schedule.Sequence;

/**
 * Writes an animation of a schedule: a paperscript (<code>animation.js</code>) that draws one row per sequence and
 * lets its tasks appear as a time cursor passes them, and a page (<code>index.html</code>) that runs it with paper.js.
 */
final class AnimationWriter {
    /** Seconds of the schedule shown per second of animation. */
    private static final double SPEED = 1;

    /**
     * The page names the script file animation.js and the canvas id schedule, so both must match
     * what write and SCRIPT use.
     */
    private static final String PAGE = """
            <!DOCTYPE html>
            <html>
            <head>
            <meta charset="utf-8">
            <title>LSAT schedule</title>
            <script src="https://unpkg.com/paper@0.12.18/dist/paper-full.min.js"></script>
            <script type="text/paperscript" src="animation.js" canvas="schedule"></script>
            </head>
            <body style="margin: 0">
            <canvas id="schedule" resize style="width: 100%; height: 100%"></canvas>
            </body>
            </html>
            """;

    /**
     * Labels sit in a 150-pixel left column, and time t maps to x = 150 + t * scale. For end 8 on
     * a 960-pixel view, scale is (960 - 160) / 8 = 100, so a task from 2 to 3 spans x 350 to 450.
     * The 1e-9 floor avoids dividing by zero when end is 0. Each frame advances time by the
     * elapsed seconds times speed, stopping at end, and makes a bar opaque once the cursor passes
     * its start.
     */
    private static final String SCRIPT = """
            var scale = (view.size.width - 160) / Math.max(end, 1e-9);
            var rowHeight = Math.min(30, view.size.height / Math.max(sequences.length, 1));
            var bars = [];
            sequences.forEach(function(sequence, row) {
                new PointText({ point: [5, row * rowHeight + rowHeight * 0.7], content: sequence.name });
                sequence.tasks.forEach(function(task) {
                    var bar = new Path.Rectangle({
                        point: [150 + task.start * scale, row * rowHeight + 4],
                        size: [Math.max(1, (task.end - task.start) * scale), rowHeight - 8],
                        fillColor: task.colour, opacity: 0.2 });
                    bars.push({ bar: bar, start: task.start });
                });
            });
            var cursor = new Path.Line([150, 0], [150, sequences.length * rowHeight]);
            cursor.strokeColor = 'black';
            var time = 0;
            function onFrame(event) {
                time = Math.min(end, time + event.delta * speed);
                cursor.position.x = 150 + time * scale;
                bars.forEach(function(b) { b.bar.opacity = b.start <= time ? 1 : 0.2; });
            }
            """;

    private AnimationWriter() {
    }

    static Path write(Schedule<Task> schedule, Path folder) throws IOException {
        // The folder is created first because writeString does not create missing folders.
        Files.createDirectories(folder);
        List<String> sequences = new ArrayList<>();
        double end = 0;
        for (Sequence<Task> sequence : schedule.getSequences()) {
            List<String> tasks = new ArrayList<>();
            for (ScheduledTask<Task> task : sequence.getScheduledTasks()) {
                // toPlainString keeps each literal in plain digits, so 1E+3 is written as 1000.
                tasks.add("{ name: '" + task.getName() + "', start: " + task.getStartTime().toPlainString() + ", end: "
                        + task.getEndTime().toPlainString() + ", colour: '" + GanttChartWriter.TASK_COLOUR + "' }");
                // end is the latest end time over all tasks, or 0 when there are none.
                end = Math.max(end, task.getEndTime().doubleValue());
            }
            sequences.add("{ name: '" + sequence.getName() + "', tasks: [" + String.join(", ", tasks) + "] }");
        }
        String data = "var sequences = [" + String.join(",\n    ", sequences) + "];\nvar end = " + end
                + ";\nvar speed = " + SPEED + ";\n";
        // The data must come before SCRIPT, whose first lines read sequences, end and speed.
        // Existing files are replaced.
        Files.writeString(folder.resolve("animation.js"), data + SCRIPT, StandardCharsets.UTF_8);
        Files.writeString(folder.resolve("index.html"), PAGE, StandardCharsets.UTF_8);
        return folder;
    }
}
