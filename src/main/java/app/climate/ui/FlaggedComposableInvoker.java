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

/**
 * Holds up to four object arguments plus one boolean for a composable call chosen by kind. Each
 * branch passes them in its own order, which differs from the field order; kind 0, for example,
 * passes third before second. Bit 0 is set on changedFlags before K.d_2.g0 in every branch.
 */
public final class FlaggedComposableInvoker implements O3.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final int changedFlags;

    /**
     * Fixes kind 1. third must be a Set, which is raw and so not checked for element type.
     */
    public FlaggedComposableInvoker(ClimateController first, CamColorScheme second, Set third, boolean flag, W.q fourth, int changedFlags) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 7. second is a boxed Boolean kept apart from the primitive flag, and the two are
     * passed in different places.
     */
    public FlaggedComposableInvoker(RecordedPart first, boolean flag, SimpleDateFormat third, Boolean second, O3.a_2 fourth, int changedFlags) {
        kind = 7;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 2. fourth is passed to drawTrialCard before second, so the two O3.a_2 values must
     * not be swapped.
     */
    public FlaggedComposableInvoker(MatchInfo first, boolean flag, String third, O3.a_2 fourth, O3.a_2 second, int changedFlags) {
        kind = 2;
        this.first = first;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 4. The three O3.a_2 values go out in the order fourth, third, second, the same
     * order as these parameters.
     */
    public FlaggedComposableInvoker(PackageEntry2 first, boolean flag, O3.a_2 fourth, O3.a_2 third, O3.a_2 second, int changedFlags) {
        kind = 4;
        this.first = first;
        this.flag = flag;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 8. Kind 3 also takes an OtomasyonTaslagi first, but it needs a DispatchTask
     * fourth and must come through the general constructor.
     */
    public FlaggedComposableInvoker(OtomasyonTaslagi first, O3.c_2 third, List second, List fourth, boolean flag, int changedFlags) {
        kind = 8;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    public FlaggedComposableInvoker(i0.f_2 first, String third, boolean flag, O3.a_2 fourth, O3.a_2 second, int changedFlags) {
        kind = 6;
        this.first = first;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Used for kinds without a fixed constructor: 0, 3 and the default. fourth is typed A3.c_2
     * here, but invoke casts it to O3.a_2, DispatchTask or O3.e_2 depending on kind, so the value
     * must also be of that type.
     */
    public FlaggedComposableInvoker(Object first, Object third, Object second, boolean flag, A3.c_2 fourth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flag = flag;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 5. flag comes first here and is also passed first to renderRoofPanel.
     */
    public FlaggedComposableInvoker(boolean flag, TavanKomutlari.Durum first, ScreenState third, CarSnapshot second, W.q fourth, int changedFlags) {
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
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CardOrderScreen.IconLabel(
                        (i0.f_2) first,
                        (String) third,
                        (CamColorScheme) second,
                        flag,
                        (O3.a_2) fourth,
                        composer,
                        nextFlags);
                return A3.o_2.a;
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
                        (W.q) fourth,
                        composer,
                        nextFlags);
                return A3.o_2.a;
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
                        (O3.a_2) fourth,
                        (O3.a_2) second,
                        composer,
                        nextFlags);
                return A3.o_2.a;
            }
            case 3:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // fourth must be a DispatchTask, otherwise this cast throws ClassCastException.
                ComposeScreens.showStep(
                        (OtomasyonTaslagi) first,
                        (O3.c_2) third,
                        (List) second,
                        flag,
                        (DispatchTask) fourth,
                        composer,
                        nextFlags);
                return A3.o_2.a;
            }
            case 4:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                ComposeScreens.showSelectableItem(
                        (PackageEntry2) first,
                        flag,
                        (O3.a_2) fourth,
                        (O3.a_2) third,
                        (O3.a_2) second,
                        composer,
                        nextFlags);
                return A3.o_2.a;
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
                        (W.q) fourth,
                        composer,
                        nextFlags);
                return A3.o_2.a;
            }
            case 6:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CarControlCards.showStatusChip(
                        (i0.f_2) first,
                        (String) third,
                        flag,
                        (O3.a_2) fourth,
                        (O3.a_2) second,
                        composer,
                        nextFlags);
                return A3.o_2.a;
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
                        (O3.a_2) fourth,
                        composer,
                        nextFlags);
                return A3.o_2.a;
            }
            case 8:
            {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CarControlScreensKt.TimelineSection(
                        (OtomasyonTaslagi) first,
                        (O3.c_2) third,
                        (List) second,
                        (List) fourth,
                        flag,
                        composer,
                        nextFlags);
                return A3.o_2.a;
            }
            // Any kind not listed above, including 9, expects a List first, an Integer third, a
            // List second and an O3.e_2 fourth.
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
                        (O3.e_2) fourth,
                        composer,
                        nextFlags);
                return A3.o_2.a;
            }
        }
    }
}
