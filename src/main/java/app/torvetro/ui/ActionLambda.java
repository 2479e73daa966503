/*
 * Wraps a call to DashboardComponents.SectionEditorDialog in a two-argument function object that
 * takes a Composer and an int. The constructor captures the dialog's config, index, four callbacks
 * and a flags value. invoke casts its first argument to Composer and forwards all the captured
 * values, with flags passed as K.d_2.g0(flags | 1).
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class ActionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int mode;
    public final PartitionLayoutState config;
    public final Integer index;
    public final kotlin.jvm.functions.Function1 primary;
    public final kotlin.jvm.functions.Function1 secondary;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 background;
    public final int flags;

    /**
     * Argument order differs from field order: i becomes flags and the last int, i2, becomes mode.
     */
    public ActionLambda(PartitionLayoutState partitionLayoutState, Integer num, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.mode = i2;
        this.config = partitionLayoutState;
        this.index = num;
        this.primary = function1;
        this.secondary = function12;
        this.content = function2;
        this.background = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object compose, Object obj) {
        // Mode 0 and any other mode make the same SectionEditorDialog call. The int argument is
        // unboxed, which fails if it is not a Number, but only the captured flags feed the call.
        switch (this.mode) {
            case 0:
                Composer q = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags = K.d_2.g0(flags | 1);
                DashboardComponents.SectionEditorDialog(config, index, primary, secondary, content, background, q, baseFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer q2 = (Composer) compose;
                ((Number) obj).intValue();
                int baseFlags2 = K.d_2.g0(flags | 1);
                DashboardComponents.SectionEditorDialog(config, index, primary, secondary, content, background, q2, baseFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
