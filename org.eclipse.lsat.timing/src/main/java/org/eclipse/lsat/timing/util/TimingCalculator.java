package org.eclipse.lsat.timing.util;

import distributions.Distribution;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import machine.ActionType;
import machine.IResource;
import machine.Peripheral;

import setting.Settings;

import timing.Array;
import timing.DistributionTiming;
import timing.Scalar;
import timing.Timing;

/**
 * Durations of simple actions from their timing settings. A scalar is its value; an array gives its n-th value to the
 * n-th execution of the action, cycling; a distribution gives its mean, or a sample when the calculator has a random
 * source.
 */
public class TimingCalculator {
    private final Settings settings;

    private final Settings override;

    private final Random random;

    private final Map<List<Object>, Integer> executions = new HashMap<>();

    /**
     * @param settings
     *            the settings that give the timings
     * @param random
     *            the source of samples of distributions, <code>null</code> for their means
     */
    public TimingCalculator(Settings settings, Random random) {
        this(settings, null, random);
    }

    /**
     * @param override
     *            settings that replace the entries of <code>settings</code> that they set, may be <code>null</code>
     */
    public TimingCalculator(Settings settings, Settings override, Random random) {
        this.settings = settings;
        this.override = override;
        this.random = random;
    }

    /**
     * @return the duration of the next execution of <code>action</code> by the peripheral
     * @throws SpecificationException
     *             when no timing is set for the action
     */
    public BigDecimal calculateDuration(IResource resource, Peripheral peripheral, ActionType action)
            throws SpecificationException {
        Timing timing = MotionCalculatorHelper.physicalSettings(settings, override, resource, peripheral).stream()
                .map(physicalSettings -> physicalSettings.getTimingSettings().get(action)).filter(Objects::nonNull)
                .reduce((timingOfSettings, timingOfOverride) -> timingOfOverride).orElse(null);
        if (timing == null) {
            throw new SpecificationException(MotionCalculatorHelper.describe(resource, peripheral)
                    + ": no timing setting for action " + action.getName());
        }
        int execution = executions.merge(List.of(resource, peripheral, action), 1, Integer::sum) - 1;
        return switch (timing) {
            case Scalar scalar -> scalar.getValue();
            case Array array -> array.getValues().get(execution % array.getValues().size());
            case DistributionTiming distributed -> duration(distributed.getDistribution());
            default -> throw new SpecificationException("Unknown timing " + timing.eClass().getName());
        };
    }

    private BigDecimal duration(Distribution distribution) {
        return random == null ? distribution.expectedValue() : distribution.sample(random).max(BigDecimal.ZERO);
    }
}
