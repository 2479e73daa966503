/*
 * Packs a kind tag, a flags int and up to three object slots into one object that can act either
 * as a no-argument callback or as a composable body taking a Composer and an int. The constructors
 * differ only in which positional argument lands in which slot. invoke() runs the target slot as a
 * Function0. invoke(Composer, Integer) switches on kind, casts the three slots to the types the
 * chosen composable needs, and forwards them with the composer. The slots are final and set once,
 * so every call on an instance sees the same values.
 */
package app.climate.ui;

import app.automation.AutomationRule;
import app.automation.RuleAction;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.dialogs.ConfirmDialogs;
import app.foundation.LayoutScope;
import app.foundation.LayoutSpacing;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import app.location.LocationViews;
import app.media.MediaItem;
import app.screens.HeaderScreens;
import app.screens.MenuScreens;
import app.screens.ScreenConfig;
import app.screens.ToggleScreens;
import kotlin.Function;
import kotlin.Unit;
import app.vehicle.VehicleScreens;
import app.torvetro.arac.byd.Metrik;
import app.torvetro.arac.byd.OlcumSonucu;
import app.torvetro.cards.CardScreens;
import app.torvetro.cards.CardSection;
import app.torvetro.cards.CardViews;
import app.torvetro.data.Measurement;
import app.torvetro.data.TripRecord;
import app.torvetro.model.Vehicle;
import app.torvetro.model.VehicleGroup;
import app.torvetro.model.VehicleList;
import app.torvetro.settings.SettingsState;
import app.torvetro.state.ListState;
import app.torvetro.trips.TripViews;
import app.torvetro.ui.AutomationScreens;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui.ControlPanels;
import app.torvetro.ui.FilterOptions;
import app.torvetro.ui.IconLabels;
import app.torvetro.ui.MainScreens;
import app.torvetro.ui.ScopedCards;
import app.torvetro.ui.ScreenSwitcher;
import app.torvetro.ui.TabOptions;
import app.torvetro.ui.TabState;
import app.torvetro.ui.ValueRows;
import app.torvetro.widgets.ChartRange;
import app.torvetro.widgets.MetricWidgets;

import java.util.ArrayList;
import java.util.Set;

/**
 * A function-type object that keeps three values and a composer change-flags int.
 *
 * <p>The {@code kind} tag selects which composable to delegate to.
 */
public final class SwitchCallLambda implements Function2<Composer, Integer, Unit>, Function0<Unit> {

    /**
     * Selects the branch in invoke(Composer, Integer): values 0 to 27 have their own cases, and
     * any other value, negative ones included, falls to the default branch; invoke() does not read
     * it.
     */
    private final int kind;
    /**
     * Not read by invoke(); the two-argument invoke ORs in 1 before passing it through
     * ComposerKt.updateChangedFlags, so the low bit is set in every value handed on, e.g. stored
     * flags 6 becomes 7.
     */
    private final int flags;
    /**
     * The only slot invoke() uses, where it must be a Function0; in the switch each case casts it
     * to its own type.
     */
    private final Object target;
    private final Object second;
    private final Object third;

