/*
 * Runs one of many small actions, chosen by an integer kind, so that a single function-typed
 * object can stand in for each of them as a zero-argument lambda. The constructor fixes the kind,
 * and each invoke call runs only that kind's branch. Some branches build and return values:
 * handlers, an executor, a clock reading, header maps, vector icons or a JSON status object.
 * Others read shared singletons, or write to shared flows, queues and clients, and then return
 * Unit. A kind with no branch falls through to unlocking ScreenLock. The instance holds no state
 * beyond kind, so repeated calls repeat the work, including starting new threads.
 */
package app.actions

import app.climate.ui.IconBuilder
import app.climate.ui.ItemSizeMetrics
import app.climate.ui.WindowInsetsHelper
import app.climate.util.toStatusSnapshot
import app.gate.ScreenLock
import app.i18n.AppLanguages
import app.input.localize
import app.recording.DashcamManager
import app.recording.FetchStarter
import app.recording.RecordingPolicy
import app.sync.AnalyticsTracker
import app.sync.CloudReporter
import app.sync.CloudSync
import app.sync.LiveStreamManager
import app.trip.ReadingCache
import app.trip.UnitSelectionHolder
import app.transfer.NamedThreadFactory
import app.transfer.ThumbnailProcessor
import app.telemetry.RecognitionUploader
import app.ui2.InfoStrip
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui.HomeState

import android.media.MediaCodecList
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.SystemClock

import java.time.ZoneId
import java.util.concurrent.Executors

import kotlinx.coroutines.flow.update

import org.json.JSONObject

/**
 * The kind given at construction selects the branch for every later invoke; values 0 through 28
 * have branches, and any other value, negative ones included, reaches the ScreenLock fallback.
 */
