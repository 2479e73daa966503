/*
 * Adapts either DashboardScreens.actionCard or ActionHelper.ToggleRow to a (composer, changed)
 * callback. The constructor used decides which one, and payload holds that callee's extra
 * argument.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;

public final class TextForwarder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final boolean enabled;
    public final int extra;
    public final int flags;
    public final Object payload;
    public final String text;
    public final boolean visible;

    /**
     * Sets kind 0: payload is the String label, which is cast back when actionCard is drawn.
     */
    public TextForwarder(String text, boolean enabled, boolean visible, String label, int flags, int extra) {
        this.kind = 0;
        this.text = text;
        this.enabled = enabled;
        this.visible = visible;
        this.payload = label;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * Sets kind 1: payload is the change handler. The two overloads differ in whether enabled or
     * text comes first, so the argument order decides the kind.
     */
    public TextForwarder(boolean enabled, String text, boolean visible, kotlin.jvm.functions.Function1 onChange, int flags, int extra) {
        this.kind = 1;
        this.enabled = enabled;
        this.text = text;
        this.visible = visible;
        this.payload = onChange;
        this.flags = flags;
        this.extra = extra;
    }

    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                // flags has its lowest bit set before K.d_2.g0; extra and the stored texts pass
                // unchanged.
                DashboardScreens.actionCard(this.text, this.enabled, this.visible, (String) this.payload, (Composer) composer, K.d_2.g0(this.flags | 1), this.extra);
                return kotlin.Unit.INSTANCE;
            default:
                ActionHelper.ToggleRow(this.enabled, this.text, this.visible, (kotlin.jvm.functions.Function1) this.payload, (Composer) composer, K.d_2.g0(this.flags | 1), this.extra);
                return kotlin.Unit.INSTANCE;
        }
    }
}
