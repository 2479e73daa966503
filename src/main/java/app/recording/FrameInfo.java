/*
 * Immutable value holding a duration in milliseconds plus a width and height, with equals,
 * hashCode and toString over all three fields.
 */
package app.recording;

import misc.HashMixer;

public final class FrameInfo {

    public final long durationMs;

    public final int width;

    public final int height;

    public FrameInfo(long durationMs, int width, int height) {
        this.durationMs = durationMs;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameInfo)) {
            return false;
        }
        FrameInfo frameInfo = (FrameInfo) obj;
        return this.durationMs == frameInfo.durationMs && this.width == frameInfo.width && this.height == frameInfo.height;
    }

    public final int hashCode() {
        // durationMs is hashed first, times 31, then width is folded in through HashMixer with 31,
        // and height is added last. These are exactly the fields equals compares.
        return Integer.hashCode(this.height) + HashMixer.combine(this.width, Long.hashCode(this.durationMs) * 31, 31);
    }

    @Override
    public final String toString() {
        // The labels are fixed text, and values print in field order.
        return "Bilgi(sureMs=" + this.durationMs + ", genislik=" + this.width + ", yukseklik=" + this.height + ")";
    }
}
