/*
 * A one-argument callback that turns a picked choice into a BatteryScreens.sendVehicleCommand
 * call, reusing the captured screen state, Context, MutableState and callback. Class id 0 reads a
 * Boolean and sends "camlariHavalandir" with a parameter. Any other id reads an Integer and sends
 * "bagajAc" or "bagajKapat" with no parameter.
 */
package app.torvetro.ui;

import android.content.Context;
import app.climate.theme.ScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class TrunkCommandCallback implements Function1 {
    public final int $r8$classId;
    public final ScreenState f$0;
    public final Context f$1;
    public final MutableState f$2;
    public final Function1 f$3;

    public TrunkCommandCallback(ScreenState screenState, Context context, MutableState mutableState, Function1 function1, int i) {
        this.$r8$classId = i;
        this.f$0 = screenState;
        this.f$1 = context;
        this.f$2 = mutableState;
        this.f$3 = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // For example, true gives a parameter of 4 and false gives 2.
                int i = ((Boolean) obj).booleanValue() ? 4 : 2;
                ScreenState screenState = this.f$0;
                MutableState mutableState = this.f$2;
                Function1 function1 = this.f$3;
                BatteryScreens.sendVehicleCommand(screenState, this.f$1, mutableState, function1, "camlariHavalandir", i);
                return Unit.INSTANCE;
            default:
                int intValue = ((Integer) obj).intValue();
                // Only index 0 maps to "bagajAc"; any other index, such as 1 or -1, maps to
                // "bagajKapat".
                String str = intValue == 0 ? "bagajAc" : "bagajKapat";
                ScreenState screenState2 = this.f$0;
                MutableState mutableState2 = this.f$2;
                Function1 function12 = this.f$3;
                BatteryScreens.sendVehicleCommand(screenState2, this.f$1, mutableState2, function12, str, null);
                return Unit.INSTANCE;
        }
    }
}
