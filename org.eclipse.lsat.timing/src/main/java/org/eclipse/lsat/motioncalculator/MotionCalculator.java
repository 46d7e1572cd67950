package org.eclipse.lsat.motioncalculator;

import java.util.List;

/**
 * Calculates how long motions take.
 */
public interface MotionCalculator {
    /**
     * @return the name by which the calculator is selected
     */
    String getName();

    /**
     * @return the time the motion of one axis takes
     * @throws MotionException
     *             when the motion or its profile arguments are not valid
     */
    double calculateTime(AxisMotion motion) throws MotionException;

    /**
     * @return the position and velocity of the axis, from the start to the end of its motion, at
     *         <code>frequency</code> samples a second
     */
    List<MotionSample> sample(AxisMotion motion, double frequency) throws MotionException;

    /**
     * @return the time a motion of several axes takes: that of its slowest axis
     */
    default double calculateTime(List<AxisMotion> motions) throws MotionException {
        double time = 0;
        for (AxisMotion motion : motions) {
            time = Math.max(time, calculateTime(motion));
        }
        return time;
    }
}
