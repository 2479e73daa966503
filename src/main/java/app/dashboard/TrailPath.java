/*
 * Computes fixed geometry for a trail on a 1920-wide canvas and builds Compose paths from it. The
 * constructor picks every size and three points (end, middle and start) from the large and compact
 * flags. interpolatedPoint walks from end to middle to start, and pointAt steps along the
 * end-to-middle direction; buildSegment and buildTrail turn those points into closed paths. Every
 * method takes a mirror flag that replaces x with 1920 − x.
 */
package app.dashboard;

import app.recording.MathUtils;

import java.util.Iterator;

public final class TrailPath {
    public final boolean compact;
    public final float depth;
    public final long direction;
    public final long endPoint;
    public final float gap;
    public final boolean large;
    public final float length;
    public final long midPoint;
    public final float offset;
    public final float radius;
    public final int segments;
    public final float size;
    public final long startPoint;
    public final float totalWidth;
    public final float travel;

    /**
     * compact only changes the end point, and only when large is false.
     */
    public TrailPath(final boolean compact, final boolean large) {
        super();
        this.compact = compact;
        this.large = large;
        this.radius = (float)(large ? 92 : 76);
        long packFloatPair;
        if (large) {
            // Large: start 740,224, end 740,652, and middle x 330 with y the average of the two,
            // 438; radius is 92.
            packFloatPair = b3.x_2.A(740.0f, 224.0f);
        }
        else {
            packFloatPair = b3.x_2.A(720.0f, 224.0f);
        }
        this.startPoint = packFloatPair;
        long packFloatPair2;
        if (large) {
            packFloatPair2 = b3.x_2.A(740.0f, 652.0f);
        }
        else {
            float n;
            if (compact) {
                n = 640.0f;
            }
            else {
                n = 526.0f;
            }
            // Not large: start 720,224, and end y 640 when compact, else 526, so the middle is
            // 452,432 or 452,375.
            packFloatPair2 = b3.x_2.A(720.0f, n);
        }
        this.endPoint = packFloatPair2;
        float n2;
        if (large) {
            n2 = 330.0f;
        }
        else {
            n2 = 452.0f;
        }
        this.midPoint = b3.x_2.A(n2, (c0.b_2.f(this.startPoint) + c0.b_2.f(this.endPoint)) / 2.0f);
        int segments;
        if (large) {
            segments = 32;
        }
        else {
            segments = 28;
        }
        this.segments = segments;
        this.size = (float)(large ? 70 : 64);
        this.gap = (float)(large ? 20 : 18);
        this.length = 120.0f;
        this.offset = (float)(large ? 140 : 160);
        // For large this is 740 − 330 + 92 + 30 = 532; for not large it is 720 − 452 + 76 + 30 =
        // 374.
        this.totalWidth = c0.b_2.e(this.startPoint) - c0.b_2.e(this.midPoint) + this.radius + 30.0f;
        // For large, the end-to-middle offset is −410, −214 with a length of about 462.5, so
        // direction is about −0.886, −0.463.
        final float n3 = (float)Math.hypot(c0.b_2.e(this.midPoint) - c0.b_2.e(this.endPoint), c0.b_2.f(this.midPoint) - c0.b_2.f(this.endPoint));
        // Unit vector from the end point towards the middle point
        this.direction = b3.x_2.A((c0.b_2.e(this.midPoint) - c0.b_2.e(this.endPoint)) / n3, (c0.b_2.f(this.midPoint) - c0.b_2.f(this.endPoint)) / n3);
        this.travel = 190.0f;
        this.depth = (float)(large ? 28 : 26);
    }

    public final long interpolatedPoint(float t, final boolean b) {
        // t is clamped to 0..1. Up to 0.5 it runs from end to middle, and above that from middle
        // to start, with each half rescaled to 0..1.
        t = MathUtils.clamp(t, 0.0f, 1.0f);
        final long midPoint = this.midPoint;
        kotlin.Triple triple;
        if (t <= 0.5f) {
            triple = new kotlin.Triple(c0.b_2.box(this.endPoint), c0.b_2.box(midPoint), t / 0.5f);
        }
        else {
            triple = new kotlin.Triple(c0.b_2.box(midPoint), c0.b_2.box(this.startPoint), (t - 0.5f) / 0.5f);
        }
        final long packedValue = ((androidx.compose.ui.geometry.Offset) triple.getFirst()).getPackedValue();
        final long packedValue2 = ((androidx.compose.ui.geometry.Offset) triple.getSecond()).getPackedValue();
        final float floatValue = ((Number) triple.getThird()).floatValue();
        float x;
        if (b) {
            // Large example: t 0.25 gives x 740 + (330 − 740) × 0.5 = 535 and y 652 + (438 − 652)
            // × 0.5 = 545; mirrored, x becomes 1920 − 535 = 1385.
            x = 1920.0f - ((c0.b_2.e(packedValue2) - c0.b_2.e(packedValue)) * floatValue + c0.b_2.e(packedValue));
        }
        else {
            x = (c0.b_2.e(packedValue2) - c0.b_2.e(packedValue)) * floatValue + c0.b_2.e(packedValue);
        }
        return b3.x_2.A(x, (c0.b_2.f(packedValue2) - c0.b_2.f(packedValue)) * floatValue + c0.b_2.f(packedValue));
    }

