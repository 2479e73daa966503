package app.panel;

import androidx.compose.runtime.DisposableEffectResult;
import app.recording.FrameDetector;

/**
 * On dispose, resets the last frame time to 0 and the bitmap flow to null.
 */
public final class ResetDisposable implements DisposableEffectResult {
   @Override
   public final void dispose() {
      FrameDetector detector = FrameDetector.instance;
      FrameDetector.lastFrameTime = 0L;
      FrameDetector.bitmapFlow.setValue(null);
   }
}
