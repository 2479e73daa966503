/*
 * Builds one of two tasks from the two stored MutableState objects and hands it, with the stored
 * CoroutineScope, to Y3.B_2.w.
 */
package app.torvetro.ui;

import app.screens.ValidateInputAction;
import androidx.compose.runtime.MutableState;

public final class ToggleStartAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState stateHolder;
    public final MutableState flagState;
    public final int mode;

    /**
     * flagState comes before stateHolder in this constructor, the reverse of the field order.
     */
    public ToggleStartAction(kotlinx.coroutines.CoroutineScope scope, MutableState flagState, MutableState stateHolder, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.stateHolder = stateHolder;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        switch (mode) {
            case 0:
                MutableState flag = this.flagState;
                // The flag is set to true before the task is built and handed off, so it is
                // already true when the task receives it.
                flag.setValue(Boolean.TRUE);
                ClipChannel trigger = new ClipChannel(this.stateHolder,flag, null);
                Y3.B_2.w(scope, null, null, trigger, 3);
                return kotlin.Unit.INSTANCE;
            default:
                // This branch leaves the flag unchanged and passes flagState first, whereas
                // ClipChannel gets stateHolder first.
                ValidateInputAction validate = new ValidateInputAction(this.flagState,this.stateHolder, null);
                Y3.B_2.w(scope, null, null, validate, 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
