/*
 * A composable callback that calls DashboardComponents.AbilityTransferCard again with the
 * ScreenState, Modifier and two int masks captured at construction, using the Composer it is
 * invoked with.
 */
package app.climate.theme;

import app.torvetro.ui2.DashboardComponents;
import androidx.compose.runtime.Composer;

public final class ParameterizedLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int switchIndex;
    public final ScreenState stateHolder;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedBits;
    public final int flags;

    public ParameterizedLambda(ScreenState stateHolder, androidx.compose.ui.Modifier modifier, int changedBits, int flags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.stateHolder = stateHolder;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Both branches make the same call, so every switchIndex value gives the same result. The
        // second argument is only cast to Integer and checked by getClass(), which throws on null
        // or a non-Integer; its value is otherwise ignored.
        switch (switchIndex) {
            case 0:
                // The stored changedBits get their low bit set before K.d_2.g0 sees them, while
                // flags is passed through unchanged; neither field is modified, so every call
                // passes the same numbers.
                int updateChangedFlags = K.d_2.g0(changedBits | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                int mask = flags;
                DashboardComponents.AbilityTransferCard(stateHolder, modifier, composer, updateChangedFlags, mask);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags2 = K.d_2.g0(changedBits | 1);
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                int mask2 = flags;
                DashboardComponents.AbilityTransferCard(stateHolder, modifier2, composer, updateChangedFlags2, mask2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
