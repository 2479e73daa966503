/*
 * Dispose hook for a Compose DisposableEffect that releases the held MediaPlayer when the effect
 * leaves composition. Any Throwable from release goes to Q3.a_2.m instead of escaping.
 */
package app.ui2;

import android.media.MediaPlayer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

public final class MediaPlayerDisposable implements DisposableEffectResult {
    public final int kind;
    public final MediaPlayer player;

    /**
     * The effect scope is accepted but not stored.
     */
    public MediaPlayerDisposable(DisposableEffectScope effectScope, MediaPlayer mediaPlayer, int i) {
        this.kind = i;
        this.player = mediaPlayer;
    }

    @Override
    public final void dispose() {
        // Both kinds take the same steps.
        switch (this.kind) {
            case 0:
                try {
                    this.player.release();
                    return;
                } catch (Throwable th) {
                    Q3.a_2.m(th);
                    return;
                }
            default:
                try {
                    this.player.release();
                    return;
                } catch (Throwable th2) {
                    Q3.a_2.m(th2);
                    return;
                }
        }
    }
}
