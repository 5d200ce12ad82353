package com.galdevex.trigonometriccalculator;

/**
 * Every function works in radians. Math computes in double and the result is narrowed to float,
 * keeping about seven significant digits.
 */
public class TrigonometryCalc {

    public static float sine (float x) {
        float result = (float) Math.sin(x);
        return result;
    }

    public static float arcsin(float x) {
        float result = (float) Math.asin(x);
        return result;
    }


    public static float cose (float x) {
        float result = (float) Math.cos(x);
        return result;
    }

    public static float arcos(float x) {
        float result = (float) Math.acos(x);
        return result;
    }

    public static float tan (float x) {
        float result = (float) Math.tan(x);
        return result;
    }

    public static float arctan(float x) {
        float result = (float) Math.atan(x);
        return result;
    }

}
