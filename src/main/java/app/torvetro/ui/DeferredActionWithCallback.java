/*
 * A no-argument callback that runs ActionHelper.performAction with the name, screen state, tag and
 * callback captured at construction, and null as the last argument. Whatever kind holds, the same
 * call is made and Unit is returned.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import app.util.CallbackHolder;

public final class DeferredActionWithCallback implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final CallbackHolder callback;
    public final ScreenState source;
    public final String name;
    public final String tag;

    public DeferredActionWithCallback(String name, ScreenState screenState, String tag, CallbackHolder callbackHolder, int kind) {
        this.kind = kind;
        this.name = name;
        this.source = screenState;
        this.tag = tag;
        this.callback = callbackHolder;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Nothing is computed here; the stored arguments are passed exactly as they are,
                // so any change to them has to happen before construction.
                ActionHelper.performAction(this.name, this.source, this.tag, this.callback, null);
                return kotlin.Unit.INSTANCE;
            case 1:
                ActionHelper.performAction(this.name, this.source, this.tag, this.callback, null);
                return kotlin.Unit.INSTANCE;
            default:
                ActionHelper.performAction(this.name, this.source, this.tag, this.callback, null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
