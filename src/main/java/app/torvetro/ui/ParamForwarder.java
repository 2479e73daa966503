/*
 * Calls ComposeHelper.ProjectionPanel again with a screen state, modifier, width, height and
 * enabled flag captured at construction, in the shape of a (composer, changed) callback.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import androidx.compose.runtime.Composer;

public final class ParamForwarder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier holder;
    public final int height;
    public final int extra, flags;
    public final int width;
    public final ScreenState source;

    /**
     * kind is stored, but both branches of invoke make the same call, so any value draws the same
     * panel.
     */
    public ParamForwarder(ScreenState screenState, androidx.compose.ui.Modifier holder, int width, int height, boolean enabled, int flags, int extra, int kind) {
        this.kind = kind;
        this.source = screenState;
        this.holder = holder;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
    }

    public final Object invoke(Object composer, Object changed) {
        Object invoke;
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                // changed must be a non-null Integer because it is cast and dereferenced, but its
                // value is dropped. The stored flags, with the lowest bit set, go through K.d_2.g0
                // instead, so 0 becomes 1. width, height and extra pass unchanged.
                ComposeHelper.ProjectionPanel(this.source, this.holder, this.width, this.height, this.enabled, (Composer) composer, K.d_2.g0(this.flags | 1), this.extra);
                invoke = kotlin.Unit.INSTANCE;
                break;
            default:
                ((Integer) changed).intValue();
                ComposeHelper.ProjectionPanel(this.source, this.holder, this.width, this.height, this.enabled, (Composer) composer, K.d_2.g0(this.flags | 1), this.extra);
                invoke = kotlin.Unit.INSTANCE;
                break;
        }
        return invoke;
    }
}
