/*
 * Mutable float rectangle with in-place intersection and an emptiness check, plus a value-to-angle
 * mapping that uses left as its lower bound; kind only selects the toString format.
 */
package app.dashboard;

import app.recording.MathUtils;
import app.torvetro.ui2.DashboardComponents;

public final class MutableRect {
    public final int kind;

    /**
     * The no-argument form has kind 2 and all edges at 0.
     */
    public MutableRect() {
        this.kind = 2;
    }

    public MutableRect(float left, float top, float right, float bottom, int kind) {
        this.kind = kind;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float left;
    public float top;
    public float right;
    public float bottom;

    // Maps a value in [left, 240] onto a sweep from 225 down to -45 degrees.
    public float valueToAngle(float value) {
        // Example: left 0 and value 120 give 225 - 120/240*270 = 90, and values clamped to left or
        // 240 give 225 or -45. left must stay below 240, since at 240 the ratio is 0/0.
        float start = this.left;
        return 225.0F - (MathUtils.clamp(value, start, 240.0F) - start) / (240.0F - start) * 270.0F;
    }

    /**
     * Keeps only the overlap: (0,0,10,10) intersected with (5,5,20,20) becomes (5,5,10,10).
     * Disjoint inputs leave left >= right or top >= bottom, which isEmpty reports.
     */
    public void intersect(float otherLeft, float otherTop, float otherRight, float otherBottom) {
        this.left = Math.max(otherLeft, this.left);
        this.top = Math.max(otherTop, this.top);
        this.right = Math.min(otherRight, this.right);
        this.bottom = Math.min(otherBottom, this.bottom);
    }

    public boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public String toString() {
        // Only kind 2 prints the edges; other kinds fall back to Object.toString.
        switch (this.kind) {
            default:
                return super.toString();
            case 2:
                return "MutableRect(" + DashboardComponents.formatFloat(this.left) + ", " + DashboardComponents.formatFloat(this.top) + ", " + DashboardComponents.formatFloat(this.right) + ", " + DashboardComponents.formatFloat(this.bottom) + ')';
        }
    }
}
