// Stand-in for androidx.media3.effect.CanvasOverlay (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.effect;

import android.graphics.Canvas;

/** An overlay drawn on a Canvas for each frame, at the frame's presentation time. */
public abstract class CanvasOverlay extends TextureOverlay {
    public CanvasOverlay(boolean useInputFrameSize) {
    }

    public abstract void onDraw(Canvas canvas, long presentationTimeUs);
}
