package com.garviro.plus.project_base_config.utill;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Evaluates + - * / expressions over decimal numbers, with the usual precedence and a leading
 * sign allowed. A malformed expression or a division by zero throws.
 */
public class ExpressionCalculator {

    private final String expr;
    private int pos;

    private ExpressionCalculator(String expr) {
        this.expr = expr.replace(" ", "");
    }

    /**
     * The value as plain text: "7" for whole results, otherwise up to ten decimals without
     * trailing zeros, e.g. "10/4" gives "2.5".
     */
    public static String evaluate(String expression) {
        ExpressionCalculator calc = new ExpressionCalculator(expression);
        BigDecimal value = calc.parseSum();
        if (calc.pos != calc.expr.length()) {
            throw new IllegalArgumentException("unexpected '" + calc.expr.charAt(calc.pos) + "'");
        }
        value = value.stripTrailingZeros();
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        return value.toPlainString();
    }

    private BigDecimal parseSum() {
        BigDecimal value = parseProduct();
        while (pos < expr.length()) {
            char c = expr.charAt(pos);
            if (c == '+') {
                pos++;
                value = value.add(parseProduct());
            } else if (c == '-') {
                pos++;
                value = value.subtract(parseProduct());
            } else {
                break;
            }
        }
        return value;
    }

    private BigDecimal parseProduct() {
        BigDecimal value = parseFactor();
        while (pos < expr.length()) {
            char c = expr.charAt(pos);
            if (c == '*') {
                pos++;
                value = value.multiply(parseFactor());
            } else if (c == '/') {
                pos++;
                BigDecimal divisor = parseFactor();
                value = value.divide(divisor, 10, RoundingMode.HALF_UP);
            } else {
                break;
            }
        }
        return value;
    }

    private BigDecimal parseFactor() {
        if (pos < expr.length() && (expr.charAt(pos) == '-' || expr.charAt(pos) == '+')) {
            boolean negative = expr.charAt(pos) == '-';
            pos++;
            BigDecimal v = parseFactor();
            return negative ? v.negate() : v;
        }
        int start = pos;
        while (pos < expr.length() && (Character.isDigit(expr.charAt(pos)) || expr.charAt(pos) == '.')) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("number expected at " + pos);
        }
        return new BigDecimal(expr.substring(start, pos));
    }
}
