/*
 * Wraps a DashboardCardsKt.PlayPauseControl call for a PreviewPanel, a Modifier and an enabled
 * switch, so that a composer can run it later through invoke.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class FlowCall implements Function2<Object, Object, Object> {
    /**
     * Read by the switch in invoke. Every value, whether 0, 1 or any other, reaches the same
     * PlayPauseControl call.
     */
    public final int kind;
    public final PreviewPanel source;
    public final Modifier callbacks;
    public final boolean enabled;
    public final int flags;

    public FlowCall(PreviewPanel source, Modifier callbacks, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.source = source;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The casts come before the switch, so p1 must be a Composer and p2 a Number whatever the
        // kind. The flags reach the control with bit 0 forced on.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (this.kind) {
            case 0:
                DashboardCardsKt.PlayPauseControl(this.source, this.callbacks, this.enabled, composer, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                DashboardCardsKt.PlayPauseControl(this.source, this.callbacks, this.enabled, composer, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                DashboardCardsKt.PlayPauseControl(this.source, this.callbacks, this.enabled, composer, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
