/*
 * MediaPlayer completion listener that updates Compose state when playback ends. It sets playing
 * to false and copies the current position into progress. It then runs onFinished, or sets
 * finished to true when that callback is null.
 */
package app.torvetro.ui;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PlaybackCompletion implements MediaPlayer.OnCompletionListener {
    public final Function0 onFinished;
    public final MutableState playing;
    public final MutableLongState position;
    public final MutableLongState progress;
    public final MutableState finished;

    public PlaybackCompletion(Function0 onFinished, MutableState playing, MutableLongState position, MutableLongState progress, MutableState finished) {
        this.onFinished = onFinished;
        this.playing = playing;
        this.position = position;
        this.progress = progress;
        this.finished = finished;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.playing.setValue(Boolean.FALSE);
        // progress takes the position value as it stands at completion.
        this.progress.setLongValue(this.position.getLongValue());
        Function0 function0 = this.onFinished;
        // When the callback is null, the finished flag is the only completion signal; when it is
        // non-null, finished is left untouched.
        if (function0 != null) {
            function0.invoke();
        } else {
            this.finished.setValue(Boolean.TRUE);
        }
    }
}
