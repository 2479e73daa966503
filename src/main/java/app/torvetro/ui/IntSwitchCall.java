/*
 * Defers one of three composables that take an enabled switch and a Function0. Kind 0 draws
 * VideoPlayerUi.skipTenButton, kind 1 draws ComposeScreens.renderRouteSettings, and any other
 * value draws SettingsScreensKt.showConnectionSection. p1 must be a Composer and p2 a Number.
 */
package app.torvetro.ui;

import app.automation2.SettingsScreensKt;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IntSwitchCall implements Function2<Object, Object, Object> {
    public final int kind;
    public final boolean enabled;
    public final Function0 action;
    public final int flags;

    public IntSwitchCall(boolean enabled, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Every branch passes the enabled switch, the action, the composer and then the stored
        // flags with bit 0 set, so a stored 2 arrives as changedFlags(3).
        switch (this.kind) {
            case 0:
                intValue = ComposerKt.changedFlags(this.flags | 1);
                VideoPlayerUi.skipTenButton(this.enabled, this.action, composer, intValue);
                return Unit.INSTANCE;
            case 1:
                ComposeScreens.renderRouteSettings(this.enabled, this.action, composer, ComposerKt.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                intValue = ComposerKt.changedFlags(this.flags | 1);
                SettingsScreensKt.showConnectionSection(this.enabled, this.action, composer, intValue);
                return Unit.INSTANCE;
        }
    }
}
