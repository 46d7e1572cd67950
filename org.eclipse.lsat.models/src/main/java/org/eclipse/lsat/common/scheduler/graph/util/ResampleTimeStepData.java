/*
 * Turns each key's time steps into rows spaced 1/frequency seconds apart. It walks the rows and
 * the steps together, so each row is interpolated between the two steps around its time. Keys keep
 * the EMap's order in the LinkedHashMap.
 */
package org.eclipse.lsat.common.scheduler.graph.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.lsat.common.scheduler.graph.TimeStepData;

/**
 * Resamples execution data at a fixed frequency. Each time step holds its time first, then its values; a value
 * between two time steps is interpolated linearly.
 */
public final class ResampleTimeStepData {
    private ResampleTimeStepData() {
    }

    /**
     * @return per key the time steps at <code>frequency</code> steps a second, from the first to the last time step
     */
    public static Map<String, List<List<BigDecimal>>> resample(EMap<String, EList<TimeStepData>> data,
            double frequency) {
        Map<String, List<List<BigDecimal>>> result = new LinkedHashMap<>();
        for (Map.Entry<String, EList<TimeStepData>> entry : data) {
            result.put(entry.getKey(), resample(entry.getValue(), frequency));
        }
        return result;
    }

    private static List<List<BigDecimal>> resample(List<TimeStepData> steps, double frequency) {
        List<List<BigDecimal>> result = new ArrayList<>();
        // With a negative frequency the times would fall and never pass the last one.
        if (steps.isEmpty() || frequency <= 0) {
            return result;
        }
        double first = steps.getFirst().getValues().getFirst().doubleValue();
        double last = steps.getLast().getValues().getFirst().doubleValue();
        int index = 0;
        // Each time is computed from n, not summed, so rounding does not build up, and the 1e-9
        // keeps the last step: first 0, last 1 and frequency 10 give 11 rows, 0 to 1.0.
        for (long n = 0; first + n / frequency <= last + 1e-9; n++) {
            double time = first + n / frequency;
            // The index only moves forward, since the times rise, and it stops at size - 2 so that
            // index + 1 stays a valid step.
            while (index < steps.size() - 2 && steps.get(index + 1).getValues().getFirst().doubleValue() < time) {
                index++;
            }
            List<BigDecimal> before = steps.get(index).getValues();
            List<BigDecimal> after = steps.get(Math.min(index + 1, steps.size() - 1)).getValues();
            double t0 = before.getFirst().doubleValue();
            double t1 = after.getFirst().doubleValue();
            // Clamped to 0..1, and 0 when both steps share a time, which avoids a division by
            // zero. Steps at 0 and 2 with values 10 and 20 give 12.5 at time 0.5.
            double fraction = t1 > t0 ? Math.min(1, Math.max(0, (time - t0) / (t1 - t0))) : 0;
            List<BigDecimal> row = new ArrayList<>();
            row.add(BigDecimal.valueOf(time));
            for (int column = 1; column < Math.min(before.size(), after.size()); column++) {
                double v0 = before.get(column).doubleValue();
                row.add(BigDecimal.valueOf(v0 + fraction * (after.get(column).doubleValue() - v0)));
            }
            result.add(row);
        }
        return result;
    }
}
