/*
 * Stores a text, a float size, a Function0 and a Function1 and, when invoked with a Composer,
 * renders DashboardComponents.progressRow or MathUtils.sliderRow. The constructor used decides
 * which, since each one sets a fixed mode.
 */
package app.torvetro.ui;

import app.recording.MathUtils;
import androidx.compose.runtime.Composer;

public final class TextCallAction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String text;
    public final float size;
    public final kotlin.jvm.functions.Function0 callbackA;
    public final kotlin.jvm.functions.Function1 callback;
    public final int code;
    public final int mode;

    /**
     * Putting the Function0 before the Function1 selects mode 0 and progressRow.
     */
    public TextCallAction(String text, float size, kotlin.jvm.functions.Function0 callbackA, kotlin.jvm.functions.Function1 callback, int code) {
        this.mode = 0;
        this.text = text;
        this.size = size;
        this.callbackA = callbackA;
        this.callback = callback;
        this.code = code;
    }

    /**
     * Putting the Function1 before the Function0 selects mode 1 and sliderRow; the swapped
     * parameter types are what keep the two overloads distinct.
     */
    public TextCallAction(String text, float size, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 callbackA, int code) {
        this.mode = 1;
        this.text = text;
        this.size = size;
        this.callback = callback;
        this.callbackA = callbackA;
        this.code = code;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = K.d_2.g0(this.code | 1);
                String text = this.text;
                // Both renderers take size and the derived value first, then the Composer, the
                // Function0 and the Function1, with text last.
                DashboardComponents.progressRow(this.size, changed, composer, this.callbackA, this.callback, text);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = K.d_2.g0(this.code | 1);
                String text2 = this.text;
                MathUtils.sliderRow(this.size, changed2, composer2, this.callbackA, this.callback, text2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
