/*
 * Contract for a video source: id, name and size getters, a rotation getter and setter, a per-mode
 * support check and a FrameSinkDispatcher listener. It also has two suspending calls,
 * attachTexture and capture, that take an explicit continuation.
 */
package app.recording;

import android.graphics.SurfaceTexture;

import app.transfer.FrameSinkDispatcher;

public interface VideoSource2 {

    void setRotation(int rotation);

    Object attachTexture(SurfaceTexture surfaceTexture, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    int getHeight();

    String getId();

    String getName();

    int getRotation();

    int getWidth();

    boolean isSupported(int mode);

    void setListener(FrameSinkDispatcher listener);

    Object capture(kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
