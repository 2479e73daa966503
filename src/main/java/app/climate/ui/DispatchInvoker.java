/*
 * Captures the arguments of one of nine composable calls and, when invoked with a Composer and an
 * Integer, casts the stored fields back and makes that call. The six typed constructors fix
 * variant at 1, 2, 4, 5, 7 or 8. The generic constructor takes variant from its last argument and
 * is the only way to reach cases 0, 3 and 6. The same six Object fields hold different things in
 * each variant, so any change to a constructor's field assignments must be matched in the invoke
 * case that reads them.
 */
package app.climate.ui;

import app.automation.Details;
import app.automation.DisplayItem;
import app.automation.Selections;
import app.automation2.LibraryItem;
import app.automation2.OtomasyonTaslagi;
import app.cache2.Station;
import chargehistory.ChargeChartKt;
import app.consumption.ui.BydScreens;
import app.torvetro.ui.AutomationScreensKt;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui.ComposeScreens;
import app.torvetro.ui.DashboardComponents;
import app.torvetro.ui.DriveMode;
import app.torvetro.ui.LocationScreens;
import app.torvetro.ui.PreviewPanel;
import app.main.ui.ProjectKind;
import app.trip.ChargeCostModel;
import app.trip.ChargeSession;
import app.trip.Trip;

import java.util.LinkedHashSet;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Recomposition callback that calls one of several composables, chosen by {@code variant},
 * with the arguments captured at construction.
 */
