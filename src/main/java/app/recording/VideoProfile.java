/*
 * Immutable video profile: a double scale kept in result and printed as olcek, a frame rate, and
 * two ints labelled hevc and avc. Equality and hashing cover all four fields.
 */
package app.recording;

import app.climate.ui.ComposeHelpers;
import hashing.HashSteps;

public final class VideoProfile {
    public final int avc;
    public final int fps;
    public final int hevc;
    public final double result;

    /**
     * The order is scale, fps, hevc, avc.
     */
    public VideoProfile(double result, int fps, int hevc, int avc) {
        this.result = result;
        this.fps = fps;
        this.hevc = hevc;
        this.avc = avc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoProfile)) {
            return false;
        }
        VideoProfile that = (VideoProfile) other;
        // Double.compare treats NaN scales as equal and 0.0 as different from -0.0, matching
        // Double.hashCode.
        if (Double.compare(this.result, that.result) != 0 || this.fps != that.fps || this.hevc != that.hevc || this.avc != that.avc) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        double d = this.result;
        // The hash starts from the scale's hash times 31, folds in fps and hevc with multiplier
        // 31, and adds avc last.
        int result = Double.hashCode(d);
        int withFps = HashSteps.hashCombineInt(this.fps, result * 31, 31);
        int withHevc = HashSteps.hashCombineInt(this.hevc, withFps, 31);
        return Integer.hashCode(this.avc) + withHevc;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Profil(olcek=");
        sb.append(this.result);
        sb.append(", fps=");
        sb.append(this.fps);
        sb.append(", hevc=");
        sb.append(this.hevc);
        sb.append(", avc=");
        return ComposeHelpers.appendIntAndFinish(sb, this.avc, ")");
    }
}
