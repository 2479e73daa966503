/*
 * Puts a callback behind a Boolean MutableState. Kind 0 turns it into a two-press confirmation;
 * any other kind resets the flag and then runs the callback.
 */
package app.climate.ui;

import app.torvetro.ui.DashboardComponents;
import androidx.compose.runtime.MutableState;

public final class ToggleFlagAction implements kotlin.jvm.functions.Function0<Object> {

    // 0 runs the action only on the second press, anything else clears the flag and runs it
    public final int kind;

    public final kotlin.jvm.functions.Function0 action;

    public final MutableState flag;

    public ToggleFlagAction(kotlin.jvm.functions.Function0 action, MutableState flag, int kind) {
        this.kind = kind;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState mutableState = this.flag;
        kotlin.jvm.functions.Function0 action = this.action;
        switch (kind) {
            case 0:
                // Trace: with the flag false, a press sets it to true and returns without running
                // the action. The next press sees true, clears the flag and runs the action, which
                // leaves the flag ready for another pair of presses.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    action.invoke();
                    break;
                } else {
                    mutableState.setValue(Boolean.TRUE);
                    break;
                }
            default:
                // setBooleanState is called with false before the action, so the reset has
                // happened by the time the action starts.
                DashboardComponents.setBooleanState(mutableState, false);
                action.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
