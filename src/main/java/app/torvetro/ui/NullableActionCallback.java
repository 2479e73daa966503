/*
 * A one-argument callback that ignores its argument and runs the held action if there is one,
 * returning Unit either way. Every mode value takes this same path.
 */
package app.torvetro.ui;

public final class NullableActionCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int mode;
    public final kotlin.jvm.functions.Function0 action;

    public NullableActionCallback(int mode, kotlin.jvm.functions.Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object offset) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
            default:
                kotlin.jvm.functions.Function0 function0 = this.action;
                // A null action turns the call into a no-op instead of an error.
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
