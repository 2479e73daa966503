/*
 * A no-argument callback that deletes one stored rule and then moves the screen on, with kind
 * choosing where it goes. Both paths first remove config.code from AppRepository using the given
 * context, then clear busyState. They differ only in the last call: kind 0 shows
 * SessionClosedAction through KadranServiceKt.showScreen, and any other kind selects
 * ScreenState.READY through BydScreens.selectItem. Each call returns Unit.
 */
package app.torvetro.ui;

import android.content.Context;
import app.automation.AppRepository;
import app.automation.AutomationRule;
import app.automation2.ScreenState;
import app.consumption.ui.BydScreens;
import androidx.compose.runtime.MutableState;

public final class ClearSessionAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final MutableState dataState;
    public final MutableState flagState;
    public final Context context;
    public final MutableState busyState;
    public final AutomationRule config;

    /** The cleared-session marker (ClearedSession) that effects write into a screen's state under this class's name. */
    public static final ClearedSession INSTANCE = ClearedSession.INSTANCE;

    public ClearSessionAction(int kind, MutableState busyState, MutableState dataState, MutableState flagState, AutomationRule config, Context context) {
        this.kind = kind;
        this.context = context;
        this.config = config;
        this.busyState = busyState;
        this.dataState = dataState;
        this.flagState = flagState;
    }

    public final Object invoke() {
        Object invoke;
        switch (this.kind) {
            case 0:
                // The rule is removed before any state changes, so the screen update that follows
                // always runs after the stored entry is gone.
                AppRepository.INSTANCE.remove(this.context, this.config.code);
                this.busyState.setValue(null);
                SessionClosedAction sessionClosedAction = SessionClosedAction.INSTANCE;
                KadranServiceKt.showScreen(this.dataState, this.flagState, sessionClosedAction);
                invoke = kotlin.Unit.INSTANCE;
                break;
            default:
                AppRepository.INSTANCE.remove(this.context, this.config.code);
                this.busyState.setValue(null);
                // Any kind other than 0 ends up here, for example 1 or -1.
                ScreenState selectedScreen = ScreenState.READY;
                BydScreens.selectItem(this.dataState, this.flagState, selectedScreen);
                invoke = kotlin.Unit.INSTANCE;
                break;
        }
        return invoke;
    }
}
