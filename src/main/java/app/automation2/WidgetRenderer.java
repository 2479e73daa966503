/*
 * A composable lambda that forwards its ten captured values, plus the composer and derived change
 * flags, to SettingsFieldsKt.numberEditor. It lets the same number editor call be invoked again
 * with identical arguments.
 */
package app.automation2;

import androidx.compose.runtime.Composer;

public final class WidgetRenderer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final double paddingStart;
    public final double paddingTop;
    public final double paddingEnd;
    public final double paddingBottom;
    public final String label;
    public final String hint;
    public final double weight;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int flags;
    public final int styleIndex;

    public WidgetRenderer(double d, double d2, double d3, double d4, String str, String str2, double d5, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.paddingStart = d;
        this.paddingTop = d2;
        this.paddingEnd = d3;
        this.paddingBottom = d4;
        this.label = str;
        this.hint = str2;
        this.weight = d5;
        this.onClick = function1;
        this.flags = i;
        this.styleIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored. The flags passed on come from K.d_2.g0 applied to
        // flags with its lowest bit forced on, for example 4 | 1 = 5.
        SettingsFieldsKt.numberEditor(this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.label, this.hint, this.weight, this.onClick, composer, K.d_2.g0(this.flags | 1), this.styleIndex);
        return kotlin.Unit.INSTANCE;
    }
}
