package org.eclipse.lsat.timing.util;

import expressions.Expression;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Stream;

import machine.Axis;
import machine.Distance;
import machine.IResource;
import machine.Peripheral;
import machine.PeripheralType;
import machine.Position;
import machine.Profile;
import machine.ResourceItem;
import machine.SetPoint;
import machine.SymbolicPosition;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.lsat.motioncalculator.AxisMotion;
import org.eclipse.lsat.motioncalculator.MotionCalculator;
import org.eclipse.lsat.motioncalculator.MotionException;
import org.eclipse.lsat.timing.calculator.MotionCalculatorExtension;

import setting.MotionProfileSettings;
import setting.MotionSettings;
import setting.PhysicalLocation;
import setting.PhysicalSettings;
import setting.Settings;

/**
 * Turns the symbolic positions, distances and profiles of a peripheral into physical values from its settings, and
 * calculates its moves.
 */
public class MotionCalculatorHelper {
    private final Settings settings;

    private final Settings override;

    private MotionCalculator calculator;

    /**
     * @param settings
     *            the settings that give the physical values
     * @param calculator
     *            the calculator for moves; <code>null</code> takes the selected one when a move is calculated
     */
    public MotionCalculatorHelper(Settings settings, MotionCalculator calculator) {
        this(settings, null, calculator);
    }

    /**
     * @param override
     *            settings that replace the entries of <code>settings</code> that they set, may be <code>null</code>
     */
    public MotionCalculatorHelper(Settings settings, Settings override, MotionCalculator calculator) {
        this.settings = settings;
        this.override = override;
        this.calculator = calculator;
    }

    /**
     * @return the physical location of each axis at <code>position</code>
     * @throws SpecificationException
     *             when a location setting is missing
     */
    public AxesLocation getAxesLocation(IResource resource, SymbolicPosition position) throws SpecificationException {
        Peripheral peripheral = position.getPeripheral();
        AxesLocation result = new AxesLocation();
        for (Map.Entry<Axis, Position> entry : position.getAxisPosition()) {
            PhysicalLocation location = motionSettings(resource, peripheral, entry.getKey(),
                    MotionSettings::getLocationSettings).get(entry.getValue());
            if (location == null || location.getDefault() == null) {
                throw missing(resource, peripheral, entry.getKey(), "location " + name(entry.getValue()));
            }
            result.put(entry.getKey(), location.getDefault());
        }
        return result;
    }

    /**
     * @return the physical distance of each axis of the peripheral that has a setting for <code>distance</code>
     * @throws SpecificationException
     *             when no axis has a setting for it
     */
    public AxesDistance getAxesDistance(IResource resource, Distance distance) throws SpecificationException {
        Peripheral peripheral = distance.getPeripheral();
        AxesDistance result = new AxesDistance(distance);
        for (PhysicalSettings physicalSettings : physicalSettings(resource, peripheral)) {
            for (Map.Entry<Axis, MotionSettings> entry : physicalSettings.getMotionSettings()) {
                Expression value = entry.getValue().getDistanceSettings().get(distance);
                if (value != null) {
                    result.put(entry.getKey(), value.evaluate());
                }
            }
        }
        if (result.isEmpty()) {
            throw new SpecificationException(describe(resource, peripheral) + ": no setting for distance "
                    + distance.getName());
        }
        return result;
    }

    /**
     * @return the evaluated arguments of <code>profile</code> for one axis
     * @throws SpecificationException
     *             when the axis has no setting for the profile
     */
    public Map<String, Double> getMotionArguments(IResource resource, Peripheral peripheral, Axis axis, Profile profile)
            throws SpecificationException {
        MotionProfileSettings profileSettings = motionSettings(resource, peripheral, axis,
                MotionSettings::getProfileSettings).get(profile);
        if (profileSettings == null) {
            throw missing(resource, peripheral, axis, "profile " + name(profile));
        }
        Map<String, Double> arguments = new LinkedHashMap<>();
        for (Map.Entry<String, Expression> argument : profileSettings.getMotionArguments()) {
            arguments.put(argument.getKey(), argument.getValue().evaluate().doubleValue());
        }
        return arguments;
    }

    /**
     * @return the motion of each axis in <code>to</code>, from its value in <code>from</code> (where it stays when
     *         <code>from</code> has none) with the arguments of <code>profile</code>
     */
    public List<AxisMotion> getAxisMotions(IResource resource, Peripheral peripheral, Profile profile,
            Map<Axis, BigDecimal> from, Map<Axis, BigDecimal> to) throws SpecificationException {
        List<AxisMotion> motions = new ArrayList<>();
        for (Map.Entry<Axis, BigDecimal> target : to.entrySet()) {
            BigDecimal start = from.getOrDefault(target.getKey(), target.getValue());
            motions.add(new AxisMotion(target.getKey().getName(), start.doubleValue(), target.getValue().doubleValue(),
                    getMotionArguments(resource, peripheral, target.getKey(), profile)));
        }
        return motions;
    }

    /**
     * @return the time of a move of the peripheral: that of its slowest axis
     */
    public BigDecimal calculateMotionTime(IResource resource, Peripheral peripheral, Profile profile,
            Map<Axis, BigDecimal> from, Map<Axis, BigDecimal> to) throws SpecificationException, MotionException {
        return BigDecimal.valueOf(getCalculator().calculateTime(getAxisMotions(resource, peripheral, profile, from, to)));
    }

