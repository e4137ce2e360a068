/*
 * Moves a PointF along a cubic Bezier curve during an animation. The animator's start and end
 * values are the ends of the curve, and the two constructor points are its control points.
 */
package com.lorrivex.golive.module.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF startPoint;

    private PointF endPoint;

    public BezierEvaluator(PointF startPoint, PointF endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    @Override
    public PointF evaluate(float fraction, PointF startPointF, PointF endPointF) {
        // t is the complement of fraction, so at fraction 0.5 each end weighs 0.125 and each
        // control point weighs 0.375.
        float t = 1 - fraction;
        PointF pointF = new PointF();

        pointF.x = t * t * t * (startPointF.x) + 3 * t * t * fraction * (startPoint.x) + 3 * t * fraction * fraction * (endPoint.x) + fraction * fraction * fraction * (endPointF.x);
        pointF.y = t * t * t * (startPointF.y) + 3 * t * t * fraction * (startPoint.y) + 3 * t * fraction * fraction * (endPoint.y) + fraction * fraction * fraction * (endPointF.y);
        return pointF;
    }
}
