/*
 * Stores one set of arguments for one of nine composables. When called with a Composer and an
 * Integer, it calls the composable chosen by kind with those arguments and returns Unit. Three
 * untyped slots (subject, second, third), a boolean and the stored change flags are cast
 * differently for each kind. So the constructor used must put each value where that kind's cast
 * expects it. Kinds 0, 1 and 2 have constructors that fix kind; the other constructors take kind
 * from the caller.
 */
package app.climate.ui;

import app.automation.AutomationRule;
import app.automation2.ProductInfo;
import app.consumption.ui.BydScreens;
import app.license.auto.MatchInfo;
import app.recording.AracHelpers;
import app.trip.Trip;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui.CameraScreens;
import app.torvetro.ui.ChartEntry;
import app.torvetro.ui.ChoiceRow;
import app.torvetro.ui.DashboardComponents;
import app.torvetro.ui.DrivingReport;
import app.torvetro.ui2.ThemeStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ActionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // selects which composable invoke() forwards to
    public final int kind;

    /**
     * Cast per kind: CamColorScheme for kinds 0 and 1, MatchInfo for 2, ImageVector for 3,
     * ChoiceRow for 4, ChartEntry for 5, DrivingReport for 6, ThemeStyle for 7 and AutomationRule
     * for any other kind.
     */
    public final Object subject;

    /**
     * Usually a Function0 callback, but a Double for kind 1, a Trip for kind 6 and a ProductInfo
     * for the default kind.
     */
    public final Object second;

    /**
     * Every kind passes this unchanged as the composable's boolean argument.
     */
    public final boolean flag;

    /**
     * Holds the content lambda for kind 0, a Function1 for kind 1 and the default kind, a second
     * Function0 for kind 2, a String for kinds 3 and 4, a Modifier for kinds 5 and 7, and a Double
     * for kind 6.
     */
    public final Object third;

    /**
     * Flags recorded at construction. Each branch ORs in bit 0 and passes the result through
     * K.d_2.g0, so the composable's flags come from this field rather than from invoke's second
     * argument.
     */
    public final int changed;

    /**
     * The only constructor for kind 6 and for kinds 8 and up. Its parameter order (changed, kind,
     * subject, second, third, flag) differs from the field order.
     */
    public ActionLambda(int changed, int kind, Object subject, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.subject = subject;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedBits;
        int changedFlags;
        // Any kind outside 0 to 7, including a negative one, takes the default branch and renders
        // ruleProductRow.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Worked value: changed = 6 (binary 110) enters K.d_2.g0 as 7, while changed = 7
                // stays 7.
                changedFlags = K.d_2.g0(this.changed | 1);
                // The casts run only when invoke runs, so a value stored in the wrong slot fails
                // with ClassCastException here and not when the lambda is built.
                ClimateScreenKt.selectableCard(this.flag, (CamColorScheme) this.subject, (kotlin.jvm.functions.Function0) this.second, (ComposableLambda) this.third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = K.d_2.g0(this.changed | 1);
                // Kind 1 keeps its Double in second because RulerSlider takes it as its first
                // argument, ahead of the scheme.
                CardOrderScreen.RulerSlider((Double) this.second, (CamColorScheme) this.subject, this.flag, (kotlin.jvm.functions.Function1) this.third, composer2, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = K.d_2.g0(this.changed | 1);
                // second is passed before third, in the same order as the onConfirm and onDismiss
                // parameters of the kind-2 constructor.
                AracHelpers.drawCameraPairing((MatchInfo) this.subject, this.flag, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, composer3, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedBits = this.changed | 1;
                // Here third is the String label and second is the callback, which is the layout
                // the (Object, String, boolean, Function0) constructor fills.
                AracHelpers.drawToggleRow((androidx.compose.ui.graphics.vector.ImageVector) this.subject, (String) this.third, this.flag, (kotlin.jvm.functions.Function0) this.second, composer4, K.d_2.g0(changedBits));
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = K.d_2.g0(this.changed | 1);
                CameraScreens.drawSettingCard((ChoiceRow) this.subject, (String) this.third, this.flag, (kotlin.jvm.functions.Function0) this.second, composer5, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = K.d_2.g0(this.changed | 1);
                // This branch uses the same slot layout as kind 7, with a Modifier in third and a
                // callback in second, which the Enum constructor fills.
                DashboardComponents.drawChartItemCard((ChartEntry) this.subject, this.flag, (androidx.compose.ui.Modifier) this.third, (kotlin.jvm.functions.Function0) this.second, composer6, changedFlags);
                return kotlin.Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedBits = this.changed | 1;
                // No dedicated constructor fills this layout, so DrivingReport, Trip and Double
                // must come through the general constructor.
                DashboardComponents.metricRow((DrivingReport) this.subject, (Trip) this.second, this.flag, (Double) this.third, composer7, K.d_2.g0(changedBits));
                return kotlin.Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedFlags = K.d_2.g0(this.changed | 1);
                BydScreens.themeStyleOption((ThemeStyle) this.subject, this.flag, (androidx.compose.ui.Modifier) this.third, (kotlin.jvm.functions.Function0) this.second, composer8, changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                changedBits = this.changed | 1;
                // This branch is only reachable through the general constructor, and third must
                // hold a Function1.
                BydScreens.ruleProductRow((AutomationRule) this.subject, (ProductInfo) this.second, this.flag, (kotlin.jvm.functions.Function1) this.third, composer9, K.d_2.g0(changedBits));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fills the layout of kinds 5 and 7. subject must also pass that kind's ChartEntry or
     * ThemeStyle cast.
     */
    public ActionLambda(Enum subject, boolean flag, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.third = modifier;
        this.second = onClick;
        this.changed = changed;
    }

    /**
     * Fills the layout of kinds 3 and 4, with the label in third and the callback in second.
     * subject must be an ImageVector or a ChoiceRow to match.
     */
    public ActionLambda(Object subject, String label, boolean flag, kotlin.jvm.functions.Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.third = label;
        this.flag = flag;
        this.second = onClick;
        this.changed = changed;
    }

    /**
     * Fixes kind 1 and puts the Double in second, not subject, to match the order RulerSlider
     * receives its arguments.
     */
    public ActionLambda(Double value, CamColorScheme camColorScheme, boolean flag, kotlin.jvm.functions.Function1 onValueChange, int changed) {
        this.kind = 1;
        this.second = value;
        this.subject = camColorScheme;
        this.flag = flag;
        this.third = onValueChange;
        this.changed = changed;
    }

    /**
     * Fixes kind 0 for selectableCard and keeps the ComposableLambda content in third.
     */
    public ActionLambda(boolean flag, CamColorScheme camColorScheme, kotlin.jvm.functions.Function0 onClick, ComposableLambda content, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.subject = camColorScheme;
        this.second = onClick;
        this.third = content;
        this.changed = changed;
    }

    /**
     * Fixes kind 2 and stores the two callbacks in second and then third, the order in which
     * drawCameraPairing receives them.
     */
    public ActionLambda(MatchInfo matchInfo, boolean flag, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.kind = 2;
        this.subject = matchInfo;
        this.flag = flag;
        this.second = onConfirm;
        this.third = onDismiss;
        this.changed = changed;
    }
}
