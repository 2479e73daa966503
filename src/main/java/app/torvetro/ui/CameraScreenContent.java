/*
 * Composable content for drawer screens, chosen by index. Each invoke call gets a Composer and an
 * int of changed flags, and the branch for index either skips or emits one screen for the shared
 * DrawerMenu. Branches 4, 5, 9 and the default remember a ScreenActions callback keyed on the
 * DrawerMenu instance and pass it to their screen. Branch 6 nests another instance with index 5 as
 * alert content, and branch 10 nests a ComposableLambda2. Every index outside 0 to 10 runs the
 * default branch.
 */
package app.torvetro.ui;

import app.actions.LayoutMath;
import app.commands.CarCardsKt;
import app.consumption.ui.BydScreens;
import app.climate.theme.RunMode;
import app.input.MediaUtilsKt;
import app.recording.AppScreenFunctions;
import app.torvetro.ui2.CarControlScreensKt;
import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

public final class CameraScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fixed at construction. Callers pick 0 to 10 for a specific screen, and every other value
     * reaches the default.
     */
    public final int index;
    /**
     * Each branch reads its navState or hands the whole object to a ScreenActions callback.
     */
    public final DrawerMenu state;

    public CameraScreenContent(DrawerMenu drawerMenu, int i) {
        this.index = i;
        this.state = drawerMenu;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns Unit, whether it skipped or emitted.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        DrawerMenu state = this.state;
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed flags equal 2 when the caller reports that
                // nothing changed. Only then, and only if the composer allows skipping, is the
                // group skipped. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 0
                // give 0 and always compose.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComponentUtils.ReportContent(state.navState, composer, 0);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    CarCardsKt.VehicleStatusCard(state.navState, composer2, 0);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    CarControlScreensKt.showTripCard(state.navState, composer3, 0);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    BydScreens.StatusCard(state.navState, composer4, 0);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The replace group gives the remembered callback its own slot. Its start and
                    // end calls must stay balanced on this path.
                    composer5.startReplaceGroup(-1977572535);
                    DrawerMenu drawerMenu = state;
                    // changedInstance compares this DrawerMenu by identity with the one recorded
                    // last time. A different instance or an empty slot builds a new
                    // ScreenActions(state, 0); otherwise the cached one is reused across
                    // recompositions.
                    boolean changed = composer5.changedInstance(drawerMenu);
                    Object rememberedValue = composer5.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenActions(drawerMenu, 0);
                        composer5.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer5.endReplaceGroup();
                    // Variant 0 of ScreenActions returns the current tab from navState.
                    ActionHelper.stationContent(0, composer5, function0);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    composer6.startReplaceGroup(1522032881);
                    DrawerMenu drawerMenu2 = state;
                    boolean changed2 = composer6.changedInstance(drawerMenu2);
                    Object rememberedValue2 = composer6.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Same remember pattern; variant 1 calls the navigator with the localized
                        // "kr.toplu" title.
                        rememberedValue2 = new ScreenActions(drawerMenu2, 1);
                        composer6.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue2;
                    composer6.endReplaceGroup();
                    EventListKt.EventListScreen(0, composer6, function02);
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The alert's content is CameraScreenContent(state, 5), so the event list from
                    // branch 5 appears inside it with its own cached callback.
                    AppScreenFunctions.showAlert("kamera", state.navState.currentTab(), MediaUtilsKt.localize("km.surusUyari"), S.f_2.c(1738165706, new CameraScreenContent(state, 5), composer7), composer7, 3078);
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Same alert key and message as branch 6, but the content is a fixed singleton
                    // lambda with no tie to this DrawerMenu.
                    AppScreenFunctions.showAlert("kamera", state.navState.currentTab(), MediaUtilsKt.localize("km.surusUyari"), ComposableSingletons.lambdaB, composer8, 3078);
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // The title comes from the run mode instead of a fixed key, and the flags
                    // value is 3072 rather than 3078.
                    String label = RunMode.SINYAL_KAMERA.getTitle();
                    AppScreenFunctions.showAlert(label, state.navState.currentTab(), MediaUtilsKt.localize("surus.sistemUyari"), ComposableSingletons.lambdaC, composer9, 3072);
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    composer10.startReplaceGroup(-458745530);
                    DrawerMenu drawerMenu3 = state;
                    boolean changed3 = composer10.changedInstance(drawerMenu3);
                    Object rememberedValue3 = composer10.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Variant 2 opens the entry with id "bydKayitlar" on the DrawerMenu.
                        rememberedValue3 = new ScreenActions(drawerMenu3, 2);
                        composer10.updateRememberedValue(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue3;
                    composer10.endReplaceGroup();
                    DashboardScreens.permissionSection(0, composer10, function03);
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    String localize2 = MediaUtilsKt.localize("ka.nobetNot");
                    // The note's style combines the tabular default style with foreground2 of the
                    // CamColorScheme read from KartStyles.kartStyle, so the note follows whichever
                    // scheme is provided there.
                    androidx.compose.ui.text.TextStyle textStyle = D0.L_2.a(BatteryScreens.tabularTextStyleDefault(18, 0, 6), ((CamColorScheme) composer11.consume(KartStyles.kartStyle)).foreground2, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214);
                    H.K1_2.b(localize2, androidx.compose.foundation.layout.a_2.r(androidx.compose.ui.Modifier.Companion, LayoutMath.ratioOf(1.5F, 8), 0.0F, LayoutMath.ratioOf(1.5F, 8), LayoutMath.ratioOf(1.5F, 6), 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer11, 0, 0, 65532);
                    // Below the note, the content box holds ComposableLambda2 for the same
                    // DrawerMenu, with variant 5.
                    ActionHelper.contentBox(null, S.f_2.c(-684086174, new ComposableLambda2(state, 5), composer11), composer11, 48, 1);
                }
                return unit;
            default:
                // Reached by index 11 and by any value outside 0 to 10, negatives included.
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    composer12.startReplaceGroup(-458585995);
                    DrawerMenu drawerMenu4 = state;
                    boolean changed4 = composer12.changedInstance(drawerMenu4);
                    Object rememberedValue4 = composer12.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        // Variant 7 falls into ScreenActions' default branch, which closes the
                        // drawer and then sets CloudSync.dashboardSettings to true.
                        rememberedValue4 = new ScreenActions(drawerMenu4, 7);
                        composer12.updateRememberedValue(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) rememberedValue4;
                    composer12.endReplaceGroup();
                    DashboardScreens.phoneKeySection(0, composer12, function04);
                }
                return unit;
        }
    }
}
