/*
 * Calls a Function1 with an argument chosen from a stored boolean and a mode.
 */
package app.torvetro.ui;

public final class ToggleCallbackAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean flag;
    public final int mode;

    /**
     * The two constructors differ only in parameter order and store the same fields.
     */
    public ToggleCallbackAction(kotlin.jvm.functions.Function1 callback, boolean flag, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.flag = flag;
    }

    public ToggleCallbackAction(boolean flag, kotlin.jvm.functions.Function1 callback, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        boolean flag = this.flag;
        switch (mode) {
            case 0:
                // Mode 0 calls with null only when flag is true, while mode 1 below passes "perde"
                // only when flag is false.
                if (flag) {
                    this.callback.invoke(null);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (!flag) {
                    this.callback.invoke("perde");
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // Mode 2 passes the negated flag, so a stored true sends false.
                this.callback.invoke(!flag);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 function1 = this.callback;
                // Only the default branch tolerates a null callback; it sends "dc" when flag is
                // false and null when flag is true.
                if (function1 != null) {
                    function1.invoke(!flag ? "dc" : null);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
