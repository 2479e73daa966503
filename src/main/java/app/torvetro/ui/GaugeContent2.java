/*
 * Recomposition entry for a gauge label: each invocation calls GaugeComposablesKt.drawLabel again
 * with the ratio, label and text style captured at construction.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class GaugeContent2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $$changed;
    public final androidx.compose.ui.text.TextStyle $icon;
    public final String $label;
    public final double $ratio;

    public GaugeContent2(double d, String str, androidx.compose.ui.text.TextStyle textStyle, int i) {
        this.$ratio = d;
        this.$label = str;
        this.$icon = textStyle;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from the captured $$changed with bit 1 forced on, passed through K.d_2.g0
        // before reaching drawLabel.
        int changedFlags = K.d_2.g0(this.$$changed | 1);
        GaugeComposablesKt.drawLabel(this.$ratio, this.$label, this.$icon, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
