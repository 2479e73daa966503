/*
 * Zero-argument action that writes a value chosen by classId into one captured MutableState. Most
 * ids store null, a Boolean, a fixed string or a ListType constant and return Unit. Ids 6 and 7
 * rewrite the current string through W3.k_2.R0, and id 8 also sets the static AppScreens.isLoading
 * flag. Ids 15 and 16 instead run the Function0 held in the state and return TRUE.
 */
package app.byd.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import screens.ListType;
import app.recording.AppScreens;
import androidx.compose.runtime.ProvidableCompositionLocal;

// classId selects which value is written to the state.
public final class StateResetAction implements Function0 {
    public final int classId;
    public final MutableState state;

    public StateResetAction(MutableState state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        // Several ids write the same value, so the id tells call sites apart rather than outcomes:
        // 0, 1, 2, 17, 19, 20 and 21 all set null, and 23 and 24 both store ListType.KLIMA.
        switch (this.classId) {
            case 0:
                state.setValue(null);
                return unit;
            case 1:
                state.setValue(null);
                return unit;
            case 2:
                state.setValue(null);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                // The state must hold a String here; its value is cast, passed to W3.k_2.R0, and
                // the return is written back into the same state.
                state.setValue(W3.k_2.R0((String) state.getValue()));
                return unit;
            case 7:
                state.setValue(W3.k_2.R0((String) state.getValue()));
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                // The field is static, so this write is seen by every reader of
                // AppScreens.isLoading, not only by holders of this state.
                AppScreens.isLoading = true;
                return unit;
            case 9:
                state.setValue("kod");
                return unit;
            case 10:
                state.setValue("iste");
                return unit;
            case 11:
                state.setValue(Boolean.TRUE);
                return unit;
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                state.setValue(Boolean.TRUE);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                ((Function0) state.getValue()).invoke();
                return Boolean.TRUE;
            case 16:
                Function0 function02 = (Function0) state.getValue();
                // Unlike id 15, a null callback is skipped, and TRUE is still returned.
                if (function02 != null) {
                    function02.invoke();
                }
                return Boolean.TRUE;
            case 17:
                state.setValue(null);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                state.setValue(null);
                return unit;
            case 20:
                state.setValue(null);
                return unit;
            case 21: {
                ProvidableCompositionLocal localValue = app.climate.theme.W_2.a;
                state.setValue(null);
                return unit;
            }
            case 22:
                state.setValue(ListType.KAPILAR);
                return unit;
            case 23:
                state.setValue(ListType.KLIMA);
                return unit;
            case 24:
                state.setValue(ListType.KLIMA);
                return unit;
            case 25:
                state.setValue(ListType.ISIKLAR);
                return unit;
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                state.setValue(Boolean.TRUE);
                return unit;
            case 28:
                state.setValue(Boolean.FALSE);
                return unit;
            // Every unlisted id, whether 29 and above or negative, stores TRUE.
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
