/*
 * Builds a callback that passes the stored value to the stored Function1 and returns Unit,
 * dropping whatever the callback returns. Every branch of the switch makes this same call,
 * whatever the variant. A null callback throws NullPointerException when invoke runs, while the
 * value is handed on unchecked, null included.
 */
package app.torvetro.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ValueInvokeAction implements Function0<Object> {
    public final int variant;
    public final Function1 callback;
    public final Object value;

    /**
     * Stores the arguments without checks, with the variant taken last.
     */
    public ValueInvokeAction(Function1 callback, Object value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    Object value = this.value;
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    callback.invoke(this.value);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    callback.invoke(this.value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    callback.invoke(this.value);
                    return Unit.INSTANCE;
                }
        }
    }
}
