/*
 * Computes durations and sampled trajectories of single-axis moves that start and end at rest.
 * Both entry points first turn the distance and the V, A and optional J arguments into
 * constant-jerk phases. The time is the sum of the phase durations, and sampling integrates the
 * phases up to each sample time. Phases work on the unsigned distance; the sign of travel is
 * applied only when a sample is produced.
 */
package org.eclipse.lsat.motioncalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * Point-to-point motion that starts and ends at rest. With a velocity V and an acceleration A the velocity profile is
 * a trapezoid, or a triangle when V is not reached; with a jerk J as well, the acceleration rises and falls linearly
 * (an S-curve).
 */
public class PointToPointMotionCalculator implements MotionCalculator {
    public static final String NAME = "PointToPoint";

    public static final String VELOCITY = "V";

    public static final String ACCELERATION = "A";

    public static final String JERK = "J";

    /** One phase of a motion: its duration, the acceleration it starts with and its constant jerk. */
    private record Phase(double duration, double acceleration, double jerk) {
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public double calculateTime(AxisMotion motion) throws MotionException {
        return phases(motion).stream().mapToDouble(Phase::duration).sum();
    }

    @Override
    public List<MotionSample> sample(AxisMotion motion, double frequency) throws MotionException {
        if (frequency <= 0) {
            throw new MotionException("The sample frequency must be positive, not " + frequency);
        }
        List<Phase> phases = phases(motion);
        double end = phases.stream().mapToDouble(Phase::duration).sum();
        double direction = Math.signum(motion.to() - motion.from());
        List<MotionSample> samples = new ArrayList<>();
        // Samples fall on whole multiples of 1/frequency. The small tolerance keeps an end that is
        // an exact multiple, such as 2 s at 10 Hz giving count 20, from being lost to rounding.
        long count = (long) Math.floor(end * frequency + 1e-9);
        for (long i = 0; i <= count; i++) {
            samples.add(sampleAt(phases, i / frequency, motion.from(), direction));
        }
        // When the end falls between samples, one more sample is added at the end time. For
        // example, 0.25 s at 10 Hz gives 0, 0.1, 0.2 and 0.25.
        if (end - count / frequency > 1e-9) {
            samples.add(sampleAt(phases, end, motion.from(), direction));
        }
        return samples;
    }

    private static MotionSample sampleAt(List<Phase> phases, double time, double from, double direction) {
        double position = 0;
        double velocity = 0;
        double elapsed = 0;
        for (Phase phase : phases) {
            double t = Math.min(phase.duration(), time - elapsed);
            if (t <= 0) {
                break;
            }
            position += velocity * t + phase.acceleration() * t * t / 2 + phase.jerk() * t * t * t / 6;
            velocity += phase.acceleration() * t + phase.jerk() * t * t / 2;
            elapsed += phase.duration();
        }
        return new MotionSample(time, from + direction * position, direction * velocity);
    }

    /**
     * The phases of the motion over its distance, in the direction of travel.
     */
    private static List<Phase> phases(AxisMotion motion) throws MotionException {
        double distance = Math.abs(motion.to() - motion.from());
        double v = argument(motion, VELOCITY);
        double a = argument(motion, ACCELERATION);
        Double j = motion.arguments().get(JERK);
        // V and A are still checked first. A zero-length move then has no phases, so its time is 0
        // and sampling yields a single sample at time 0.
        if (distance == 0) {
            return List.of();
        }
        if (j == null) {
            return trapezoid(distance, v, a);
        }
        if (j <= 0) {
            throw new MotionException("Axis " + motion.axis() + ": profile argument J must be positive, not " + j);
        }
        return sCurve(distance, v, a, j);
    }

    private static List<Phase> trapezoid(double distance, double v, double a) {
        // Example: distance 1, V 1, A 1 gives 1 s accelerating and 0 s cruising. Distance 0.5
        // gives negative cruising, so acceleration lasts sqrt(0.5) ≈ 0.71 s and V is never
        // reached.
        double accelerating = v / a;
        double cruising = (distance - v * v / a) / v;
        if (cruising < 0) {
            accelerating = Math.sqrt(distance / a);
            cruising = 0;
        }
        return List.of(new Phase(accelerating, a, 0), new Phase(cruising, 0, 0), new Phase(accelerating, -a, 0));
    }

    private static List<Phase> sCurve(double distance, double v, double a, double j) {
        double jerking;
        double constant;
        double peak;
        // When V·J ≥ A², acceleration reaches A after A/J and is held until the velocity is V.
        // Otherwise jerk alone reaches V after sqrt(V/J) up and the same down.
        if (v * j >= a * a) {
            jerking = a / j;
            constant = v / a - jerking;
            peak = v;
        } else {
            jerking = Math.sqrt(v / j);
            constant = 0;
            peak = v;
        }
        // Speeding up to the peak covers peak·(jerking + constant/2), and braking covers the same.
        // The rest of the distance is covered at the peak speed.
        double cruising = (distance - peak * (2 * jerking + constant)) / peak;
        if (cruising < 0) {
            cruising = 0;
            double reached = (-a / j + Math.sqrt(a * a / (j * j) + 4 * distance / a)) * a / 2;
            if (reached >= a * a / j) {
                jerking = a / j;
                constant = reached / a - jerking;
            } else {
                jerking = Math.cbrt(distance / (2 * j));
                constant = 0;
            }
        }
        double top = j * jerking;
        return List.of(new Phase(jerking, 0, j), new Phase(constant, top, 0), new Phase(jerking, top, -j),
                new Phase(cruising, 0, 0), new Phase(jerking, 0, -j), new Phase(constant, -top, 0),
                new Phase(jerking, -top, j));
    }

    /**
     * Missing and non-positive values are rejected alike, so V and A are required even when J is
     * given.
     */
    private static double argument(AxisMotion motion, String name) throws MotionException {
        Double value = motion.arguments().get(name);
        if (value == null || value <= 0) {
            throw new MotionException("Axis " + motion.axis() + ": profile argument " + name + " must be positive, not "
                    + value);
        }
        return value;
    }
}
