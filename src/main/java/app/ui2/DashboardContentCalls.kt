package app.ui2

import app.climate.theme.ScreenState
import app.trip.CarSnapshot
import app.trip.PowerInfo
import app.recording.RecordingSettings
import app.recording.CameraSource
import app.recording.LayoutConfig
import app.recording.DeviceStatus
import app.recording.PendingBytes
import app.enginesound.PlaybackState2
import app.recording.LocationSuggestion
import app.trip.Trip
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.consumption.ui.BydScreens
import app.torvetro.ui2.DashboardComponents
import app.climate.theme.CarColorPalette

/** The screen clock (ms) as DashboardContentLambda reads it ([ScreenState.clockMillis]). */
internal fun ScreenState.currentTime(): Long = clockMillis()

/** The current car snapshot ([ScreenState.currentValue]). */
internal fun ScreenState.snapshot(): CarSnapshot? = currentValue()

/** Power (kW) and when it was read. */
internal val PowerInfo.power: Double? get() = kw
internal val PowerInfo.powerAt: Long get() = powerMs

/** Highest battery temperature and when it was read. */
internal val PowerInfo.batteryTemp: Double? get() = temperature
internal val PowerInfo.batteryTempAt: Long get() = temperatureMs

/** Today's peak power (kW). */
internal val PowerInfo.todayPeak: Double? get() = peakKw

/** The power limit indicator state at [now] ("sinirli", "gostergeKapali", "bilinmiyor"). */
internal fun PowerInfo.limitStatus(now: Long): String = getLimitStatus(now)

/** The dashcam settings under the panel's names: quota (MB), sound, high quality when parked, anti-stutter, clip length (s), storage, camera source. */
internal val RecordingSettings.quota: Int get() = quotaMb
internal val RecordingSettings.sound: Boolean get() = soundEnabled
internal val RecordingSettings.parkHigh: Boolean get() = parkHighPerformance
internal val RecordingSettings.stutterGuard: Boolean get() = antiShake
internal val RecordingSettings.segmentLength: Int get() = clipSeconds
internal val RecordingSettings.location: String get() = storage
internal val RecordingSettings.dualCamera: String get() = source

/** Copy with another camera source (a composite "karma:" code). */
internal fun RecordingSettings.copy(dualCamera: String): RecordingSettings = copy(source = dualCamera)

/** Palette text colours as packed values (for the compiled-form Text / Icon calls): main, secondary, muted. */
internal val CarColorPalette.primary: Long get() = textPrimary
internal val CarColorPalette.secondary: Long get() = textSecondary
internal fun CarColorPalette.subtle(): Long = iconColor

/** A camera source's id: its code. */
internal val CameraSource.id: String get() = code

/** The composite layout fills the view (crops the road camera): its "k" flag. */
internal val LayoutConfig.fill: Boolean get() = kirpFlag

/** The layout as a stored source code ("karma:12k"). */
internal fun LayoutConfig.encoded(): String = toKarmaKey()

/** The storage in use ("dahili", "kart", "yok"), its free bytes and why the card is not used ("okunamiyor", "klasorYok", "yazilamaz", "dolu" ...). */
internal val DeviceStatus.active: String get() = used
internal val DeviceStatus.freeBytes: Long get() = emptyBytes
internal val DeviceStatus.cardError: String get() = reason

/** No storage can be used (card only and the card unusable): recording has stopped. */
internal val DeviceStatus.cardStopped: Boolean get() = used == "yok"

/** Bytes of the recordings waiting on the card. */
internal val PendingBytes.size: Long get() = bytes

/** The media session state code ("kapali", "izinYok", "oturumYok", "hazir"). */
internal val PlaybackState2.state: String get() = code

/** Nights (of the last 14) parked at the suggested place. */
internal val LocationSuggestion.nights: Int get() = night

/** When the trip started (ms). */
internal val Trip.startTime: Long get() = startMs

/** A speed in the chosen unit, whole, or a dash when unknown (its unit: [BydScreens.speedUnit]). */
internal fun BydScreens.speed(kmh: Double?): String =
    convertSpeed(kmh)?.let { DashboardComponents.formatNumber(it, 0) } ?: "\u2014"

/** Library names still under their compiled names in the trip card: Density.roundToPx(Dp) and the packed layout size (width in the upper 32 bits). */
internal fun Density.U(dp: Float): Int = dp.dp.roundToPx()
internal val TextLayoutResult.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)

/** ImageVector.Builder.build() under its compiled name. */
internal fun ImageVector.Builder.c(): ImageVector = build()
