/*
 * One no-argument action class in which the integer variant picks one of 29 numbered cases or a
 * default branch. These serve as click handlers and state initialisers across the UI. Most cases
 * write a value into a shared MutableStateFlow, chiefly a route string into HomeState.kokpitPanel,
 * and then return Unit. The others return a value of their own: null, FALSE, a state holder, a
 * fixed object, a snapshot, a timestamp or a media command result. Any variant that matches no
 * numbered case runs the default branch, which updates two cloud-sync flags.
 */
package app.torvetro.ui;

import android.os.SystemClock;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.cache.EmptyMarker;
import app.cache.RuntimeHelpers;
import app.climate.theme.RunMode;
import app.enginesound.BydMediaControl;
import app.enginesound.EngineSettings;
import app.enginesound.EngineSoundManager;
import kotlin.jvm.functions.Function0;
import app.pinlock.ActionMapper;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sync.CloudSync;
import app.trip.CarSnapshot;
import app.trip.ReadingCache;
import kotlin.Unit;
import app.torvetro.arac.byd.CamKontrolu;
import app.torvetro.arac.gosterge.GaugeAssistController;

public final class ScreenActions2 implements Function0<Object> {
    public final int variant;

    public ScreenActions2(int i2) {
        this.variant = i2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Reading the static field makes its owning class initialise before null is
                // returned, and null is returned instead of Unit.
                ProvidableCompositionLocal spacing = Styles.defaultSpacing;
                return null;
            case 1:
                // Both flags are cleared in the same call, so neither is left TRUE after this
                // action.
                MutableStateFlow stateHolder = HomeState.kokpitShown;
                Boolean bool = Boolean.FALSE;
                // getClass() acts only as a null check: it throws NullPointerException if the flow
                // field is null, before setValue runs.
                stateHolder.getClass();
                stateHolder.setValue(bool);
                MutableStateFlow stateHolder2 = HomeState.kokpitPinned;
                stateHolder2.getClass();
                stateHolder2.setValue(bool);
                break;
            case 2:
                GaugeAssistController gaugeAssistController = GaugeAssistController.INSTANCE;
                // bringToCenter is a static call, and the INSTANCE read above only makes the
                // controller object initialise first.
                GaugeAssistController.bringToCenter();
                break;
            case 3:
                MutableStateFlow stateHolder3 = HomeState.kokpitPanel;
                stateHolder3.getClass();
                // The panel cases differ only in the string they write. A MutableStateFlow keeps
                // only its latest value, so the most recent of these actions wins.
                stateHolder3.setValue("satir:yardimci");
                break;
            case 4:
                MutableStateFlow stateHolder4 = HomeState.kokpitActive;
                Boolean bool2 = Boolean.TRUE;
                stateHolder4.getClass();
                stateHolder4.setValue(bool2);
                break;
            case 5:
                MutableStateFlow stateHolder5 = HomeState.kokpitPanel;
                stateHolder5.getClass();
                stateHolder5.setValue("sayfa:istasyon");
                break;
            case 6:
                MutableStateFlow stateHolder6 = HomeState.kokpitPanel;
                // Here the route comes from the run mode instead of a fixed literal.
                String strZ = CameraScreens.routeOf(RunMode.GOSTERGE);
                stateHolder6.getClass();
                stateHolder6.setValue(strZ);
                break;
            case 7:
                // This returns a long state holder starting at 0L instead of doing an action.
                return RuntimeHelpers.longStateOf(0L);
            case 8:
                MutableStateFlow stateHolder7 = HomeState.kokpitPanel;
                stateHolder7.getClass();
                stateHolder7.setValue("satir:kalite");
                break;
            case 9:
                EngineSoundManager engineSoundManager = EngineSoundManager.INSTANCE;
                // When no snapshot has been read yet, speed stays null, and the check below treats
                // that as stationary.
                CarSnapshot carSnapshot = (CarSnapshot) ReadingCache.outputSnapshotView.getValue();
                Double speed = carSnapshot != null ? carSnapshot.readValue("speed.getCurrentSpeed") : null;
                // Only start when the car is (nearly) standing still or the speed is unknown
                if (speed == null || speed < 1.0d) {
                    // The engine sound is marked as running and the start is stamped with
                    // elapsedRealtime, which is unaffected by wall-clock changes. For example, a
                    // speed of 0.4 passes the check, while 1.0 does nothing.
                    MutableStateFlow stateHolder8 = EngineSoundManager.runningFlow;
                    Boolean bool3 = Boolean.TRUE;
                    stateHolder8.getClass();
                    stateHolder8.setValue(bool3);
                    MutableStateFlow stateHolder9 = EngineSoundManager.position;
                    Long lValueOf = Long.valueOf(SystemClock.elapsedRealtime());
                    stateHolder9.getClass();
                    stateHolder9.setValue(lValueOf);
                    // The log entry carries the selected character's key prefixed with "k=".
                    EngineSoundManager.logEvent(0L, "bilgi", "deneme", "k=".concat(((EngineSettings) EngineSoundManager.settingsFlow.getValue()).character.key));
                }
                break;
            case 10:
                ProvidableCompositionLocal defaultProvider = ProjectionStatusKt.LocalGaugeStyle;
                // This returns FALSE as a plain value, and reading the composition local first
                // makes its owning class initialise.
                return Boolean.FALSE;
            case 11:
                MutableStateFlow stateHolder10 = SceneStorage.loadingState;
                Boolean bool4 = Boolean.FALSE;
                stateHolder10.getClass();
                stateHolder10.setValue(bool4);
                break;
            case 12:
                MutableStateFlow stateHolder11 = HomeState.kokpitPanel;
                stateHolder11.getClass();
                stateHolder11.setValue("satir:kadran");
                break;
            case 13:
                // Cases 13 and 14 return fixed objects instead of performing an action.
                return PanelDefaults.initial;
            case 14:
                return ChartEntry.TORVETRO;
            case 15:
                MutableStateFlow stateHolder12 = HomeState.kokpitPanel;
                stateHolder12.getClass();
                stateHolder12.setValue("sayfa:surus");
                break;
            case 16:
                MutableStateFlow stateHolder13 = HomeState.kokpitPanel;
                stateHolder13.getClass();
                stateHolder13.setValue("sayfa:enerji");
                break;
            case 17:
                MutableStateFlow stateHolder14 = HomeState.kokpitPanel;
                stateHolder14.getClass();
                stateHolder14.setValue("sayfa:arac");
                break;
            case 18:
                MutableStateFlow stateHolder15 = HomeState.kokpitPanel;
                stateHolder15.getClass();
                stateHolder15.setValue("sayfa:arac");
                break;
            case 19:
                MutableStateFlow stateHolder16 = HomeState.kokpitPanel;
                stateHolder16.getClass();
                stateHolder16.setValue("sayfa:enerji");
                break;
            case 20:
                ProvidableCompositionLocal themeColors = DashboardCardsKt.cache;
                return Boolean.FALSE;
            case 21:
                MutableStateFlow stateHolder17 = HomeState.kokpitPanel;
                stateHolder17.getClass();
                stateHolder17.setValue("sayfa:yolculuk");
                break;
            case 22:
                MutableStateFlow stateHolder18 = HomeState.kokpitBufferB;
                // An enum value goes into the second buffer flow here, not a route string.
                ListMode listMode = ListMode.NOBET;
                stateHolder18.getClass();
                stateHolder18.setValue(listMode);
                break;
            case 23:
                BydMediaControl bydMediaControl = BydMediaControl.INSTANCE;
                // The media cases return whatever sendTransportCommand yields, each pairing a
                // command name with its own ActionMapper code, so the caller gets that result
                // instead of Unit.
                return BydMediaControl.sendTransportCommand("onceki", new ActionMapper(9));
            case 24:
                BydMediaControl bydMediaControl2 = BydMediaControl.INSTANCE;
                return BydMediaControl.sendTransportCommand("oynatDuraklat", new ActionMapper(8));
            case 25:
                BydMediaControl bydMediaControl3 = BydMediaControl.INSTANCE;
                return BydMediaControl.sendTransportCommand("sonraki", new ActionMapper(12));
            case 26:
                // This returns the current cached snapshot, cast to CarSnapshot.
                return (CarSnapshot) ReadingCache.snapshotView.getValue();
            case 27:
                // The value is monotonic milliseconds: nanoTime divided by 1,000,000, so
                // 5,250,000,000 ns gives 5250. Only differences between such values mean anything.
                return Long.valueOf(System.nanoTime() / 1000000);
            case 28:
                // This seeds a state holder with CamKontrolu.Cam.SOL_ON under the policy taken
                // from EmptyMarker.
                return RuntimeHelpers.stateOf(CamKontrolu.Cam.SOL_ON, EmptyMarker.policy);
            default:
                // The default branch clears the banner flag and then sets the dashboard settings
                // flag to TRUE.
                MutableStateFlow stateHolder19 = CloudSync.bannerFlow;
                Boolean bool5 = Boolean.FALSE;
                stateHolder19.getClass();
                stateHolder19.setValue(bool5);
                MutableStateFlow stateHolder20 = CloudSync.dashboardSettings;
                Boolean bool6 = Boolean.TRUE;
                stateHolder20.getClass();
                stateHolder20.setValue(bool6);
                break;
        }
        // Every case that breaks ends up here and returns Unit, while the cases that return a
        // value never reach it.
        return unit;
    }
}
