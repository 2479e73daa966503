package app.torvetro.ui;

import app.recording.MathUtils;
import app.torvetro.arac.byd.CevreCozucu;

/**
 * Gives a point partway from (fromX, fromY) to the target's coordinates, moving linearly over
 * arrivalMs starting at arrivalStartMs.
 */
public final class PositionInterpolator {
    public long startMs;
    public long arrivalMs;
    public long departedMs;
    public long arrivalStartMs;
    public float fromX;
    public float fromY;
    public float departureWeight;
    public CevreCozucu.Hedef target;
    public long targetMs;

    public final float interpolatedX(long currentTimeMillis) {
        float fromX = this.fromX;
        // Example: fromX 10, target x 30, arrivalStartMs 1000, arrivalMs 500 and time 1250 give a
        // fraction of 0.5 and a result of 20; any time past 1500 clamps to 30. target must be set
        // before this is called.
        return fromX + ((this.target.getX() - this.fromX) * MathUtils.clamp(((float) (currentTimeMillis - this.arrivalStartMs)) / ((float) this.arrivalMs), 0.0f, 1.0f));
    }

    public final float interpolatedY(long currentTimeMillis) {
        float fromY = this.fromY;
        return fromY + ((this.target.getY() - this.fromY) * MathUtils.clamp(((float) (currentTimeMillis - this.arrivalStartMs)) / ((float) this.arrivalMs), 0.0f, 1.0f));
    }
}
