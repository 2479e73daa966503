/*
 * Composes the dashboard screen. renderDashboard collects dashboard, overlay and projection state
 * from CameraChannel and applies the language and theme when they change. It then provides format,
 * mirror level, session, tracker and projection locals to the screen content, and shows a
 * placeholder box until a ready dashboard value exists. drawDashboard works out the effective dial
 * mode, label and camera readiness from a DashboardState and gauge state, then hands them to
 * DialContent under a provided label holder. Both methods follow the Compose restart-group
 * protocol and re-register themselves for recomposition. attachLaunchAction turns rounded outline
 * clipping on or off for a MirrorView.
 */
package app.dashboard;

import android.view.ViewOutlineProvider;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.cache.EmptyMarker;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import app.camera.CameraHandle;
import app.climate.ui.ComposeHelpers;
import app.climate.ui.RestartLambda;
import app.climate.ui.ScreenContent;
import app.climate.ui.StateMapper;
import app.collections.SetUtils;
import app.composable.ComposableLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.graphics.ColorValue;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Unit;
import app.layout.BoxLayout;
import app.media.CameraInfo;
import app.theme.ThemeStore;
import androidx.compose.ui.Modifier.Companion;
import app.util.LocaleTable;
import app.torvetro.arac.gosterge.MirrorView;
import app.torvetro.ui2.ComponentUtils;

import java.util.Set;

public abstract class DashboardScreens {
    /**
     * Camera status strings that make drawDashboard treat the camera as still preparing; any other
     * status leaves preparing false.
     */
    public static final Set<String> suspicious = SetUtils.setOf(new String[] {
            "aciliyor", "hazir"});

