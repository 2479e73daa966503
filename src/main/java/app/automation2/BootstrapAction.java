package app.automation2;

import app.consumption.ui.BydScreens;

/**
 * Both variants apply ScreenState.READY with the same state and flag, so the variant value does
 * not change the result.
 */
public final class BootstrapAction implements O3.a_2 {
    public final int variant;
    public final K.c0_2 state;
    public final K.c0_2 flag;

    public BootstrapAction(K.c0_2 state, K.c0_2 flag, int variant) {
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
                    BydScreens.applyScreenState(state, flag, ready);
                    return A3.o_2.a;
                }
            default:
                {
                    ScreenState ready = ScreenState.READY;
                    BydScreens.applyScreenState(state, flag, ready);
                    return A3.o_2.a;
                }
        }
    }
}
