/*
 * Immutable preview encoding settings (long edge, frame rate and maximum bitrate) with two preset
 * profiles and value equality over all three fields.
 */
package app.transfer;

import app.climate.ui.ComposeHelpers;
import util.HashCombiner;

public final class PreviewProfile {

    /**
     * High preset: long edge 640, 15 fps and a maximum bitrate of 1200000. The low preset drops to
     * 480 at 10 fps and halves the bitrate.
     */
    public static final PreviewProfile PREVIEW_HIGH = new PreviewProfile(640, 15, 1200000);

    public static final PreviewProfile PREVIEW_LOW = new PreviewProfile(480, 10, 600000);

    /** The profile a preview plays at while the recorder is idle (EXCLUSIVE) or also running (SHARED). */
    public static final PreviewProfile EXCLUSIVE = PREVIEW_HIGH;

    public static final PreviewProfile SHARED = PREVIEW_LOW;

    public final int longEdge;

    public final int fps;

    public final int maxBitrate;

    public PreviewProfile(int longEdge, int fps, int maxBitrate) {
        this.longEdge = longEdge;
        this.fps = fps;
        this.maxBitrate = maxBitrate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewProfile)) {
            return false;
        }
        PreviewProfile previewProfile = (PreviewProfile) obj;
        return this.longEdge == previewProfile.longEdge && this.fps == previewProfile.fps && this.maxBitrate == previewProfile.maxBitrate;
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, as they all feed equals, so equal profiles always hash
        // alike.
        return Integer.hashCode(this.maxBitrate) + HashCombiner.combine(this.fps, Integer.hashCode(this.longEdge) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnizlemeProfili(uzunKenar=");
        sb.append(this.longEdge);
        sb.append(", fps=");
        sb.append(this.fps);
        sb.append(", enCokBitSn=");
        // ComposeHelpers.appendTail adds the bitrate and the closing ")" text, and its return
        // value is the finished string.
        return ComposeHelpers.appendTail(sb, this.maxBitrate, ")");
    }
}
