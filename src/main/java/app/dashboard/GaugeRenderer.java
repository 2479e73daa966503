package app.dashboard;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.functions.Function2;
import app.util.Unit;
import app.ui.Modifier2;
import app.torvetro.ui.DashboardComponents;

public final class GaugeRenderer implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final ComposableLambda content;
    public final int changedBits;
    public final int defaultFlags;

    public GaugeRenderer(Modifier2 modifier, ComposableLambda content, int changedBits, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer) composer;
        // Kind 0 draws through GaugeUi.showBox, and every other kind through IconContentBox.
        switch (this.kind) {
            case 0:
                {
                    // Only changedBits gets bit 0 forced on. defaultFlags passes through
                    // untouched, so the callee's default-argument mask is preserved.
                    int flags = ComposerKt.updateChangedFlags(this.changedBits | 1);
                    GaugeUi.showBox(this.modifier, this.content, current, flags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = ComposerKt.updateChangedFlags(this.changedBits | 1);
                    DashboardComponents.IconContentBox(this.modifier, this.content, current, flags, this.defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
