/*
 * Stores up to four objects, a boolean and a flags word, and when invoked casts them back to the
 * parameter types of one of ten composables chosen by kind, then calls it with the supplied
 * Composer. Seven constructors each fix one kind (1, 2, 4, 5, 6, 7 or 8) from typed parameters.
 * The remaining constructor takes kind directly and is the only way to build kinds 0 and 3 or to
 * reach the default branch. Every branch sets bit 0 of changedFlags, passes the result through
 * K.d_2.g0 as the last argument, and returns Unit.INSTANCE.
 */
package app.climate.ui;

import app.torvetro.arac.byd.TavanKomutlari;

import app.automation2.OtomasyonTaslagi;
import app.commands.CarControlCards;
import app.license.auto.MatchInfo;
import app.recording.AracHelpers;
import app.recording.RecordedPart;
import app.climate.theme.ScreenState;
import app.transfer.DispatchTask;
import app.trip.CarSnapshot;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui.ComposeScreens;
import app.torvetro.ui.DashboardCardsKt;
import app.torvetro.ui.PackageEntry2;
import app.torvetro.ui2.CarControlScreensKt;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;

public final class FlaggedComposableInvoker implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Each typed constructor sets this to the kind its parameters fit, so with those constructors
     * kind and field contents always agree.
     */
    public final int kind;
    /**
     * The names first to fourth do not give call order; each branch passes the fields in its own
     * sequence. For example, kind 0 passes first, third, second, flag, then fourth.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The only primitive argument, and its position varies by kind: first for kind 5, second for
     * kinds 2, 4 and 7, third for kind 6, fifth for kind 8, and fourth otherwise.
     */
    public final boolean flag;
    public final Object fourth;
    public final int changedFlags;

    /**
     * Kind 1: the parameters are stored in the same order that DirectionSelector receives them.
     */
    public FlaggedComposableInvoker(ClimateController first, CamColorScheme second, Set third, boolean flag, androidx.compose.ui.Modifier fourth, int changedFlags) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 7: the parameter order first, flag, third, second, fourth is the exact argument order
     * of HistoryEntryRow. The Boolean goes into second as an object, separate from the primitive
     * flag.
     */
    public FlaggedComposableInvoker(RecordedPart first, boolean flag, SimpleDateFormat third, Boolean second, kotlin.jvm.functions.Function0 fourth, int changedFlags) {
        kind = 7;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2: the two callbacks land in fourth and second, and drawTrialCard gets them in that
     * order. Both are Function0, so swapping them at a call site is not caught by any cast.
     */
    public FlaggedComposableInvoker(MatchInfo first, boolean flag, String third, kotlin.jvm.functions.Function0 fourth, kotlin.jvm.functions.Function0 second, int changedFlags) {
        kind = 2;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 4: fourth, third and second all hold Function0 values, so their order can only be
     * checked by reading showSelectableItem's parameters.
     */
    public FlaggedComposableInvoker(PackageEntry2 first, boolean flag, kotlin.jvm.functions.Function0 fourth, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function0 second, int changedFlags) {
        kind = 4;
        this.first = first;
        this.flag = flag;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 8: fourth holds a List, which only the kind-8 branch reads as a List. Kind 3 takes the
     * same OtomasyonTaslagi and Function1 pair but casts fourth to DispatchTask.
     */
    public FlaggedComposableInvoker(OtomasyonTaslagi first, kotlin.jvm.functions.Function1 third, List second, List fourth, boolean flag, int changedFlags) {
        kind = 8;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 6: the parameters follow showStatusChip's order, with the two Function0 callbacks in
     * fourth and second.
     */
    public FlaggedComposableInvoker(androidx.compose.ui.graphics.vector.ImageVector first, String third, boolean flag, kotlin.jvm.functions.Function0 fourth, kotlin.jvm.functions.Function0 second, int changedFlags) {
        kind = 6;
        this.first = first;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes kind directly, so it can build kinds with no typed constructor. Its parameter order is
     * first, third, second, so callers must pass third before second.
     */
    public FlaggedComposableInvoker(Object first, Object third, Object second, boolean flag, kotlin.Function fourth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flag = flag;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 5: flag comes first here, just as it leads renderRoofPanel's arguments.
     */
    public FlaggedComposableInvoker(boolean flag, TavanKomutlari.Durum first, ScreenState third, CarSnapshot second, androidx.compose.ui.Modifier fourth, int changedFlags) {
        kind = 5;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which composable is run again with the stored arguments
        switch (kind) {
            case 0:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Worked case: stored flags 2 become 3 before K.d_2.g0. Only changedFlags is ever
                // adjusted, because this class keeps a single flags word.
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CardOrderScreen.IconLabel(
                        (androidx.compose.ui.graphics.vector.ImageVector) first,
                        (String) third,
                        (CamColorScheme) second,
                        flag,
                        (kotlin.jvm.functions.Function0) fourth,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CardOrderScreen.DirectionSelector(
                        (ClimateController) first,
                        (CamColorScheme) second,
                        (Set) third,
                        flag,
                        (androidx.compose.ui.Modifier) fourth,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                AracHelpers.drawTrialCard(
                        (MatchInfo) first,
                        flag,
                        (String) third,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function0) second,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // Fourth is cast to DispatchTask here, whereas kinds 0, 2, 4, 6, 7 and the default
                // read it as a function.
                ComposeScreens.showStep(
                        (OtomasyonTaslagi) first,
                        (kotlin.jvm.functions.Function1) third,
                        (List) second,
                        flag,
                        (DispatchTask) fourth,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                ComposeScreens.showSelectableItem(
                        (PackageEntry2) first,
                        flag,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function0) third,
                        (kotlin.jvm.functions.Function0) second,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardCardsKt.renderRoofPanel(
                        flag,
                        (TavanKomutlari.Durum) first,
                        (ScreenState) third,
                        (CarSnapshot) second,
                        (androidx.compose.ui.Modifier) fourth,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 6:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CarControlCards.showStatusChip(
                        (androidx.compose.ui.graphics.vector.ImageVector) first,
                        (String) third,
                        flag,
                        (kotlin.jvm.functions.Function0) fourth,
                        (kotlin.jvm.functions.Function0) second,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 7:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CarControlScreensKt.HistoryEntryRow(
                        (RecordedPart) first,
                        flag,
                        (SimpleDateFormat) third,
                        (Boolean) second,
                        (kotlin.jvm.functions.Function0) fourth,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 8:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // Second and fourth are both cast to raw Lists, so swapping them passes the casts
                // unnoticed.
                CarControlScreensKt.TimelineSection(
                        (OtomasyonTaslagi) first,
                        (kotlin.jvm.functions.Function1) third,
                        (List) second,
                        (List) fourth,
                        flag,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Reached for any kind outside 0 to 8, including negative values. First and second
            // must be Lists and third an Integer, or a value of another type makes the casts throw
            // ClassCastException.
            default:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CarControlScreensKt.AddStepDialog(
                        (List) first,
                        (Integer) third,
                        (List) second,
                        flag,
                        (kotlin.jvm.functions.Function2) fourth,
                        composer,
                        nextFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
