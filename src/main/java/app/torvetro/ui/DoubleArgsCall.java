/*
 * Captures the arguments of ComposeScreens.numericStepper so the stepper can be drawn later.
 * invoke receives a Composer and a Number and forwards every stored value in constructor order,
 * with the composer and the derived flags placed before the extra word.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DoubleArgsCall implements Function2<Object, Object, Object> {
    public final double x;
    public final double y;
    public final double width;
    public final double height;
    public final String text;
    public final double scale;
    public final Function1 onClick;
    public final int flags;
    public final int extra;

    public DoubleArgsCall(double x, double y, double width, double height, String text, double scale, Function1 onClick, int flags, int extra) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
        this.scale = scale;
        this.onClick = onClick;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // flags gets bit 0 forced on before conversion, so 2 becomes changedFlags(3). extra goes
        // through untouched as the last argument.
        ComposeScreens.numericStepper(this.x, this.y, this.width, this.height, this.text, this.scale, this.onClick, composer, ComposerKt.changedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
