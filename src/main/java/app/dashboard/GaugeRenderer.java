/*
 * Composable lambda that passes its stored modifier, content and flags to one of two box
 * composables by kind: kind 0 goes to GaugeUi.showBox, and any other kind goes to
 * DashboardComponents.IconContentBox.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.torvetro.ui.DashboardComponents;

public final class GaugeRenderer implements Function2<Object, Object, Object> {
    public final int kind;
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changedBits;
    public final int defaultFlags;

    public GaugeRenderer(Modifier modifier, ComposableLambda content, int changedBits, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer) composer;
        switch (this.kind) {
            case 0:
                {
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
