/*
 * Holds the inputs of CameraScreens.showSearchSheet (a ScreenState, an enabled switch, a float
 * ratio, three strings and an action) and opens the sheet when invoked with a Composer and a
 * Number.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StyledCall implements Function2<Object, Object, Object> {
    public final ScreenState scope;
    public final boolean enabled;
    public final float ratio;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Function0 action;
    public final int flags;

    public StyledCall(ScreenState scope, boolean enabled, float ratio, String title, String subtitle, String hint, Function0 action, int flags) {
        this.scope = scope;
        this.enabled = enabled;
        this.ratio = ratio;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.action = action;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Values keep constructor order, then come the composer and the flags with bit 0 set, so a
        // stored 0 reaches the sheet as changedFlags(1).
        CameraScreens.showSearchSheet(this.scope, this.enabled, this.ratio, this.title, this.subtitle, this.hint, this.action, composer, ComposerKt.changedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
