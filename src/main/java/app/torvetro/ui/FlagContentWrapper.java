/*
 * Replays DashboardComponents.permissionsSection with three stored booleans when Compose reruns
 * the scope. variant picks a branch, but branches 0, 1 and the default make the same call, so the
 * output does not depend on it.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FlagContentWrapper implements Function2<Object, Object, Object> {
    public final int variant;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final int changed;

    public FlagContentWrapper(boolean z, boolean z2, boolean z3, int i, int i2) {
        // The last constructor argument becomes variant and the one before it becomes changed.
        this.variant = i2;
        this.flagA = z;
        this.flagB = z2;
        this.flagC = z3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are built once, before the switch: changed with bit 1 set, then passed through
        // updateChangedFlags.
        int g0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (i) {
            case 0:
                DashboardComponents.permissionsSection(this.flagA, this.flagB, this.flagC, composer, g0);
                break;
            case 1:
                DashboardComponents.permissionsSection(this.flagA, this.flagB, this.flagC, composer, g0);
                break;
            default:
                DashboardComponents.permissionsSection(this.flagA, this.flagB, this.flagC, composer, g0);
                break;
        }
        return Unit.INSTANCE;
    }
}
