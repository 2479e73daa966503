/*
 * Adapter that turns a one-argument String callback into a call to a stored two-argument callback,
 * with the fixed target Place as its first argument. Both branch values make the same call.
 */
package app.torvetro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringActionLambda2 implements Function1 {
    public final int branch;
    public final Function2 callback;
    public final Place target;

    public StringActionLambda2(Function2 callback, Place target, int branch) {
        this.branch = branch;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int branch = this.branch;
        // A non-String argument makes this cast throw. A null argument passes through to the
        // callback.
        String it = (String) value;
        switch (branch) {
            case 0:
                this.callback.invoke(this.target, it);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.target, it);
                return Unit.INSTANCE;
        }
    }

}
