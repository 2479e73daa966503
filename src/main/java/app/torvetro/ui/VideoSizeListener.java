/*
 * Keeps a float state at the video's width divided by its height, updating it whenever the player
 * reports a new size.
 */
package app.torvetro.ui;

import android.media.MediaPlayer;
import java.util.List;
import androidx.compose.runtime.MutableFloatState;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final MutableFloatState f$0;

    public VideoSizeListener(MutableFloatState animatedFloatState) {
        this.f$0 = animatedFloatState;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        // Zero or negative sizes are ignored, which keeps the ratio from dividing by zero. For
        // example, 1920 by 1080 stores about 1.78.
        if (i <= 0 || i2 <= 0) {
            return;
        }
        List list = VideoPlayerUi.playbackSpeeds;
        this.f$0.setFloatValue((float) i / i2);
    }
}
