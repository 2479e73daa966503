/*
 * Captures every argument of SettingsScreenRenderer.showVideoPlayer so the same call can be
 * replayed with a new Composer; invoke passes the stored values back in constructor order.
 */
package app.torvetro.ui;

import app.recording.RecordedPart;
import androidx.compose.runtime.Composer;

// Recomposition lambda that re-invokes showVideoPlayer with the captured arguments.
public final class SettingsContentLambda3 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecordedPart titleState;
    public final int pageIndex;
    public final int pageCount;
    public final kotlin.jvm.functions.Function0 onRewind;
    public final kotlin.jvm.functions.Function0 onPlay;
    public final kotlin.jvm.functions.Function0 onPause;
    public final kotlin.jvm.functions.Function0 onForward;
    public final kotlin.jvm.functions.Function0 onClose;
    public final boolean isProcessing;
    public final String label;
    public final boolean isPlaying;
    /**
     * Change flags for the first group of parameters; invoke sets bit 0 before passing them
     * through K.d_2.g0.
     */
    public final int changed;
    /**
     * Second group of change flags, passed through K.d_2.g0 without setting bit 0.
     */
    public final int changed1;
    /**
     * Passed through unchanged on every replay.
     */
    public final int defaultFlags;

    public SettingsContentLambda3(
        RecordedPart titleState,
        int pageIndex,
        int pageCount,
        kotlin.jvm.functions.Function0 onRewind,
        kotlin.jvm.functions.Function0 onPlay,
        kotlin.jvm.functions.Function0 onPause,
        kotlin.jvm.functions.Function0 onForward,
        kotlin.jvm.functions.Function0 onClose,
        boolean isProcessing,
        String label,
        boolean isPlaying,
        int changed,
        int changed1,
        int defaultFlags)
    {
        this.titleState = titleState;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.onRewind = onRewind;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onForward = onForward;
        this.onClose = onClose;
        this.isProcessing = isProcessing;
        this.label = label;
        this.isPlaying = isPlaying;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int updatedChanged = K.d_2.g0(changed | 1);
        int updatedChanged1 = K.d_2.g0(changed1);
        SettingsScreenRenderer.showVideoPlayer(
            titleState, pageIndex, pageCount,
            onRewind, onPlay, onPause, onForward,
            onClose, isProcessing, label, isPlaying, composer, updatedChanged, updatedChanged1, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
