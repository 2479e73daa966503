/*
 * Replays one of six composables that each take a ScreenState, a Modifier, a Composer and a
 * changed mask, and the captured variant picks which. Values 0 to 4 select ConnectionPanel,
 * ContextButton, navigationBar, LoadingIndicator and showIconButton in that order; any other value
 * selects RejenSettingRow. Every branch casts its first argument to Composer and null-checks the
 * Integer. Each builds the mask by setting the lowest bit of flags and passing the result through
 * updateChangedFlags.
 */
package app.torvetro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.commands.CarCardsKt;
import app.commands.CarControlCards;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.torvetro.ui2.ComponentUtils;

public final /* synthetic */ class ScreenWrapper implements Function2<Object, Object, Object> {
    /**
     * Must name the composable the caller intends; a value outside 0 to 4 falls through to
     * RejenSettingRow rather than failing.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ ScreenState context;
    /**
     * Changed mask of the original call, and the only int handed on to the composable.
     */
    public final /* synthetic */ int flags;
    /**
     * Modifier forwarded as the second argument in every branch.
     */
    public final /* synthetic */ Modifier state;

    public /* synthetic */ ScreenWrapper(ScreenState screenState, Modifier modifier2, int flags, int variant) {
        this.variant = variant;
        this.context = screenState;
        this.state = modifier2;
        this.flags = flags;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BatteryScreens.ConnectionPanel(this.context, this.state, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BatteryScreens.ContextButton(this.context, this.state, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DashboardCardsKt.navigationBar(this.context, this.state, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CarCardsKt.LoadingIndicator(this.context, this.state, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CarControlCards.showIconButton(this.context, this.state, composer5, changedFlags5);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComponentUtils.RejenSettingRow(this.context, this.state, composer6, changedFlags6);
                return Unit.INSTANCE;
        }
    }
}
