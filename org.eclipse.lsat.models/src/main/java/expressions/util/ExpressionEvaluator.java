/*
 * Evaluates an expression tree recursively to a BigDecimal. Each operand is evaluated first and
 * then combined by the node's operator, and a declaration reference is replaced by the value of
 * its declaration's expression. Arithmetic and absolute value stay in BigDecimal; power and the
 * trigonometric functions go through double via the two private apply helpers.
 */
package expressions.util;

import expressions.Add;
import expressions.BigDecimalConstant;
import expressions.DeclarationRef;
import expressions.Divide;
import expressions.Expression;
import expressions.Multiply;
import expressions.Subtract;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleUnaryOperator;

import mathfunctions.Abs;
import mathfunctions.Power;
import mathfunctions.Sqrt;

import trigonometry.Cos;
import trigonometry.Sin;
import trigonometry.Tan;

/**
 * Evaluates expressions: literals, references to declarations, arithmetic and the functions of the mathfunctions and
 * trigonometry packages.
 */
public final class ExpressionEvaluator {
    private ExpressionEvaluator() {
    }

    /**
     * @param expression
     *            the expression to evaluate
     * @return its value
     * @throws IllegalArgumentException
     *             when the expression, or a declaration it refers to, is incomplete
     */
    public static BigDecimal evaluate(Expression expression) {
        return switch (expression) {
            case BigDecimalConstant constant -> constant.getValue();
            case DeclarationRef ref -> evaluate(ref.getDeclaration().getExpression());
            case Add add -> evaluate(add.getLeft()).add(evaluate(add.getRight()));
            case Subtract subtract -> evaluate(subtract.getLeft()).subtract(evaluate(subtract.getRight()));
            case Multiply multiply -> evaluate(multiply.getLeft()).multiply(evaluate(multiply.getRight()));
            // Rounded to 16 digits because a quotient such as 1/3 would not terminate; a zero
            // divisor throws ArithmeticException.
            case Divide divide -> evaluate(divide.getLeft()).divide(evaluate(divide.getRight()), MathContext.DECIMAL64);
            case Abs abs -> evaluate(abs.getArgument()).abs();
            // A negative argument makes BigDecimal.sqrt throw ArithmeticException.
            case Sqrt sqrt -> evaluate(sqrt.getArgument()).sqrt(MathContext.DECIMAL64);
            case Power power -> apply(Math::pow, evaluate(power.getBase()), evaluate(power.getExponent()));
            case Sin sin -> apply(Math::sin, evaluate(sin.getArgument()));
            case Cos cos -> apply(Math::cos, evaluate(cos.getArgument()));
            case Tan tan -> apply(Math::tan, evaluate(tan.getArgument()));
            // Reached when an operand is unset, for example a Divide without a right side. It must
            // stay before default, which calls eClass() on the expression.
            case null -> throw new IllegalArgumentException("Missing expression");
            default -> throw new IllegalArgumentException("Cannot evaluate " + expression.eClass().getName());
        };
    }

    /**
     * Precision is that of double, and BigDecimal.valueOf keeps the Double.toString form, so sin
     * of 0 gives 0.0. A NaN or infinite result, such as pow(-8, 0.5), throws
     * NumberFormatException.
     */
    private static BigDecimal apply(DoubleUnaryOperator function, BigDecimal argument) {
        return BigDecimal.valueOf(function.applyAsDouble(argument.doubleValue()));
    }

    private static BigDecimal apply(DoubleBinaryOperator function, BigDecimal left, BigDecimal right) {
        return BigDecimal.valueOf(function.applyAsDouble(left.doubleValue(), right.doubleValue()));
    }
}
