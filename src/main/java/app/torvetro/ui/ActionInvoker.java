/*
 * Wraps a dispatcher and a screen state as a no-argument callback: invoking it calls the
 * dispatcher's action with that state and returns Unit.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;

public final class ActionInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final int classId;
    public final ScreenState $climate;
    public final NowContent $dispatcher;

    /**
     * Only references are stored, so the action and the state are read when invoke runs rather
     * than at construction.
     */
    public ActionInvoker(NowContent dispatcher, ScreenState climate, int i) {
        this.classId = i;
        this.$dispatcher = dispatcher;
        this.$climate = climate;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$dispatcher.action.invoke(this.$climate);
                return kotlin.Unit.INSTANCE;
            default:
                this.$dispatcher.action.invoke(this.$climate);
                return kotlin.Unit.INSTANCE;
        }
    }
}