internal class FunctionHolder(
  val kind: Int,
) : () -> Any? {
  /**
   * Every matched branch returns from inside the when, so execution reaches the code after it only
   * for an unmatched kind. The return type is Any?, so callers must cast the result to what their
   * kind produces.
   */
  override fun invoke(): Any? {
    when (kind) {
      // Each call starts a new background-priority HandlerThread and returns a Handler bound to
      // its looper. Calling this kind twice gives two separate threads.
      0 -> return Handler(
        HandlerThread("TorvetroAgTanisi", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }.looper,
      )
      1 -> {
        // The wall-clock time is captured once and used both as the cache lookup argument and as
        // the zamanMs field, so the two always agree.
        val now = System.currentTimeMillis()
        // The recency check runs before lastEventTime is overwritten with the monotonic clock on
        // the next line. Swapping these two lines would change what the check sees.
        val sarkiAktif = ThumbnailProcessor.isRecentlyUpdated()
        ThumbnailProcessor.lastEventTime = SystemClock.elapsedRealtime()
        if (!sarkiAktif) {
          // Settings are reapplied only when the check reports no recent update, and only when
          // both the tracker and its providerStatus pair are non-null. Both layers of runCatching
          // swallow failures, so building the status object always continues.
          runCatching {
            val tracker = AnalyticsTracker.instance
            val p = tracker?.providerStatus
            if (tracker != null && p != null) {
              runCatching { tracker.applySettings(p.first, p.second) }
            }
          }
        }
        val snapshot = ReadingCache.snapshotView.value
        // The cached state is asked for only when cacheFactory() returns true. A throwing lookup
        // becomes null, the same as an absent one.
        val cached = if (ThumbnailProcessor.cacheFactory()) {
          runCatching { ThumbnailProcessor.cachedState?.invoke(now) }.getOrNull()
        } else null
        // konum is always present, holding JSONObject.NULL when there is no cached value, whereas
        // the sensor fields below are left out entirely when unavailable.
        val durum = JSONObject().put("zamanMs", now)
          .put("konum", cached ?: JSONObject.NULL)
          .put(
            "konumNeden",
            when {
              // cacheFactory() is evaluated again here. For example, if the factory returns true
              // but cachedState yields null or throws, konum is NULL and konumNeden is "yok"; if
              // the factory returns false, konumNeden is "onayYok".
              cached != null -> JSONObject.NULL
              !ThumbnailProcessor.cacheFactory() -> "onayYok"
              else -> "yok"
            },
          )
        // The speed reading is kept only inside 0.0..400.0, inclusive at both ends; a reading of
        // 412.0 or -1.0 leaves hiz out of the object.
        val hiz = snapshot?.readValue("speed.getCurrentSpeed")?.takeIf { it in 0.0..400.0 }
        if (hiz != null) durum.put("hiz", hiz)
        val vites = snapshot?.readValue("gearbox.getGearboxAutoModeType")
        // toInt truncates rather than rounds, so a reading of 2.7 is stored as 2.
        if (vites != null) durum.put("vites", vites.toInt())
        // Values outside 0.0..100.0 are dropped, so batarya is either a plausible percentage or
        // absent.
        val batarya = snapshot?.readValue("statistic.getElecPercentageValue")?.takeIf { it in 0.0..100.0 }
        if (batarya != null) durum.put("batarya", batarya)
        // batteryPercent() is used only when the elec percentage reading exists (any value) and
        // the remaining battery power reading lies in 0.0..100.0. If either condition fails,
        // bataryaHassas is omitted.
        val bataryaHassas = snapshot?.takeIf { view ->
          view.readValue("statistic.getElecPercentageValue") != null &&
            view.readValue("statistic.getRemainingBatteryPower")?.takeIf { it in 0.0..100.0 } != null
        }?.batteryPercent()
        if (bataryaHassas != null) durum.put("bataryaHassas", bataryaHassas)
        val guc = snapshot?.readValue("bodywork.getPowerLevel")
        // Like vites, the reading is truncated to Int, with no range check.
        if (guc != null) durum.put("guc", guc.toInt())
        return durum
      }
      2 -> return UnitSelectionHolder.get()
      3 -> return AppLanguages.current.active
      4 -> return FetchStarter.supports360Camera()
      // The comparison is exact and case-sensitive, so only the value "nobet" yields true.
      5 -> return RecordingPolicy.policyState.value.parkingMode == "nobet"
      // Reads the device zone at each call, so a zone change between calls is picked up.
      6 -> return ZoneId.systemDefault()
      // Each call creates a new single-thread executor; the caller holds the only reference to it.
      7 -> return Executors.newSingleThreadExecutor(NamedThreadFactory(2))
      // Always false, with no shared state read.
      8 -> return false
      9 -> return DashcamManager.defaultConfigFlow.value.toStatusSnapshot()
      10 -> return runCatching {
        // True when any codec is both a hardware-accelerated encoder and lists "video/avc",
        // compared ignoring case. Any exception while querying the codec list yields false.
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { codec ->
          codec.isEncoder && codec.isHardwareAccelerated &&
            codec.supportedTypes.any { it.equals("video/avc", ignoreCase = true) }
        }
      }.getOrDefault(false)
      11 -> return ItemSizeMetrics.NORMAL
      12 -> {
        // The strip check takes priority: when infoStripRunning is true, the event is emitted and
        // the taskbar and flag conditions are not consulted. When all three are false, nothing
        // happens.
        if (InfoStrip.infoStripRunning) HomeState.displayIdEvents.emit(Unit)
        else if (GaugeAssistController.helperStateFlow.value.taskbar || WindowInsetsHelper.flagStateHolder.value) {
          GaugeAssistController.commandSlot.swap("durum", "geri")
        }
        return Unit
      }
      13 -> {
        // The pinned flag is written before the shown flag, so a collector of kokpitShown that
        // reads kokpitPinned already sees true.
        HomeState.kokpitPinned.value = true
        HomeState.kokpitShown.value = true
        return Unit
      }
      // Does nothing, but still returns Unit so that this kind does not reach the ScreenLock
      // fallback.
      14 -> return Unit
      // Kinds 15 to 18 build vector icons from a name, four float arguments and one or more path
      // strings. The paths are passed in the order given, so reordering them changes the result.
      15 -> return IconBuilder.buildVector("bydKompresor", 37.5f, 12f, 31.5f, 36f,
        "M60.14,34L53.25,38L46.36,34L46.36,26L53.25,22L60.14,26L60.14,34ZM68.85,21C68.56,20.48 67.9,20.31 67.38,20.61L62.46,23.44L62.46,20.16C62.46,19.56 61.98,19.08 61.38,19.08C60.79,19.08 60.31,19.56 60.31,20.16L60.31,23.44L55.41,20.62L58.38,18.9C58.9,18.61 59.07,17.95 58.77,17.43C58.48,16.91 57.82,16.74 57.3,17.04L54.33,18.75L54.33,13.08C54.33,12.48 53.85,12 53.25,12C52.65,12 52.17,12.48 52.17,13.08L52.17,18.75L49.33,17.11C48.82,16.81 48.15,16.99 47.85,17.5C47.56,18.02 47.73,18.68 48.25,18.98L51.09,20.62L46.19,23.44L46.19,20.01C46.19,19.42 45.71,18.94 45.12,18.94C44.52,18.94 44.04,19.42 44.04,20.01L44.04,23.44L39.12,20.61C38.6,20.31 37.94,20.48 37.65,21C37.35,21.52 37.52,22.18 38.04,22.47L42.96,25.31L40.11,26.95C39.6,27.25 39.42,27.91 39.72,28.42C39.92,28.77 40.28,28.96 40.65,28.96C40.84,28.96 41.02,28.91 41.19,28.82L44.04,27.18L44.04,32.82L41.07,31.11C40.55,30.82 39.89,30.99 39.59,31.51C39.29,32.02 39.47,32.68 39.99,32.98L42.96,34.69L38.04,37.53C37.52,37.82 37.35,38.48 37.65,39C37.84,39.34 38.21,39.54 38.58,39.54C38.76,39.54 38.95,39.49 39.12,39.39L44.04,36.56L44.04,39.84C44.04,40.44 44.52,40.92 45.12,40.92C45.71,40.92 46.19,40.44 46.19,39.84L46.19,36.56L51.09,39.38L48.12,41.1C47.61,41.39 47.43,42.05 47.73,42.57C47.93,42.92 48.29,43.11 48.66,43.11C48.84,43.11 49.03,43.06 49.2,42.96L52.17,41.25L52.17,46.92C52.17,47.52 52.65,48 53.25,48C53.85,48 54.33,47.52 54.33,46.92L54.33,41.25L57.17,42.89C57.34,42.99 57.53,43.04 57.71,43.04C58.09,43.04 58.45,42.84 58.65,42.5C58.95,41.98 58.77,41.32 58.25,41.02L55.41,39.38L60.31,36.56L60.31,39.99C60.31,40.58 60.79,41.06 61.38,41.06C61.98,41.06 62.46,40.58 62.46,39.99L62.46,36.56L67.38,39.39C67.55,39.49 67.74,39.54 67.92,39.54C68.29,39.54 68.66,39.35 68.85,39C69.15,38.48 68.98,37.82 68.46,37.53L63.55,34.69L66.39,33.05C66.91,32.75 67.08,32.09 66.78,31.58C66.48,31.06 65.82,30.89 65.31,31.18L62.46,32.83L62.46,27.17L65.44,28.89C65.61,28.99 65.79,29.03 65.98,29.03C66.35,29.03 66.71,28.84 66.91,28.49C67.21,27.98 67.03,27.32 66.51,27.02L63.55,25.31L68.46,22.47C68.98,22.18 69.15,21.52 68.85,21L68.85,21Z")
      16 -> return IconBuilder.buildVector("bydKompresorKapali", 23f, 15f, 59f, 30f,
        "M27.94,43.36L30.89,35.95L40.74,35.95L43.69,43.36L47.63,43.36L37.78,17.43L33.85,17.43L24,43.36L27.94,43.36ZM39.75,33.17L31.88,33.17L35.81,22.06L39.75,33.17Z",
        "M70.8,43.5C73.89,43.5 76.37,42.68 78.25,41.03C80.13,39.38 81.05,37.33 81,34.88L80.96,34.77L77.36,34.77C77.36,36.63 76.79,38.09 75.64,39.15C74.5,40.21 72.88,40.74 70.8,40.74C68.7,40.74 67.03,39.94 65.79,38.35C64.54,36.76 63.92,34.78 63.92,32.4L63.92,27.72C63.92,25.37 64.54,23.39 65.79,21.8C67.03,20.22 68.7,19.42 70.8,19.42C72.88,19.42 74.5,19.95 75.64,21.02C76.79,22.08 77.36,23.53 77.36,25.35L80.96,25.35L81,25.25C81.05,22.65 80.15,20.57 78.29,19C76.44,17.43 73.94,16.64 70.8,16.64C67.66,16.64 65.11,17.69 63.13,19.79C61.15,21.89 60.17,24.54 60.17,27.76L60.17,32.4C60.17,35.62 61.15,38.27 63.13,40.36C65.11,42.45 67.66,43.5 70.8,43.5Z",
        "M58.46,16.5l-2.95,0l-4.92,26.86l2.95,0z")
      17 -> return IconBuilder.buildVector("bydKompresorSogutma", 12.5f, 15f, 80f, 31f,
        "M86.36,33.8L82.18,36.09L78,33.8L78,29.2L82.18,26.91L86.36,29.2L86.36,33.8ZM91.42,26.25C91.25,25.95 90.87,25.85 90.57,26.02L87.77,27.68L87.77,25.76C87.77,25.41 87.49,25.13 87.15,25.13C86.81,25.13 86.53,25.41 86.53,25.76L86.53,27.67L83.73,26.03L85.43,25.03C85.73,24.85 85.83,24.47 85.66,24.17C85.49,23.87 85.11,23.77 84.81,23.94L83.12,24.94L83.12,21.63C83.12,21.28 82.84,21 82.5,21C82.16,21 81.88,21.28 81.88,21.63L81.88,24.94L80.26,23.98C79.97,23.81 79.59,23.91 79.42,24.21C79.25,24.51 79.35,24.9 79.64,25.07L81.27,26.03L78.47,27.67L78.47,25.67C78.47,25.33 78.19,25.05 77.85,25.05C77.51,25.05 77.23,25.33 77.23,25.67L77.23,27.67L74.43,26.02C74.13,25.85 73.75,25.95 73.58,26.25C73.41,26.55 73.51,26.94 73.81,27.11L76.62,28.76L74.99,29.72C74.7,29.89 74.6,30.28 74.77,30.58C74.88,30.78 75.09,30.89 75.3,30.89C75.41,30.89 75.51,30.87 75.61,30.81L77.23,29.85L77.23,33.15L75.54,32.15C75.24,31.98 74.87,32.08 74.7,32.38C74.53,32.68 74.63,33.06 74.92,33.24L76.62,34.24L73.81,35.89C73.51,36.06 73.41,36.45 73.58,36.75C73.7,36.95 73.9,37.06 74.12,37.06C74.22,37.06 74.33,37.04 74.43,36.98L77.23,35.33L77.23,37.24C77.23,37.59 77.51,37.87 77.85,37.87C78.19,37.87 78.47,37.59 78.47,37.24L78.47,35.33L81.27,36.97L79.57,37.97C79.27,38.15 79.17,38.53 79.34,38.83C79.46,39.03 79.67,39.15 79.88,39.15C79.98,39.15 80.09,39.12 80.19,39.06L81.88,38.06L81.88,41.37C81.88,41.72 82.16,42 82.5,42C82.84,42 83.12,41.72 83.12,41.37L83.12,38.06L84.74,39.02C84.84,39.08 84.95,39.1 85.05,39.1C85.26,39.1 85.47,38.99 85.58,38.79C85.75,38.49 85.65,38.1 85.36,37.93L83.73,36.97L86.53,35.33L86.53,37.33C86.53,37.67 86.81,37.95 87.15,37.95C87.49,37.95 87.77,37.67 87.77,37.33L87.77,35.33L90.57,36.98C90.67,37.04 90.78,37.06 90.88,37.06C91.09,37.06 91.3,36.95 91.42,36.75C91.59,36.45 91.49,36.06 91.19,35.89L88.38,34.24L90.01,33.28C90.3,33.11 90.4,32.72 90.23,32.42C90.06,32.12 89.69,32.02 89.39,32.19L87.77,33.15L87.77,29.85L89.46,30.85C89.56,30.91 89.67,30.94 89.77,30.94C89.98,30.94 90.19,30.82 90.31,30.62C90.48,30.32 90.37,29.94 90.08,29.76L88.38,28.76L91.19,27.11C91.49,26.94 91.59,26.55 91.42,26.25L91.42,26.25Z",
        "M17.44,43.36L20.39,35.95L30.24,35.95L33.19,43.36L37.13,43.36L27.28,17.43L23.35,17.43L13.5,43.36L17.44,43.36ZM29.25,33.17L21.38,33.17L25.31,22.06L29.25,33.17Z",
        "M60.3,43.5C63.39,43.5 65.87,42.68 67.75,41.03C69.63,39.38 70.55,37.33 70.5,34.88L70.46,34.77L66.86,34.77C66.86,36.63 66.29,38.09 65.14,39.15C64,40.21 62.38,40.74 60.3,40.74C58.2,40.74 56.53,39.94 55.29,38.35C54.04,36.76 53.42,34.78 53.42,32.4L53.42,27.72C53.42,25.37 54.04,23.39 55.29,21.8C56.53,20.22 58.2,19.42 60.3,19.42C62.38,19.42 64,19.95 65.14,21.02C66.29,22.08 66.86,23.53 66.86,25.35L70.46,25.35L70.5,25.25C70.55,22.65 69.65,20.57 67.79,19C65.94,17.43 63.44,16.64 60.3,16.64C57.16,16.64 54.61,17.69 52.63,19.79C50.65,21.89 49.67,24.54 49.67,27.76L49.67,32.4C49.67,35.62 50.65,38.27 52.63,40.36C54.61,42.45 57.16,43.5 60.3,43.5Z",
        "M47.96,16.5l-2.95,0l-4.92,26.86l2.95,0z")
      // The first three path strings here are identical to the last three passed for kind 17, so
      // changing one of those shapes means editing both branches.
      18 -> return IconBuilder.buildVector("bydKompresorIsitma", 12.5f, 15f, 80f, 31f,
        "M17.44,43.36L20.39,35.95L30.24,35.95L33.19,43.36L37.13,43.36L27.28,17.43L23.35,17.43L13.5,43.36L17.44,43.36ZM29.25,33.17L21.38,33.17L25.31,22.06L29.25,33.17Z",
        "M60.3,43.5C63.39,43.5 65.87,42.68 67.75,41.03C69.63,39.38 70.55,37.33 70.5,34.88L70.46,34.77L66.86,34.77C66.86,36.63 66.29,38.09 65.14,39.15C64,40.21 62.38,40.74 60.3,40.74C58.2,40.74 56.53,39.94 55.29,38.35C54.04,36.76 53.42,34.78 53.42,32.4L53.42,27.72C53.42,25.37 54.04,23.39 55.29,21.8C56.53,20.22 58.2,19.42 60.3,19.42C62.38,19.42 64,19.95 65.14,21.02C66.29,22.08 66.86,23.53 66.86,25.35L70.46,25.35L70.5,25.25C70.55,22.65 69.65,20.57 67.79,19C65.94,17.43 63.44,16.64 60.3,16.64C57.16,16.64 54.61,17.69 52.63,19.79C50.65,21.89 49.67,24.54 49.67,27.76L49.67,32.4C49.67,35.62 50.65,38.27 52.63,40.36C54.61,42.45 57.16,43.5 60.3,43.5Z",
        "M47.96,16.5l-2.95,0l-4.92,26.86l2.95,0z",
        "M75.31,30.78L76.54,30.78C76.22,33.28 76.82,34.34 77.37,35.29C77.73,35.9 78.03,36.43 78.03,37.38C78.03,39.36 76.39,40.96 76.37,40.97C76.09,41.24 76.13,41.63 76.46,41.85C76.61,41.95 76.79,42 76.96,42C77.19,42 77.4,41.93 77.56,41.78C77.64,41.7 79.59,39.83 79.59,37.38C79.59,36.16 79.18,35.45 78.78,34.76C78.29,33.91 77.78,33.03 78.11,30.78L79.4,30.78C79.51,30.78 79.61,30.73 79.67,30.66C79.73,30.58 79.73,30.49 79.68,30.41L77.64,27.14C77.58,27.05 77.48,27 77.36,27C77.24,27 77.13,27.05 77.08,27.14L75.03,30.41C74.99,30.49 74.99,30.58 75.05,30.66C75.11,30.73 75.21,30.78 75.31,30.78",
        "M80.81,30.77L82.04,30.77C81.72,33.27 82.32,34.34 82.87,35.29C83.23,35.9 83.54,36.43 83.54,37.38C83.54,39.36 81.89,40.96 81.87,40.97C81.59,41.24 81.63,41.63 81.96,41.85C82.11,41.95 82.29,42 82.46,42C82.69,42 82.9,41.93 83.06,41.78C83.14,41.7 85.09,39.82 85.09,37.38C85.09,36.15 84.68,35.45 84.29,34.76C83.79,33.9 83.29,33.02 83.61,30.77L84.9,30.77C85.01,30.77 85.11,30.72 85.17,30.65C85.23,30.58 85.23,30.48 85.18,30.41L83.14,27.13C83.03,26.96 82.69,26.96 82.58,27.13L80.53,30.41C80.49,30.48 80.49,30.58 80.55,30.65C80.61,30.72 80.71,30.77 80.81,30.77",
        "M86.31,30.77L87.54,30.77C87.22,33.27 87.82,34.34 88.37,35.29C88.73,35.9 89.04,36.43 89.04,37.38C89.04,39.36 87.39,40.96 87.37,40.97C87.1,41.24 87.14,41.63 87.46,41.85C87.61,41.95 87.79,42 87.96,42C88.19,42 88.41,41.93 88.56,41.78C88.64,41.7 90.59,39.82 90.59,37.38C90.59,36.15 90.18,35.45 89.79,34.76C89.29,33.9 88.79,33.02 89.11,30.77L90.4,30.77C90.51,30.77 90.61,30.72 90.67,30.65C90.73,30.58 90.73,30.48 90.68,30.41L88.64,27.13C88.53,26.96 88.19,26.96 88.08,27.13L86.03,30.41C85.99,30.48 85.99,30.58 86.05,30.65C86.11,30.72 86.21,30.77 86.31,30.77",
        "M75.75,43.5L90.75,43.5A0.75,0.75 0,0 1,91.5 44.25L91.5,44.25A0.75,0.75 0,0 1,90.75 45L75.75,45A0.75,0.75 0,0 1,75 44.25L75,44.25A0.75,0.75 0,0 1,75.75 43.5z")
      19 -> {
        // update applies the copy atomically on the shared account state, changing only engineHint
        // to the localized text. Kind 21 performs the same update.
        CloudSync.accountState.update {
          it.copy(
            engineHint = localize("bm.arsivYazilamadi"),
          )
        }
        return Unit
      }
      // Defaults to false when the preference has never been written.
      20 -> return CloudSync.prefs.getBoolean("konum", false)
      21 -> {
        CloudSync.accountState.update {
          it.copy(
            engineHint = localize("bm.arsivYazilamadi"),
          )
        }
        return Unit
      }
      22 -> {
        // Stops the stream while passing keepWebRtc = true for it.
        LiveStreamManager.instance.stopStream("aracEkrani", keepWebRtc = true)
        return Unit
      }
      23 -> {
        val sync = CloudSync.instance
        return buildMap {
          // Authorization is added only when a key pair exists, using its first element as the
          // bearer token. Accept-Language is always added, as a BCP 47 tag such as "tr-TR". With
          // no key pair, the map holds only the language header.
          sync.getKeyPair()?.let { put("Authorization", "Bearer ${it.first}") }
          put("Accept-Language", AppLanguages.current.locale.toLanguageTag())
        }
      }
      24 -> {
        // The dropped counter is incremented before Unit is offered to the queue. The offer's
        // boolean result is ignored, so a full queue does not undo the increment.
        RecognitionUploader.failureCounters.droppedCounter.incrementAndGet()
        RecognitionUploader.resultQueue.offer(Unit)
        return Unit
      }
      // A monotonic millisecond reading that is unaffected by wall-clock changes; 5_000_000_123 ns
      // becomes 5000 ms by integer division. It is useful only for measuring intervals, not as a
      // date.
      25 -> return System.nanoTime() / 1_000_000L
      26 -> {
        // Like kind 0, every call starts a new background HandlerThread under this name.
        return Handler(
          HandlerThread("torvetro-nmea", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }.looper,
        )
      }
      27 -> {
        // Both members are null-safe calls, so a missing client or job is skipped. The client is
        // closed before the job is cancelled.
        CloudReporter.client?.close()
        CloudReporter.job?.cancel(null)
        return Unit
      }
      // Unlike kinds 0 and 26, no thread is started; the Handler posts to the main looper.
      28 -> return Handler(Looper.getMainLooper())
    }
    // Reached only by kinds without a branch above, which unlock with Auth.EL and a null second
    // argument.
    ScreenLock.unlock(ScreenLock.Auth.EL, null)
    return Unit
  }
}
