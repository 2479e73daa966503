package app.torvetro.ui;

public final class NullableActionCallback implements app.functions.Function1 {
    public final int mode;
    public final app.functions.Function0 action;

    public NullableActionCallback(int mode, app.functions.Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object offset) {
        app.util.Unit unit = app.util.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
            default:
                app.functions.Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
        }
    }
}
