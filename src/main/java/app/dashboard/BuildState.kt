package app.dashboard

import android.content.Context
import android.os.SystemClock
import app.cache2.StationWeatherRepository
import app.dial.DialStateStore
import app.enginesound.BydMediaControl
import app.enginesound.MapAppConstants
import app.enginesound.RoutingMessage
import app.gorunum.GorunumDeposu
import app.torvetro.arac.byd.GucOlayi
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.ProjectionManager2
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.ColorThemes
import app.torvetro.ui.PackManager
import app.torvetro.ui2.ThemeManager
import app.torvetro.ui2.readBodyworkStatus
import app.trip.ReadingCache

/** How long a chosen road-scene preview ([KadranSettings2.widgetFlow]) stays on the dial (TimeoutWatcher's window). */
private const val PREVIEW_WINDOW_MS = 20_000L

/**
 * The state pusher's snapshot ([TelemetryPusher]): one [DialPacket] from the current values of the flows it
 * watches. The car readings ([ReadingCache]), media ([BydMediaControl.stateFlow]), the map app's route
 * notification ([MapAppConstants.capsulState]) and the drive mode [driveMode] (DurumCollector's last reading)
 * go through [VehicleSnapshotFactory.buildSnapshot]; [environment] is the bridge's çevre state
 * (CevreUpdateLoop). The car counts as asleep (the pusher then sends at most once a second) while its power
 * level is not "ready" and no live power reading is published.
 */
fun buildState(context: Context, driveMode: Int?, environment: KadranCevre?): DialPacket {
    val now = System.currentTimeMillis()
    val snapshot = ReadingCache.snapshot.value
    val identity = AracKimligi.bilgi.value
    val route = KadranSettings2.settingsFlow.value
    val data = VehicleSnapshotFactory.buildSnapshot(
        snapshot,
        readBodyworkStatus(snapshot, now),
        BydMediaControl.stateFlow.value,
        MapAppConstants.capsulState.value as RoutingMessage?,
        identity.modelName,
        driveMode,
    )
    val helper = GaugeAssistController.helperStateFlow.value
    val (appStatus, appChannel) = GaugeAssistController.appState(helper)
    val projection = ProjectionManager2.projectionStateHolder.value
    // The preview shows for its window after it was chosen; an elapsed one is left out.
    val preview = KadranSettings2.widgetFlow.value
    val previewRemaining = preview?.let { PREVIEW_WINDOW_MS - (now - it.second) }?.takeIf { it > 0L } ?: 0L
    val (language, units) = GorunumDeposu.current()
    return DialPacket(
        data = data,
        settings = KadranSettings.settingsState.value,
        daytime = ThemeManager.lightFlow.value,
        stripHidden = GaugeAssistController.stripActiveFlow.value,
        parts = GaugeAssistController.activeStripPartsFlow.value,
        connected = helper.connected,
        mode = helper.mode,
        packet = helper.packageName,
        license = LisansYoneticisi.durum.value.type.isActive(),
        language = language,
        unit = units,
        route = route,
        preview = if (previewRemaining > 0L) preview?.first else null,
        previewRemainingMs = previewRemaining,
        // The weather code is sent only while the dial's weather scene is on.
        weatherCode = if (route.showAir) StationWeatherRepository.cacheStore.value.forecast?.weatherCode else null,
        bodyColor = ColorThemes.colorMapFlow.value[PackManager.modelToId(identity.modelName)],
        projection = if (projection.aktifMi() && projection.ekranlar.contains("kadran")) "hazir" else "kapali",
        camera = CameraSession.state(),
        app = appStatus,
        appChannel = appChannel,
        environment = environment,
        // The frame time is the dial's clock (elapsedRealtime), against which bayatMonitor ages the last frame.
        time = SystemClock.elapsedRealtime(),
        sleep = data.ready != true && GucOlayi.canli.value == null,
        selectionOutside = GaugeAssistController.selectionOutside(helper, context.packageName),
        communityVersion = DialStateStore.stateFlow.value,
        edge = GaugeAssistController.mirrorMarginsFlow.value,
    )
}
