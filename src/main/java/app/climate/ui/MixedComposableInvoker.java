/*
 * Stores three objects and two int words, and when invoked calls one of ten composables chosen by
 * kind with the supplied Composer. The two ints swap roles by kind. In kinds 0, 1 and 7,
 * otherFlags gets bit 0 set and goes through K.d_2.g0, while changedFlags is passed as a plain
 * argument. In every other kind, changedFlags is adjusted that way and otherFlags is passed
 * unchanged as the last argument. Typed constructors fix kinds 0, 1, 2 and 9, and two general
 * constructors take kind directly.
 */
package app.climate.ui;

import app.torvetro.arac.guncelleme.ReleaseNotesPage;

import app.automation2.SettingsScreensKt;
import app.automation.Condition;
import app.panel.RouteComposables;
import recording.MathUtils;
import app.recording.ModifierExtensions;
import app.trip.Recording;
import app.torvetro.ui.BatteryScreens;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui2.ComponentUtils;
import widgets.ReleaseNotesScreen;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class MixedComposableInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final Object second;
    public final Object first;
    /**
     * Kinds 0, 1 and 7 pass this as an ordinary int argument. In every other kind it is the word
     * that gets bit 0 set.
     */
    public final int changedFlags;
    public final Object third;
    /**
     * Passed untouched as the final argument in kinds 2 to 6, 8 and the default. In kinds 0, 1 and
     * 7 it is the word adjusted into nextFlags.
     */
    public final int otherFlags;

    /**
     * Kind 1: second holds the ClimateController, which SeatControls receives first, ahead of the
     * CamColorScheme in first.
     */
    public MixedComposableInvoker(ClimateController second, CamColorScheme first, int changedFlags, androidx.compose.ui.Modifier third, int otherFlags) {
        kind = 1;
        this.second = second;
        this.first = first;
        this.changedFlags = changedFlags;
        this.third = third;
        this.otherFlags = otherFlags;
    }

    /**
     * Kind 9 has no case label and runs in the default branch, which also catches every other
     * unlisted kind.
     */
    public MixedComposableInvoker(kotlin.jvm.functions.Function0 third, ReleaseNotesPage first, String second, int changedFlags, int otherFlags) {
        kind = 9;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    /**
     * Kind 0: levelIndicator receives first, second, changedFlags and third in that order.
     */
    public MixedComposableInvoker(CamColorScheme first, ItemSizeMetrics second, int changedFlags, kotlin.jvm.functions.Function0 third, int otherFlags) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
        this.third = third;
        this.otherFlags = otherFlags;
    }

    /**
     * The parameter order is first, third, second. This fits kind 3, where RecordingRow reads
     * second as a Function4.
     */
    public MixedComposableInvoker(Object first, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function4 second, int changedFlags, int otherFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    /**
     * Plain first, second, third order. Nothing ties kind to the stored types until invoke casts
     * them.
     */
    public MixedComposableInvoker(Object first, Object second, Object third, int changedFlags, int otherFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    public MixedComposableInvoker(String second, CamColorScheme first, String third, int changedFlags, int otherFlags) {
        kind = 2;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which composable is run again with the stored arguments
        switch (kind) {
            case 0:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Worked case: otherFlags 0 becomes 1 before K.d_2.g0, while changedFlags goes
                // through untouched as levelIndicator's third argument.
                int nextFlags = K.d_2.g0(otherFlags | 1);
                ClimateScreenKt.levelIndicator(
                        (CamColorScheme) first,
                        (ItemSizeMetrics) second,
                        changedFlags,
                        (kotlin.jvm.functions.Function0) third,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
            {
                // From here on the Integer is only null-checked by getClass, whereas kind 0
                // unboxes it. Neither uses the value.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(otherFlags | 1);
                // These locals copy the fields of the same names, so the call sees the same values
                // it would get by reading the fields directly.
                CamColorScheme first = (CamColorScheme) this.first;
                int changedFlags = this.changedFlags;
                androidx.compose.ui.Modifier third = (androidx.compose.ui.Modifier) this.third;
                CardOrderScreen.SeatControls(
                        (ClimateController) second,
                        first,
                        changedFlags,
                        third,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 2 goes back to changedFlags for nextFlags and passes otherFlags after it,
                // the pattern every later branch follows.
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CamColorScheme first = (CamColorScheme) this.first;
                String third = (String) this.third;
                int otherFlags = this.otherFlags;
                CardOrderScreen.SectionHeader(
                        (String) second,
                        first,
                        third,
                        composer,
                        nextFlags,
                        otherFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                MathUtils.RecordingRow(
                        (Recording) first,
                        (kotlin.jvm.functions.Function0) third,
                        (kotlin.jvm.functions.Function4) second,
                        composer,
                        nextFlags,
                        otherFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                ModifierExtensions.LabeledAction(
                        (String) first,
                        (androidx.compose.ui.Modifier) second,
                        (kotlin.jvm.functions.Function0) third,
                        composer,
                        nextFlags,
                        otherFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                BatteryScreens.ActionCard(
                        (androidx.compose.ui.Modifier) first,
                        (kotlin.jvm.functions.Function0) third,
                        (ComposableLambda) second,
                        composer,
                        nextFlags,
                        otherFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 6:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // Kinds 6 and 8 both take a String first and a Color third. They differ in second,
                // which is a Modifier here and a String in kind 8.
                RouteComposables.RouteLabel(
                        (String) first,
                        (androidx.compose.ui.Modifier) second,
                        (androidx.compose.ui.graphics.Color) third,
                        composer,
                        nextFlags,
                        otherFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 7:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(otherFlags | 1);
                // As in kinds 0 and 1, nextFlags comes from otherFlags, and changedFlags is passed
                // before the Composer as a plain int.
                ComponentUtils.drawConditionRow(
                        (Condition) first,
                        (kotlin.jvm.functions.Function1) second,
                        (kotlin.jvm.functions.Function0) third,
                        changedFlags,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 8:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                SettingsScreensKt.showLabeledValueRow(
                        (String) first,
                        (String) second,
                        (androidx.compose.ui.graphics.Color) third,
                        composer,
                        nextFlags,
                        otherFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Handles kind 9 from its constructor and any other value outside 0 to 8. Third, the
            // Function0, goes first to ReleaseNotesDialog.
            default:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                ReleaseNotesScreen.ReleaseNotesDialog(
                        (kotlin.jvm.functions.Function0) third,
                        (ReleaseNotesPage) first,
                        (String) second,
                        composer,
                        nextFlags,
                        otherFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
