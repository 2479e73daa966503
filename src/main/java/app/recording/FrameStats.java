/*
 * An immutable frame-rate summary that FrameRateTracker.finish builds. It holds direction, frame
 * count, duration and largest gap in ms, average fps and the count of gaps over 100 ms. equals,
 * hashCode and toString cover all six fields in declaration order.
 */
package app.recording;

import app.climate.ui.ComposeHelpers;
import app.hashing.HashCombiner;
import app.hashing.HashUtils;
import app.torvetro.arac.byd.HashMix;

/** Kare hızı özeti. */
public final class FrameStats {
    public final int direction;
    public final int frames;
    public final long durationMs;
    public final float fps;
    public final long maxGapMs;
    public final int gapCount;

    public FrameStats(int direction, int frames, long durationMs, float fps, long maxGapMs, int gapCount) {
        this.direction = direction;
        this.frames = frames;
        this.durationMs = durationMs;
        this.fps = fps;
        this.maxGapMs = maxGapMs;
        this.gapCount = gapCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FrameStats)) return false;
        FrameStats that = (FrameStats) o;
        if (this.direction != that.direction) return false;
        if (this.frames != that.frames) return false;
        if (this.durationMs != that.durationMs) return false;
        // Float.compare is used so that NaN matches NaN while 0.0 and -0.0 differ, in line with
        // how Float hashes.
        if (Float.compare(this.fps, that.fps) != 0) return false;
        if (this.maxGapMs != that.maxGapMs) return false;
        return this.gapCount == that.gapCount;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order with factor 31, matching the fields
        // equals compares.
        int h = Integer.hashCode(direction) * 31;
        int withDuration = HashUtils.mixLong(HashCombiner.mixInt(frames, h, 31), durationMs, 31);
        int withMaxGap = HashUtils.mixLong(HashMix.mixFloat(fps, withDuration, 31), maxGapMs, 31);
        return Integer.hashCode(gapCount) + withMaxGap;
    }

    @Override
    public final String toString() {
        // Prints as Ozet(yon=..., kare=..., sureMs=..., fps=..., enBuyukAraMs=..., buyukAra=...).
        StringBuilder sb = new StringBuilder("Ozet(yon=");
        sb.append(direction);
        sb.append(", kare=");
        sb.append(frames);
        sb.append(", sureMs=");
        sb.append(durationMs);
        sb.append(", fps=");
        sb.append(fps);
        sb.append(", enBuyukAraMs=");
        sb.append(maxGapMs);
        sb.append(", buyukAra=");
        return ComposeHelpers.appendIntAndString(sb, gapCount, ")");
    }
}
