package app.dashboard;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of DashboardScreens.renderDashboard: when its scope is invalidated it runs the screen
 * again with the caller's changed bits (low bit set). Kind 0 is the restart registered while the dashboard
 * state is not ready yet (the filled placeholder), kind 1 the one after the full screen; both re-run
 * the same composable.
 */
public final class DashboardRestarter implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;

    public DashboardRestarter(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        DashboardScreens.renderDashboard(ComposerKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