    /**
     * The changed argument carries the caller's change bits: mask 6 describes state and mask 0x30
     * describes gaugeState, so the body can be skipped when neither is reported as changed.
     */
    public static final void drawDashboard(DashboardState state, State gaugeState, Composer composer, int changed) {
        composer.startRestartGroup(2080807907);
        int dirty;
        // When the caller left the state bits at zero, the composer is asked instead: 4 means
        // changed, 2 means unchanged; for example changed 0 with an unchanged state gives dirty 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // gaugeState is handled the same way with 32 and 16. Skipping needs the value masked by
        // 0x13 to be exactly 18, that is bit 0 clear and both unchanged bits set. For example,
        // changed 0 with neither argument changed gives 2|16 = 18 and skips while the composer is
        // skipping. A changed state gives 4|16 = 20, masked to 16, so the body runs.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(gaugeState) ? 32 : 16) : dirty) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GaugeData value = (GaugeData) gaugeState.getValue();
            composer.startReplaceGroup(1086563734);
            // One MutableState starting at null is remembered for this call site and created only
            // on first composition, when the slot holds the empty marker; it is later given to
            // both LabelCallback and DialContent.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = ComposerKt.mutableStateOf(null, EmptyMarker.statePolicy);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            final MutableState imageState = (MutableState) remembered;
            final DialSettings dial = state.dial;
            final DisplayMode2 mode = dial.mode;
            boolean onCamera;
            if (mode == DisplayMode2.ON_KAMERA) {
                onCamera = true;
            } else {
                onCamera = false;
            }

            // inDesign needs both TASARIM mode and a non-null design on the dial.
            DisplayMode2 designMode = DisplayMode2.TASARIM;
            boolean inDesign;
            inDesign = false;
            if (mode == designMode && dial.design != null) {
                inDesign = true;
            }

            String label = state.cameraStatus;
            boolean preparing = true;
            // preparing stays true only when the original dial is on camera or in a usable design
            // and cameraStatus is in the suspicious set; for example ON_KAMERA with status "hazir"
            // gives true, and ON_KAMERA with any other status gives false.
            if (!onCamera && !inDesign || !suspicious.contains(label)) {
                preparing = false;
            }

            // designPreparing narrows preparing to the design case.
            boolean designPreparing = inDesign && preparing;
            // While the camera is not yet starting up, fall back to the design layout.
            DialSettings activeDial = onCamera && !preparing
                    ? DialSettings.copy(state.dial, null, designMode, null, null, null, null, null, 125)
                    : dial;

            // appMode is read from activeDial, not the original dial, so an on-camera dial
            // switched to design mode is never app mode.
            boolean appMode = true;
            if (activeDial.mode != DisplayMode2.UYGULAMA) {
                appMode = false;
            }

            // Dials that are neither on camera nor in design replace the camera status label with
            // a title: appTitle in app mode, title otherwise; camera and design dials keep
            // cameraStatus.
            if (!onCamera && !inDesign) {
                if (appMode) {
                    label = state.appTitle;
                } else {
                    label = state.title;
                }
            }

            composer.startReplaceGroup(1086599336);
            // LabelHolder is rebuilt on first composition and whenever label changes; otherwise
            // the same instance is reused, so the provided local stays identical across
            // recompositions with an unchanged label.
            boolean labelChanged = composer.changed(label);
            Object rememberedLabel = composer.rememberedValue();
            if (labelChanged || rememberedLabel == empty) {
                rememberedLabel = new LabelHolder(label, new LabelCallback(imageState, 0));
                composer.updateRememberedValue(rememberedLabel);
            }
            LabelHolder labelHolder = (LabelHolder) rememberedLabel;
            composer.endReplaceGroup();
            final boolean overlayVisible = !state.overlayHidden;
            // This replace group wraps the conditional rememberCamera call so compositions that
            // take the camera branch and those that do not keep separate slot layouts; both
            // branches therefore end it.
            composer.startReplaceGroup(-868490177);
            DisplayMode2 activeMode = activeDial.mode;
            CameraDialSettings cameraSettings;
            boolean cameraReady;
            // The camera is only remembered for live modes with the camera enabled; cameraSettings
            // is assigned inside the condition.
            if (activeMode.isLive() && (cameraSettings = activeDial.camera).enabled) {
                CameraHandle cameraHandle = GaugeUi.rememberCamera(activeDial, composer);
                // available is 0 only when a handle exists but CameraInfo.lookup finds nothing for
                // it; a null handle gives 1.
                int available = cameraHandle != null && CameraInfo.lookup(cameraHandle) == null ? 0 : 1;
                // The live and enabled checks already hold in this branch, so cameraReady equals
                // available != 0.
                cameraReady = activeMode.isLive() && cameraSettings.enabled && available != 0;
                composer.endReplaceGroup();
            } else {
                composer.endReplaceGroup();
                cameraReady = false;
            }

            // showDesign needs a ready camera and a design on the active dial.
            boolean showDesign = cameraReady && activeDial.design != null;
            // labelHolder is provided through LabelLocal to the remembered DialContent, which
            // receives every flag worked out above together with the gauge value and imageState.
            ComposerKt.provide(LabelLocal.local.provides(labelHolder),
                    ComposableLambdas.remember(607817891, new DialContent(state, activeDial, appMode, preparing,
                            designPreparing, showDesign, value, overlayVisible, inDesign, cameraReady, imageState), composer),
                    composer, 56);
        }

