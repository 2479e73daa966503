/*
 * One Function2 class serving seven composable callbacks. switchIndex picks which function (the
 * banner, the windows, doors or climate card, the about section, the garage screen or the titled
 * dialog) is called again with the captured ScreenState and Function0 and the Composer it
 * receives.
 */
package app.climate.theme;

import app.commands.CarControlCards;
import app.panel.SeatComponents;
import app.torvetro.ui2.CarControlScreensKt;
import app.torvetro.ui2.VehicleUiHelpers;
import androidx.compose.runtime.Composer;

public final class ScreenLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int switchIndex;
    public final ScreenState stateHolder;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int changedFlags;

    public ScreenLambda(ScreenState stateHolder, kotlin.jvm.functions.Function0 onAction, int changedFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.stateHolder = stateHolder;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int switchIndex = this.switchIndex;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Indices 0–5 each pick one function; any other value, negatives included, falls to the
        // default and shows SeatComponents.titledDialog. The second argument's intValue() is read
        // and dropped, so a null or non-Integer there only has the effect of throwing.
        switch (switchIndex) {
            case 0:
                // Every branch sets the low bit of changedFlags before passing it through
                // K.d_2.g0. The captured value itself is never changed, so repeated calls pass the
                // same number.
                int updateChangedFlags = K.d_2.g0(changedFlags | 1);
                DashboardPanels.renderBanner(stateHolder, onAction, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = K.d_2.g0(changedFlags | 1);
                CarControlCards.showWindowsCard(stateHolder, onAction, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = K.d_2.g0(changedFlags | 1);
                CarControlCards.showDoorsCard(stateHolder, onAction, composer, updateChangedFlags3);
                return kotlin.Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = K.d_2.g0(changedFlags | 1);
                CarControlCards.showClimateCard(stateHolder, onAction, composer, updateChangedFlags4);
                return kotlin.Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = K.d_2.g0(changedFlags | 1);
                CarControlScreensKt.renderAboutSection(stateHolder, onAction, composer, updateChangedFlags5);
                return kotlin.Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = K.d_2.g0(changedFlags | 1);
                VehicleUiHelpers.GarageScreen(stateHolder, onAction, composer, updateChangedFlags6);
                return kotlin.Unit.INSTANCE;
            default:
                int updateChangedFlags7 = K.d_2.g0(changedFlags | 1);
                SeatComponents.titledDialog(stateHolder, onAction, composer, updateChangedFlags7);
                return kotlin.Unit.INSTANCE;
        }
    }
}
