/*
 * When a MediaPlayer finishes preparing, this listener stores its duration, raises two Boolean
 * states, starts playback and reapplies any non-default speed. The long state gets the duration
 * through MathUtils.safeDuration, with 1 as the second argument. f$1 is set true before start and
 * f$2 right after it. The captured float state supplies the speed.
 */
package app.torvetro.ui;

import android.media.MediaPlayer;
import app.recording.MathUtils;
import java.util.List;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MutableLongState f$0;
    public final MutableState f$1;
    public final MutableState f$2;
    public final MutableFloatState f$3;
    public final MediaPlayer f$4;

    public MediaPreparedListener(MutableLongState animationClock, MutableState mutableState, MutableState mutableState2, MutableFloatState animatedFloatState, MediaPlayer mediaPlayer) {
        this.f$0 = animationClock;
        this.f$1 = mutableState;
        this.f$2 = mutableState2;
        this.f$3 = animatedFloatState;
        this.f$4 = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        long jSafeDuration = MathUtils.safeDuration(mediaPlayer.getDuration(), 1L);
        List list = VideoPlayerUi.playbackSpeeds;
        this.f$0.setLongValue(jSafeDuration);
        this.f$1.setValue(Boolean.TRUE);
        mediaPlayer.start();
        this.f$2.setValue(Boolean.TRUE);
        MutableFloatState animatedFloatState = this.f$3;
        // A speed of exactly 1.0 is left alone. Any other value is applied to the captured player
        // f$4 through VideoPlayerUi.trySetSpeed, and f$4 is not necessarily the player passed in.
        if (animatedFloatState.getFloatValue() != 1.0f) {
            VideoPlayerUi.trySetSpeed(this.f$4, animatedFloatState.getFloatValue());
        }
    }
}
