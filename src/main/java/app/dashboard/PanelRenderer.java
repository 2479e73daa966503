/*
 * Composable lambda that captures panel arguments and forwards them to GaugeUi.showPanel with the
 * composer it is invoked with.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class PanelRenderer implements Function2<Object, Object, Object> {
    public final DialSettings settings;
    public final GaugeData data;
    public final boolean compact;
    public final Modifier modifier;
    public final boolean highlighted;
    public final boolean visible;
    public final int changedBits;

    public PanelRenderer(DialSettings settings, GaugeData data, boolean compact, Modifier modifier, boolean highlighted, boolean visible, int changedBits) {
        this.settings = settings;
        this.data = data;
        this.compact = compact;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.visible = visible;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer) composer;
        // changedBits gets bit 0 set and goes through ComposerKt.updateChangedFlags before the
        // call; the first argument must be a Composer or the cast fails.
        int flags = ComposerKt.updateChangedFlags(this.changedBits | 1);
        GaugeUi.showPanel(this.settings, this.data, this.compact, this.modifier, this.highlighted, this.visible, current, flags);
        return Unit.INSTANCE;
    }
}