public final class DispatchInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int variant;
    /**
     * The six Object fields are untyped because their contents change with variant; the
     * constructor that set variant shows what each one holds.
     */
    public final Object subject;
    public final Object label;
    public final Object value;
    public final Object handler;
    public final Object modifier;
    public final Object callback;
    public final int changed;

    /**
     * Variant 2: label holds the drive mode, subject and handler the two Function1, modifier the
     * project kind, and callback and value the two Function0, in the order renderEditor reads them
     * in case 2.
     */
    public DispatchInvoker(DriveMode driveMode, kotlin.jvm.functions.Function1 function1, ProjectKind projectKind, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.variant = 2;
        this.label = driveMode;
        this.subject = function1;
        this.modifier = projectKind;
        this.handler = function12;
        this.callback = function0;
        this.value = function02;
        this.changed = i;
    }

    /**
     * Variant 5: value holds the first Function1 and handler the second, so case 5 hands them to
     * showFilteredList in constructor order.
     */
    public DispatchInvoker(LibraryItem libraryItem, String str, OtomasyonTaslagi otomasyonTaslagi, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function12, int i) {
        this.variant = 5;
        this.subject = libraryItem;
        this.label = str;
        this.modifier = otomasyonTaslagi;
        this.value = function1;
        this.callback = function0;
        this.handler = function12;
        this.changed = i;
    }

    /**
     * Variant 1: the icon goes into value, the Boolean into handler and the colour scheme into
     * subject, and case 1 passes them back to StatusCard in constructor order.
     */
    public DispatchInvoker(androidx.compose.ui.graphics.vector.ImageVector resource, String str, Boolean bool, CamColorScheme camColorScheme, androidx.compose.ui.Modifier modifier2, kotlin.jvm.functions.Function0 function0, int i) {
        this.variant = 1;
        this.value = resource;
        this.label = str;
        this.handler = bool;
        this.subject = camColorScheme;
        this.modifier = modifier2;
        this.callback = function0;
        this.changed = i;
    }

    /**
     * Stores the four objects in label, subject, modifier and callback and the two functions in
     * value and handler, with variant from i2 and changed from i. For variant 0 these are
     * settingsScreen's String, colour scheme, Modifier and three Function0; for 3,
     * showActionButtons' three Strings and three Function0; for 6, StepRow's item, selections,
     * LinkedHashSet, details, Function1 and ComposableLambda.
     */
    public DispatchInvoker(Object obj, Object obj2, Object obj3, Object obj4, kotlin.Function function, kotlin.Function function2, int i, int i2) {
        this.variant = i2;
        this.label = obj;
        this.subject = obj2;
        this.modifier = obj3;
        this.callback = obj4;
        this.value = function;
        this.handler = function2;
        this.changed = i;
    }

    /**
     * Variant 7: the cost model is kept in callback, the Double in value, and the second and third
     * Strings in modifier and handler.
     */
    public DispatchInvoker(ChargeSession chargeSession, String str, String str2, ChargeCostModel chargeCostModel, Double d, String str3, int i) {
        this.variant = 7;
        this.subject = chargeSession;
        this.label = str;
        this.modifier = str2;
        this.callback = chargeCostModel;
        this.value = d;
        this.handler = str3;
        this.changed = i;
    }

    /**
     * Variant 8, which is handled by the default case: the first Double goes into callback, the
     * second into value, and the cost model into handler.
     */
    public DispatchInvoker(Trip trip, Double d, Double d2, ChargeCostModel chargeCostModel, String str, androidx.compose.ui.Modifier modifier2, int i) {
        this.variant = 8;
        this.subject = trip;
        this.callback = d;
        this.value = d2;
        this.handler = chargeCostModel;
        this.label = str;
        this.modifier = modifier2;
        this.changed = i;
    }

    /**
     * Variant 4: the station goes into value and the second String into handler, which case 4
     * passes to ShowInfoRow in constructor order.
     */
    public DispatchInvoker(PreviewPanel previewPanel, String str, Station station, String str2, androidx.compose.ui.Modifier modifier2, kotlin.jvm.functions.Function0 function0, int i) {
        this.variant = 4;
        this.subject = previewPanel;
        this.label = str;
        this.value = station;
        this.handler = str2;
        this.modifier = modifier2;
        this.callback = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Each case unboxes the Integer only so that a null one throws, makes its single call and
        // returns Unit.
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every case repeats this step, setting bit 0 of the stored changed value before
                // K.d_2.g0, so for example changed 6 becomes 7.
                int updateChangedFlags = K.d_2.g0(this.changed | 1);
                CardOrderScreen.settingsScreen((String) this.label, (CamColorScheme) this.subject, (androidx.compose.ui.Modifier) this.modifier, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function0) this.value, (kotlin.jvm.functions.Function0) this.handler, composer, updateChangedFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = K.d_2.g0(this.changed | 1);
                CardOrderScreen.StatusCard((androidx.compose.ui.graphics.vector.ImageVector) this.value, (String) this.label, (Boolean) this.handler, (CamColorScheme) this.subject, (androidx.compose.ui.Modifier) this.modifier, (kotlin.jvm.functions.Function0) this.callback, composer2, updateChangedFlags2);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = K.d_2.g0(this.changed | 1);
                DashboardComponents.renderEditor((DriveMode) this.label, (kotlin.jvm.functions.Function1) this.subject, (ProjectKind) this.modifier, (kotlin.jvm.functions.Function1) this.handler, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function0) this.value, composer3, updateChangedFlags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = K.d_2.g0(this.changed | 1);
                LocationScreens.showActionButtons((String) this.label, (String) this.subject, (String) this.modifier, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function0) this.value, (kotlin.jvm.functions.Function0) this.handler, composer4, updateChangedFlags4);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = K.d_2.g0(this.changed | 1);
                DashboardComponents.ShowInfoRow((PreviewPanel) this.subject, (String) this.label, (Station) this.value, (String) this.handler, (androidx.compose.ui.Modifier) this.modifier, (kotlin.jvm.functions.Function0) this.callback, composer5, updateChangedFlags5);
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags6 = K.d_2.g0(this.changed | 1);
                ComposeScreens.showFilteredList((LibraryItem) this.subject, (String) this.label, (OtomasyonTaslagi) this.modifier, (kotlin.jvm.functions.Function1) this.value, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function1) this.handler, composer6, updateChangedFlags6);
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags7 = K.d_2.g0(this.changed | 1);
                // handler must hold a ComposableLambda here rather than just any Function, or this
                // cast throws ClassCastException.
                AutomationScreensKt.StepRow((DisplayItem) this.label, (Selections) this.subject, (LinkedHashSet) this.modifier, (Details) this.callback, (kotlin.jvm.functions.Function1) this.value, (ComposableLambda) this.handler, composer7, updateChangedFlags7);
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags8 = K.d_2.g0(this.changed | 1);
                ChargeSession chargeSession = (ChargeSession) this.subject;
                String str = (String) this.label;
                ChargeCostModel chargeCostModel = (ChargeCostModel) this.callback;
                // The arguments go back into SessionCard's order: session, first String,
                // modifier's String, cost model, the Double, and handler's String.
                ChargeChartKt.SessionCard(chargeSession, str, (String) this.modifier, chargeCostModel, (Double) this.value, (String) this.handler, composer8, updateChangedFlags8);
                return unit;
            // Variant 8 lands here, and so does any variant with no case of its own, so a
            // generic-constructor instance with such a variant is cast as a trip call.
            default:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags9 = K.d_2.g0(this.changed | 1);
                ChargeCostModel chargeCostModel2 = (ChargeCostModel) this.handler;
                String str2 = (String) this.label;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.modifier;
                // callback's Double is passed before value's, which restores the constructor order
                // for the two Doubles.
                BydScreens.ConsumptionDetails((Trip) this.subject, (Double) this.callback, (Double) this.value, chargeCostModel2, str2, modifier2, composer9, updateChangedFlags9);
                return unit;
        }
    }
}
