package org.eclipse.lsat.timing.util;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

import machine.Axis;

/**
 * The physical location of each axis of a peripheral.
 */
public class AxesLocation extends LinkedHashMap<Axis, BigDecimal> {
    private static final long serialVersionUID = 1L;
}
