/*
 * Replays one of three composables that each take a label, two flags and a click callback,
 * choosing one by the classId fixed at construction. Each invoke casts its first argument to
 * Composer and checks that the second is a non-null Integer. It then forwards the captured values,
 * in the same order, to the chosen call.
 */
package app.torvetro.ui;

import app.torvetro.ui2.CarControlScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class GaugeRenderAction implements Function2 {
    public final int classId;
    public final Function0 context;
    public final String source;
    public final boolean value;
    public final boolean config;
    public final int model;
    public final int defaultFlags;

    /**
     * The parameter order differs from the field order: the two ints after the callback become
     * model and defaultFlags, and the last int becomes classId.
     */
    public GaugeRenderAction(String str, boolean z, boolean z2, Function0 function0, int i, int i2, int i3) {
        this.classId = i3;
        this.source = str;
        this.value = z;
        this.config = z2;
        this.context = function0;
        this.model = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Function0 function0 = this.context;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // model gets its low bit set before going through K.d_2.g0, while defaultFlags is
                // passed on as given.
                DashboardComponents.SelectableLabel(this.source, this.value, this.config, function0, composer, K.d_2.g0(this.model | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeScreens.showToggleChip(this.source, this.value, this.config, function0, composer2, K.d_2.g0(this.model | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CarControlScreensKt.showToggleRow(this.source, this.value, this.config, function0, composer3, K.d_2.g0(this.model | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
