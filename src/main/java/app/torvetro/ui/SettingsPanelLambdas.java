/*
 * Renders one settings row per id as a Compose content lambda: a switch, a two-choice list, or an
 * ActionButton over a numeric range. Each row shows a value read from the shared MutableState and
 * is wired to a change handler built from the Context and that state. On each call the changed
 * mask decides whether to skip. Otherwise the row reads its value, looks up or rebuilds its
 * remembered handler inside a keyed replace group, and hands both to a DashboardComponents helper.
 * The state must hold GaugeSettings for ids 0–7, 15 and every id outside 0–15; a Boolean for 8;
 * EngineSettings for 9–12; and ProcessingResult for 13–14.
 */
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
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SettingsPanelLambdas implements Function2 {
    /**
     * Read through getValue on every drawn pass, so Compose sees the read. Its runtime type must
     * match the id, or the cast in that case throws ClassCastException.
     */
    public final MutableState state;
    /**
     * Passed into each handler and checked before reuse. Most rows check it together with the
     * state; id 8 checks it alone.
     */
    public final Context context;
    /**
     * Selects the row and, through it, the tag given to the handler. The tag often differs from
     * the id: id 13 builds SettingsUpdater tag 18, and id 0 builds ToggleHandler tag 24.
     */
    public final int id;

    /**
     * Values are stored as given with no checks, so a state of the wrong type only fails when its
     * row is drawn.
     */
    public SettingsPanelLambdas(Context context, MutableState state, int i) {
        this.id = i;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Empty is what rememberedValue returns for a slot that was never written, so comparing
        // against it catches the first composition of any row.
        Object composerEmpty = Composer.Companion.getEmpty();
        Context context = this.context;
        MutableState state = this.state;
        // Each id renders one settings row; its change handler is remembered across recompositions.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed mask equal 2 when the caller reports no change;
                // with skipping allowed the row stays as last drawn. For example, mask 2 skips,
                // while mask 0 or 1 redraws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The switch reflects whatever showAir holds when this runs; flipping it is
                    // left to the remembered handler.
                    boolean z = ((GaugeSettings) state.getValue()).showAir;
                    String strLocalize = MediaUtilsKt.localize("yol.havaya");
                    // Every case uses its own fixed key, so each row's remembered handler lives in
                    // a separate slot; changing a key drops the stored handler for that row.
                    composer.startReplaceGroup(635301675);
                    // A plain | makes both checks always run and record their values. The handler
                    // is rebuilt when either the Context instance or the state differs from the
                    // last pass.
                    boolean zChanged = composer.changedInstance(context) | composer.changed(state);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == composerEmpty) {
                        // Tag 24 picks the ToggleHandler body for the air switch; case 1 uses 25
                        // for the mode switch.
                        objRememberedValue = new ToggleHandler(context, state, 24);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function1 function1 = (Function1) objRememberedValue;
                    composer.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z, strLocalize, false, function1, composer, 0, 4);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Same layout as id 0, bound to modeEnabled and ToggleHandler tag 25.
                    boolean z2 = ((GaugeSettings) state.getValue()).modeEnabled;
                    String strLocalize2 = MediaUtilsKt.localize("yol.moda");
                    composer2.startReplaceGroup(635308873);
                    boolean zChanged2 = composer2.changedInstance(context) | composer2.changed(state);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == composerEmpty) {
                        objRememberedValue2 = new ToggleHandler(context, state, 25);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 function12 = (Function1) objRememberedValue2;
                    composer2.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z2, strLocalize2, false, function12, composer2, 0, 4);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Each Pair holds an option key and its localized label. The selected value
                    // computed next is always one of these keys, "tepe" or "arka".
                    List<Pair> listListOf = B3.q.U(new Pair[]{new Pair("tepe", MediaUtilsKt.localize("kdn.bakisTepe")), new Pair("arka", MediaUtilsKt.localize("kdn.bakisArka"))});
                    // showTop true selects "tepe" and false selects "arka"; no other value is
                    // possible.
                    String str = ((GaugeSettings) state.getValue()).showTop ? "tepe" : "arka";
                    composer3.startReplaceGroup(1851194417);
                    boolean zChanged3 = composer3.changedInstance(context) | composer3.changed(state);
                    Object objRememberedValue3 = composer3.rememberedValue();
                    if (zChanged3 || objRememberedValue3 == composerEmpty) {
                        // Arguments go in (context, state) order for tags 1–6, 20 and 21, while
                        // ids 9–14 pass (state, context).
                        objRememberedValue3 = new SettingsUpdater(context, state, 1);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    Function1 function13 = (Function1) objRememberedValue3;
                    composer3.endReplaceGroup();
                    DashboardComponents.SelectableItemList(listListOf, str, null, null, function13, composer3, 0, 12);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Options are listed with "kucuk" first and "buyuk" second.
                    List<Pair> listListOf2 = B3.q.U(new Pair[]{new Pair("kucuk", MediaUtilsKt.localize("kdn.boyutKucuk")), new Pair("buyuk", MediaUtilsKt.localize("kdn.boyutBuyuk"))});
                    // largeDial true selects "buyuk" and false selects "kucuk".
                    String str2 = ((GaugeSettings) state.getValue()).largeDial ? "buyuk" : "kucuk";
                    composer4.startReplaceGroup(1851207411);
                    boolean zChanged4 = composer4.changedInstance(context) | composer4.changed(state);
                    Object objRememberedValue4 = composer4.rememberedValue();
                    if (zChanged4 || objRememberedValue4 == composerEmpty) {
                        objRememberedValue4 = new SettingsUpdater(context, state, 2);
                        composer4.updateRememberedValue(objRememberedValue4);
                    }
                    Function1 function14 = (Function1) objRememberedValue4;
                    composer4.endReplaceGroup();
                    DashboardComponents.SelectableItemList(listListOf2, str2, null, null, function14, composer4, 0, 12);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Same value and label as id 0, but handled by SettingsUpdater tag 3 instead
                    // of ToggleHandler tag 24, so these two ids can update the setting
                    // differently.
                    boolean z3 = ((GaugeSettings) state.getValue()).showAir;
                    String strLocalize3 = MediaUtilsKt.localize("yol.havaya");
                    composer5.startReplaceGroup(1851218055);
                    boolean zChanged5 = composer5.changedInstance(context) | composer5.changed(state);
                    Object objRememberedValue5 = composer5.rememberedValue();
                    if (zChanged5 || objRememberedValue5 == composerEmpty) {
                        objRememberedValue5 = new SettingsUpdater(context, state, 3);
                        composer5.updateRememberedValue(objRememberedValue5);
                    }
                    Function1 function15 = (Function1) objRememberedValue5;
                    composer5.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z3, strLocalize3, false, function15, composer5, 0, 4);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Mirrors id 1 for modeEnabled, with SettingsUpdater tag 4 in place of
                    // ToggleHandler tag 25.
                    boolean z4 = ((GaugeSettings) state.getValue()).modeEnabled;
                    String strLocalize4 = MediaUtilsKt.localize("yol.moda");
                    composer6.startReplaceGroup(1851225381);
                    boolean zChanged6 = composer6.changedInstance(context) | composer6.changed(state);
                    Object objRememberedValue6 = composer6.rememberedValue();
                    if (zChanged6 || objRememberedValue6 == composerEmpty) {
                        objRememberedValue6 = new SettingsUpdater(context, state, 4);
                        composer6.updateRememberedValue(objRememberedValue6);
                    }
                    Function1 function16 = (Function1) objRememberedValue6;
                    composer6.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z4, strLocalize4, false, function16, composer6, 0, 4);
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // Switch for showRing, labelled by "yol.cevre" and handled by SettingsUpdater
                    // tag 5.
                    boolean z5 = ((GaugeSettings) state.getValue()).showRing;
                    String strLocalize5 = MediaUtilsKt.localize("yol.cevre");
                    composer7.startReplaceGroup(1851239878);
                    boolean zChanged7 = composer7.changedInstance(context) | composer7.changed(state);
                    Object objRememberedValue7 = composer7.rememberedValue();
                    if (zChanged7 || objRememberedValue7 == composerEmpty) {
                        objRememberedValue7 = new SettingsUpdater(context, state, 5);
                        composer7.updateRememberedValue(objRememberedValue7);
                    }
                    Function1 function17 = (Function1) objRememberedValue7;
                    composer7.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z5, strLocalize5, false, function17, composer7, 0, 4);
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Switch for showPlate, labelled by "yol.sonLevha" and handled by
                    // SettingsUpdater tag 6.
                    boolean z6 = ((GaugeSettings) state.getValue()).showPlate;
                    String strLocalize6 = MediaUtilsKt.localize("yol.sonLevha");
                    composer8.startReplaceGroup(1851252329);
                    boolean zChanged8 = composer8.changedInstance(context) | composer8.changed(state);
                    Object objRememberedValue8 = composer8.rememberedValue();
                    if (zChanged8 || objRememberedValue8 == composerEmpty) {
                        objRememberedValue8 = new SettingsUpdater(context, state, 6);
                        composer8.updateRememberedValue(objRememberedValue8);
                    }
                    Function1 function18 = (Function1) objRememberedValue8;
                    composer8.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z6, strLocalize6, false, function18, composer8, 0, 4);
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // Here the state holds a plain Boolean, not a settings object, so another type
                    // fails at this cast.
                    boolean zBooleanValue = ((Boolean) state.getValue()).booleanValue();
                    String strLocalize7 = MediaUtilsKt.localize("gs.sonKipHatirla");
                    composer9.startReplaceGroup(1851414859);
                    // Only the Context is checked because the ContextAction is built from the
                    // context alone; a new state object does not rebuild it.
                    boolean zChangedInstance = composer9.changedInstance(context);
                    Object objRememberedValue9 = composer9.rememberedValue();
                    if (zChangedInstance || objRememberedValue9 == composerEmpty) {
                        objRememberedValue9 = new ContextAction(context, 27);
                        composer9.updateRememberedValue(objRememberedValue9);
                    }
                    Function1 function19 = (Function1) objRememberedValue9;
                    composer9.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(zBooleanValue, strLocalize7, false, function19, composer9, 0, 4);
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    // From here through id 12 the state holds EngineSettings; the enabled flag
                    // drives this switch.
                    boolean z7 = ((EngineSettings) state.getValue()).enabled;
                    String strLocalize8 = MediaUtilsKt.localize("mts.baslik");
                    composer10.startReplaceGroup(-1457389277);
                    boolean zChanged9 = composer10.changedInstance(context) | composer10.changed(state);
                    Object objRememberedValue10 = composer10.rememberedValue();
                    if (zChanged9 || objRememberedValue10 == composerEmpty) {
                        // Arguments go in (state, context) order with tag 9, the reverse of ids
                        // 2–7.
                        objRememberedValue10 = new SettingsUpdater(state, context, 9);
                        composer10.updateRememberedValue(objRememberedValue10);
                    }
                    Function1 function110 = (Function1) objRememberedValue10;
                    composer10.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z7, strLocalize8, false, function110, composer10, 0, 4);
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    // level is shown on a closed 0–100 range; ActionButton receives the value, the
                    // range and 19.
                    float f = ((EngineSettings) state.getValue()).level;
                    kotlin.ranges.ClosedFloatingPointRange floatRange = kotlin.ranges.RangesKt.rangeTo(0.0f, 100.0f);
                    Number number = 380;
                    ProvidableCompositionLocal defaultTextStyle = TextStyles.defaultTextStyle;
                    // The value passed to c_2.s is 380f / 1.5f, about 253.33, recomputed on every
                    // drawn pass.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.s(modifierCompanion, number.floatValue() / 1.5f);
                    composer11.startReplaceGroup(-1457367491);
                    boolean zChanged10 = composer11.changedInstance(context) | composer11.changed(state);
                    Object objRememberedValue11 = composer11.rememberedValue();
                    if (zChanged10 || objRememberedValue11 == composerEmpty) {
                        // Tag 10 matches the id here; the handler is rebuilt under the same
                        // context and state checks as the switch rows.
                        objRememberedValue11 = new SettingsUpdater(state, context, 10);
                        composer11.updateRememberedValue(objRememberedValue11);
                    }
                    Function1 function111 = (Function1) objRememberedValue11;
                    composer11.endReplaceGroup();
                    DashboardComponents.ActionButton(f, floatRange, 19, modifier, function111, composer11, 384);
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // sensitivity uses a closed 50–200 range and passes 14 where level passes 19;
                    // c_2.s gets the same value of about 253.33.
                    float f2 = ((EngineSettings) state.getValue()).sensitivity;
                    kotlin.ranges.ClosedFloatingPointRange floatRange2 = kotlin.ranges.RangesKt.rangeTo(50.0f, 200.0f);
                    Number number2 = 380;
                    ProvidableCompositionLocal defaultTextStyle2 = TextStyles.defaultTextStyle;
                    androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.c_2.s(modifierCompanion, number2.floatValue() / 1.5f);
                    composer12.startReplaceGroup(-1457355133);
                    boolean zChanged11 = composer12.changedInstance(context) | composer12.changed(state);
                    Object objRememberedValue12 = composer12.rememberedValue();
                    if (zChanged11 || objRememberedValue12 == composerEmpty) {
                        objRememberedValue12 = new SettingsUpdater(state, context, 11);
                        composer12.updateRememberedValue(objRememberedValue12);
                    }
                    Function1 function112 = (Function1) objRememberedValue12;
                    composer12.endReplaceGroup();
                    DashboardComponents.ActionButton(f2, floatRange2, 14, modifier2, function112, composer12, 384);
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // Switch for idleMode, labelled by "mts.rolanti" and handled by
                    // SettingsUpdater tag 12.
                    boolean z8 = ((EngineSettings) state.getValue()).idleMode;
                    String strLocalize9 = MediaUtilsKt.localize("mts.rolanti");
                    composer13.startReplaceGroup(-1457349178);
                    boolean zChanged12 = composer13.changedInstance(context) | composer13.changed(state);
                    Object objRememberedValue13 = composer13.rememberedValue();
                    if (zChanged12 || objRememberedValue13 == composerEmpty) {
                        objRememberedValue13 = new SettingsUpdater(state, context, 12);
                        composer13.updateRememberedValue(objRememberedValue13);
                    }
                    Function1 function113 = (Function1) objRememberedValue13;
                    composer13.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z8, strLocalize9, false, function113, composer13, 0, 4);
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    // Ids 13 and 14 expect a ProcessingResult; this row binds fourWheel, and the
                    // tag is shifted from the id (13 gives 18).
                    boolean z9 = ((ProcessingResult) state.getValue()).fourWheel;
                    String strLocalize10 = MediaUtilsKt.localize("sk.dortlude");
                    composer14.startReplaceGroup(-432718797);
                    boolean zChanged13 = composer14.changedInstance(context) | composer14.changed(state);
                    Object objRememberedValue14 = composer14.rememberedValue();
                    if (zChanged13 || objRememberedValue14 == composerEmpty) {
                        objRememberedValue14 = new SettingsUpdater(state, context, 18);
                        composer14.updateRememberedValue(objRememberedValue14);
                    }
                    Function1 function114 = (Function1) objRememberedValue14;
                    composer14.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z9, strLocalize10, false, function114, composer14, 0, 4);
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // Binds inMotion with tag 19, continuing the shift from id 14.
                    boolean z10 = ((ProcessingResult) state.getValue()).inMotion;
                    String strLocalize11 = MediaUtilsKt.localize("sk.geride");
                    composer15.startReplaceGroup(-432714415);
                    boolean zChanged14 = composer15.changedInstance(context) | composer15.changed(state);
                    Object objRememberedValue15 = composer15.rememberedValue();
                    if (zChanged14 || objRememberedValue15 == composerEmpty) {
                        objRememberedValue15 = new SettingsUpdater(state, context, 19);
                        composer15.updateRememberedValue(objRememberedValue15);
                    }
                    Function1 function115 = (Function1) objRememberedValue15;
                    composer15.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z10, strLocalize11, false, function115, composer15, 0, 4);
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // Same value and label as ids 0 and 4, with a third handler, SettingsUpdater
                    // tag 20, in context-first order.
                    boolean z11 = ((GaugeSettings) state.getValue()).showAir;
                    String strLocalize12 = MediaUtilsKt.localize("yol.havaya");
                    composer16.startReplaceGroup(633879622);
                    boolean zChanged15 = composer16.changedInstance(context) | composer16.changed(state);
                    Object objRememberedValue16 = composer16.rememberedValue();
                    if (zChanged15 || objRememberedValue16 == composerEmpty) {
                        objRememberedValue16 = new SettingsUpdater(context, state, 20);
                        composer16.updateRememberedValue(objRememberedValue16);
                    }
                    Function1 function116 = (Function1) objRememberedValue16;
                    composer16.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z11, strLocalize12, false, function116, composer16, 0, 4);
                }
                return unit;
            default:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    // Reached by every id not matched above, including negatives and 16 or more;
                    // it binds modeEnabled with SettingsUpdater tag 21.
                    boolean z12 = ((GaugeSettings) state.getValue()).modeEnabled;
                    String strLocalize13 = MediaUtilsKt.localize("yol.moda");
                    composer17.startReplaceGroup(633884676);
                    boolean zChanged16 = composer17.changedInstance(context) | composer17.changed(state);
                    Object objRememberedValue17 = composer17.rememberedValue();
                    if (zChanged16 || objRememberedValue17 == composerEmpty) {
                        objRememberedValue17 = new SettingsUpdater(context, state, 21);
                        composer17.updateRememberedValue(objRememberedValue17);
                    }
                    Function1 function117 = (Function1) objRememberedValue17;
                    composer17.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(z12, strLocalize13, false, function117, composer17, 0, 4);
                }
                return unit;
        }
    }
}