    /**
     * Starts from x 560 and the end point's y, not from the end point itself, and moves n × travel
     * along direction; for large, n 1 gives about 391.6, 564.1.
     */
    public final long pointAt(final float n, final boolean b) {
        final long direction = this.direction;
        final float travel = this.travel;
        float x;
        if (b) {
            x = 1920.0f - (c0.b_2.e(direction) * travel * n + 560.0f);
        }
        else {
            x = c0.b_2.e(direction) * travel * n + 560.0f;
        }
        return b3.x_2.A(x, c0.b_2.f(direction) * travel * n + c0.b_2.f(this.endPoint));
    }

    public final androidx.compose.ui.graphics.Path buildSegment(final float n, final boolean b) {
        final long pointAt = this.pointAt(0.0f, b);
        // The lower bound 0.001 keeps the far end away from the start, so the quad never has zero
        // length.
        final long pointAt2 = this.pointAt(MathUtils.clamp(n, 0.001f, 1.0f), b);
        float n2 = this.depth;
        // Flipping depth with the mirror makes the mirrored quad an exact reflection of the
        // unmirrored one.
        if (b) {
            n2 = -n2;
        }
        final androidx.compose.ui.graphics.Path path = d0.P_2.i();
        path.moveTo(c0.b_2.e(pointAt), c0.b_2.f(pointAt));
        path.lineTo(c0.b_2.e(pointAt2), c0.b_2.f(pointAt2));
        path.lineTo(c0.b_2.e(pointAt2) + n2, c0.b_2.f(pointAt2));
        path.lineTo(c0.b_2.e(pointAt) + n2, c0.b_2.f(pointAt));
        path.close();
        return path;
    }

    public final androidx.compose.ui.graphics.Path buildTrail(final float n, final boolean b) {
        // Clamped to 0.0005..1, and the middle point is added only past 0.5. For example, 0.3 uses
        // t 0 and 0.3, while 0.8 uses 0, 0.5 and 0.8, so the line bends at the middle.
        final float clamp = MathUtils.clamp(n, 5.0E-4f, 1.0f);
        final java.util.List mutableList = m0.c_2.k();
        mutableList.add(c0.b_2.box(this.interpolatedPoint(0.0f, b)));
        if (clamp > 0.5f) {
            mutableList.add(c0.b_2.box(this.interpolatedPoint(0.5f, b)));
        }
        mutableList.add(c0.b_2.box(this.interpolatedPoint(clamp, b)));
        final java.util.List points = m0.c_2.g(mutableList);
        final androidx.compose.ui.graphics.Path path = d0.P_2.i();
        final Iterator iterator = points.iterator();
        int n3;
        for (int n2 = 0; iterator.hasNext(); n2 = n3) {
            final long packedValue = ((androidx.compose.ui.geometry.Offset) iterator.next()).getPackedValue();
            n3 = n2 + 1;
            if (n2 < 0) {
                B3.q.a0();
            }
            if (n2 == 0) {
                path.moveTo(c0.b_2.e(packedValue), c0.b_2.f(packedValue));
            }
            else {
                path.lineTo(c0.b_2.e(packedValue), c0.b_2.f(packedValue));
            }
        }
        // Walk back along the points, shifted sideways by the radius
        final Iterator iterator2 = B3.p_2.j0(points).iterator();
        while (iterator2.hasNext()) {
            final long packedValue2 = ((androidx.compose.ui.geometry.Offset) iterator2.next()).getPackedValue();
            float n4;
            if (b) {
                // Shifting by −radius when mirrored keeps the band a reflection of the unmirrored
                // one; path.close then joins the last shifted point back to the first point.
                n4 = -this.radius;
            }
            else {
                n4 = this.radius;
            }
            final long packFloatPair = b3.x_2.A(c0.b_2.e(packedValue2) + n4, c0.b_2.f(packedValue2));
            path.lineTo(c0.b_2.e(packFloatPair), c0.b_2.f(packFloatPair));
        }
        path.close();
        return path;
    }
}
