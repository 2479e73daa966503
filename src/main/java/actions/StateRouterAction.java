package actions;

import app.climate.theme.ActionRouter;
import app.climate.theme.ScreenState;
import app.commands.SettingsRequests;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A settings card's click that needs both the screen and its router. Kind 8 is the about card
 * (MenuScreenKt.SettingsScreen): it posts the about panel (9) to SettingsRequests.
 */
public final class StateRouterAction implements Function0<Unit> {
    public final ScreenState state;
    public final int kind;
    public final ActionRouter actions;

    public StateRouterAction(ScreenState state, int kind, ActionRouter actions) {
        this.state = state;
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public Unit invoke() {
        SettingsRequests.request(kind == 8 ? 9 : kind);
        return Unit.INSTANCE;
    }
}
