/*
 * Passes a stored string to a stored Function1 when invoked and returns Unit, ignoring whatever
 * the callback returns.
 */
package app.torvetro.ui;

public final class StringCallbackAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function1 callback;
    public final String value;
    public final int mode;

    /**
     * Mode comes first in this constructor, and any int value is accepted.
     */
    public StringCallbackAction(int mode, String value, kotlin.jvm.functions.Function1 callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String value = this.value;
        // Every mode, including any value above 5, makes the same call with the same string, so
        // mode has no effect on the outcome.
        switch (mode) {
            case 0:
                // The callback must be non-null, since no branch checks it.
                this.callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(value);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
