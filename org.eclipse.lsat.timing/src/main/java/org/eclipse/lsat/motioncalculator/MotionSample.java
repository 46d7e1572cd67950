package org.eclipse.lsat.motioncalculator;

/**
 * The position and velocity of an axis at a time since the start of its motion.
 */
public record MotionSample(double time, double position, double velocity) {
}
