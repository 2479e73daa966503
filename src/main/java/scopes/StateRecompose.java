package scopes;

import androidx.compose.runtime.Composer;
import app.cache.RuntimeHelpers;
import app.climate.theme.ScreenState;
import app.commands.MenuScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The recompose callback of the system tab's screens: it runs the screen again with the caller's
 * flags (bit 0 set, so the body runs). Code 11 is MenuScreenKt.SettingsScreen; 10 and 12 are
 * MenuScreenKt.ScreenRoute (its list branch and its page branch).
 */
public final class StateRecompose implements Function2<Composer, Integer, Unit> {
    public final ScreenState state;
    public final int flags;
    public final int code;

    public StateRecompose(ScreenState state, int flags, int code) {
        this.state = state;
        this.flags = flags;
        this.code = code;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        int forced = RuntimeHelpers.updateChangedFlags(flags | 1);
        if (code == 11) {
            MenuScreenKt.SettingsScreen(state, composer, forced);
        } else {
            MenuScreenKt.ScreenRoute(state, composer, forced);
        }
        return Unit.INSTANCE;
    }
}
