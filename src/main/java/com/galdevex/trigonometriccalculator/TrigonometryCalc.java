/*
 * Thin float wrappers over java.lang.Math: angles are in radians, each double result is cast to
 * float, and arcsin and arcos return NaN outside -1 to 1.
 */
package com.galdevex.trigonometriccalculator;

public class TrigonometryCalc {

    public static float sine (float x) {
        return (float) Math.sin(x);
    }

    public static float arcsin(float x) {
        return (float) Math.asin(x);
    }


    public static float cosine (float x) {
        return (float) Math.cos(x);
    }

    public static float arcos(float x) {
        return (float) Math.acos(x);
    }

    public static float tan (float x) {
        return (float) Math.tan(x);
    }

    public static float arctan(float x) {
        return (float) Math.atan(x);
    }

}
