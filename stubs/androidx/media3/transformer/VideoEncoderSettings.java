// Stand-in for androidx.media3.transformer.VideoEncoderSettings (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.transformer;

/** The settings requested from the video encoder. */
public final class VideoEncoderSettings {
    public static final int NO_VALUE = -1;

    public final int bitrate;

    private VideoEncoderSettings(int bitrate) {
        this.bitrate = bitrate;
    }

    public static final class Builder {
        private int bitrate = NO_VALUE;

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public VideoEncoderSettings build() {
            return new VideoEncoderSettings(bitrate);
        }
    }
}
