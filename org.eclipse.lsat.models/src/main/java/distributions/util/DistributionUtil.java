/*
 * Computes the expected value of a normal, uniform or triangular distribution in BigDecimal, and
 * draws samples from one through double arithmetic with a caller-supplied Random. Both public
 * methods choose the case by pattern switch on the model type and throw IllegalArgumentException
 * for any other subtype. The triangular sample is passed to a private inverse-CDF helper.
 */
package distributions.util;

import distributions.Distribution;
import distributions.NormalDistribution;
import distributions.TriangularDistribution;
import distributions.UniformDistribution;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Random;

/**
 * Expected values and samples of the distributions.
 */
public final class DistributionUtil {
    private static final BigDecimal THREE = BigDecimal.valueOf(3);

    private DistributionUtil() {
    }

    public static BigDecimal expectedValue(Distribution distribution) {
        return switch (distribution) {
            case NormalDistribution normal -> normal.getMean();
            // Dividing by two always terminates, so no MathContext is needed: lower 1 and upper 4
            // give 2.5.
            case UniformDistribution uniform -> uniform.getLower().add(uniform.getUpper()).divide(BigDecimal.TWO);
            // A third of a sum may not terminate, so it is rounded to 16 digits: 0, 0 and 1 give
            // 0.3333333333333333.
            case TriangularDistribution triangle -> triangle.getMin().add(triangle.getMode()).add(triangle.getMax())
                    .divide(THREE, MathContext.DECIMAL64);
            default -> throw new IllegalArgumentException("Unknown distribution " + distribution.eClass().getName());
        };
    }

    /**
     * Draws a sample; the triangular distribution by inverting its cumulative distribution function.
     */
    public static BigDecimal sample(Distribution distribution, Random random) {
        return switch (distribution) {
            case NormalDistribution normal -> BigDecimal.valueOf(
                    normal.getMean().doubleValue() + random.nextGaussian() * normal.getStandardDeviation().doubleValue());
            case UniformDistribution uniform -> BigDecimal.valueOf(uniform.getLower().doubleValue()
                    + random.nextDouble() * (uniform.getUpper().doubleValue() - uniform.getLower().doubleValue()));
            case TriangularDistribution triangle -> BigDecimal.valueOf(sampleTriangular(triangle.getMin().doubleValue(),
                    triangle.getMode().doubleValue(), triangle.getMax().doubleValue(), random.nextDouble()));
            default -> throw new IllegalArgumentException("Unknown distribution " + distribution.eClass().getName());
        };
    }

    /**
     * Inverse CDF: a u below the mode's share of the range maps onto the rising side. With min 0,
     * mode 1 and max 2 the share is 0.5, so u 0.125 gives sqrt(0.25) = 0.5 and u 0.875 gives 2 -
     * 0.5 = 1.5.
     */
    private static double sampleTriangular(double min, double mode, double max, double u) {
        double range = max - min;
        // A zero-width range would make the share 0/0, so the single point is returned.
        if (range == 0) {
            return min;
        }
        if (u < (mode - min) / range) {
            return min + Math.sqrt(u * range * (mode - min));
        }
        return max - Math.sqrt((1 - u) * range * (max - mode));
    }
}
