package app.climate.theme;

import app.byd.ui.StateResetAction;
import app.torvetro.ui.Styles;

public final class ThemedContentLambda implements O3.e_2 {
    public final int switchIndex;
    public final O3.f_2 content;
    public final K.c0_2 state;

    public ThemedContentLambda(O3.f_2 content, K.c0_2 mutableState, int switchIndex) {
        this.switchIndex = switchIndex;
        this.content = content;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Index 0 runs the content. Any other index wraps a new index-0 instance, so the nesting
        // goes one level only.
        switch (switchIndex) {
            case 0:
                K.p_2 composer = (K.p_2) composerArg;
                // When the low two bits equal 2 and D() holds, only S() runs and content is not
                // invoked.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.S();
                } else {
                    composer.Y(-147435247);
                    Object nextSlot = composer.N();
                    // A new StateResetAction is made only when the slot holds K.l_2.a. Later
                    // passes reuse the stored one.
                    if (nextSlot == K.l_2.a) {
                        nextSlot = new StateResetAction(state, 21);
                        composer.i0(nextSlot);
                    }
                    O3.a_2 onReset = (O3.a_2) nextSlot;
                    composer.q(false);
                    Integer flags = 6;
                    content.a(onReset, composer, flags);
                }
                return A3.o_2.a;
            default:
                K.p_2 composer2 = (K.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.D()) {
                    composer2.S();
                } else {
                    Styles.Banner(false, S.f_2.c(-395362595, new ThemedContentLambda(content, state, 0), composer2), composer2, 48, 1);
                }
                return A3.o_2.a;
        }
    }
}
