/*
 * Writes one CSV per scheduled move. write skips tasks without execution data and tasks that are
 * not move actions, and hands each remaining task to lines with the peripheral type of its move.
 * lines reads the sampled steps stored per axis name and converts each sample's positions to
 * set-point values through MotionCalculatorHelper. The first sample fixes the header for all later
 * rows.
 */
package org.eclipse.lsat.timinganalysis;

import activity.Move;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lsat_graph.ActionTask;

import machine.Axis;
import machine.PeripheralType;
import machine.SetPoint;

import org.eclipse.emf.common.util.EList;
import org.eclipse.lsat.common.scheduler.graph.Task;
import org.eclipse.lsat.common.scheduler.graph.TimeStepData;
import org.eclipse.lsat.common.scheduler.schedule.Schedule;
import org.eclipse.lsat.common.scheduler.schedule.ScheduledTask;
import org.eclipse.lsat.common.scheduler.schedule.Sequence;
import org.eclipse.lsat.timing.util.MotionCalculatorHelper;
import org.eclipse.lsat.timing.util.SpecificationException;

/**
 * Writes the sampled moves of a schedule, one CSV file per move: the time in the schedule, the position of each
 * sampled axis and the set points those positions give.
 */
final class MotionPlotWriter {
    private MotionPlotWriter() {
    }

    static void write(Schedule<Task> schedule, Path folder) throws IOException {
        Files.createDirectories(folder);
        // Counts written files over the whole schedule, so file names stay distinct even when a
        // sequence and task name repeat.
        int index = 0;
        for (Sequence<Task> sequence : schedule.getSequences()) {
            for (ScheduledTask<Task> scheduled : sequence.getScheduledTasks()) {
                Task task = scheduled.getTask();
                if (task.getExecutionData().isEmpty() || !(task instanceof ActionTask actionTask)
                        || !(actionTask.getAction() instanceof Move move)) {
                    continue;
                }
                Files.write(folder.resolve(sequence.getName() + "_" + scheduled.getName() + "_" + index++ + ".csv"),
                        lines(scheduled, move.getPeripheral().getType()), StandardCharsets.UTF_8);
            }
        }
    }

    private static List<String> lines(ScheduledTask<Task> scheduled, PeripheralType type) {
        // Keeps the axes in the order of the peripheral type, which is also the column order. Axes
        // with no data or empty data are left out.
        Map<Axis, EList<TimeStepData>> axes = new LinkedHashMap<>();
        for (Axis axis : type.getAxes()) {
            EList<TimeStepData> steps = scheduled.getTask().getExecutionData().get(axis.getName());
            if (steps != null && !steps.isEmpty()) {
                axes.put(axis, steps);
            }
        }
        // The longest axis list sets the number of rows. With no sampled axis this is 0, and the
        // file is written empty, without even a header.
        int samples = axes.values().stream().mapToInt(List::size).max().orElse(0);
        List<String> lines = new ArrayList<>();
        List<SetPoint> setPoints = null;
        for (int i = 0; i < samples; i++) {
            Map<Axis, BigDecimal> positions = new LinkedHashMap<>();
            BigDecimal time = BigDecimal.ZERO;
            for (Map.Entry<Axis, EList<TimeStepData>> axis : axes.entrySet()) {
                // A shorter list repeats its last step: with lists of 5 and 3 steps, sample 4
                // reads step 2 of the shorter one. Each step holds its time at index 0 and its
                // position at index 1. The row time is the latest of the axes' times.
                List<BigDecimal> step = axis.getValue().get(Math.min(i, axis.getValue().size() - 1)).getValues();
                positions.put(axis.getKey(), step.get(1));
                time = time.max(step.get(0));
            }
            Map<SetPoint, BigDecimal> values;
            try {
                values = MotionCalculatorHelper.toSetPoint(type, positions);
            } catch (SpecificationException e) {
                values = Map.of();
            }
            if (setPoints == null) {
                // Set-point columns come from the first sample only. Later samples print 0 for a
                // set point they lack and drop any extra one.
                setPoints = new ArrayList<>(values.keySet());
                List<String> header = new ArrayList<>(List.of("time"));
                axes.keySet().forEach(axis -> header.add(axis.getName()));
                setPoints.forEach(setPoint -> header.add(setPoint.getName()));
                lines.add(String.join(",", header));
            }
            // The scheduled start is added to the step time to place the row on the schedule's
            // time line.
            List<String> row = new ArrayList<>(List.of(scheduled.getStartTime().add(time).toPlainString()));
            positions.values().forEach(position -> row.add(position.toPlainString()));
            for (SetPoint setPoint : setPoints) {
                row.add(values.getOrDefault(setPoint, BigDecimal.ZERO).toPlainString());
            }
            lines.add(String.join(",", row));
        }
        return lines;
    }
}
