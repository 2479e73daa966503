package app.torvetro.ui;

import app.torvetro.ui2.CarControlScreensKt;
import androidx.compose.runtime.Composer;

/**
 * Mode 0 renders ActionButtons, mode 1 renderEmptyState, and any other value showCard. first and
 * second keep their order in all three.
 */
public final class PairDispatchAction implements O3.e_2 {
    public final O3.a_2 first;
    public final O3.a_2 second;
    public final int code;
    public final int mode;

    public PairDispatchAction(O3.a_2 first, O3.a_2 second, int i, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.code = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The second argument is unboxed and its value is then dropped. A null or
                // non-Integer still fails here. Only code, with its low bit forced on, reaches g0.
                int changed = K.d_2.g0(this.code | 1);
                ComposeScreens.ActionButtons(first, second, composer, changed);
                return A3.o_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = K.d_2.g0(this.code | 1);
                ComposeScreens.renderEmptyState(first, second, composer2, changed2);
                return A3.o_2.a;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = K.d_2.g0(this.code | 1);
                CarControlScreensKt.showCard(first, second, composer3, changed3);
                return A3.o_2.a;
        }
    }
}
