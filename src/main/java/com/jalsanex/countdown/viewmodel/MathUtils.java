package com.jalsanex.countdown.viewmodel;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public class MathUtils {
    /*  Cross product of the vectors (x1, y1) - (x3, y3) and (x2, y2) - (x3, y3) */
    private static float crossProduct(float x1, float y1, float x2, float y2, float x3, float y3) {
        return (x1 - x3) * (y2 - y3) - (x2 - x3) * (y1 - y3);
    }

    /**
     * The point passed as center is only the first vertex of the cross product; (center, A, B)
     * gives the side of center relative to the line A-B.
     */
    private static float crossProduct(@NonNull PointF center, @NonNull PointF pointA, @NonNull PointF pointB) {
        return crossProduct(center.x, center.y, pointA.x, pointA.y, pointB.x, pointB.y);
    }

    /**
     * Calculate given point is inside triangle or no
     *
     * @param point point to calculate
     * @param a     vertex of triangle
     * @param b     vertex of triangle
     * @param c     vertex of triangle
     * @return true if point p inside triangle abc
     * false if p is not inside given triangle
     */
    public static boolean pointInTriangle(@NonNull PointF point, @NonNull PointF a, @NonNull PointF b, @NonNull PointF c) {
        // The point is inside when it lies on the same side of all three edges, whatever the
        // winding of a, b, c.
        boolean isContains = false;
        // A cross product of exactly zero counts as non-negative, so a point on an edge can agree
        // with either sign group depending on the others.
        boolean sign1 = crossProduct(point, a, b) < 0.0f;
        boolean sign2;
        boolean sign3;

        sign2 = crossProduct(point, b, c) < 0.0f;
        sign3 = crossProduct(point, c, a) < 0.0f;

        // For a degenerate triangle all three products are zero and every point compares equal, so
        // this returns true.
        if (sign1 == sign2 && sign2 == sign3)
            isContains = true;

        return isContains;
    }
}
