/*
 * A composable two-argument function whose constructor fixes the target. The Function0 constructor
 * sets class id 0 and later calls DashboardComponents.DayLabel. The String constructor sets id 1
 * and later calls ComposeScreens.GestureHint. f$0 is typed Object so it can hold either the
 * callback or the text.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class FlagActionLambda implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final int f$3;

    /**
     * Sets id 1, so invoke will cast f$0 back to String.
     */
    public FlagActionLambda(String str, boolean z, boolean z2, int i) {
        this.$r8$classId = 1;
        this.f$0 = str;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = i;
    }

    /**
     * Sets id 0, so invoke will cast f$0 back to Function0.
     */
    public FlagActionLambda(boolean z, boolean z2, Function0 function0, int i) {
        this.$r8$classId = 0;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$0 = function0;
        this.f$3 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches pass f$3 with bit 0 set through K.d_2.g0 as the final flags
                // argument.
                int i = K.d_2.g0(this.f$3 | 1);
                DashboardComponents.DayLabel(this.f$1, this.f$2, (Function0) this.f$0, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int i2 = K.d_2.g0(this.f$3 | 1);
                ComposeScreens.GestureHint((String) this.f$0, this.f$1, this.f$2, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
