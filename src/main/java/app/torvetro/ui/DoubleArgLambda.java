/*
 * Function object that, given a Composer, renders DashboardComponents.ConsumptionBar with a
 * captured name, ratio, duration and label. The flags are passed as K.d_2.g0(flags | 1), and the
 * int argument is unboxed but not otherwise used.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class DoubleArgLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String name;
    public final double ratio;
    public final long duration;
    public final String label;
    public final int flags;

    public DoubleArgLambda(String str, double d, long j, String str2, int i) {
        this.name = str;
        this.ratio = d;
        this.duration = j;
        this.label = str2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer q = (Composer) obj;
        ((Number) obj2).intValue();
        int baseFlags = K.d_2.g0(flags | 1);
        DashboardComponents.ConsumptionBar(name, ratio, duration, label, q, baseFlags);
        return kotlin.Unit.INSTANCE;
    }
}
