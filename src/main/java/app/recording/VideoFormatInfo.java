/*
 * Immutable pairing of a video flag with a MediaFormat, with equality that depends on both.
 */
package app.recording;

import android.media.MediaFormat;

public final class VideoFormatInfo implements AnimationFrameJob {
    public final boolean video;
    public final MediaFormat format;

    public VideoFormatInfo(boolean video, MediaFormat format) {
        this.video = video;
        this.format = format;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoFormatInfo)) {
            return false;
        }
        VideoFormatInfo info = (VideoFormatInfo) other;
        return video == info.video && format.equals(info.format);
    }

    /**
     * Boolean.hashCode(true) is 1231, so a video entry hashes to 1231*31 plus the format's hash.
     */
    public int hashCode() {
        return (Boolean.hashCode(video) * 31) + format.hashCode();
    }

    public String toString() {
        return "Bicim(video=" + video + ", format=" + format + ")";
    }
}
