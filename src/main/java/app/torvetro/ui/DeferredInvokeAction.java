/*
 * Zero-argument action that calls a two-argument callback with its two stored ints, boxed as
 * Integers, unless its launched flag was true at construction.
 */
package app.torvetro.ui;

public final class DeferredInvokeAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Captured by value, so the flag is fixed for this instance: the action either calls the
     * callback every time or never.
     */
    public final boolean $isLaunched$delegate;
    public final kotlin.jvm.functions.Function2 $callback;
    public final int $param1;
    public final int $param2;

    public DeferredInvokeAction(boolean z10, kotlin.jvm.functions.Function2 function2, int num, int num2) {
        this.$isLaunched$delegate = z10;
        this.$callback = function2;
        this.$param1 = num;
        this.$param2 = num2;
    }

    @Override
    public final Object invoke() {
        if (!this.$isLaunched$delegate) {
            Integer first = this.$param1;
            Integer second = this.$param2;
            this.$callback.invoke(first, second);
        }
        return kotlin.Unit.INSTANCE;
    }
}
