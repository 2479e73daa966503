/*
 * A single Function2 that Compose calls with a Composer and an Integer of changed bits. The mode
 * given at construction picks one of many screen, panel, sheet and dialog functions, and every
 * branch passes it the same callback and K.d_2.g0 applied to flags with its lowest bit set.
 * Several modes share a target: 3 and 4 both draw infoPanel, 8 and 9 draw dashboardDetails, 11 and
 * 12 draw componentsPanel, and 21 and 22 draw infoScreen. Any mode above 24, and any negative
 * mode, falls to confirmDialog.
 */
package app.climate.ui;

import app.dialogs.ConfirmDialogs;
import app.panels.InfoPanels;
import app.recording.RecordingDialogs;
import app.recording.RecordingPanels;
import app.recording.RecordingSettings;
import app.screens.HelperScreens;
import app.automation2.SettingsScreens;
import app.sheets.BottomSheets;
import app.torvetro.ui.BatteryScreens;
import app.torvetro.ui.ComposeScreens;
import app.torvetro.ui.DashboardComponents;
import app.torvetro.ui.DashboardScreens;
import androidx.compose.runtime.Composer;

// Recomposes the screen selected by mode, passing on the close callback.
public final class ComposeActionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the branch in invoke. It is fixed for the life of the lambda, so one instance always
     * draws the same target.
     */
    public final int mode;
    /**
     * Passed unchanged to whichever target is drawn; invoke never calls it itself.
     */
    public final kotlin.jvm.functions.Function0 callback;
    /**
     * Caller-supplied bits. invoke ORs in 1 before passing them on, so flags 6 becomes K.d_2.g0(7)
     * and flags 7 also becomes K.d_2.g0(7).
     */
    public final int flags;

    /**
     * Argument order differs from field order: flags comes first, then mode, then the callback.
     */
    public ComposeActionLambda(int flags, int mode, kotlin.jvm.functions.Function0 callback) {
        this.mode = mode;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final int mode = this.mode;
        // p0 must be a Composer and p1 an Integer, or these casts throw ClassCastException before
        // any branch runs.
        final Composer composer = (Composer) p0;
        final Integer changed = (Integer) p1;
        switch (mode) {
            case 0:
                // The incoming changed bits are unboxed but not otherwise used. A null p1 throws
                // NullPointerException here, before anything is drawn.
                changed.intValue();
                // Every branch builds the same first argument and returns Unit, so the branches
                // differ only in which function they call.
                ClimateSheets.climateSheet(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 1:
                changed.intValue();
                RecordingDialogs.recordingDialog(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 2:
                changed.intValue();
                RecordingPanels.recordingPanel(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 3:
                changed.intValue();
                InfoPanels.infoPanel(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 4:
                changed.intValue();
                InfoPanels.infoPanel(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 5:
                changed.intValue();
                RecordingPanels.recordingOptions(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 6:
                changed.intValue();
                RecordingSettings.settingsPanel(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 7:
                // This branch touches p1 through getClass instead of unboxing it; a null p1 still
                // throws here.
                changed.getClass();
                DashboardScreens.dashboardScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 8:
                changed.intValue();
                DashboardScreens.dashboardDetails(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 9:
                changed.intValue();
                DashboardScreens.dashboardDetails(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 10:
                changed.intValue();
                BatteryScreens.batteryScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 11:
                changed.intValue();
                DashboardComponents.componentsPanel(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 12:
                changed.intValue();
                DashboardComponents.componentsPanel(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 13:
                changed.intValue();
                ComposeScreens.composeScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 14:
                changed.intValue();
                ComposeScreens.composeSettings(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 15:
                changed.intValue();
                SettingsScreens.settingsScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 16:
                changed.intValue();
                BottomSheets.bottomSheet(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 17:
                changed.intValue();
                HelperScreens.mainScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 18:
                changed.intValue();
                HelperScreens.menuScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 19:
                changed.intValue();
                HelperScreens.listScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 20:
                changed.intValue();
                HelperScreens.editScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 21:
                changed.intValue();
                HelperScreens.infoScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 22:
                changed.intValue();
                HelperScreens.infoScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 23:
                changed.intValue();
                HelperScreens.filterScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            case 24:
                changed.intValue();
                HelperScreens.queueScreen(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
            default:
                changed.intValue();
                ConfirmDialogs.confirmDialog(K.d_2.g0(flags | 1), composer, callback);
                return kotlin.Unit.INSTANCE;
        }
    }
}
