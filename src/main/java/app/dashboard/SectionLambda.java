/*
 * Keeps the arguments of one TextFieldKt.DrawLabeledText call and repeats that call for the
 * Composer it is invoked with.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class SectionLambda implements Function2 {
    public final State $cornerRadius;
    public final androidx.compose.ui.geometry.Rect $borderWidth;
    public final float $focusedBorder;
    public final float $shape;
    public final Function1 $onClick;
    public final Function1 $onLongClick;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments are stored in DrawLabeledText's order: the State, the Rect, two floats, two
     * Function1 callbacks, then the two ints.
     */
    public SectionLambda(State stateHolder, androidx.compose.ui.geometry.Rect rect, float f, float f2, Function1 function1, Function1 function12, int i, int i2) {
        this.$cornerRadius = stateHolder;
        this.$borderWidth = rect;
        this.$focusedBorder = f;
        this.$shape = f2;
        this.$onClick = function1;
        this.$onLongClick = function12;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // $$changed gets its low bit set and passes through K.d_2.g0, while $$default is handed on
        // unchanged. The Integer argument is cast but unused.
        int iUpdateChangedFlags = K.d_2.g0(this.$$changed | 1);
        TextFieldKt.DrawLabeledText(this.$cornerRadius, this.$borderWidth, this.$focusedBorder, this.$shape, this.$onClick, this.$onLongClick, composer, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
