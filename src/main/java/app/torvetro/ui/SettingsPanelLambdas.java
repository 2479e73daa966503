package app.torvetro.ui;

import android.content.Context;

import app.climate.theme.TextStyles;
import app.climate.ui.ContextAction;
import app.dashboard.GaugeSettings;
import app.enginesound.EngineSettings;
import app.input.MediaUtilsKt;
import app.recording.ProcessingResult;
import app.ui2.ToggleHandler;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * One settings row per id. The value type inside state must match the id. GaugeSettings is used
 * for 0 to 7, 15 and the default, Boolean for 8, EngineSettings for 9 to 12, and ProcessingResult
 * for 13 and 14. A mismatch throws ClassCastException on the cast.
 */
public final class SettingsPanelLambdas implements Function2 {
    public final K.c0_2 state;
    public final Context context;
    public final int id;

    public SettingsPanelLambdas(Context context, K.c0_2 state, int i) {
        this.id = i;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These are read once per call and shared by every case. modifierCompanion is only used by
        // the slider rows 10 and 11.
        W.n_2 modifierCompanion = W.n_2.a;
        Unit unit = Unit.INSTANCE;
        K.W_2 composerEmpty = K.l_2.a;
        Context context = this.context;
        K.c0_2 state = this.state;
        // Each id renders one settings row; its change handler is remembered across recompositions.
        switch (this.id) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                // A row is skipped only when the low two bits equal 2 (for example 2 or 6) and
                // composer.D() is also true. Flags such as 0 or 3 always render the row.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.S();
                } else {
                    boolean z = ((GaugeSettings) state.getValue()).showAir;
                    String strLocalize = MediaUtilsKt.localize("yol.havaya");
                    // In every case, the Y call and the q(false) call bracket the remember block.
                    // Keep them paired, and keep each case's constant distinct when copying a row.
                    composer.Y(635301675);
                    // The non-short-circuit | evaluates both checks on every pass. With ||, the
                    // state check would be skipped whenever the context check returns true.
                    boolean zChanged = composer.i(context) | composer.g(state);
                    Object objRememberedValue = composer.N();
                    // The handler is rebuilt when context or state reports a change, or when
                    // nothing has been stored yet. Otherwise the stored instance is reused, so the
                    // row keeps the same callback object.
                    if (zChanged || objRememberedValue == composerEmpty) {
                        // Cases 0, 4 and 15 all show the showAir switch under the same label, but
                        // each builds a different handler: ToggleHandler 24, SettingsUpdater 3 and
                        // SettingsUpdater 20. Keep each case paired with its own id.
                        objRememberedValue = new ToggleHandler(context, state, 24);
                        composer.i0(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    composer.q(false);
                    DashboardComponents.settingSwitchRow(z, strLocalize, false, function1, composer, 0, 4);
                }
                return unit;
            case 1:
                K.p_2 composer2 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.D()) {
                    composer2.S();
                } else {
                    boolean z2 = ((GaugeSettings) state.getValue()).modeEnabled;
                    String strLocalize2 = MediaUtilsKt.localize("yol.moda");
                    composer2.Y(635308873);
                    boolean zChanged2 = composer2.i(context) | composer2.g(state);
                    Object objRememberedValue2 = composer2.N();
                    if (zChanged2 || objRememberedValue2 == composerEmpty) {
                        objRememberedValue2 = new ToggleHandler(context, state, 25);
                        composer2.i0(objRememberedValue2);
                    }
                    Function1 function12 = (Function1) objRememberedValue2;
                    composer2.q(false);
                    DashboardComponents.settingSwitchRow(z2, strLocalize2, false, function12, composer2, 0, 4);
                }
                return unit;
            case 2:
                K.p_2 composer3 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.D()) {
                    composer3.S();
                } else {
                    // The options are (key, label) pairs. The selected key below must equal one of
                    // the first elements, or no option matches.
                    List<Pair> listListOf = B3.q.U(new Pair[]{new Pair("tepe", MediaUtilsKt.localize("kdn.bakisTepe")), new Pair("arka", MediaUtilsKt.localize("kdn.bakisArka"))});
                    // showTop true selects "tepe"; false selects "arka".
                    String str = ((GaugeSettings) state.getValue()).showTop ? "tepe" : "arka";
                    composer3.Y(1851194417);
                    boolean zChanged3 = composer3.i(context) | composer3.g(state);
                    Object objRememberedValue3 = composer3.N();
                    if (zChanged3 || objRememberedValue3 == composerEmpty) {
                        objRememberedValue3 = new SettingsUpdater(context, state, 1);
                        composer3.i0(objRememberedValue3);
                    }
                    Function1 function13 = (Function1) objRememberedValue3;
                    composer3.q(false);
                    DashboardComponents.SelectableItemList(listListOf, str, null, null, function13, composer3, 0, 12);
                }
                return unit;
            case 3:
                K.p_2 composer4 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.D()) {
                    composer4.S();
                } else {
                    List<Pair> listListOf2 = B3.q.U(new Pair[]{new Pair("kucuk", MediaUtilsKt.localize("kdn.boyutKucuk")), new Pair("buyuk", MediaUtilsKt.localize("kdn.boyutBuyuk"))});
                    // largeDial true selects "buyuk"; false selects "kucuk".
                    String str2 = ((GaugeSettings) state.getValue()).largeDial ? "buyuk" : "kucuk";
                    composer4.Y(1851207411);
                    boolean zChanged4 = composer4.i(context) | composer4.g(state);
                    Object objRememberedValue4 = composer4.N();
                    if (zChanged4 || objRememberedValue4 == composerEmpty) {
                        objRememberedValue4 = new SettingsUpdater(context, state, 2);
                        composer4.i0(objRememberedValue4);
                    }
                    Function1 function14 = (Function1) objRememberedValue4;
                    composer4.q(false);
                    DashboardComponents.SelectableItemList(listListOf2, str2, null, null, function14, composer4, 0, 12);
                }
                return unit;
            case 4:
                K.p_2 composer5 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.D()) {
                    composer5.S();
                } else {
                    boolean z3 = ((GaugeSettings) state.getValue()).showAir;
                    String strLocalize3 = MediaUtilsKt.localize("yol.havaya");
                    composer5.Y(1851218055);
                    boolean zChanged5 = composer5.i(context) | composer5.g(state);
                    Object objRememberedValue5 = composer5.N();
                    if (zChanged5 || objRememberedValue5 == composerEmpty) {
                        objRememberedValue5 = new SettingsUpdater(context, state, 3);
                        composer5.i0(objRememberedValue5);
                    }
                    Function1 function15 = (Function1) objRememberedValue5;
                    composer5.q(false);
                    DashboardComponents.settingSwitchRow(z3, strLocalize3, false, function15, composer5, 0, 4);
                }
                return unit;
            case 5:
                K.p_2 composer6 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.D()) {
                    composer6.S();
                } else {
                    boolean z4 = ((GaugeSettings) state.getValue()).modeEnabled;
                    String strLocalize4 = MediaUtilsKt.localize("yol.moda");
                    composer6.Y(1851225381);
                    boolean zChanged6 = composer6.i(context) | composer6.g(state);
                    Object objRememberedValue6 = composer6.N();
                    if (zChanged6 || objRememberedValue6 == composerEmpty) {
                        objRememberedValue6 = new SettingsUpdater(context, state, 4);
                        composer6.i0(objRememberedValue6);
                    }
                    Function1 function16 = (Function1) objRememberedValue6;
                    composer6.q(false);
                    DashboardComponents.settingSwitchRow(z4, strLocalize4, false, function16, composer6, 0, 4);
                }
                return unit;
            case 6:
                K.p_2 composer7 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.D()) {
                    composer7.S();
                } else {
                    boolean z5 = ((GaugeSettings) state.getValue()).showRing;
                    String strLocalize5 = MediaUtilsKt.localize("yol.cevre");
                    composer7.Y(1851239878);
                    boolean zChanged7 = composer7.i(context) | composer7.g(state);
                    Object objRememberedValue7 = composer7.N();
                    if (zChanged7 || objRememberedValue7 == composerEmpty) {
                        objRememberedValue7 = new SettingsUpdater(context, state, 5);
                        composer7.i0(objRememberedValue7);
                    }
                    Function1 function17 = (Function1) objRememberedValue7;
                    composer7.q(false);
                    DashboardComponents.settingSwitchRow(z5, strLocalize5, false, function17, composer7, 0, 4);
                }
                return unit;
            case 7:
                K.p_2 composer8 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.D()) {
                    composer8.S();
                } else {
                    boolean z6 = ((GaugeSettings) state.getValue()).showPlate;
                    String strLocalize6 = MediaUtilsKt.localize("yol.sonLevha");
                    composer8.Y(1851252329);
                    boolean zChanged8 = composer8.i(context) | composer8.g(state);
                    Object objRememberedValue8 = composer8.N();
                    if (zChanged8 || objRememberedValue8 == composerEmpty) {
                        objRememberedValue8 = new SettingsUpdater(context, state, 6);
                        composer8.i0(objRememberedValue8);
                    }
                    Function1 function18 = (Function1) objRememberedValue8;
                    composer8.q(false);
                    DashboardComponents.settingSwitchRow(z6, strLocalize6, false, function18, composer8, 0, 4);
                }
                return unit;
            case 8:
                K.p_2 composer9 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.D()) {
                    composer9.S();
                } else {
                    // In this row state holds a plain Boolean, not GaugeSettings.
                    boolean zBooleanValue = ((Boolean) state.getValue()).booleanValue();
                    String strLocalize7 = MediaUtilsKt.localize("gs.sonKipHatirla");
                    composer9.Y(1851414859);
                    // Only context is checked here. ContextAction receives no state, so a change
                    // of state alone does not rebuild this handler.
                    boolean zChangedInstance = composer9.i(context);
                    Object objRememberedValue9 = composer9.N();
                    if (zChangedInstance || objRememberedValue9 == composerEmpty) {
                        objRememberedValue9 = new ContextAction(context, 27);
                        composer9.i0(objRememberedValue9);
                    }
                    Function1 function19 = (Function1) objRememberedValue9;
                    composer9.q(false);
                    DashboardComponents.settingSwitchRow(zBooleanValue, strLocalize7, false, function19, composer9, 0, 4);
                }
                return unit;
            case 9:
                K.p_2 composer10 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.D()) {
                    composer10.S();
                } else {
                    boolean z7 = ((EngineSettings) state.getValue()).enabled;
                    String strLocalize8 = MediaUtilsKt.localize("mts.baslik");
                    composer10.Y(-1457389277);
                    boolean zChanged9 = composer10.i(context) | composer10.g(state);
                    Object objRememberedValue10 = composer10.N();
                    if (zChanged9 || objRememberedValue10 == composerEmpty) {
                        // For ids 9 to 14 this overload takes state before context, the reverse of
                        // the other rows.
                        objRememberedValue10 = new SettingsUpdater(state, context, 9);
                        composer10.i0(objRememberedValue10);
                    }
                    Function1 function110 = (Function1) objRememberedValue10;
                    composer10.q(false);
                    DashboardComponents.settingSwitchRow(z7, strLocalize8, false, function110, composer10, 0, 4);
                }
                return unit;
            case 10:
                K.p_2 composer11 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.D()) {
                    composer11.S();
                } else {
                    float f = ((EngineSettings) state.getValue()).level;
                    // The level slider spans 0 to 100. The current level is passed as read, with
                    // no clamping in this code.
                    T3.b_2 floatRange = new T3.b_2(0.0f, 100.0f);
                    Number number = 380;
                    K.Z0_2 defaultTextStyle = TextStyles.defaultTextStyle;
                    // The width comes from 380 / 1.5, which is about 253.33. Rows 10 and 11 use
                    // the same width.
                    W.q modifier = androidx.compose.foundation.layout.c_2.s(modifierCompanion, number.floatValue() / 1.5f);
                    composer11.Y(-1457367491);
                    boolean zChanged10 = composer11.i(context) | composer11.g(state);
                    Object objRememberedValue11 = composer11.N();
                    if (zChanged10 || objRememberedValue11 == composerEmpty) {
                        objRememberedValue11 = new SettingsUpdater(state, context, 10);
                        composer11.i0(objRememberedValue11);
                    }
                    Function1 function111 = (Function1) objRememberedValue11;
                    composer11.q(false);
                    DashboardComponents.ActionButton(f, floatRange, 19, modifier, function111, composer11, 384);
                }
                return unit;
            case 11:
                K.p_2 composer12 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.D()) {
                    composer12.S();
                } else {
                    float f2 = ((EngineSettings) state.getValue()).sensitivity;
                    // The sensitivity slider spans 50 to 200, so its lower end is not zero.
                    T3.b_2 floatRange2 = new T3.b_2(50.0f, 200.0f);
                    Number number2 = 380;
                    K.Z0_2 defaultTextStyle2 = TextStyles.defaultTextStyle;
                    W.q modifier2 = androidx.compose.foundation.layout.c_2.s(modifierCompanion, number2.floatValue() / 1.5f);
                    composer12.Y(-1457355133);
                    boolean zChanged11 = composer12.i(context) | composer12.g(state);
                    Object objRememberedValue12 = composer12.N();
                    if (zChanged11 || objRememberedValue12 == composerEmpty) {
                        objRememberedValue12 = new SettingsUpdater(state, context, 11);
                        composer12.i0(objRememberedValue12);
                    }
                    Function1 function112 = (Function1) objRememberedValue12;
                    composer12.q(false);
                    DashboardComponents.ActionButton(f2, floatRange2, 14, modifier2, function112, composer12, 384);
                }
                return unit;
            case 12:
                K.p_2 composer13 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.D()) {
                    composer13.S();
                } else {
                    boolean z8 = ((EngineSettings) state.getValue()).idleMode;
                    String strLocalize9 = MediaUtilsKt.localize("mts.rolanti");
                    composer13.Y(-1457349178);
                    boolean zChanged12 = composer13.i(context) | composer13.g(state);
                    Object objRememberedValue13 = composer13.N();
                    if (zChanged12 || objRememberedValue13 == composerEmpty) {
                        objRememberedValue13 = new SettingsUpdater(state, context, 12);
                        composer13.i0(objRememberedValue13);
                    }
                    Function1 function113 = (Function1) objRememberedValue13;
                    composer13.q(false);
                    DashboardComponents.settingSwitchRow(z8, strLocalize9, false, function113, composer13, 0, 4);
                }
                return unit;
            case 13:
                K.p_2 composer14 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.D()) {
                    composer14.S();
                } else {
                    // Rows 13 and 14 read ProcessingResult rather than a settings object.
                    boolean z9 = ((ProcessingResult) state.getValue()).fourWheel;
                    String strLocalize10 = MediaUtilsKt.localize("sk.dortlude");
                    composer14.Y(-432718797);
                    boolean zChanged13 = composer14.i(context) | composer14.g(state);
                    Object objRememberedValue14 = composer14.N();
                    if (zChanged13 || objRememberedValue14 == composerEmpty) {
                        objRememberedValue14 = new SettingsUpdater(state, context, 18);
                        composer14.i0(objRememberedValue14);
                    }
                    Function1 function114 = (Function1) objRememberedValue14;
                    composer14.q(false);
                    DashboardComponents.settingSwitchRow(z9, strLocalize10, false, function114, composer14, 0, 4);
                }
                return unit;
            case 14:
                K.p_2 composer15 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.D()) {
                    composer15.S();
                } else {
                    boolean z10 = ((ProcessingResult) state.getValue()).inMotion;
                    String strLocalize11 = MediaUtilsKt.localize("sk.geride");
                    composer15.Y(-432714415);
                    boolean zChanged14 = composer15.i(context) | composer15.g(state);
                    Object objRememberedValue15 = composer15.N();
                    if (zChanged14 || objRememberedValue15 == composerEmpty) {
                        objRememberedValue15 = new SettingsUpdater(state, context, 19);
                        composer15.i0(objRememberedValue15);
                    }
                    Function1 function115 = (Function1) objRememberedValue15;
                    composer15.q(false);
                    DashboardComponents.settingSwitchRow(z10, strLocalize11, false, function115, composer15, 0, 4);
                }
                return unit;
            case 15:
                K.p_2 composer16 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.D()) {
                    composer16.S();
                } else {
                    boolean z11 = ((GaugeSettings) state.getValue()).showAir;
                    String strLocalize12 = MediaUtilsKt.localize("yol.havaya");
                    composer16.Y(633879622);
                    boolean zChanged15 = composer16.i(context) | composer16.g(state);
                    Object objRememberedValue16 = composer16.N();
                    if (zChanged15 || objRememberedValue16 == composerEmpty) {
                        objRememberedValue16 = new SettingsUpdater(context, state, 20);
                        composer16.i0(objRememberedValue16);
                    }
                    Function1 function116 = (Function1) objRememberedValue16;
                    composer16.q(false);
                    DashboardComponents.settingSwitchRow(z11, strLocalize12, false, function116, composer16, 0, 4);
                }
                return unit;
            // Covers id 16 and any id not listed above. It draws the modeEnabled switch with
            // SettingsUpdater 21.
            default:
                K.p_2 composer17 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.D()) {
                    composer17.S();
                } else {
                    boolean z12 = ((GaugeSettings) state.getValue()).modeEnabled;
                    String strLocalize13 = MediaUtilsKt.localize("yol.moda");
                    composer17.Y(633884676);
                    boolean zChanged16 = composer17.i(context) | composer17.g(state);
                    Object objRememberedValue17 = composer17.N();
                    if (zChanged16 || objRememberedValue17 == composerEmpty) {
                        objRememberedValue17 = new SettingsUpdater(context, state, 21);
                        composer17.i0(objRememberedValue17);
                    }
                    Function1 function117 = (Function1) objRememberedValue17;
                    composer17.q(false);
                    DashboardComponents.settingSwitchRow(z12, strLocalize13, false, function117, composer17, 0, 4);
                }
                return unit;
        }
    }
}
