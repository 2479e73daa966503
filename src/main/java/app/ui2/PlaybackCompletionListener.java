/*
 * When a MediaPlayer finishes playing, marks playback as stopped, resets the volume state to 1.0
 * and then runs the optional onFinish callback.
 */
package app.ui2;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final kotlin.jvm.functions.Function0 onFinish;
    public final MutableState playingState;
    public final MutableFloatState volume;

    public PlaybackCompletionListener(kotlin.jvm.functions.Function0 function0, MutableState mutableState, MutableFloatState floatState) {
        this.onFinish = function0;
        this.playingState = mutableState;
        this.volume = floatState;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        // Both states are reset before onFinish runs, so the callback already sees stopped
        // playback and full volume. A null onFinish is skipped.
        this.playingState.setValue(false);
        this.volume.setFloatValue(1.0F);
        kotlin.jvm.functions.Function0 function0 = this.onFinish;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
