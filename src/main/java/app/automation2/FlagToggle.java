/*
 * Zero-argument callback that writes into one captured Compose state, with the variant fixed at
 * construction choosing the write: variants 0, 2, 6, 8 and 10 store false, 1, 3, 5 and 7 store
 * true, 4 inverts the current value, 9 clears it to null, and any variant not listed stores true.
 */
package app.automation2;

import java.util.Set;
import androidx.compose.runtime.MutableState;

public final class FlagToggle implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final MutableState state;

    public FlagToggle(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState state = this.state;
        switch (variant) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                state.setValue(Boolean.TRUE);
                return unit;
            case 4:
                // The current value is cast to Boolean and unboxed, so a null state (for example
                // after variant 9) throws NullPointerException instead of toggling; true becomes
                // false and false becomes true.
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 5:
                state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(null);
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            default:
                {
                    Set licenseTypes = SettingsScreensKt.licenseTypes;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
        }
    }
}
