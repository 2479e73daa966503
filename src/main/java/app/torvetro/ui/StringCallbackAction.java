package app.torvetro.ui;

/**
 * Every mode passes the stored value unchanged to the callback. Mode changes nothing, and any int,
 * including unlisted ones, behaves the same.
 */
public final class StringCallbackAction implements O3.a_2 {
    public final O3.c_2 callback;
    public final String value;
    public final int mode;

    /**
     * Mode comes first here, and the value comes before the callback.
     */
    public StringCallbackAction(int mode, String value, O3.c_2 callback) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        String value = this.value;
        switch (mode) {
            case 0:
                this.callback.invoke(value);
                return A3.o_2.a;
            case 1:
                this.callback.invoke(value);
                return A3.o_2.a;
            case 2:
                this.callback.invoke(value);
                return A3.o_2.a;
            case 3:
                this.callback.invoke(value);
                return A3.o_2.a;
            case 4:
                this.callback.invoke(value);
                return A3.o_2.a;
            case 5:
                this.callback.invoke(value);
                return A3.o_2.a;
            default:
                this.callback.invoke(value);
                return A3.o_2.a;
        }
    }
}
