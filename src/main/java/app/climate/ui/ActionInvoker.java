/*
 * Holds the arguments of one composable call so it can be replayed later as a (Composer, Object)
 * function. invoke picks one of seven screen functions by kind, casts the stored fields back to
 * their types and forwards them with the Composer and a recomputed flag word. Most constructors
 * fix kind; one takes it as a parameter. The generic slots target, data, onFirst, onSecond and
 * onThird mean different things per kind, so a constructor and its switch case must agree on which
 * slot holds which value.
 */
package app.climate.ui;

import app.automation.Step;
import androidx.compose.runtime.Composer;
import cache.ComposeFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import icons.ItemIcon;
import androidx.compose.ui.Modifier;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui.ConsumptionMode;
import app.torvetro.ui.DashboardComponents;
import app.torvetro.ui.DrivingReport;
import ui.TitledItemSpec;
import app.torvetro.ui2.CarControlScreensKt;
import app.torvetro.ui2.ComponentUtils;
import kotlin.Unit;

import java.util.List;

// Composable callback; kind selects which screen function is rendered.
public final class ActionInvoker implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke; values 0 to 5 have their own case, and every other value,
     * including 6, takes the default branch that renders a Step.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final boolean enabled;
    /**
     * Untyped slot that holds a Function0, a List or a ConsumptionMode depending on kind, so the
     * cast in each case must match what that kind's constructor stored here.
     */
    public final Object onFirst;
    public final Object onSecond;
    public final Object onThird;
    /**
     * Raw change-flag word from the caller; invoke sets bit 0 and passes the result through
     * ComposeFlags.changedFlags before every forwarded call, so for example 6 becomes 7 first.
     */
    public final int bits;

    public ActionInvoker(ClimateState target, CamColorScheme data, boolean enabled, Function0 onFirst, Function1 onSecond, Function0 onThird, int bits) {
        kind = 0;
        this.target = target;
        this.data = data;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.bits = bits;
    }

    /**
     * Parameters arrive as onSecond, onFirst, onThird, which is the argument order of
     * CardOrderScreen.ClimateDialog in case 1.
     */
    public ActionInvoker(ClimateController target, List data, boolean enabled, Function1 onSecond, Function0 onFirst, Function0 onThird, int bits) {
        kind = 1;
        this.target = target;
        this.data = data;
        this.enabled = enabled;
        this.onSecond = onSecond;
        this.onFirst = onFirst;
        this.onThird = onThird;
        this.bits = bits;
    }

    /**
     * Here onFirst and onThird carry Lists rather than callbacks; the default branch of invoke
     * reads them back as the two list arguments of renderStep.
     */
    public ActionInvoker(Step target, String data, List onFirst, List onThird, boolean enabled, Function1 onSecond, int bits) {
        kind = 6;
        this.target = target;
        this.data = data;
        this.onFirst = onFirst;
        this.onThird = onThird;
        this.enabled = enabled;
        this.onSecond = onSecond;
        this.bits = bits;
    }

    /**
     * Values are shifted one slot along: the ConsumptionMode goes into onFirst, the Function1 into
     * onSecond and the Modifier into onThird, and case 2 unpacks them from those same slots.
     */
    public ActionInvoker(DrivingReport target, List points, ConsumptionMode data, boolean enabled, Function1 onFirst, Modifier onSecond, int bits) {
        kind = 2;
        this.target = target;
        this.data = points;
        this.onFirst = data;
        this.enabled = enabled;
        this.onSecond = onFirst;
        this.onThird = onSecond;
        this.bits = bits;
    }

    /**
     * The only constructor whose kind is chosen by the caller. invoke reads kind 3 as an ItemIcon
     * item and kind 4 as a String title; in both, the text is in data, the extra value in onThird,
     * the Modifier in onSecond and the click callback in onFirst.
     */
    public ActionInvoker(Object target, String text, Object data, boolean enabled, Modifier onSecond, Function0 onFirst, int bits, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = text;
        this.onThird = data;
        this.enabled = enabled;
        this.onSecond = onSecond;
        this.onFirst = onFirst;
        this.bits = bits;
    }

    /**
     * target holds the text here and data holds a third Function0, in the order
     * drawDescriptionPanel takes them.
     */
    public ActionInvoker(boolean enabled, String target, Function0 onFirst, Function0 onThird, Function0 data, Modifier onSecond, int bits) {
        this.kind = 5;
        this.enabled = enabled;
        this.target = target;
        this.onFirst = onFirst;
        this.onThird = onThird;
        this.data = data;
        this.onSecond = onSecond;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // Dereferences the second argument so that a null throws NullPointerException before
        // anything is drawn; its value is otherwise unused.
        arg1.getClass();
        int updatedChecks = ComposeFlags.changedFlags(this.bits | 1);
        switch (this.kind) {
            case 0: {
                ClimateState climateState = (ClimateState) this.target;
                CamColorScheme colorScheme = (CamColorScheme) this.data;
                boolean enabled = this.enabled;
                Function0 onFirst = (Function0) this.onFirst;
                Function1 onSecond = (Function1) this.onSecond;
                Function0 onThird = (Function0) this.onThird;
                ClimateScreenKt.directionControl(climateState, colorScheme, enabled, onFirst, onSecond, onThird, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            case 1: {
                ClimateController climateController = (ClimateController) this.target;
                List list = (List) this.data;
                boolean enabled = this.enabled;
                Function1 onSecond = (Function1) this.onSecond;
                Function0 onFirst = (Function0) this.onFirst;
                Function0 onThird = (Function0) this.onThird;
                CardOrderScreen.ClimateDialog(climateController, list, enabled, onSecond, onFirst, onThird, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            case 2: {
                DrivingReport drivingReport = (DrivingReport) this.target;
                List points = (List) this.data;
                ConsumptionMode consumptionMode = (ConsumptionMode) this.onFirst;
                boolean enabled = this.enabled;
                Function1 onSecond = (Function1) this.onSecond;
                Modifier modifier = (Modifier) this.onThird;
                DashboardComponents.renderDrivingSettingsPlaceholder(drivingReport, points, consumptionMode, enabled, onSecond, modifier, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            // Reached only through the kind-taking constructor; onThird is cast to String here, so
            // that constructor must have been given a String as its third argument.
            case 3: {
                ItemIcon icon = (ItemIcon) this.target;
                String text = (String) this.data;
                String label = (String) this.onThird;
                boolean enabled = this.enabled;
                Modifier modifier = (Modifier) this.onSecond;
                Function0 onFirst = (Function0) this.onFirst;
                DashboardComponents.SelectableItem(icon, text, label, enabled, modifier, onFirst, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            // Same slot layout as case 3, except that target is a String title and onThird is a
            // TitledItemSpec.
            case 4: {
                String title = (String) this.target;
                String text = (String) this.data;
                TitledItemSpec itemSpec = (TitledItemSpec) this.onThird;
                boolean enabled = this.enabled;
                Modifier modifier = (Modifier) this.onSecond;
                Function0 onFirst = (Function0) this.onFirst;
                DashboardComponents.renderTitledItem(title, text, itemSpec, enabled, modifier, onFirst, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean enabled = this.enabled;
                String text = (String) this.target;
                Function0 onFirst = (Function0) this.onFirst;
                Function0 onThird = (Function0) this.onThird;
                Function0 data = (Function0) this.data;
                Modifier modifier = (Modifier) this.onSecond;
                ComponentUtils.drawDescriptionPanel(enabled, text, onFirst, onThird, data, modifier, composer, updatedChecks);
                return Unit.INSTANCE;
            }
            // Handles kind 6 from the Step constructor and also any kind value not listed above.
            default: {
                Step step = (Step) this.target;
                String text = (String) this.data;
                List firstList = (List) this.onFirst;
                List thirdList = (List) this.onThird;
                boolean enabled = this.enabled;
                Function1 onSecond = (Function1) this.onSecond;
                CarControlScreensKt.renderStep(step, text, firstList, thirdList, enabled, onSecond, composer, updatedChecks);
                return Unit.INSTANCE;
            }
        }
    }
}
