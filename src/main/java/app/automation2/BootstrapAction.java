/*
 * Zero-argument callback that, whatever variant it was built with, passes its two captured Compose
 * states and ScreenState.READY to BydScreens.selectItem and returns Unit.
 */
package app.automation2;

import app.consumption.ui.BydScreens;
import androidx.compose.runtime.MutableState;

public final class BootstrapAction implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final MutableState state;
    public final MutableState flag;

    /**
     * Argument order is state, flag, variant, and selectItem receives state before flag, so
     * swapping them at a call site swaps the arguments selectItem receives.
     */
    public BootstrapAction(MutableState state, MutableState flag, int variant) {
        this.variant = variant;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    ScreenState ready = ScreenState.READY;
                    BydScreens.selectItem(state, flag, ready);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ScreenState ready = ScreenState.READY;
                    BydScreens.selectItem(state, flag, ready);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
