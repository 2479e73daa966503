package app.torvetro.ui;

import app.actions.LayoutMath;
import app.commands.CarCardsKt;
import app.consumption.ui.BydScreens;
import app.climate.theme.RunMode;
import app.input.MediaUtilsKt;
import app.recording.AppScreenFunctions;
import app.torvetro.ui2.CarControlScreensKt;
import app.torvetro.ui2.ComponentUtils;

/**
 * Content bodies chosen by index. Each one receives a K.p_2 and a boxed int, and every branch
 * returns the unit value.
 */
public final class CameraScreenContent implements O3.e_2 {
    public final int index;
    public final DrawerMenu state;

    public CameraScreenContent(DrawerMenu drawerMenu, int i) {
        this.index = i;
        this.state = drawerMenu;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A3.o_2 unit = A3.o_2.a;
        DrawerMenu state = this.state;
        switch (index) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                // When the low two bits of the int equal exactly 2 and D() is true, the branch
                // only calls S() and draws nothing. For example, 6 (binary 110) matches and 7
                // (111) does not.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.S();
                } else {
                    ComponentUtils.ReportContent(state.navState, composer, 0);
                }
                return unit;
            case 1:
                K.p_2 composer2 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.D()) {
                    composer2.S();
                } else {
                    CarCardsKt.VehicleStatusCard(state.navState, composer2, 0);
                }
                return unit;
            case 2:
                K.p_2 composer3 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.D()) {
                    composer3.S();
                } else {
                    CarControlScreensKt.showTripCard(state.navState, composer3, 0);
                }
                return unit;
            case 3:
                K.p_2 composer4 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.D()) {
                    composer4.S();
                } else {
                    BydScreens.StatusCard(state.navState, composer4, 0);
                }
                return unit;
            case 4:
                K.p_2 composer5 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.D()) {
                    composer5.S();
                } else {
                    // The ScreenActions stored through i0 is rebuilt only when i reports a change
                    // for this DrawerMenu or the stored value is K.l_2.a. Otherwise the earlier
                    // instance is reused, so the callback passed on stays the same object between
                    // calls.
                    composer5.Y(-1977572535);
                    DrawerMenu drawerMenu = state;
                    boolean changed = composer5.i(drawerMenu);
                    Object rememberedValue = composer5.N();
                    if (changed || rememberedValue == K.l_2.a) {
                        // ScreenActions variant 0 returns the current tab, not unit.
                        rememberedValue = new ScreenActions(drawerMenu, 0);
                        composer5.i0(rememberedValue);
                    }
                    O3.a_2 function0 = (O3.a_2) rememberedValue;
                    composer5.q(false);
                    ActionHelper.stationContent(0, composer5, function0);
                }
                return unit;
            case 5:
                K.p_2 composer6 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.D()) {
                    composer6.S();
                } else {
                    composer6.Y(1522032881);
                    DrawerMenu drawerMenu2 = state;
                    boolean changed2 = composer6.i(drawerMenu2);
                    Object rememberedValue2 = composer6.N();
                    if (changed2 || rememberedValue2 == K.l_2.a) {
                        // Variant 1 sends the localized "kr.toplu" title to the navigator.
                        rememberedValue2 = new ScreenActions(drawerMenu2, 1);
                        composer6.i0(rememberedValue2);
                    }
                    O3.a_2 function02 = (O3.a_2) rememberedValue2;
                    composer6.q(false);
                    EventListKt.EventListScreen(0, composer6, function02);
                }
                return unit;
            case 6:
                K.p_2 composer7 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.D()) {
                    composer7.S();
                } else {
                    // The alert body is a new CameraScreenContent with index 5, so this alert
                    // wraps the EventListScreen content.
                    AppScreenFunctions.showAlert("kamera", state.navState.currentTab(), MediaUtilsKt.localize("km.surusUyari"), S.f_2.c(1738165706, new CameraScreenContent(state, 5), composer7), composer7, 3078);
                }
                return unit;
            case 7:
                K.p_2 composer8 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.D()) {
                    composer8.S();
                } else {
                    AppScreenFunctions.showAlert("kamera", state.navState.currentTab(), MediaUtilsKt.localize("km.surusUyari"), ComposableSingletons.lambdaB, composer8, 3078);
                }
                return unit;
            case 8:
                K.p_2 composer9 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.D()) {
                    composer9.S();
                } else {
                    // Unlike indexes 6 and 7, the title comes from RunMode.SINYAL_KAMERA rather
                    // than the fixed "kamera" string. The last argument is 3072 instead of 3078.
                    String label = RunMode.SINYAL_KAMERA.label();
                    AppScreenFunctions.showAlert(label, state.navState.currentTab(), MediaUtilsKt.localize("surus.sistemUyari"), ComposableSingletons.lambdaC, composer9, 3072);
                }
                return unit;
            case 9:
                K.p_2 composer10 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.D()) {
                    composer10.S();
                } else {
                    composer10.Y(-458745530);
                    DrawerMenu drawerMenu3 = state;
                    boolean changed3 = composer10.i(drawerMenu3);
                    Object rememberedValue3 = composer10.N();
                    if (changed3 || rememberedValue3 == K.l_2.a) {
                        // Variant 2 opens the "bydKayitlar" entry of the drawer.
                        rememberedValue3 = new ScreenActions(drawerMenu3, 2);
                        composer10.i0(rememberedValue3);
                    }
                    O3.a_2 function03 = (O3.a_2) rememberedValue3;
                    composer10.q(false);
                    DashboardScreens.permissionSection(0, composer10, function03);
                }
                return unit;
            case 10:
                K.p_2 composer11 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.D()) {
                    composer11.S();
                } else {
                    String localize2 = MediaUtilsKt.localize("ka.nobetNot");
                    // Starts from the tabular default at size 18 and replaces only the colour,
                    // using foreground2 of the current CamColorScheme. The other arguments keep
                    // their placeholder values.
                    D0.L_2 textStyle = D0.L_2.a(BatteryScreens.tabularTextStyleDefault(18, 0, 6), ((CamColorScheme) composer11.l(KartStyles.kartStyle)).foreground2, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214);
                    // Two of the four size arguments are ratioOf(1.5F, 8) and one is ratioOf(1.5F,
                    // 6); the remaining one is 0.
                    H.K1_2.b(localize2, androidx.compose.foundation.layout.a_2.r(W.n_2.a, LayoutMath.ratioOf(1.5F, 8), 0.0F, LayoutMath.ratioOf(1.5F, 8), LayoutMath.ratioOf(1.5F, 6), 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer11, 0, 0, 65532);
                    ActionHelper.contentBox(null, S.f_2.c(-684086174, new ComposableLambda2(state, 5), composer11), composer11, 48, 1);
                }
                return unit;
            // Every index outside 0 to 10 lands here, negative values included. It binds
            // ScreenActions variant 7, which closes the drawer.
            default:
                K.p_2 composer12 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.D()) {
                    composer12.S();
                } else {
                    composer12.Y(-458585995);
                    DrawerMenu drawerMenu4 = state;
                    boolean changed4 = composer12.i(drawerMenu4);
                    Object rememberedValue4 = composer12.N();
                    if (changed4 || rememberedValue4 == K.l_2.a) {
                        rememberedValue4 = new ScreenActions(drawerMenu4, 7);
                        composer12.i0(rememberedValue4);
                    }
                    O3.a_2 function04 = (O3.a_2) rememberedValue4;
                    composer12.q(false);
                    DashboardScreens.phoneKeySection(0, composer12, function04);
                }
                return unit;
        }
    }
}
