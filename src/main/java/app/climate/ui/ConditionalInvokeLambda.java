/*
 * Click-style handler whose mode picks between two behaviours around a shared MutableState. Mode 0
 * treats the state as a Boolean flag, and every other mode treats it as a list. In both cases flag
 * decides whether the supplied action runs or the state is changed instead.
 */
package app.climate.ui;

import java.util.List;
import androidx.compose.runtime.MutableState;

public final class ConditionalInvokeLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState listState;

    /**
     * The parameters are named as callbacks but are stored as action and listState, and mode comes
     * last.
     */
    public ConditionalInvokeLambda(boolean flag, kotlin.jvm.functions.Function0 callback, MutableState callbackState, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.action = callback;
        this.listState = callbackState;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                if (this.flag) {
                    this.action.invoke();
                } else {
                    // With flag false the action is skipped and the state is set to false, so mode
                    // 0 expects a Boolean state.
                    this.listState.setValue(Boolean.FALSE);
                }
                return result;
            default: {
                // Runs the action on the last entry, otherwise drops the last entry
                MutableState listState = this.listState;
                // With flag false, the else branch runs whatever the list size is, including an
                // empty list.
                if (this.flag && ((List) listState.getValue()).size() <= 1) {
                    this.action.invoke();
                } else {
                    listState.setValue(B3.p_2.r0((List) listState.getValue()));
                }
                return result;
            }
        }
    }
}
