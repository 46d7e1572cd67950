package org.eclipse.lsat.timing.util;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import machine.Axis;
import machine.Distance;

/**
 * The physical distance each axis travels for a symbolic distance.
 */
public class AxesDistance extends LinkedHashMap<Axis, BigDecimal> {
    private static final long serialVersionUID = 1L;

    private final transient Distance distance;

    /**
     * @param distance
     *            the symbolic distance; no axis travels it until values are put
     */
    public AxesDistance(Distance distance) {
        this.distance = distance;
    }

    public Distance getDistance() {
        return distance;
    }

    /**
     * @return the axes that travel a distance other than zero
     */
    public Set<Axis> getMovingAxes() {
        return entrySet().stream().filter(entry -> entry.getValue().signum() != 0).map(Entry::getKey)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
