/*
 * Dispatches by kind to one of many composables that take only a flags word and a composer. invoke
 * receives a Composer and a Number, and every branch first casts p2 to Number, then passes
 * changedFlags of value with bit 0 forced on, followed by the composer. kind is fixed at
 * construction, so one instance always draws the same target. Any kind outside 0 to 28, negative
 * values included, goes to BydScreens.renderHostSection.
 */
package app.torvetro.ui;

import app.automation2.SettingsScreensKt;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.climate.theme.DashboardPanels;
import app.commands.CarDashboardKt;
import app.consumption.ui.BydScreens;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreenFunctions;
import app.recording.AppScreens;
import app.recording.AracHelpers;
import app.recording.MathUtils;
import app.recording.ModifierExtensions;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui2.ScreenDefaults;
import kotlin.Unit;
import app.torvetro.ui2.ComponentUtils;
import app.byd.ui.VehicleScreens;

public final class RouteCall implements Function2<Object, Object, Object> {
    /**
     * Flags word for the target. With bit 0 forced on, an even value such as 12 arrives as
     * changedFlags(13), and an odd value such as 13 arrives unchanged as changedFlags(13).
     */
    public final int value;
    /**
     * Picks the branch in invoke. Kinds 0 to 28 each have a case, with 15 and 16 sharing
     * ShowCodeScreen and 27 and 28 sharing LoadingIndicator.
     */
    public final int kind;

    public RouteCall(int value, int kind, boolean marker) {
        this.kind = kind;
        this.value = value;
    }

    public RouteCall(int value, int kind) {
        this.kind = kind;
        // Reading ScreenDefaults.defaultContent here makes the JVM initialise ScreenDefaults, if
        // that has not happened yet, before the instance exists.
        ComposableLambda composableLambda = ScreenDefaults.defaultContent;
        this.value = value;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The same Unit is returned from every branch, so callers get no result back from the
        // drawn content.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 to 3 go to DashboardComponents and LocationScreens. In these and most later
            // cases, p1 is cast inside the argument list after changedFlags runs, so a wrong p1
            // throws only once the flags are computed.
            case 0:
                ((Number) p2).intValue();
                DashboardComponents.DisplaySettingsScreen(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 1:
                ((Number) p2).intValue();
                LocationScreens.showLocationList(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 2:
                ((Number) p2).intValue();
                DashboardComponents.drawMainContent(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 3:
                ((Number) p2).intValue();
                DashboardComponents.showPermissionStatusBanner(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 4:
                ((Number) p2).intValue();
                // Kinds 4 to 8 cover five ComposeScreens entry points under the same flags rule,
                // for example value 6 passed as changedFlags(7).
                ComposeScreens.showSpeedTest(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 5:
                ((Number) p2).intValue();
                ComposeScreens.observeLifecycle(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 6:
                ((Number) p2).intValue();
                ComposeScreens.showDialogs(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 7:
                ((Number) p2).intValue();
                ComposeScreens.SetupScreen(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 8:
                ((Number) p2).intValue();
                ComposeScreens.showUsageHints(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 9:
                ((Number) p2).intValue();
                // Kinds 9 to 14 spread over VehicleScreens, AracHelpers, AppScreenFunctions,
                // AppScreens and ModifierExtensions. AracHelpers receives both 10 and 13, each for
                // a different function.
                VehicleScreens.VehicleEditScreen(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 10:
                ((Number) p2).intValue();
                AracHelpers.drawSettingsBar(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 11:
                ((Number) p2).intValue();
                AppScreenFunctions.showMenuRow(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 12:
                ((Number) p2).intValue();
                AppScreens.Content(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 13:
                ((Number) p2).intValue();
                AracHelpers.drawGpsInfo(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 14:
                ((Number) p2).intValue();
                ModifierExtensions.decorate(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 15:
                // Kinds 15, 16 and 22 cast p1 first and read ScreenDefaults.defaultContent, which
                // initialises that class if needed, before calling the target.
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                ComposableLambda composableLambda = ScreenDefaults.defaultContent;
                AppScreens.ShowCodeScreen(ComposerKt.changedFlags(this.value | 1), composer);
                return unit;
            case 16:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                ComposableLambda composableLambda2 = ScreenDefaults.defaultContent;
                AppScreens.ShowCodeScreen(ComposerKt.changedFlags(this.value | 1), composer2);
                return unit;
            case 17:
                ((Number) p2).intValue();
                // Kinds 17 to 21 go to AppScreens and then to three ModifierExtensions functions.
                // Each is called as a composable with just flags and composer.
                AppScreens.showSpeedLabel(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 18:
                ((Number) p2).intValue();
                AppScreens.SettingsPanel(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 19:
                ((Number) p2).intValue();
                ModifierExtensions.withPadding(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 20:
                ((Number) p2).intValue();
                ModifierExtensions.withBorder(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 21:
                ((Number) p2).intValue();
                ModifierExtensions.withBackground(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 22:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                ComposableLambda composableLambda3 = ScreenDefaults.defaultContent;
                MathUtils.clampValue(ComposerKt.changedFlags(this.value | 1), composer3);
                return unit;
            case 23:
                ((Number) p2).intValue();
                // Kinds 22 and 23 call MathUtils, 24 calls ComponentUtils.ScreenContent, and 25
                // and 26 call two DashboardPanels renderers.
                MathUtils.roundToStep(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 24:
                ((Number) p2).intValue();
                ComponentUtils.ScreenContent(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 25:
                ((Number) p2).intValue();
                DashboardPanels.renderDashboard(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 26:
                ((Number) p2).intValue();
                DashboardPanels.renderMainScreen(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 27:
                ((Number) p2).intValue();
                // Kinds 27 and 28 both draw CarDashboardKt.LoadingIndicator with the same flags.
                CarDashboardKt.LoadingIndicator(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            case 28:
                ((Number) p2).intValue();
                CarDashboardKt.LoadingIndicator(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
            // Reached for any kind not listed above, for example 29 or -1, which then draws
            // BydScreens.renderHostSection.
            default:
                ((Number) p2).intValue();
                BydScreens.renderHostSection(ComposerKt.changedFlags(this.value | 1), (Composer) p1);
                return unit;
        }
    }
}
