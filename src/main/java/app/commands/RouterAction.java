package app.commands;

import app.climate.theme.ActionRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A settings card's click (MenuScreenKt.SettingsScreen): kind is the card's panel number
 * (0 connection, 1 connection details, 2 phone control, 3 startup, 4 notifications, 5 language,
 * 6 lock, 7 update, 8 licence), posted to SettingsRequests. The screen's router is kept so the
 * remembered click is rebuilt when the router changes.
 */
public final class RouterAction implements Function0<Unit> {
    public final ActionRouter actions;
    public final int kind;

    public RouterAction(ActionRouter actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        SettingsRequests.request(kind);
        return Unit.INSTANCE;
    }
}
