// Stand-in for androidx.media3.transformer.Transformer (media3 is an Android-only AAR that no registry serves as a jar).
// A transformer cannot be rebuilt here (it needs Android's MediaCodec and GL pipeline): start() reports through the
// listeners, on the calling thread's Looper as the library does, that the export failed, so that the app's own
// fallback runs; getProgress() then answers PROGRESS_STATE_NOT_STARTED.
package androidx.media3.transformer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_AVAILABLE = 2;

    /** Told when an export completed or failed. */
    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {
        }

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        }
    }

    private final List<Listener> listeners;
    private final Looper looper;

    private Transformer(Builder builder) {
        this.listeners = new ArrayList<>(builder.listeners);
        this.looper = builder.looper;
    }

    public void start(EditedMediaItem editedMediaItem, String path) {
        Composition composition = new Composition(Collections.singletonList(editedMediaItem));
        ExportException exception = new ExportException(
                "Video export is not available: no media3 transformer in this build", ExportException.ERROR_CODE_UNSPECIFIED);
        ExportResult result = new ExportResult(exception);
        new Handler(looper).post(() -> {
            for (Listener listener : listeners) {
                listener.onError(composition, result, exception);
            }
        });
    }

    public int getProgress(ProgressHolder progressHolder) {
        return PROGRESS_STATE_NOT_STARTED;
    }

    /** Stops a running export; here the export has already failed, so there is nothing to stop. */
    public void cancel() {
    }

    public static final class Builder {
        private final List<Listener> listeners = new ArrayList<>();
        private Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        private String videoMimeType;
        private String audioMimeType;
        private Codec.EncoderFactory encoderFactory;

        public Builder(Context context) {
        }

        public Builder setVideoMimeType(String videoMimeType) {
            this.videoMimeType = videoMimeType;
            return this;
        }

        public Builder setAudioMimeType(String audioMimeType) {
            this.audioMimeType = audioMimeType;
            return this;
        }

        public Builder setEncoderFactory(Codec.EncoderFactory encoderFactory) {
            this.encoderFactory = encoderFactory;
            return this;
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Transformer build() {
            return new Transformer(this);
        }
    }
}
