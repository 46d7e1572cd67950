package org.eclipse.lsat.motioncalculator;

import java.util.Map;

/**
 * The motion of one axis from one position to another, with the arguments of its motion profile (e.g. V, A and J).
 */
public record AxisMotion(String axis, double from, double to, Map<String, Double> arguments) {
}
