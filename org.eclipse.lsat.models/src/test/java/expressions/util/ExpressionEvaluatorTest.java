/*
 * Tests expression evaluation on small trees built from the factories. One tree mixes a
 * declaration reference, a product, a square root, a sine and a sum; the other is a division,
 * first without its right side and then by zero.
 */
package expressions.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import expressions.BigDecimalConstant;
import expressions.Declaration;
import expressions.DeclarationRef;
import expressions.Expression;
import expressions.ExpressionsFactory;
import expressions.Multiply;

import java.math.BigDecimal;

import mathfunctions.MathFunctionsFactory;
import mathfunctions.Sqrt;

import org.junit.jupiter.api.Test;

import trigonometry.Sin;
import trigonometry.TrigonometryFactory;

class ExpressionEvaluatorTest {
    private static final ExpressionsFactory EXPRESSIONS = ExpressionsFactory.eINSTANCE;

    private static Expression constant(String value) {
        BigDecimalConstant constant = EXPRESSIONS.createBigDecimalConstant();
        constant.setValue(new BigDecimal(value));
        return constant;
    }

    @Test
    void declarationsAndFunctionsEvaluate() {
        Declaration two = EXPRESSIONS.createDeclaration();
        two.setName("two");
        two.setExpression(constant("2"));
        DeclarationRef ref = EXPRESSIONS.createDeclarationRef();
        ref.setDeclaration(two);
        // two * 8 = 16, its square root is 4 and sin 0 is 0, so the sum is 4.
        Multiply product = EXPRESSIONS.createMultiply();
        product.setLeft(ref);
        product.setRight(constant("8"));
        Sqrt sqrt = MathFunctionsFactory.eINSTANCE.createSqrt();
        sqrt.setArgument(product);
        Sin sin = TrigonometryFactory.eINSTANCE.createSin();
        sin.setArgument(constant("0"));
        var sum = EXPRESSIONS.createAdd();
        sum.setLeft(sqrt);
        sum.setRight(sin);

        // compareTo is used rather than equals, because the result's scale, for example 4.0, need
        // not match that of 4.
        assertEquals(0, new BigDecimal("4").compareTo(sum.evaluate()));
    }

    @Test
    void incompleteExpressionIsRejected() {
        var divide = EXPRESSIONS.createDivide();
        divide.setLeft(constant("1"));
        // A missing operand is expected to throw IllegalArgumentException, and a zero divisor
        // ArithmeticException.
        assertThrows(IllegalArgumentException.class, divide::evaluate);
        divide.setRight(constant("0"));
        assertThrows(ArithmeticException.class, divide::evaluate);
    }
}
