// Stand-in for androidx.media3.transformer.Transformer (media3 is an Android-only AAR that no registry serves as a jar).
// No re-encode here (that needs Android's MediaCodec and GL pipeline, and the effects are not applied): start() writes
// the output as the input's bytes on a worker thread, then reports completion (or the copy's failure) through the
// listeners the app gives, on the Looper the transformer was built on, as the library does. getProgress() answers the
// share of bytes copied while the copy runs; cancel() stops it and removes the partial output.
package androidx.media3.transformer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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

    private volatile int progress = -1;
    private volatile boolean cancelled;

    public void start(EditedMediaItem editedMediaItem, String path) {
        Composition composition = new Composition(Collections.singletonList(editedMediaItem));
        Handler handler = new Handler(looper);
        File input = new File(editedMediaItem.mediaItem.uri.getPath());
        File output = new File(path);
        progress = 0;
        Thread copier = new Thread(() -> {
            try {
                long total = Math.max(1L, input.length());
                long done = 0L;
                byte[] buffer = new byte[65536];
                try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        if (cancelled) break;
                        out.write(buffer, 0, n);
                        done += n;
                        progress = (int) (done * 100 / total);
                    }
                }
                if (cancelled) {
                    output.delete();
                    return;
                }
                progress = -1;
                ExportResult result = new ExportResult(null);
                handler.post(() -> {
                    for (Listener listener : listeners) {
                        listener.onCompleted(composition, result);
                    }
                });
            } catch (IOException e) {
                progress = -1;
                output.delete();
                ExportException exception = new ExportException(e.toString(), ExportException.ERROR_CODE_UNSPECIFIED);
                ExportResult result = new ExportResult(exception);
                handler.post(() -> {
                    for (Listener listener : listeners) {
                        listener.onError(composition, result, exception);
                    }
                });
            }
        }, "media3-transformer");
        copier.setDaemon(true);
        copier.start();
    }

    public int getProgress(ProgressHolder progressHolder) {
        int percent = progress;
        if (percent < 0) {
            return PROGRESS_STATE_NOT_STARTED;
        }
        progressHolder.progress = percent;
        return PROGRESS_STATE_AVAILABLE;
    }

    /** Stops a running copy; its listeners are not told. */
    public void cancel() {
        cancelled = true;
        progress = -1;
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
