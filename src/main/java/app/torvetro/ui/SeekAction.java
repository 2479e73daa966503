package app.torvetro.ui;

import android.media.MediaPlayer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that moves playback 10000 ms from the current value of position.
 */
public final class SeekAction implements Function0 {
    public final int direction;
    public final K.h0_2 elapsed;
    public final K.c0_2 flag;
    public final K.h0_2 position;
    public final MediaPlayer player;
    public final K.g0_2 timeState;
    public final K.c0_2 startState;

    /**
     * position and elapsed are the first and second h0_2 arguments. startState and flag are the
     * first and second c0_2 arguments.
     */
    public SeekAction(K.h0_2 animationClock, MediaPlayer mediaPlayer, K.c0_2 mutableState, K.h0_2 animationClock2, K.c0_2 mutableState2, K.g0_2 intState, int i) {
        this.direction = i;
        this.position = animationClock;
        this.player = mediaPlayer;
        this.startState = mutableState;
        this.elapsed = animationClock2;
        this.flag = mutableState2;
        this.timeState = intState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        K.g0_2 timeState = this.timeState;
        K.c0_2 flag = this.flag;
        List speeds;

        // Seeks ten seconds forward (0) or backward (otherwise)
        switch (direction) {
            case 0:
                speeds = VideoPlayerUi.playbackSpeeds;
                K.h0_2 pos = this.position;
                // Nothing here clamps the result. A backward step from 4000 gives -6000, and
                // seekPlayer receives that raw value.
                long newPos = pos.h() + 10000;
                VideoPlayerUi.seekPlayer(this.player, this.startState, this.elapsed, pos, newPos);
                // The flag is set and the counter bumped after the seek, in both directions.
                VideoPlayerUi.setFlagAndIncrement(flag, timeState);
                return unit;
            default:
                speeds = VideoPlayerUi.playbackSpeeds;
                pos = this.position;
                newPos = pos.h() - 10000;
                VideoPlayerUi.seekPlayer(this.player, this.startState, this.elapsed, pos, newPos);
                VideoPlayerUi.setFlagAndIncrement(flag, timeState);
                return unit;
        }
    }
}
