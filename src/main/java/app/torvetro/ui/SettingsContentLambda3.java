package app.torvetro.ui;

import app.recording.RecordedPart;
import androidx.compose.runtime.Composer;

// Recomposition lambda that re-invokes showVideoPlayer with the captured arguments.
public final class SettingsContentLambda3 implements O3.e_2 {
    /**
     * The fields are kept unchanged so every re-invocation passes the same arguments that the
     * first call received.
     */
    public final RecordedPart titleState;
    public final int pageIndex;
    public final int pageCount;
    public final O3.a_2 onRewind;
    public final O3.a_2 onPlay;
    public final O3.a_2 onPause;
    public final O3.a_2 onForward;
    public final O3.a_2 onClose;
    public final boolean isProcessing;
    public final String label;
    public final boolean isPlaying;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public SettingsContentLambda3(
        RecordedPart titleState,
        int pageIndex,
        int pageCount,
        O3.a_2 onRewind,
        O3.a_2 onPlay,
        O3.a_2 onPause,
        O3.a_2 onForward,
        O3.a_2 onClose,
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
        // Bit 0 is forced on for the first flag word only. changed1 goes through without that bit,
        // for example 4 becomes 5 while changed1 stays 4.
        int updatedChanged = K.d_2.g0(changed | 1);
        int updatedChanged1 = K.d_2.g0(changed1);
        SettingsScreenRenderer.showVideoPlayer(
            titleState, pageIndex, pageCount,
            onRewind, onPlay, onPause, onForward,
            onClose, isProcessing, label, isPlaying, composer, updatedChanged, updatedChanged1, defaultFlags);
        return A3.o_2.a;
    }
}
