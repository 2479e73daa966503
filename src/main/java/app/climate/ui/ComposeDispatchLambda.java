/*
 * Renders, from a stored target, one of nineteen composables that each take one value, or renders
 * the recent apps panel. Instances built from a target hold that target, the stored change flags
 * and a kind that picks the composable. Instances built from references and a scope instead wrap a
 * new DeferredAction in recentApps, which handles every call. Every path ORs bit 0 into its flags
 * and passes them through K.d_2.g0 before the call, then returns Unit.
 */
package app.climate.ui;

import app.lazy.TorvetroHelpers;
import app.lazy.TorvetroHelpersKt;
import app.recording.AppScreenFunctions;
import app.recording.AppScreens;
import app.recording.BadgeInfo;
import app.recording.MathUtils;
import app.recording.RecordedPart;
import app.recording.RecordingSession;
import app.recording.SafeZone;
import app.automation2.ToggleState;
import app.cache2.Station;
import app.dashboard.DialSettings;
import app.enginesound.PlaybackState2;
import app.pinlock.LockState;
import app.trip.EnergyScope;
import app.torvetro.arac.byd.OlcumDurumu;
import app.torvetro.arac.ui.MesajActivity;
import app.torvetro.arac.ui.TemizlikActivity;
import app.torvetro.ui.ClimateColors;
import app.torvetro.ui.CamColorScheme;
import app.torvetro.ui.ComposeScreens;
import app.torvetro.ui.DashboardCardsKt;
import app.torvetro.ui.DashboardComponents;
import app.torvetro.ui.DrivingReport;
import app.torvetro.ui.EventListKt;
import app.torvetro.ui.OptionRenderer;
import app.torvetro.ui.RecordingsScreen;
import app.torvetro.ui2.CarControlScreensKt;
import app.torvetro.ui2.VehicleUiHelpers;

import java.lang.ref.WeakReference;
import androidx.compose.runtime.Composer;

public final class ComposeDispatchLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // selects which composable invoke() forwards to
    public final int kind;

    /**
     * Cast per kind to the argument type of the chosen composable, and null in recentApps
     * instances. A value that does not match its kind fails with ClassCastException only when
     * invoke runs.
     */
    public final Object target;

    /**
     * Flags recorded at construction and read by every kind branch. This is 0 in recentApps
     * instances, which use the incoming changedArg instead.
     */
    public final int changed;

    /**
     * recentApps is final and must be set in each constructor; null here sends every call through
     * the kind switch.
     */
    public ComposeDispatchLambda(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
        this.recentApps = null;
    }

    /**
     * The recent apps popup of the shortcut bar (ScreenContent kind 1): the panel whose controller is the bar's
     * DeferredAction over the same refs and scope (kind 3, the dismiss). This body runs before the kind switch.
     */
    public final DeferredAction recentApps;

    /**
     * Builds the DeferredAction from the three references and the scope and passes kind on to it.
     * target and changed are set to null and 0 because the panel branch never reads them.
     */
    public ComposeDispatchLambda(kotlin.jvm.internal.Ref.ObjectRef selectionRef, kotlin.jvm.internal.Ref.ObjectRef contextRef,
            kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.internal.Ref.ObjectRef callbackRef, int kind) {
        this.kind = kind;
        this.target = null;
        this.changed = 0;
        this.recentApps = new DeferredAction(selectionRef, contextRef, scope, callbackRef, kind);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Number number = (Number) changedArg;
        // For a recentApps instance the flags come from the caller's changedArg, so an argument of
        // 0 enters K.d_2.g0 as 1.
        if (this.recentApps != null) {
            TorvetroHelpersKt.RecentAppsPanel(this.recentApps, composer, K.d_2.g0(number.intValue() | 1));
            return kotlin.Unit.INSTANCE;
        }
        // Kinds 0 to 17 each select one composable. Any other value, including a negative one,
        // renders showBadge.
        switch (kind) {
            case 0:
                number.intValue();
                ClimateScreenKt.schemeHeader((CamColorScheme) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                number.intValue();
                // Kind 1 expects a DeferredAction as target, the same type the recentApps
                // constructor builds, but renders it with RenderDataPanel rather than
                // RecentAppsPanel.
                TorvetroHelpers.RenderDataPanel((DeferredAction) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                number.intValue();
                AppScreenFunctions.drawMeasurementStatus((OlcumDurumu) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            // The activity Content methods take the flags before the composer, the reverse of the
            // order the static composables in the other branches use.
            case 3:
                number.intValue();
                WeakReference weakReference = MesajActivity.instanceRef;
                ((MesajActivity) this.target).Content(K.d_2.g0(this.changed | 1), composer);
                return kotlin.Unit.INSTANCE;
            // Kind 4 uses the same flags-first argument order as kind 3 and calls Content on the
            // target activity instance.
            case 4:
                number.intValue();
                int stability = TemizlikActivity.stability;
                ((TemizlikActivity) this.target).Content(K.d_2.g0(this.changed | 1), composer);
                return kotlin.Unit.INSTANCE;
            case 5:
                number.intValue();
                RecordingsScreen.renderThumbnail((RecordingSession) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 6:
                number.intValue();
                DashboardComponents.MonthlyChart((DrivingReport) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 7:
                number.intValue();
                DashboardComponents.showEnergySummary((EnergyScope) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 8:
                number.intValue();
                EventListKt.EventThumbnail((RecordedPart) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 9:
                number.intValue();
                ComposeScreens.showStatusLabel((ToggleState) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 10:
                number.intValue();
                OptionRenderer.drawShadowCircle((ClimateColors) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 11:
                number.intValue();
                ComposeScreens.renderSettingsScreen((DialSettings) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 12:
                number.intValue();
                // Kind 12's target is a Function1 callback rather than a data object, and
                // showFileList receives it as its only stored argument.
                ComposeScreens.showFileList((kotlin.jvm.functions.Function1) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 13:
                number.intValue();
                ComposeScreens.toolbarEditor((BottomBarSettings) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 14:
                number.intValue();
                DashboardCardsKt.ProgressRow((PlaybackState2) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 15:
                number.intValue();
                MathUtils.drawStation((Station) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 16:
                number.intValue();
                AppScreens.renderItem((LockState) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            case 17:
                number.intValue();
                VehicleUiHelpers.DayScheduleCard((SafeZone) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                number.intValue();
                // Every kind from 18 up lands here, so target must be a BadgeInfo for those
                // instances.
                CarControlScreensKt.showBadge((BadgeInfo) this.target, composer, K.d_2.g0(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
