/*
 * Restartable composable that redraws one of three screens for the same RecordingLike source. Mode
 * 0 goes to ScreenRenderer2.render, mode 1 to RecordingViews.render, and any other value to
 * DashboardDrawer.draw.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.RuntimeHelpers;
import app.dashboard.DashboardDrawer;
import app.recording.RecordingViews;
import app.trip.RecordingLike;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeDispatchLambda implements Function2 {
    public final int mode;
    public final RecordingLike source;
    public final int flags;

    public ModeDispatchLambda(RecordingLike source, int flags, int mode) {
        this.mode = mode;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        int mode = this.mode;
        Composer composer = (Composer) value;
        ((Integer) value2).intValue();
        switch (mode) {
            case 0: {
                // Each branch ORs bit 1 into the saved flags and passes them through
                // updateChangedFlags before drawing. Only the chosen renderer receives the
                // composer.
                int changed = RuntimeHelpers.updateChangedFlags(this.flags | 1);
                ScreenRenderer2.render(this.source, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RuntimeHelpers.updateChangedFlags(this.flags | 1);
                RecordingViews.render(this.source, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RuntimeHelpers.updateChangedFlags(this.flags | 1);
                DashboardDrawer.draw(this.source, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
