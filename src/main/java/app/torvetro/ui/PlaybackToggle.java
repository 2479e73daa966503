/*
 * Click action that writes a new value to volumeState and, while enabledState is true, asks the
 * player to take it through VideoPlayerUi.trySetSpeed. The value goes into state before the player
 * is asked and is rolled back only if the player refuses. resultState records whether that
 * rollback happened.
 */
package app.torvetro.ui;

import android.media.MediaPlayer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class PlaybackToggle implements Function0 {
    public final float volume;
    public final MutableFloatState volumeState;
    public final MutableState positionState;
    public final MutableIntState progress;
    public final MutableState enabledState;
    public final MediaPlayer player;
    public final MutableState resultState;

    public PlaybackToggle(float f, MutableFloatState animatedFloatState, MutableState mutableState, MutableIntState intState, MutableState mutableState2, MediaPlayer mediaPlayer, MutableState mutableState3) {
        this.volume = f;
        this.volumeState = animatedFloatState;
        this.positionState = mutableState;
        this.progress = intState;
        this.enabledState = mutableState2;
        this.player = mediaPlayer;
        this.resultState = mutableState3;
    }

    @Override
    public final Object invoke() {
        List speeds = VideoPlayerUi.playbackSpeeds;
        float currentVolume = this.volumeState.getFloatValue();
        float value = this.volume;
        this.volumeState.setFloatValue(value);
        VideoPlayerUi.setFlagAndIncrement(this.positionState, this.progress);
        // enabledState must hold a non-null Boolean. When it is false, the player is never called,
        // the new value stays and resultState becomes false.
        boolean value2 = ((Boolean) this.enabledState.getValue()).booleanValue();
        Boolean setResult = Boolean.FALSE;
        MediaPlayer player = this.player;
        // Restores the previous value when the player rejects the new one
        if (value2 && !VideoPlayerUi.trySetSpeed(player, value)) {
            // For example, volumeState 1.0, new value 2.0, enabled true and trySetSpeed false
            // leave volumeState at 1.0 and resultState TRUE.
            this.volumeState.setFloatValue(currentVolume);
            setResult = Boolean.TRUE;
        }
        this.resultState.setValue(setResult);
        return Unit.INSTANCE;
    }
}
