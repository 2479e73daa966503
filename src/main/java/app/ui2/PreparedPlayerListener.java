/*
 * Starts a MediaPlayer once it is prepared, first seeking to seekMillis when that value is
 * positive, and marks the playing and ready states.
 */
package app.ui2;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

public final class PreparedPlayerListener implements MediaPlayer.OnPreparedListener {
    public final long seekMillis;
    public final MutableState playingState;
    public final MutableState readyState;

    public PreparedPlayerListener(long j, MutableState mutableState, MutableState mutableState2) {
        this.seekMillis = j;
        this.playingState = mutableState;
        this.readyState = mutableState2;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        long j = this.seekMillis;
        // Zero or negative values skip the seek. The int cast leaves values up to
        // Integer.MAX_VALUE milliseconds unchanged.
        if (j > 0) {
            mediaPlayer.seekTo((int) j);
        }
        this.playingState.setValue(true);
        mediaPlayer.start();
        // readyState turns true only after start() has returned, while playingState was already
        // set before it.
        this.readyState.setValue(true);
    }
}
