/*
 * Routes a Compose-style call with a Composer to one of fifteen branches of screen or card
 * functions, chosen by the stored kind, always passing the same ScreenState. Each instance
 * captures its target, flag word and kind once. On every invocation bit 1 is set in the flag word,
 * the value goes through K.d_2.g0, and the outcome goes to the chosen function together with the
 * Composer. The integer second argument is unboxed but otherwise ignored, and every path returns
 * Unit.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import app.commands.CarCardsKt;
import app.commands.CarDashboardKt;
import app.commands.MenuScreenKt;
import app.consumption.ui.BydScreens;
import app.torvetro.ui2.CarControlScreensKt;
import app.torvetro.ui2.ComponentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ActionDispatch implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 13 each have their own case, and any other value,
     * negative ones included, falls through to showTripCard.
     */
    public final int kind;
    public final ScreenState target;
    public final int flags;

    /**
     * The second and third arguments land in flags and kind respectively, not in field order. For
     * example, new ActionDispatch(s, 4, 9) stores flags 4 and kind 9, which later draws
     * DoorsAndLightsCard with K.d_2.g0(5), since 4 | 1 is 5.
     */
    public ActionDispatch(ScreenState screenState, int i, int i2) {
        this.kind = i2;
        this.target = screenState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Kinds 2 and 3 reach the same showResultList call, as do 10 and 12 for ScreenRoute, so
        // editing one of those cases leaves its twin as it was.
        switch (kind) {
            case 0:
                // Bit 1 is set on a local copy, so the stored flags stay untouched and every
                // invocation starts again from the captured value.
                int newFlags = K.d_2.g0(this.flags | 1);
                DashboardComponents.showMusicItem(this.target, composer, newFlags);
                return Unit.INSTANCE;
            case 1:
                int newFlags2 = K.d_2.g0(this.flags | 1);
                DashboardComponents.showDistanceAlert(this.target, composer, newFlags2);
                return Unit.INSTANCE;
            case 2:
                int newFlags3 = K.d_2.g0(this.flags | 1);
                ComposeScreens.showResultList(this.target, composer, newFlags3);
                return Unit.INSTANCE;
            case 3:
                int newFlags4 = K.d_2.g0(this.flags | 1);
                ComposeScreens.showResultList(this.target, composer, newFlags4);
                return Unit.INSTANCE;
            case 4:
                int newFlags5 = K.d_2.g0(this.flags | 1);
                CarCardsKt.VehicleStatusCard(this.target, composer, newFlags5);
                return Unit.INSTANCE;
            case 5:
                int newFlags6 = K.d_2.g0(this.flags | 1);
                ComponentUtils.ReportContent(this.target, composer, newFlags6);
                return Unit.INSTANCE;
            case 6:
                int newFlags7 = K.d_2.g0(this.flags | 1);
                BydScreens.SettingsScreen(this.target, composer, newFlags7);
                return Unit.INSTANCE;
            case 7:
                int newFlags8 = K.d_2.g0(this.flags | 1);
                CarControlScreensKt.showVehicleStatus(this.target, composer, newFlags8);
                return Unit.INSTANCE;
            case 8:
                int newFlags9 = K.d_2.g0(this.flags | 1);
                CarDashboardKt.VehicleStateContent(this.target, composer, newFlags9);
                return Unit.INSTANCE;
            case 9:
                int newFlags10 = K.d_2.g0(this.flags | 1);
                CarDashboardKt.DoorsAndLightsCard(this.target, composer, newFlags10);
                return Unit.INSTANCE;
            case 10:
                int newFlags11 = K.d_2.g0(this.flags | 1);
                MenuScreenKt.ScreenRoute(this.target, composer, newFlags11);
                return Unit.INSTANCE;
            case 11:
                int newFlags12 = K.d_2.g0(this.flags | 1);
                MenuScreenKt.SettingsScreen(this.target, composer, newFlags12);
                return Unit.INSTANCE;
            case 12:
                int newFlags13 = K.d_2.g0(this.flags | 1);
                MenuScreenKt.ScreenRoute(this.target, composer, newFlags13);
                return Unit.INSTANCE;
            case 13:
                int newFlags14 = K.d_2.g0(this.flags | 1);
                BydScreens.StatusCard(this.target, composer, newFlags14);
                return Unit.INSTANCE;
            default:
                int newFlags15 = K.d_2.g0(this.flags | 1);
                CarControlScreensKt.showTripCard(this.target, composer, newFlags15);
                return Unit.INSTANCE;
        }
    }
}
