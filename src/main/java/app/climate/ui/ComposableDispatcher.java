/*
 * Bundles one target object, one argument and a flags word, and when called with a Composer and an
 * Integer passes them to one of thirty composables in several screen classes, chosen by kind. Each
 * branch casts target and arg back to the callee's parameter types. It then sets bit 0 of
 * changedFlags, passes the result through K.d_2.g0 as the callee's final argument, and returns
 * Unit.INSTANCE. Nothing is written after construction, so one instance can be invoked any number
 * of times with identical inputs. Kinds 0 to 28 each have their own branch, and every other value
 * falls through to LoadingIndicator.
 */
package app.climate.ui;

import android.net.Uri;

import app.commands.CarCardsKt;
import app.dashboard.CameraDialSettings;
import app.dashboard.DialPacket;
import dashboard.DialPanels;
import app.enginesound.PlaybackState2;
import app.dashboard2.DashboardState;
import app.pinlock.LockState;
import app.recording.ErrorKind;
import recording.MathUtils;
import app.recording.ProcessingResult;
import app.torvetro.ui.RecordingsScreen;
import app.climate.theme.DashboardPanels;
import app.climate.theme.ItemSpec;
import app.climate.theme.RunMode;
import app.climate.theme.Screen;
import app.climate.theme.ScreenState;
import app.trip.CarSnapshot;
import app.trip.EnergyScope;
import app.recording.AppScreens;
import app.torvetro.ui.AutomationScreensKt;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui.ClimateColors;
import app.torvetro.ui.ComposeScreens;
import app.torvetro.ui.ConsumptionMode;
import app.torvetro.ui.DashboardCardsKt;
import ui.DashboardComponents;
import ui.DashboardScreens;
import app.torvetro.ui.DrawerMenu;
import app.torvetro.ui.DrivingReport;
import ui.ErrorScreens;
import app.torvetro.ui.NoteEditorState;
import app.torvetro.ui.OptionRenderer;
import app.torvetro.ui.PreviewPanel;
import app.torvetro.ui2.ComponentUtils;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableDispatcher implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Only read in invoke. It must agree with the runtime types of target and arg, because a
     * mismatched pair fails with ClassCastException at the cast in the chosen branch, not at
     * construction.
     */
    public final int kind;
    /**
     * Typed as Object so that one class can carry the second argument of every branch. Its real
     * type depends on kind: for example, a Double for kinds 9 and 22, or a Function0 for kinds 0,
     * 3, 5, 14 and 23.
     */
    public final Object arg;
    /**
     * The value most callees receive first. Only kind 22 passes it second.
     */
    public final Object target;
    /**
     * Flags for the composable being called again. invoke never writes the adjusted value back
     * here.
     */
    public final int changedFlags;

    /**
     * Fixes kind 22, whose branch hands the Double to renderGauge before the CamColorScheme.
     */
    public ComposableDispatcher(int changedFlags, CamColorScheme target, Double arg) {
        this.kind = 22;
        this.arg = arg;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    /**
     * General form for every kind. Nothing checks that kind is in range or that the objects fit
     * it, so a wrong combination only shows up when invoke casts them.
     */
    public ComposableDispatcher(Object target, Object arg, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // This cast runs before the switch, so a non-Integer second argument throws for every
        // kind. Later the boxed value is only unboxed or null-checked, never read.
        Integer changed = (Integer) changedArg;
        // kind selects which composable is run again with the stored arguments
        switch (kind) {
            case 0:
            {
                changed.intValue();
                // Worked case: stored flags 6 become 7 here before K.d_2.g0. The same expression
                // repeats in every branch.
                int nextFlags = K.d_2.g0(changedFlags | 1);
                ClimateScreenKt.defaultSetting((CamColorScheme) target,
                        (kotlin.jvm.functions.Function0) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                ClimateScreenKt.cardContent((UiStateHolder) target,
                        (ParamBundle) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DialPanels.renderPanel((DialPacket) target,
                        (State) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardScreens.iconButton((androidx.compose.ui.graphics.vector.ImageVector) target,
                        (kotlin.jvm.functions.Function0) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                AppScreens.showSystemAlert((DrawerMenu) target,
                        (RunMode) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                AppScreens.VehicleDetailSection((NoteEditorState) target,
                        (kotlin.jvm.functions.Function0) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 6:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // ScreenState is target here but arg in kind 28, so the same type sits in a
                // different field depending on kind.
                DashboardComponents.DeviceHelperStatus((ScreenState) target,
                        (String) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 7:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                ErrorScreens.renderError((ErrorKind) target,
                        (androidx.compose.ui.Modifier) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 8:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardComponents.renderSectionContent((DrivingReport) target,
                        (ConsumptionMode) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 9:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // The cast to a raw List does not check element types, so any list passes here,
                // and a wrong element type only shows up inside drawAxisLabels.
                DashboardComponents.drawAxisLabels((List) target,
                        (Double) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 10:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardComponents.EnergyStatsPanel((DrivingReport) target,
                        (EnergyScope) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 11:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardComponents.TripSummary((DrivingReport) target,
                        (androidx.compose.ui.Modifier) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 12:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardComponents.ConfigScreen((CameraDialSettings) target,
                        (kotlin.jvm.functions.Function1) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 13:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardComponents.ForecastCard((PreviewPanel) target,
                        (androidx.compose.ui.Modifier) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 14:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardComponents.UriImage((Uri) target,
                        (kotlin.jvm.functions.Function0) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 15:
            {
                // Here and in kinds 17, 24 and 27, getClass takes the place of unboxing. Like
                // intValue, it throws NullPointerException on a null Integer, and its result is
                // discarded.
                changed.getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // Target is cast to ColumnScope here and in kinds 16, 20 and 21, while arg is read
                // as a ComposableLambda rather than a plain function type.
                ComposeScreens.showScaffoldContent(
                        (androidx.compose.foundation.layout.ColumnScope) target, (ComposableLambda) arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 16:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                ComposeScreens.ownershipSection((androidx.compose.foundation.layout.ColumnScope) target,
                        (kotlin.jvm.functions.Function1) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 17:
            {
                changed.getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                OptionRenderer.drawDualDots((ClimateColors) target,
                        (State) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 18:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                ComposeScreens.wideFrame((ProcessingResult) target,
                        (kotlin.jvm.functions.Function1) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 19:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // Both values are Strings, so swapping target and arg at construction passes every
                // cast and only changes which value QrCodeCard receives in each position.
                AutomationScreensKt.QrCodeCard((String) target,
                        (String) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 20:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardComponents.SlopeSection((androidx.compose.foundation.layout.ColumnScope) target,
                        (CarSnapshot) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 21:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardComponents.SectionTitle((androidx.compose.foundation.layout.ColumnScope) target,
                        (String) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 22:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // This is the one branch with reversed order: arg, the Double, goes first and
                // target second, matching what the kind-22 constructor stores.
                DashboardCardsKt.renderGauge((Double) arg,
                        (CamColorScheme) target, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 23:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardCardsKt.ContentBox((PlaybackState2) target,
                        (kotlin.jvm.functions.Function0) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 24:
            {
                changed.getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // Both target and arg are cast to ComposableLambda here.
                RecordingsScreen.showSlotLayout(
                        (ComposableLambda) target, (ComposableLambda) arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 25:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                RecordingsScreen.StatusPanel((LockState) target,
                        (String) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 26:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                MathUtils.DashboardStatePanel((DashboardState) target,
                        (androidx.compose.ui.Modifier) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 27:
            {
                changed.getClass();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                // Target is a Modifier and arg a Function3, and both go to contentSection in that
                // order.
                ComponentUtils.contentSection((androidx.compose.ui.Modifier) target,
                        (kotlin.jvm.functions.Function3) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 28:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                DashboardPanels.renderSectionByType((Screen) target,
                        (ScreenState) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Catches kind 29 as well as any negative or larger value, so a wrongly built instance
            // runs LoadingIndicator rather than failing at the switch. It still throws if target
            // is not an ItemSpec.
            default:
            {
                changed.intValue();
                int nextFlags = K.d_2.g0(changedFlags | 1);
                CarCardsKt.LoadingIndicator((ItemSpec) this.target,
                        (kotlin.jvm.functions.Function1) this.arg, composer, nextFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
