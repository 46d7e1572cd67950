/*
 * Builds a small machine model in the constructor: one resource with one peripheral, whose single
 * axis has one symbolic position located at 1. The tests check that the motion helper resolves
 * that location, reports a missing profile, and times the move once the profile is set. They also
 * check that array timings cycle per execution.
 */
package org.eclipse.lsat.timing.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import expressions.BigDecimalConstant;
import expressions.ExpressionsFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import machine.ActionType;
import machine.Axis;
import machine.MachineFactory;
import machine.Peripheral;
import machine.PeripheralType;
import machine.Position;
import machine.Profile;
import machine.Resource;
import machine.SymbolicPosition;

import org.eclipse.lsat.motioncalculator.PointToPointMotionCalculator;
import org.junit.jupiter.api.Test;

import setting.MotionProfileSettings;
import setting.MotionSettings;
import setting.PhysicalLocation;
import setting.PhysicalSettings;
import setting.SettingFactory;
import setting.Settings;

import timing.Array;
import timing.TimingFactory;

class MotionCalculatorHelperTest {
    private static final MachineFactory MACHINE = MachineFactory.eINSTANCE;

    private static final SettingFactory SETTING = SettingFactory.eINSTANCE;

    private final Resource robot = MACHINE.createResource();

    private final Peripheral arm = MACHINE.createPeripheral();

    private final Axis x = MACHINE.createAxis();

    private final Position far = MACHINE.createPosition();

    private final SymbolicPosition farPosition = MACHINE.createSymbolicPosition();

    private final Profile normal = MACHINE.createProfile();

    private final ActionType grab = MACHINE.createActionType();

    private final Settings settings = SETTING.createSettings();

    private final MotionSettings xSettings = SETTING.createMotionSettings();

    private final PhysicalSettings armSettings = SETTING.createPhysicalSettings();

    MotionCalculatorHelperTest() {
        robot.setName("Robot");
        arm.setName("Arm");
        x.setName("X");
        far.setName("Far");
        normal.setName("normal");
        grab.setName("grab");
        PeripheralType type = MACHINE.createPeripheralType();
        type.getAxes().add(x);
        type.getActions().add(grab);
        arm.setType(type);
        farPosition.setName("Far");
        farPosition.getAxisPosition().put(x, far);
        arm.getPositions().add(farPosition);
        arm.getProfiles().add(normal);
        robot.getPeripherals().add(arm);

        // These physical settings tie the settings to this resource and peripheral; without them
        // every lookup throws for having no settings.
        armSettings.setResource(robot);
        armSettings.setPeripheral(arm);
        PhysicalLocation location = SETTING.createPhysicalLocation();
        location.setDefault(BigDecimal.ONE);
        xSettings.getLocationSettings().put(far, location);
        armSettings.getMotionSettings().put(x, xSettings);
        settings.getPhysicalSettings().add(armSettings);
    }

    /**
     * Wraps a number as an expression so that it can be stored as a motion argument of a profile.
     */
    private static BigDecimalConstant constant(double value) {
        BigDecimalConstant constant = ExpressionsFactory.eINSTANCE.createBigDecimalConstant();
        constant.setValue(BigDecimal.valueOf(value));
        return constant;
    }

    @Test
    void moveTimeFromTheSettingsAndMissingProfile() throws Exception {
        MotionCalculatorHelper helper = new MotionCalculatorHelper(settings, new PointToPointMotionCalculator());
        AxesLocation target = helper.getAxesLocation(robot, farPosition);
        // The location map equals a plain map because map equality compares entries, not the map
        // class.
        assertEquals(Map.of(x, BigDecimal.ONE), target);

        // No profile settings exist yet, so getMotionArguments throws for axis X, and the message
        // names the resource, the peripheral and the axis.
        SpecificationException missing = assertThrows(SpecificationException.class,
                () -> helper.calculateMotionTime(robot, arm, normal, Map.of(x, BigDecimal.ZERO), target));
        assertTrue(missing.getMessage().contains("Robot") && missing.getMessage().contains("Arm")
                && missing.getMessage().contains("X"), missing.getMessage());

        MotionProfileSettings profile = SETTING.createMotionProfileSettings();
        profile.getMotionArguments().put("V", constant(1));
        profile.getMotionArguments().put("A", constant(1));
        // The helper looks up the settings again on each call, so a profile added after the helper
        // was built still takes effect.
        xSettings.getProfileSettings().put(normal, profile);
        // Uses compareTo rather than equals because the calculated time is built from a double,
        // and its scale can differ from that of 2.
        assertEquals(0, BigDecimal.valueOf(2).compareTo(
                helper.calculateMotionTime(robot, arm, normal, Map.of(x, BigDecimal.ZERO), target)));
    }

    @Test
    void arrayTimingCycles() throws SpecificationException {
        Array array = TimingFactory.eINSTANCE.createArray();
        array.getValues().addAll(List.of(BigDecimal.ONE, BigDecimal.TWO));
        armSettings.getTimingSettings().put(grab, array);
        // A null random source is passed; it matters only for distribution timings.
        TimingCalculator calculator = new TimingCalculator(settings, null);

        // Each call counts one more execution of the same resource, peripheral and action, so the
        // three calls get indices 0, 1 and 2.
        List<BigDecimal> durations = List.of(calculator.calculateDuration(robot, arm, grab),
                calculator.calculateDuration(robot, arm, grab), calculator.calculateDuration(robot, arm, grab));

        // Index 2 wraps to 2 % 2 = 0, which gives the first value again.
        assertEquals(List.of(BigDecimal.ONE, BigDecimal.TWO, BigDecimal.ONE), durations);
        // A fresh peripheral has no physical settings, so no timing is found and the call throws
        // before any execution is counted.
        assertThrows(SpecificationException.class,
                () -> calculator.calculateDuration(robot, MACHINE.createPeripheral(), grab));
    }
}
