/*
 * Stores a BottomBarSettings host, two sets and a changed mask so
 * ComposeScreens.UserShortcutsSection can be called again later with a new Composer. invoke casts
 * its first argument to Composer and unboxes the second only to force a null check. It passes the
 * captured values on with the mask, after setting the mask's lowest bit and running it through
 * updateChangedFlags.
 */
package app.torvetro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.climate.ui.BottomBarSettings;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.Set;

public final /* synthetic */ class ExcludeFilterWrapper implements Function2<Object, Object, Object> {
    public final /* synthetic */ int variant;
    public final /* synthetic */ int changed;
    public final /* synthetic */ BottomBarSettings host;
    /**
     * Forwarded as the second argument, followed by excluded as the third.
     */
    public final /* synthetic */ Set allowed;
    public final /* synthetic */ Set excluded;

    public /* synthetic */ ExcludeFilterWrapper(BottomBarSettings bottomBarSettings, Set set, Set set2, int changed, int variant) {
        this.variant = variant;
        this.host = bottomBarSettings;
        this.allowed = set;
        this.excluded = set2;
        this.changed = changed;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeScreens.UserShortcutsSection(this.host, this.allowed, this.excluded, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposeScreens.UserShortcutsSection(this.host, this.allowed, this.excluded, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
