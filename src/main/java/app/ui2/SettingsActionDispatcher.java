/*
 * Takes a Composer and an Integer and calls one of several screen or panel composables again,
 * chosen by the actionId fixed at construction. Each one receives only the captured Modifier, the
 * Composer and the adjusted flags. Ids 0 to 11 each have a branch, and any other id calls
 * BydScreens.RouteEmptyState. Ids 6 through 10 all make the same DashboardPanels.renderChipMessage
 * call with the same arguments, so they behave identically.
 */
package app.ui2;

import app.climate.theme.DashboardPanels;
import app.recording.AppScreens;
import app.recording.MathUtils;
import app.recording.ModifierExtensions;
import app.consumption.ui.BydScreens;
import app.torvetro.ui.BatteryScreens;
import app.torvetro.ui2.CarControlScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;

public final class SettingsActionDispatcher implements Function2<Object, Object, Object> {

    /**
     * No range check is made, so ids above 11 or below 0 take the default branch.
     */
    public final int actionId;
    public final Modifier state;
    /**
     * The change flags for the call. Each branch sets bit 0 and passes the result through
     * updateChangedFlags. For example, 8 becomes 9.
     */
    public final int value;

    public SettingsActionDispatcher(Modifier state, int value, int actionId) {
        this.actionId = actionId;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int actionId = this.actionId;
        Composer composer = (Composer) obj;
        // The Integer is only checked, with getClass or with intValue. Either throws on null, and
        // its value is never used.
        Integer num = (Integer) obj2;
        switch (actionId) {
            // Ids 0 to 3 render AppScreens.CleanupScreen, ModifierExtensions.SettingsSection,
            // MathUtils.StatusPanel and MathUtils.SummaryPanel, in that order.
            case 0: {
                num.getClass();
                int i = ComposerKt.updateChangedFlags(value | 1);
                AppScreens.CleanupScreen(state, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                num.getClass();
                int i = ComposerKt.updateChangedFlags(value | 1);
                ModifierExtensions.SettingsSection(state, composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                num.getClass();
                int i = ComposerKt.updateChangedFlags(value | 1);
                MathUtils.StatusPanel(state, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                num.getClass();
                int i = ComposerKt.updateChangedFlags(value | 1);
                MathUtils.SummaryPanel(state, composer, i);
                return Unit.INSTANCE;
            }
            // Id 4 calls BatteryScreens.ReadyStatusSection and id 5 calls
            // AppScreens.showWaitingScreen.
            case 4: {
                num.intValue();
                int i = ComposerKt.updateChangedFlags(value | 1);
                BatteryScreens.ReadyStatusSection(state, composer, i);
                return Unit.INSTANCE;
            }
            case 5: {
                num.getClass();
                int i = ComposerKt.updateChangedFlags(value | 1);
                AppScreens.showWaitingScreen(state, composer, i);
                return Unit.INSTANCE;
            }
            // This call is repeated unchanged for every id from 6 to 10.
            case 6: {
                num.intValue();
                int i = ComposerKt.updateChangedFlags(value | 1);
                DashboardPanels.renderChipMessage(state, composer, i);
                return Unit.INSTANCE;
            }
            case 7: {
                num.intValue();
                int i = ComposerKt.updateChangedFlags(value | 1);
                DashboardPanels.renderChipMessage(state, composer, i);
                return Unit.INSTANCE;
            }
            case 8: {
                num.intValue();
                int i = ComposerKt.updateChangedFlags(value | 1);
                DashboardPanels.renderChipMessage(state, composer, i);
                return Unit.INSTANCE;
            }
            case 9: {
                num.intValue();
                int i = ComposerKt.updateChangedFlags(value | 1);
                DashboardPanels.renderChipMessage(state, composer, i);
                return Unit.INSTANCE;
            }
            case 10: {
                num.intValue();
                int i = ComposerKt.updateChangedFlags(value | 1);
                DashboardPanels.renderChipMessage(state, composer, i);
                return Unit.INSTANCE;
            }
            // Id 11 is the last id with its own branch before the default.
            case 11: {
                num.getClass();
                int i = ComposerKt.updateChangedFlags(value | 1);
                CarControlScreensKt.RecordingList(state, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                num.getClass();
                int i = ComposerKt.updateChangedFlags(value | 1);
                BydScreens.RouteEmptyState(state, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
