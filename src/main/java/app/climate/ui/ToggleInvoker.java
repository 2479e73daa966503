/*
 * Stores the arguments of one composable call so it can be replayed as a (Composer, Object)
 * function. invoke selects one of three screen functions by kind and casts target and data to the
 * types that kind's constructor put there. It forwards them with the two booleans, the two
 * Function0 callbacks, the Composer and flags derived from bits. Each constructor fixes one kind,
 * and one slot holds different types across kinds: target is a ClimateTile, a String or a
 * Function1, and data is a CamColorScheme, a Function0 or a String.
 */
package app.climate.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreens;
import recording.MathUtils;
import kotlin.Unit;
import app.torvetro.ui.CamColorScheme;
import androidx.compose.runtime.Composer;
import cache.ComposeFlags;

// Composable callback; kind selects which screen function is rendered.
public final class ToggleInvoker implements Function2<Object, Object, Object> {
    /**
     * Kind 0 renders a climate tile and kind 1 calls MathUtils.toggleFlag; 2 or any other value
     * runs the default branch, a numeric keypad dialog.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final boolean flagA;
    public final boolean flagB;
    public final Function0 lambdaA;
    public final Function0 lambdaB;
    public final int bits;

    public ToggleInvoker(ClimateTile target, CamColorScheme data, boolean flagA, boolean flagB, Function0 lambdaA, Function0 lambdaB, int bits) {
        kind = 0;
        this.target = target;
        this.data = data;
        this.flagA = flagA;
        this.flagB = flagB;
        this.lambdaA = lambdaA;
        this.lambdaB = lambdaB;
        this.bits = bits;
    }

    /**
     * The argument order mirrors showNumericKeypadDialog, so the default branch forwards the
     * values in the order they were given.
     */
    public ToggleInvoker(boolean flagA, Function1 target, Function0 lambdaA, boolean flagB, String data, Function0 lambdaB, int bits) {
        kind = 2;
        this.flagA = flagA;
        this.target = target;
        this.lambdaA = lambdaA;
        this.flagB = flagB;
        this.data = data;
        this.lambdaB = lambdaB;
        this.bits = bits;
    }

    /**
     * The third callback goes into data; case 1 casts it back to Function0 and passes it after
     * lambdaA and lambdaB.
     */
    public ToggleInvoker(boolean flagA, String target, boolean flagB, Function0 lambdaA, Function0 lambdaB, Function0 data, int bits) {
        kind = 1;
        this.flagA = flagA;
        this.target = target;
        this.flagB = flagB;
        this.lambdaA = lambdaA;
        this.lambdaB = lambdaB;
        this.data = data;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                // Throws NullPointerException when the second argument is null; the value is
                // otherwise ignored.
                arg1.getClass();
                // bits is given bit 0 before ComposeFlags.changedFlags receives it, so for example
                // 8 becomes 9.
                int updatedChecks = ComposeFlags.changedFlags(bits | 1);
                ClimateTile tile = (ClimateTile) target;
                CamColorScheme colorScheme = (CamColorScheme) data;
                boolean flagA = this.flagA;
                boolean flagB = this.flagB;
                Function0 lambdaA = this.lambdaA;
                Function0 lambdaB = this.lambdaB;
                ClimateScreenKt.tileItem(tile, colorScheme, flagA, flagB, lambdaA, lambdaB, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                arg1.getClass();
                int updatedChecks = ComposeFlags.changedFlags(bits | 1);
                boolean flagA = this.flagA;
                String label = (String) target;
                boolean flagB = this.flagB;
                Function0 lambdaA = this.lambdaA;
                Function0 lambdaB = this.lambdaB;
                Function0 lambdaC = (Function0) data;
                // The callback that was stored in data is passed as the last of the three
                // callbacks.
                MathUtils.toggleFlag(flagA, label, flagB, lambdaA, lambdaB, lambdaC, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                arg1.getClass();
                int updatedChecks = ComposeFlags.changedFlags(bits | 1);
                boolean flagA = this.flagA;
                Function1 onValue = (Function1) target;
                Function0 lambdaA = this.lambdaA;
                boolean flagB = this.flagB;
                String text = (String) data;
                Function0 lambdaB = this.lambdaB;
                AppScreens.showNumericKeypadDialog(flagA, onValue, lambdaA, flagB, text, lambdaB, composer, updatedChecks);
                return Unit.INSTANCE;
            }
        }
    }
}
