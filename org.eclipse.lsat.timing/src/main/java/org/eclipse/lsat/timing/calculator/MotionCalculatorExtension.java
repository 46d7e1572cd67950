package org.eclipse.lsat.timing.calculator;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.eclipse.lsat.motioncalculator.AxisMotion;
import org.eclipse.lsat.motioncalculator.MotionCalculator;
import org.eclipse.lsat.motioncalculator.MotionException;
import org.eclipse.lsat.motioncalculator.MotionSample;
import org.eclipse.lsat.motioncalculator.PointToPointMotionCalculator;

/**
 * A registered motion calculator. Calculators register as services of {@link MotionCalculator} (a
 * <code>META-INF/services</code> entry of their bundle or jar); the system property {@value #SELECTION_PROPERTY}
 * selects one by name, by default the point-to-point one.
 */
public final class MotionCalculatorExtension implements MotionCalculator {
    public static final String SELECTION_PROPERTY = "lsat.motioncalculator";

    private final MotionCalculator calculator;

    private MotionCalculatorExtension(MotionCalculator calculator) {
        this.calculator = calculator;
    }

    /**
     * @return every registered motion calculator
     */
    public static List<MotionCalculatorExtension> getMotionCalculators() {
        List<MotionCalculatorExtension> result = new ArrayList<>();
        for (MotionCalculator calculator : ServiceLoader.load(MotionCalculator.class,
                MotionCalculatorExtension.class.getClassLoader())) {
            result.add(new MotionCalculatorExtension(calculator));
        }
        return result;
    }

    /**
     * @return the calculator that the system property selects
     * @throws MotionException
     *             when no calculator of that name is registered
     */
    public static MotionCalculatorExtension getSelectedMotionCalculator() throws MotionException {
        String name = System.getProperty(SELECTION_PROPERTY, PointToPointMotionCalculator.NAME);
        return getMotionCalculators().stream().filter(extension -> extension.getName().equals(name)).findFirst()
                .orElseThrow(() -> new MotionException("No motion calculator named " + name + " is available"));
    }

    @Override
    public String getName() {
        return calculator.getName();
    }

    @Override
    public double calculateTime(AxisMotion motion) throws MotionException {
        return calculator.calculateTime(motion);
    }

    @Override
    public List<MotionSample> sample(AxisMotion motion, double frequency) throws MotionException {
        return calculator.sample(motion, frequency);
    }
}
