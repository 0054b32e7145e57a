/*
 * Multiplies through the decimal string forms, so 0.1 × 3 gives 0.3 rather than
 * 0.30000000000000004.
 */
package com.pelvora.enjoychirismusmerchants.utils;

import java.math.BigDecimal;

/**
 * 精确的小数运算
 */
public class CalcUtils {

    public static double multiply(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