        // endRestartGroup returns a scope only when recomposition may be needed; registering a
        // RestartLambda with the same arguments lets the runtime call this function again.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(state, gaugeState, changed, 2));
        }
    }

    /**
     * Takes only change bits; with changed 0 and a skipping composer it skips to the group end.
     */
    public static final void renderDashboard(int changed, Composer composer) {
        composer.startRestartGroup(696079224);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // One CameraStateTracker is remembered for this call site, created on first
            // composition; it keys both launched effects and is provided to descendants through
            // ThemeColorsHolder.tracker.
            Object rememberedTracker = ComposeHelpers.enterGroups(653354462, -2147187789, composer);
            Object empty = Composer.Companion.getEmpty();
            if (rememberedTracker == empty) {
                rememberedTracker = new CameraStateTracker();
                composer.updateRememberedValue(rememberedTracker);
            }

            final CameraStateTracker tracker = (CameraStateTracker) rememberedTracker;
            // PollingLoop2 is created once around the tracker and started as a launched effect
            // keyed by the tracker, so it restarts only if the tracker instance changes.
            Object rememberedPoll = ComposeHelpers.nextGroup(-2147185376, composer, false);
            if (rememberedPoll == empty) {
                rememberedPoll = new PollingLoop2(tracker, null);
                composer.updateRememberedValue(rememberedPoll);
            }
            Function2 pollLoop = (Function2) rememberedPoll;
            composer.endReplaceGroup();
            ComposerKt.launchedEffect(composer, pollLoop, tracker);
            composer.endReplaceGroup();
            composer.startReplaceGroup(529135048);
            // KadranLoadAction is rebuilt when the tracker changes and launched as a second effect
            // with the same key.
            boolean trackerChanged = composer.changed(tracker);
            Object rememberedLoad = composer.rememberedValue();
            if (trackerChanged || rememberedLoad == empty) {
                rememberedLoad = new KadranLoadAction(tracker, null);
                composer.updateRememberedValue(rememberedLoad);
            }
            Function2 loadAction = (Function2) rememberedLoad;
            composer.endReplaceGroup();
            ComposerKt.launchedEffect(composer, loadAction, tracker);
            // The dashboard value is read from CameraChannel.dashboard during composition, so
            // later values recompose this function.
            final DashboardState value = (DashboardState) ComposerKt.collectAsState(CameraChannel.dashboard, composer).getValue();
            composer.startReplaceGroup(529142259);
            // Until a ready dashboard arrives, only a BoxLayout drawn with ColorValue.fillColor
            // and a rectangle shape is shown. This path ends its replace group and the restart
            // group itself and registers a DashboardRestarter before returning, because the normal
            // end of the method is skipped.
            if (value == null || !value.ready) {
                BoxLayout.show(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 1.0F),
                        ColorValue.fillColor, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), composer, 6);
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new DashboardRestarter(changed, 0));
                }
                return;
            }

            // DashboardAction is remembered once and handed to ComposerKt.sideEffect on each
            // composition that gets past the placeholder.
            Object rememberedAction = ComposeHelpers.nextGroup(529145869, composer, false);
            if (rememberedAction == empty) {
                rememberedAction = new DashboardAction(3);
                composer.updateRememberedValue(rememberedAction);
            }
            Function0 sideAction = (Function0) rememberedAction;
            composer.endReplaceGroup();
            ComposerKt.sideEffect(sideAction, composer);
            composer.startReplaceGroup(529146993);
            String language = value.language;
            // LocaleTable.setLanguage runs inside the remember check, so it is called on first
            // composition and whenever language changes, not on every recomposition; Unit is
            // stored only to mark the slot as filled.
            boolean languageChanged = composer.changed(language);
            Object rememberedLanguage = composer.rememberedValue();
            Unit unit = Unit.INSTANCE;
            if (languageChanged || rememberedLanguage == empty) {
                LocaleTable.setLanguage(language);
                composer.updateRememberedValue(unit);
            }

            composer.endReplaceGroup();
            composer.startReplaceGroup(529149293);
            String themeJson = value.themeJson;
            // Theme JSON follows the same rule and is parsed and applied only when it changes. A
            // null theme applies nothing and stores null, which is not the empty marker, so an
            // unchanged null does not run this block again.
            boolean themeChanged = composer.changed(themeJson);
            Object rememberedTheme = composer.rememberedValue();
            if (themeChanged || rememberedTheme == empty) {
                if (themeJson != null) {
                    ThemeStore.apply(ComponentUtils.parseJsonObject(themeJson));
                } else {
                    unit = null;
                }
                composer.updateRememberedValue(unit);
            }

            composer.endReplaceGroup();
            // produceState starts at false, and the FlagProducer, created once, supplies later
            // values.
            Boolean initialFlag = Boolean.FALSE;
            composer.startReplaceGroup(529166390);
            Object rememberedProducer = composer.rememberedValue();
            if (rememberedProducer == empty) {
                rememberedProducer = new FlagProducer(2, null);
                composer.updateRememberedValue(rememberedProducer);
            }

            Function2 producer = (Function2) rememberedProducer;
            composer.endReplaceGroup();
            MutableState flagState = ComposerKt.produceState(composer, producer, initialFlag);
            MutableState overlayState = ComposerKt.collectAsState(CameraChannel.overlay, composer);
            MutableState projectionState = ComposerKt.collectAsState(CameraChannel.projection, composer);
            composer.startReplaceGroup(529186574);
            // The three derived states are created once and are given the state holders rather
            // than their current values. overlayVisible combines the produced flag with overlay,
            // projectionVisible combines it with projection, and overlayIndex maps overlay alone.
            Object rememberedOverlay = composer.rememberedValue();
            if (rememberedOverlay == empty) {
                rememberedOverlay = ComposerKt.derivedStateOf(new DerivedFlag(flagState, overlayState, 0));
                composer.updateRememberedValue(rememberedOverlay);
            }
            State overlayVisible = (State) rememberedOverlay;
            Object rememberedProjection = ComposeHelpers.nextGroup(529190114, composer, false);
            if (rememberedProjection == empty) {
                rememberedProjection = ComposerKt.derivedStateOf(new DerivedFlag(flagState, projectionState, 1));
                composer.updateRememberedValue(rememberedProjection);
            }
            State projectionVisible = (State) rememberedProjection;
            Object rememberedIndex = ComposeHelpers.nextGroup(529193217, composer, false);
            if (rememberedIndex == empty) {
                rememberedIndex = ComposerKt.derivedStateOf(new StateMapper(overlayState, 5));
                composer.updateRememberedValue(rememberedIndex);
            }
            State overlayIndex = (State) rememberedIndex;
            composer.endReplaceGroup();
            // TextFormat is built from numberFormat and unitFormat, and mirrorLevels is provided
            // through GaugeUi.aynaLevels.
            ProvidedValue formatValue = FormatLocal.formatText.provides(new TextFormat(value.numberFormat, value.unitFormat, 4));
            ProvidedValue levelsValue = GaugeUi.aynaLevels.provides(value.mirrorLevels);
            ProvidableCompositionLocal sessionLocal = ConditionGroup.local;
            // The overlay index is read here during composition, so a change to it recomposes this
            // function.
            Integer currentIndex = (Integer) overlayIndex.getValue();
            long duration = value.sessionDuration;
            Session session = value.session;
            // Example: sessionStart 10000 with duration 5000 gives sessionEnd 15000; no session,
            // or a duration of 0 or below, gives a null session and sessionEnd 0.
            if (session == null || duration <= 0L) {
                session = null;
            }
            // A session only counts when it has a positive duration.
            long sessionEnd = session != null ? value.sessionStart + duration : 0L;
            String message = value.message;
            Profile profile = value.profile;
            Integer badgeCount = value.badgeCount;
            // Five locals are provided at once, including session info with profile, message,
            // badge count and current overlay index, and then ScreenContent runs with the
            // dashboard value and overlayVisible.
            ComposerKt.provideAll(new ProvidedValue[] {formatValue, levelsValue,
                    sessionLocal.provides(new SessionInfo(profile, session, sessionEnd, badgeCount, message, currentIndex)),
                    ThemeColorsHolder.tracker.provides(tracker), ProjectionLocal.local.provides(projectionVisible)},
                    ComposableLambdas.remember(-670500808, new ScreenContent(value, 1, overlayVisible), composer), composer, 56);
        }

        // This path registers a DashboardRestarter with second argument 1, where the placeholder
        // path uses 0.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DashboardRestarter(changed, 1));
        }
    }

    /**
     * A positive radius installs a RoundedOutlineProvider, turns clipping on and invalidates the
     * outline so the new provider is queried. A radius of zero or less undoes this only when
     * clipping is on, restoring the background outline provider. For example, radius 0 on an
     * unclipped view changes nothing.
     */
    public static final void attachLaunchAction(MirrorView view, float radius) {
        if (radius <= 0.0f) {
            if (view.getClipToOutline()) {
                view.setClipToOutline(false);
                view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            }
        } else {
            view.setOutlineProvider(new RoundedOutlineProvider(radius));
            view.setClipToOutline(true);
            view.invalidateOutline();
        }
    }
}
