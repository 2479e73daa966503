package app.torvetro.ui;

import app.recording.MathUtils;
import app.torvetro.arac.byd.CevreCozucu;

/**
 * Interpolates linearly from (startX, startY) toward target's coordinates. target must be
 * non-null.
 */
public final class PositionInterpolator {
    public long createdAt;
    public long duration;
    public long elapsed;
    public long startTime;
    public float startX;
    public float startY;
    public float speed;
    public CevreCozucu.Hedef target;
    public long updatedAt;

    public final float interpolatedX(long currentTimeMillis) {
        float startX = this.startX;
        // Example: startX 100, target x 200, duration 400, 100 elapsed gives 100 + 100 × 0.25 =
        // 125. Times before startTime stay at startX.
        return startX + ((this.target.getX() - this.startX) * MathUtils.clamp(((float) (currentTimeMillis - this.startTime)) / ((float) this.duration), 0.0f, 1.0f));
    }

    public final float interpolatedY(long currentTimeMillis) {
        float startY = this.startY;
        return startY + ((this.target.getY() - this.startY) * MathUtils.clamp(((float) (currentTimeMillis - this.startTime)) / ((float) this.duration), 0.0f, 1.0f));
    }
}
