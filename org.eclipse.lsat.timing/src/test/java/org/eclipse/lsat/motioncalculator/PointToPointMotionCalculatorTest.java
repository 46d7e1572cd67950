/*
 * Checks the point-to-point motion calculator on trapezoidal, triangular and jerk-limited
 * single-axis moves, on multi-axis moves and on missing arguments, then runs the JSON server end
 * to end with the calculator chosen through the service registry.
 */
package org.eclipse.lsat.motioncalculator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.eclipse.lsat.motioncalculator.json.JsonMotionCalculatorServer;
import org.eclipse.lsat.timing.calculator.MotionCalculatorExtension;
import org.junit.jupiter.api.Test;

class PointToPointMotionCalculatorTest {
    private static final double EPSILON = 1e-9;

    private final MotionCalculator calculator = new PointToPointMotionCalculator();

    /**
     * Every test motion starts at 0, so its target is also the distance travelled.
     */
    private static AxisMotion motion(String axis, double to, Map<String, Double> arguments) {
        return new AxisMotion(axis, 0, to, arguments);
    }

    @Test
    void trapezoidalAndTriangularMoves() throws MotionException {
        // Accelerating at 1 up to velocity 1 covers 0.5 and braking covers the other 0.5, so the
        // move takes 1 + 1 seconds with no cruise; the quarter-length move backwards peaks at
        // velocity 0.5 and takes 0.5 + 0.5.
        assertEquals(2, calculator.calculateTime(motion("X", 1, Map.of("V", 1.0, "A", 1.0))), EPSILON);
        assertEquals(1, calculator.calculateTime(motion("X", -0.25, Map.of("V", 1.0, "A", 1.0))), EPSILON);
        assertEquals(0, calculator.calculateTime(motion("X", 0, Map.of("V", 1.0, "A", 1.0))), EPSILON);
    }

    @Test
    void jerkLimitedMoves() throws MotionException {
        // With jerk 1, speeding up to velocity 2 takes 3 seconds and covers 3, and braking mirrors
        // it, which leaves 4 to cruise in 2 seconds: 3 + 2 + 3 = 8.
        assertEquals(8, calculator.calculateTime(motion("X", 10, Map.of("V", 2.0, "A", 1.0, "J", 1.0))), EPSILON);
        assertEquals(4 * Math.cbrt(0.5),
                calculator.calculateTime(motion("X", 1, Map.of("V", 1.0, "A", 1.0, "J", 1.0))), EPSILON);

        // Sampling 8 seconds at 10 per second gives 81 samples, counting both ends; sample 40
        // falls at 4 seconds, in the cruise at full velocity.
        List<MotionSample> samples = calculator.sample(motion("X", 10, Map.of("V", 2.0, "A", 1.0, "J", 1.0)), 10);
        assertEquals(81, samples.size());
        assertEquals(10, samples.getLast().position(), 1e-6);
        assertEquals(0, samples.getLast().velocity(), 1e-6);
        assertEquals(2, samples.get(40).velocity(), 1e-6);
    }

    @Test
    void aMoveTakesAsLongAsItsSlowestAxis() throws MotionException {
        // Y alone would take 1 second, so the move takes the 2 seconds of X.
        assertEquals(2, calculator.calculateTime(List.of(motion("X", 1, Map.of("V", 1.0, "A", 1.0)),
                motion("Y", 0.25, Map.of("V", 1.0, "A", 1.0)))), EPSILON);
        assertThrows(MotionException.class, () -> calculator.calculateTime(motion("X", 1, Map.of("V", 1.0))));
    }

    @Test
    void jsonServerAnswersAndRejectsMalformedRequests() throws MotionException {
        // With the selection property unset, the default point-to-point calculator is expected to
        // be found, which the calculator name in the answer then confirms.
        JsonMotionCalculatorServer server = new JsonMotionCalculatorServer(
                MotionCalculatorExtension.getSelectedMotionCalculator());

        String answer = server.request("{\"axes\": [{\"axis\": \"X\", \"from\": 0, \"to\": 1, \"arguments\": "
                + "{\"V\": 1, \"A\": 1}}, {\"axis\": \"Y\", \"from\": 1, \"to\": 1.25, \"arguments\": {\"V\": 1, \"A\": 1}}],"
                + " \"sampleFrequency\": 2}");

        assertTrue(answer.contains("\"calculator\": \"PointToPoint\""), answer);
        assertTrue(answer.replaceAll("\\s", "").contains("\"time\":2.0,\"axes\""), answer);
        assertTrue(answer.contains("\"samples\""), answer);
        MotionException malformed = assertThrows(MotionException.class, () -> server.request("{\"axes\": [{\"axis\": \"X\"}]}"));
        assertTrue(malformed.getMessage().contains("from"), malformed.getMessage());
        assertThrows(MotionException.class, () -> server.request("not json"));
    }
}
