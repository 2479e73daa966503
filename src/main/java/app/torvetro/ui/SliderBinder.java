/*
 * Stores the arguments of one DashboardComponents.StatusSection call so it can be drawn again with
 * a Composer. state, partition, position, selected, enabled and progress are passed in constructor
 * order. They are followed by the Composer, changed with its lowest bit set, and defaultFlags
 * unchanged.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SliderBinder implements Function2<Object, Object, Object> {
    public final ScreenState state;
    public final Partition partition;
    public final int position;
    public final boolean selected;
    public final boolean enabled;
    public final float progress;
    public final int changed;
    /**
     * Forwarded as given, without the bit adjustment that is applied to changed.
     */
    public final int defaultFlags;

    public SliderBinder(ScreenState state, Partition partition, int position, boolean selected, boolean enabled, float progress, int changed, int defaultFlags) {
        this.state = state;
        this.partition = partition;
        this.position = position;
        this.selected = selected;
        this.enabled = enabled;
        this.progress = progress;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        DashboardComponents.StatusSection(this.state, this.partition, this.position, this.selected, this.enabled, this.progress, composer, ComposerKt.changedBits(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