    /**
     * Checks values of the axes against the limits their settings give: the lowest min and highest max of the
     * locations of each axis.
     *
     * @return what breaks the limits, <code>null</code> when nothing does
     */
    public String checkLimits(IResource resource, Peripheral peripheral, Map<Axis, BigDecimal> values)
            throws SpecificationException {
        for (Map.Entry<Axis, BigDecimal> value : values.entrySet()) {
            BigDecimal min = null;
            BigDecimal max = null;
            for (PhysicalLocation location : motionSettings(resource, peripheral, value.getKey(),
                    MotionSettings::getLocationSettings).values()) {
                min = location.getMin() == null ? min : min == null ? location.getMin() : min.min(location.getMin());
                max = location.getMax() == null ? max : max == null ? location.getMax() : max.max(location.getMax());
            }
            if ((min != null && value.getValue().compareTo(min) < 0)
                    || (max != null && value.getValue().compareTo(max) > 0)) {
                return describe(resource, peripheral) + ", axis " + name(value.getKey()) + ": "
                        + value.getValue().toPlainString() + " is outside [" + (min == null ? "" : min.toPlainString())
                        + ", " + (max == null ? "" : max.toPlainString()) + "]";
            }
        }
        return null;
    }

    public MotionCalculator getCalculator() throws MotionException {
        if (calculator == null) {
            calculator = MotionCalculatorExtension.getSelectedMotionCalculator();
        }
        return calculator;
    }

    /**
     * Maps the values of the axes onto the set points they drive: a set point takes the sum of its axes, modulo its
     * modulus when it has one. Set points none of whose axes has a value are left out.
     *
     * @throws SpecificationException
     *             when some axes of a set point have a value and others have none
     */
    public static Map<SetPoint, BigDecimal> toSetPoint(PeripheralType type, Map<Axis, BigDecimal> axes)
            throws SpecificationException {
        Map<SetPoint, BigDecimal> result = new LinkedHashMap<>();
        for (SetPoint setPoint : type.getSetPoints()) {
            long valued = setPoint.getAxes().stream().filter(axes::containsKey).count();
            if (valued == 0) {
                continue;
            }
            if (valued < setPoint.getAxes().size()) {
                throw new SpecificationException("Set point " + setPoint.getName() + " of " + type.getName()
                        + ": not every axis it depends on has a value");
            }
            BigDecimal value = setPoint.getAxes().stream().map(axes::get).reduce(BigDecimal.ZERO, BigDecimal::add);
            if (setPoint.getModulus() != null && setPoint.getModulus().signum() > 0) {
                value = value.remainder(setPoint.getModulus());
                if (value.signum() < 0) {
                    value = value.add(setPoint.getModulus());
                }
            }
            result.put(setPoint, value);
        }
        return result;
    }

    private List<PhysicalSettings> physicalSettings(IResource resource, Peripheral peripheral)
            throws SpecificationException {
        List<PhysicalSettings> physicalSettings = physicalSettings(settings, override, resource, peripheral);
        if (physicalSettings.isEmpty()) {
            throw new SpecificationException(describe(resource, peripheral) + ": no settings");
        }
        return physicalSettings;
    }

    /**
     * @return the physical settings of the peripheral in <code>settings</code> and in <code>override</code>, those
     *         that exist; an entry of the override replaces the one of <code>settings</code>
     */
    static List<PhysicalSettings> physicalSettings(Settings settings, Settings override, IResource resource,
            Peripheral peripheral) {
        return Stream.of(settings, override).filter(Objects::nonNull)
                .map(source -> source.getPhysicalSettings(resource, peripheral)).filter(Objects::nonNull).toList();
    }

    /**
     * @return the entries of one map of the motion settings of the axis, those of the override replacing those of
     *         the settings with the same key
     */
    private <K, V> Map<K, V> motionSettings(IResource resource, Peripheral peripheral, Axis axis,
            Function<MotionSettings, EMap<K, V>> map) throws SpecificationException {
        Map<K, V> result = null;
        for (PhysicalSettings physicalSettings : physicalSettings(resource, peripheral)) {
            MotionSettings motionSettings = physicalSettings.getMotionSettings().get(axis);
            if (motionSettings != null) {
                result = result == null ? new LinkedHashMap<>() : result;
                result.putAll(map.apply(motionSettings).map());
            }
        }
        if (result == null) {
            throw missing(resource, peripheral, axis, "motion settings");
        }
        return result;
    }

    private static SpecificationException missing(IResource resource, Peripheral peripheral, Axis axis, String what) {
        return new SpecificationException(describe(resource, peripheral) + ", axis " + name(axis) + ": no " + what
                + " setting");
    }

    static String describe(IResource resource, Peripheral peripheral) {
        String resourceName = resource instanceof ResourceItem item && item.getResource() != null
                ? item.getResource().getName() + "." + item.getName() : name(resource);
        return "Resource " + resourceName + ", peripheral " + name(peripheral);
    }

    private static String name(common.IHasName named) {
        return named == null ? "?" : named.getName();
    }
}
