package app.transfer

import app.automation.RunRecord
import app.telemetry.Analytics

// Members of other packages' classes under the names transfer's callers use.

/** The HTTP method of a queued request; RequestSender sends it as the step code. */
internal val RunRecord.httpMethod: String
    get() = stepCode

/** Adds [count] to the day counter [key]. */
internal fun Analytics.report(count: Long, key: String) = increment(count, key)

/** Whether the clip has reached the cloud; its local copy then expires a day after [ClipItem.downloadedMs]. */
internal fun app.recording.KlipState.isDownloaded(): Boolean = this == app.recording.KlipState.TAMAM

/** When the clip reached its final stage (finishedMs). */
internal val app.recording.ClipItem.downloadedMs: Long
    get() = finishedMs

/** The item's write callback (yaz). */
internal val app.torvetro.ui.SceneOptionItem.onWrite: (Any?) -> Unit
    get() = yaz

/** A polygon's flat x,y coordinates (noktalar). */
internal val Polygon.points: ArrayList<Nokta>
    get() = noktalar

/** A polygon's fill colour (renk). */
internal val Polygon.color: Int
    get() = renk

/** A polygon's shadow (golge). */
internal val Polygon.shadow: GolgeStil?
    get() = golge

/** The language tag of a copy request's labels (tag). */
internal val RequestOptions.language: String?
    get() = tag

/** The overlay drawer's name for the throttle flag ("gaz"), the one gauge flag it does not list by its own name. */
internal val app.sync.InfoLabelSettings.showGear: Boolean
    get() = showThrottle

/** The language's code (DeviceAction calls it as a function). */
internal fun app.i18n.LocaleEntry.code(): String = code

/** The language whose texts this one falls back to, else its own code (effectiveCode). */
internal val app.i18n.LocaleEntry.baseCode: String
    get() = effectiveCode

/** The language the web pages are shown in for this one: a language falling back to English uses the English pages. */
internal val app.i18n.LocaleEntry.id: String
    get() = effectiveCode

/** The licence check (denetle); its result is the licence status. */
internal fun app.torvetro.arac.lisans.LisansYoneticisi.check(context: android.content.Context) =
    denetle(context)

/**
 * Opens the system's battery optimization screen for this app: the exemption request while the app
 * is still optimized, else the optimization list. False when no screen opens.
 */
internal fun app.recording.AppScreenFunctions.applyBatteryOptimizationState(context: android.content.Context, ignoring: Boolean): Boolean {
    val intent = if (ignoring) {
        android.content.Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
    } else {
        android.content.Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, android.net.Uri.parse("package:" + context.packageName))
    }
    return runCatching { context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)) }.isSuccess
}

/** Removes the overlay window: clears its holder, and updateOverlay then tears the window down. */
internal fun app.ui2.OverlayManager.dismiss() {
    overlay = null
    updateOverlay()
}

/** BitrateMeter's names for [app.automation.ProcessStatus.copy]: message is the outcome, updatedAtMs the update time. */
internal fun app.automation.ProcessStatus.copy(message: String?, updatedAtMs: Long, detail: String?): app.automation.ProcessStatus =
    copy(outcome = message, updatedMs = updatedAtMs, detail = detail)

/** The cockpit panel request the screens write their route to (as MultiActionFunction writes it to HomeState.kokpitPanel). */
internal val app.torvetro.ui.CameraScreens.currentRoute: kotlinx.coroutines.flow.MutableStateFlow<String?>
    get() = app.torvetro.ui.HomeState.kokpitPanel

/** Shows a compiled composable lambda (ColumnScope content) in the panel, through [app.climate.theme.ScreenPanel.show]. */
internal fun app.climate.theme.ScreenPanel.setContent(content: androidx.compose.runtime.internal.ComposableLambda) {
    show { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
}

/** ReadingCache's last seen vehicle state, as ClipTransferProvider reads it through the snapshot view. */
internal val kotlinx.coroutines.flow.StateFlow<app.trip.CarSnapshot?>.lastSeenStateView: kotlinx.coroutines.flow.StateFlow<app.trip.CarSnapshot?>
    get() = app.trip.ReadingCache.lastSeenStateView

/** The gear position reading (gearbox.getGearboxAutoModeType) of a snapshot. */
internal fun app.trip.CarSnapshot.gearReading(): app.trip.ChargeReading? = gearboxAutoMode()

/** A gear position's reading code (1 = P). */
internal val app.trip.ChargeReading.state: Int
    get() = code

/** The font's loading strategy value (0 blocking, 1 optional local, 2 async). */
internal val androidx.compose.ui.text.font.ResourceFont.loadingType: Int
    get() = loadingStrategy.value
