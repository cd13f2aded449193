/*
 * Static helpers that add, subtract, multiply and divide doubles through BigDecimal and turn the
 * exact result back into a double.
 */
package com.galvavia.school.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Arith {

    public static double add(double val1, double val2) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1; add(0.1,
        // 0.2) therefore gives 0.3, not 0.30000000000000004.
        BigDecimal b1 = BigDecimal.valueOf(val1);
        BigDecimal b2 = BigDecimal.valueOf(val2);
        return b1.add(b2).doubleValue();
    }

    public static double sub(double val1, double val2) {
        BigDecimal b1 = BigDecimal.valueOf(val1);
        BigDecimal b2 = BigDecimal.valueOf(val2);
        return b1.subtract(b2).doubleValue();
    }

    public static double mul(double val1, double val2) {
        BigDecimal b1 = BigDecimal.valueOf(val1);
        BigDecimal b2 = BigDecimal.valueOf(val2);
        return b1.multiply(b2).doubleValue();
    }

    public static double div(double val1, double val2, int len) throws IllegalAccessException {
        if(len < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = BigDecimal.valueOf(val1);
        BigDecimal b2 = BigDecimal.valueOf(val2);
        // len is the count of decimal places kept, rounding half up: div(2, 3, 2) gives 0.67. A
        // zero divisor makes BigDecimal throw ArithmeticException.
        return b1.divide(b2, len, RoundingMode.HALF_UP).doubleValue();
    }
}
