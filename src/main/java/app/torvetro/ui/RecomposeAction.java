/*
 * Replays DashboardComponents.GaugeView with a captured GaugeData, flag and Modifier on the
 * Composer it is invoked with.
 */
package app.torvetro.ui;

import app.dashboard.GaugeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RecomposeAction implements Function2 {
    public final int classId;
    public final androidx.compose.ui.Modifier context;
    public final int model;
    public final GaugeData source;
    public final boolean value;

    /**
     * The fourth argument becomes model, the changed mask, and the fifth becomes classId.
     */
    public RecomposeAction(GaugeData gaugeData, boolean z, androidx.compose.ui.Modifier modifier, int i, int classId) {
        this.classId = classId;
        this.source = gaugeData;
        this.value = z;
        this.context = modifier;
        this.model = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches make the identical call, so classId does not change what is drawn. model
        // gets its low bit set before K.d_2.g0.
        switch (i) {
            case 0:
                DashboardComponents.GaugeView(this.source, this.value, this.context, composer, K.d_2.g0(this.model | 1));
                return Unit.INSTANCE;
            default:
                DashboardComponents.GaugeView(this.source, this.value, this.context, composer, K.d_2.g0(this.model | 1));
                return Unit.INSTANCE;
        }
    }
}
