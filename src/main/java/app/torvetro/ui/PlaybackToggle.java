package app.torvetro.ui;

import android.media.MediaPlayer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that applies the captured speed value. It stores the value, asks the player to
 * accept it, and reports a rollback through resultState.
 */
public final class PlaybackToggle implements Function0 {
    public final float volume;
    public final K.f0_2 volumeState;
    public final K.c0_2 positionState;
    public final K.g0_2 progress;
    public final K.c0_2 enabledState;
    public final MediaPlayer player;
    public final K.c0_2 resultState;

    public PlaybackToggle(float f, K.f0_2 animatedFloatState, K.c0_2 mutableState, K.g0_2 intState, K.c0_2 mutableState2, MediaPlayer mediaPlayer, K.c0_2 mutableState3) {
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
        // The current value is read before it is overwritten so it can be restored.
        float currentVolume = this.volumeState.h();
        float value = this.volume;
        this.volumeState.i(value);
        // This runs even when the change is later rolled back.
        VideoPlayerUi.setFlagAndIncrement(this.positionState, this.progress);
        // When enabledState is false, the player is not asked, the new value stays and resultState
        // becomes false.
        boolean value2 = ((Boolean) this.enabledState.getValue()).booleanValue();
        Boolean setResult = Boolean.FALSE;
        MediaPlayer player = this.player;
        // Restores the previous value when the player rejects the new one
        if (value2 && !VideoPlayerUi.trySetSpeed(player, value)) {
            this.volumeState.i(currentVolume);
            setResult = Boolean.TRUE;
        }
        // resultState ends true only when the state was enabled and trySetSpeed returned false.
        this.resultState.setValue(setResult);
        return Unit.INSTANCE;
    }
}
