/*
 * Click action that moves playback by a fixed step from the current position via
 * VideoPlayerUi.seekPlayer, then calls VideoPlayerUi.setFlagAndIncrement on the flag and time
 * states. The position state supplies the starting point. The player, start state and elapsed
 * state are handed to seekPlayer along with it.
 */
package app.torvetro.ui;

import android.media.MediaPlayer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class SeekAction implements Function0 {
    public final int direction;
    public final MutableLongState elapsed;
    public final MutableState flag;
    public final MutableLongState position;
    public final MediaPlayer player;
    public final MutableIntState timeState;
    public final MutableState startState;

    /**
     * Constructor arguments map in order to position, player, startState, elapsed, flag, timeState
     * and direction, which differs from the field order.
     */
    public SeekAction(MutableLongState animationClock, MediaPlayer mediaPlayer, MutableState mutableState, MutableLongState animationClock2, MutableState mutableState2, MutableIntState intState, int i) {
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
        MutableIntState timeState = this.timeState;
        MutableState flag = this.flag;
        List speeds;

        // Seeks ten seconds forward (0) or backward (otherwise)
        switch (direction) {
            case 0:
                speeds = VideoPlayerUi.playbackSpeeds;
                MutableLongState pos = this.position;
                long newPos = pos.getLongValue() + 10000;
                VideoPlayerUi.seekPlayer(this.player, this.startState, this.elapsed, pos, newPos);
                // The flag update runs only after the seek call returns, in both directions.
                VideoPlayerUi.setFlagAndIncrement(flag, timeState);
                return unit;
            default:
                speeds = VideoPlayerUi.playbackSpeeds;
                pos = this.position;
                // No range check happens here. For example, position 4000 going back gives -6000,
                // and that is the value seekPlayer receives.
                newPos = pos.getLongValue() - 10000;
                VideoPlayerUi.seekPlayer(this.player, this.startState, this.elapsed, pos, newPos);
                VideoPlayerUi.setFlagAndIncrement(flag, timeState);
                return unit;
        }
    }
}