    /**
     * Each argument goes to the slot of the same name, in positional order.
     */
    public SwitchCallLambda(int flags, int kind, Object target, Object second, Object third) {
        this.kind = kind;
        this.flags = flags;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    /** Same as above, but takes the first two values in swapped order. */
    public SwitchCallLambda(int flags, int kind, Object second, Object target, Object third, boolean swapped) {
        // Slots are assigned by parameter name, so the third positional argument ends up in target
        // and the fourth in second, the reverse of the first constructor.
        this.kind = kind;
        this.flags = flags;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    /**
     * The second positional argument must be a Function0 and fills third, while the third may be
     * any kotlin Function and fills second; no other slot type is checked here.
     */
    public SwitchCallLambda(Object target, Function0 third, Function second, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /** A click action of the recent-apps card (kind 0 closes the app, 1 opens it): runs the given callback. */
    public SwitchCallLambda(int kind, Function0 action) {
        // Flags is 0 and second and third stay null; invoke() then runs action, and kind has no
        // effect on that path.
        this(0, kind, action, null, null);
    }

    @Override
    public Unit invoke() {
        ((Function0) target).invoke();
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Composer c, Integer i) {
        // Every case casts its slots at runtime, so a slot holding the wrong type for the chosen
        // kind throws ClassCastException before the callee runs, while a null slot passes its
        // cast.
        switch (kind) {
            case 0:
                // Slot order and parameter order differ between cases: here target comes first,
                // cases 1, 4, 5 and 14 pass second before target, and cases 2, 3, 12, 15 and 26
                // pass third before second, so check the callee's signature before changing a
                // case.
                SettingsRows.linkRow((CamColorScheme) target, (String) second, (Function0) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 1:
                CardOrderScreen.orderPanel((CardOrderState) second, (CamColorScheme) target, (Modifier) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 2:
                ConfirmDialogs.confirmDialog((DialogState) target, (Function0) third, (Function0) second,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 3:
                MenuScreens.collapsibleSection((Modifier) target, (Function0) third, (ComposableLambda) second,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 4:
                HeaderScreens.titledContent((String) second, (String) target, (ComposableLambda) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 5:
                ControlPanels.labeledControl((String) second, (Function1) target, (Function1) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 6:
                ControlPanels.vehiclePanel((Vehicle) target, (Function1) second, (Modifier) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 7:
                ControlPanels.statusPanel((Measurement) target, (TripRecord) second, (Modifier) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 8:
                IconLabels.iconLabel((ImageVector) target, (String) second, (String) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 9:
                MainScreens.tabContent((TabState) target, (TabOptions) second, (Function1) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 10:
                MainScreens.filterChips((FilterOptions) target, (Set) second, (Function1) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 11:
                MainScreens.dataCard((Measurement) target, (String) second, (Function0) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 12:
                ScreenSwitcher.screenFrame((ScreenConfig) target, (Function0) third, (Function0) second,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 13:
                MainScreens.mediaRow((MediaItem) target, (Modifier) second, (Function0) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 14:
                AutomationScreens.textRow((String) second, (String) target, (Function0) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 15:
                AutomationScreens.ruleEditor((AutomationRule) target, (Function0) third, (Function1) second,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 16:
                AutomationScreens.ruleRow((RuleAction) target, (String) second, (Function1) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 17:
                ScopedCards.vehicleCard((LayoutScope) target, (Vehicle) second, (Measurement) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 18:
                ValueRows.valueRow((LayoutSpacing) target, (String) second, (Double) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 19:
                MetricWidgets.metricCard((Metrik) target, (OlcumSonucu) second, (Long) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 20:
                ToggleScreens.toggleRow((Boolean) target, (String) second, (Function0) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 21:
                CardViews.sectionCard((CardSection) target, (VehicleGroup) second, (ComposableLambda) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 22:
                CardViews.vehicleSelector((VehicleList) target, (Function1) second, (Modifier) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 23:
                TripViews.tripSummary((TripRecord) target, (Vehicle) second, (Modifier) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 24:
                VehicleScreens.tripDetail((TripRecord) target, (ChartRange) second, (Modifier) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 25:
                // The cast is to a raw ArrayList, so the element types are not checked at this
                // point.
                VehicleScreens.recordList((ArrayList) target, (ListState) second, (Modifier) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 26:
                CardScreens.settingsCard((SettingsState) target, (Function0) third, (Function0) second,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            case 27:
                LocationViews.ruleLocationRow((AutomationRule) target, (String) second, (Function1) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
            // Handles every kind outside 0 to 27, e.g. 28 or -1, so a wrong tag does not fail on
            // the tag itself; it reaches numberField, or throws on the Double cast if target holds
            // another type.
            default:
                CardViews.numberField((Double) target, (Boolean) second, (Modifier) third,
                        c, ComposerKt.updateChangedFlags(flags | 1));
                break;
        }
        // Returns the shared Unit singleton whichever branch ran.
        return Unit.INSTANCE;
    }
}
