/*
 * A composable two-argument function that replays a call taking one boolean and flags, picked by
 * class id. Id 0 calls ComposeScreens.ToggleIndicator, id 1 calls RoadRenderer.lifecycleEffect,
 * and any other id calls the ui2 DashboardComponents.DashboardScreen.
 */
package app.torvetro.ui;

import app.torvetro.ui2.DashboardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ToggleActionLambda implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final int f$1;

    public ToggleActionLambda(boolean z, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = z;
        this.f$1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // These targets take the flags first and the boolean last. The flags are f$1 with
                // bit 0 set through K.d_2.g0; for example, an f$1 of 2 becomes 3.
                ComposeScreens.ToggleIndicator(K.d_2.g0(this.f$1 | 1), composer, this.f$0);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RoadRenderer.lifecycleEffect(K.d_2.g0(this.f$1 | 1), composer2, this.f$0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = K.d_2.g0(this.f$1 | 1);
                DashboardComponents.DashboardScreen(i, composer3, this.f$0);
                return Unit.INSTANCE;
        }
    }
}
