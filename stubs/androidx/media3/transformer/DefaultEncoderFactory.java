// Stand-in for androidx.media3.transformer.DefaultEncoderFactory (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.transformer;

import android.content.Context;

/** The encoder factory of an export: its settings only (see Transformer). */
public final class DefaultEncoderFactory implements Codec.EncoderFactory {
    public final boolean enableFallback;
    public final EncoderSelector videoEncoderSelector;
    public final VideoEncoderSettings requestedVideoEncoderSettings;

    private DefaultEncoderFactory(Builder builder) {
        this.enableFallback = builder.enableFallback;
        this.videoEncoderSelector = builder.videoEncoderSelector;
        this.requestedVideoEncoderSettings = builder.requestedVideoEncoderSettings;
    }

    public static final class Builder {
        private boolean enableFallback = true;
        private EncoderSelector videoEncoderSelector;
        private VideoEncoderSettings requestedVideoEncoderSettings = new VideoEncoderSettings.Builder().build();

        public Builder(Context context) {
        }

        public Builder setEnableFallback(boolean enableFallback) {
            this.enableFallback = enableFallback;
            return this;
        }

        public Builder setVideoEncoderSelector(EncoderSelector selector) {
            this.videoEncoderSelector = selector;
            return this;
        }

        public Builder setRequestedVideoEncoderSettings(VideoEncoderSettings settings) {
            this.requestedVideoEncoderSettings = settings;
            return this;
        }

        public DefaultEncoderFactory build() {
            return new DefaultEncoderFactory(this);
        }
    }
}
