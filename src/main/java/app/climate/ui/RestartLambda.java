package app.climate.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import app.cache.ComposerKt;
import app.dashboard.DashboardScreens;
import app.dashboard.DashboardState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of a dial screen scope; kind 2 reruns DashboardScreens.drawDashboard with the same arguments. */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public final Object state;
    public final Object second;
    public final int changed;
    public final int kind;

    public RestartLambda(Object state, Object second, int changed, int kind) {
        this.state = state;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedArg) {
        DashboardScreens.drawDashboard((DashboardState) state, (State) second, composer,
                ComposerKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
