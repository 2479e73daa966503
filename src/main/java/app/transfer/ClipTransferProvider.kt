/*
 * Checks whether clip copies can run and re-encodes clips for them, naming "klipKopyaAktarim" as
 * the gate owner in OwnerGate calls. getKey reports a blocking key from thermal state, gate
 * ownership or a vehicle standstill check, and accept, clear and clearCallback take, release and
 * tidy the gate slot. importClip copies a clip through KlipRecorder. In state 2 it fits the bit
 * rate to a 64 MiB limit and draws an optional telemetry overlay, then probes and size-checks the
 * output. The remaining methods load resource fonts, start a one-thread initializer and post
 * preview events.
 */
package app.transfer

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import app.callbacks.FontRequestCallback
import app.util.ListUtils
import app.dispatch.DispatchRunnable
import app.emoji.MetadataLoader
import app.emoji.NamedThreadFactory
import app.fonts.applyVariationSettings
import app.logging.DashboardUtils
import app.recording.DashboardManager
import app.recording.KlipRecorder
import app.recording.OwnerGate
import app.recording.ProfileCopy
import app.recording.processClip
import app.resources.ResourceFontLoader
import app.support.DeviceStateCache
import androidx.compose.ui.text.font.ResourceFont
import app.telemetry.RecognitionUploader
import app.trip.CarValues
import app.trip.ReadingCache
import app.torvetro.ui2.VehicleUiHelpers
import java.io.File
import java.time.ZoneId
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * state selects the behaviour: 0 uses only the gate busy check in getKey, and 2 turns on the
 * overlay re-encode in importClip; other values take the vehicle check and the plain copy.
 */
class ClipTransferProvider : Storage, MetadataLoader {

    val state: Int
    val context: Context

    /**
     * Keeps the given context as is, while the two-argument constructor stores its application
     * context instead.
     */
    constructor(context: Context, state: Int, flag: Boolean) {
        this.state = state
        this.context = context
    }

    constructor(context: Context, state: Int) {
        this.state = state
        this.context = context.applicationContext
    }

    override fun accept(deferred: DeferredAction<*>): Boolean {
        // The gate's answer is read from the result's kind, so it must be a Boolean here.
        return OwnerGate.acquire("klipKopyaAktarim", deferred).kind as Boolean
    }

    override fun getKey(): String? {
        // State 0 ignores the vehicle: heat gives "sicak", the gate being held gives "mesgul", and
        // null means ready.
        if (state == 0) {
            val key: String
            if (DeviceStateCache.shared.isThermallyThrottled(
                    context
                )
            ) {
                key = "sicak"
            } else {
                val owner = synchronized(OwnerGate) {
                    OwnerGate.currentOwner
                }
                // Another owner still blocks the copy whenever the gate has an active action; with
                // none, the copy may start.
                if (owner != "klipKopyaAktarim") {
                    val busy = synchronized(OwnerGate) {
                        OwnerGate.activeAction != null
                    }
                    if (!busy) {
                        return null
                    }
                }
                key = "mesgul"
            }
            return key
        }

        // Heat is checked before the vehicle, so a hot device reports "sicak" even while standing.
        if (DeviceStateCache.shared.isThermallyThrottled(context)) {
            return "sicak"
        }

        // The vehicle counts as standing only when speed is ~0 and both readings are fresh (< 12 s old).
        val snap = ReadingCache.snapshotView.lastSeenStateView.value
        var vehicleIsActive = false
        val now = System.currentTimeMillis()
        if (snap != null) {
            val gear = snap.gearReading()
            // Only gear state 1 qualifies, and speed must lie in 0.0 to 0.49 inclusive, so 0.5
            // already counts as moving.
            if (gear != null && gear.state == 1) {
                val speed = snap.readValue("speed.getCurrentSpeed")
                if (speed != null
                    && 0.0 <= speed.toDouble() && speed.toDouble() <= 0.49
                ) {
                    val times = snap.measureTimes
                    val gearEpoch = times["gearbox.getGearboxAutoModeType"] as Long?
                    if (gearEpoch != null && 0L <= now - gearEpoch && now - gearEpoch < 12_001L) {
                        val speedEpoch = times["speed.getCurrentSpeed"] as Long?
                        vehicleIsActive = speedEpoch != null && 0L <= now - speedEpoch && now - speedEpoch < 12_001L
                    }
                }
            }
        }
        if (vehicleIsActive) {
            // Standing with non-default dashboard settings gives "kayitta"; standing with defaults
            // returns null.
            return if (!DashboardManager.shared.defaultSettingsFlow.value.isDefaultCondition()) "kayitta" else null
        }
        // Any failed check, including a missing snapshot or reading, counts as driving.
        return "surus"
    }

    override fun clear() {
        OwnerGate.release("klipKopyaAktarim")
    }

    override fun initialize(callback: VehicleUiHelpers) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // Core size 0 with an unbounded queue means tasks run one at a time on a single thread,
        // which ends after 15 s idle.
        val executor = ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory,
        )
        executor.allowCoreThreadTimeOut(true)
        executor.execute(DispatchRunnable(this, callback, executor, 9))
    }

    override fun sizeOf(dizin: File): Long {
        return dizin.usableSpace
    }

    override fun totalSize(): Long {
        return System.currentTimeMillis()
    }

    suspend fun loadFont(font: ResourceFont?): Typeface? {
        // Unlike loadTypeface, a non-resource font throws here instead of returning null.
        if (font !is ResourceFont) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        val context = context
        val typeface = suspendCancellableCoroutine<Typeface?> { continuation ->
            val callback = FontRequestCallback(continuation, 10, font)
            // A restricted context fails the callback with -4 at once, without starting a load;
            // the coroutine resumes only through the callback.
            if (context.isRestricted) {
                callback.notifyFailure(-4)
            } else {
                ResourceFontLoader.load(context, font.resId, TypedValue(), callback)
            }
        }

        return applyVariationSettings(typeface, font.variationSettings, context)
    }

    /** Drops the pending task only if it is still the one registered with the gate. */
    fun clearCallback(task: PendingTask) {
        // The check and the clear share one lock, so a task registered in between is not wiped.
        synchronized(OwnerGate) {
            if (OwnerGate.pendingAction == task) {
                OwnerGate.pendingAction = null
            }
        }
    }

    suspend fun importClip(
        target: DownloadTarget,
        output: File,
        dispatcher: ActionDispatcher,
        finishCallback: ConnectionChecker,
    ): TransferResult {
        if (state == 2) {
            // Missing policy, listener or source each abort with their own ErrorResult before any
            // encoding.
            val policy = target.policy ?: throw ErrorResult("desteklenmiyor")
            val listener = target.listener ?: throw ErrorResult("kopya")
            val settings = listener.source ?: throw ErrorResult("etiketKapali")
            val durationMs = policy.durationMs
            // 720p copy; the bit rate is fitted to the duration so the file stays under 64 MiB.
            val profile = if (durationMs <= 0L) {
                ProfileCopy(720, 2_200_000, true)
            } else {
                // The budget is 85% of 64 MiB in bits over the duration in seconds, minus 192,000:
                // 60 s gives 7,413,671, capped to 2,200,000; 600 s gives 568,567, below 600,000,
                // so "buyuk" is thrown.
                val bitrate = (67_108_864L * 8.0 * 0.85 / (durationMs / 1000.0) - 192_000).toLong()
                if (bitrate < 600_000L) null else ProfileCopy(720, min(2_200_000L, bitrate).toInt(), true)
            } ?: throw ErrorResult("buyuk")

            // Telemetry side file, used only when it is between 1 byte and 1 MiB.
            val candidate = policy.file
            // A missing or out-of-range file only drops the overlay data; the import still runs.
            val telemetryFile: File? = if (candidate.isFile) {
                val length = candidate.length()
                if (1L > length || length >= 1_048_577L) null else candidate
            } else {
                null
            }
            // Every parse failure returns null telemetry rather than failing the import.
            val telemetry: ClipTelemetry? = run parse@{
                if (telemetryFile == null) return@parse null
                val bytes = runCatching { telemetryFile.readBytes() }.getOrNull() ?: return@parse null
                val root = runCatching { JSONObject(String(bytes, Charsets.UTF_8)) }.getOrNull()
                    ?: return@parse null
                val rows = root.opt("satirlar") as? JSONArray
                // The rows array must exist and the version must equal exactly 1.0.
                if (rows == null || DashboardUtils.asDouble(root.opt("surum")) != 1.0) return@parse null

                val samples = ArrayList<TelemetrySample>()
                // At most 4,000 rows are read; rows that are not objects, or lack a non-negative
                // t, are dropped.
                for (index in 0 until min(rows.length(), 4000)) {
                    val row = rows.opt(index) as? JSONObject
                    var sample: TelemetrySample? = null
                    if (row != null) {
                        val time = DashboardUtils.asDouble(row.opt("t"))
                        if (time != null && !(time < 0.0)) {
                            val latitude = DashboardUtils.asDouble(row.opt("enlem"))
                            val longitude = DashboardUtils.asDouble(row.opt("boylam"))
                            // Latitude and longitude are kept or dropped together, so a sample
                            // never has half a position.
                            val validPosition = latitude != null && longitude != null &&
                                abs(latitude) <= 90.0 && abs(longitude) <= 180.0
                            val speed = DashboardUtils.asDouble(row.opt("hiz"))
                            val soc = DashboardUtils.asDouble(row.opt("soc"))
                            val gear = DashboardUtils.asDouble(row.opt("vites"))
                            sample = TelemetrySample(
                                time, speed, soc, gear,
                                if (validPosition) latitude else null,
                                if (validPosition) longitude else null,
                            )
                        }
                    }
                    if (sample != null) {
                        samples.add(sample)
                    }
                }
                val sorted = samples.sortedWith(OrderComparator(1))

                // Without samples the file is still usable if it carries a known event or a detection.
                if (sorted.isEmpty()) {
                    var hasMarks = false
                    val events = root.opt("olaylar") as? JSONArray
                    if (events != null) {
                        for (index in 0 until min(events.length(), 60)) {
                            val event = events.opt(index) as? JSONObject ?: continue
                            val time = DashboardUtils.asDouble(event.opt("t"))
                            if (time != null && time >= 0.0 &&
                                ClipTelemetry.eventTypes.contains(event.opt("alt"))
                            ) {
                                hasMarks = true
                                break
                            }
                        }
                    }
                    if (!hasMarks) {
                        val detections = root.opt("tespit") as? JSONArray ?: return@parse null
                        for (index in 0 until min(detections.length(), 600)) {
                            val detection = detections.opt(index) as? JSONObject ?: continue
                            val time = DashboardUtils.asDouble(detection.opt("t"))
                            if (time != null && time >= 0.0 && detection.opt("k") is JSONArray) {
                                hasMarks = true
                                break
                            }
                        }
                        if (!hasMarks) return@parse null
                    }
                }

                // Start time must be a whole number within the exactly representable range.
                var start = DashboardUtils.asDouble(root.opt("baslangicMs"))
                // For example, 1.5 or 1e16 becomes null, leaving the telemetry without a start
                // time.
                if (start != null && (start != floor(start) || !(abs(start) <= 9.007199254740991E15))) {
                    start = null
                }
                val startMs = start?.toLong()

                // An unknown step drops the whole track; steering reads with 9999 as its first
                // argument where the other channels use -1.
                val fastTrack: FastTrack? = (root.opt("hizli") as? JSONObject)?.let { fast ->
                    val step = DashboardUtils.asDouble(fast.opt("adimMs"))
                    if (step == null || !ClipTelemetry.allowedStepMs.contains(step)) return@let null
                    val stepMs = step.toInt()
                    val gas = DashboardUtils.readIntTrack(-1, "gaz", fast)
                    val brake = DashboardUtils.readIntTrack(-1, "fren", fast)
                    val steering = DashboardUtils.readIntTrack(9999, "dir", fast)
                    val signal = DashboardUtils.readIntTrack(-1, "sinyal", fast)
                    val hazard = DashboardUtils.readIntTrack(-1, "dortlu", fast)
                    val track = FastTrack(stepMs, gas, brake, steering, signal, hazard)
                    // A track whose channels all came back null is discarded.
                    if (listOf(gas, brake, steering, signal, hazard).any { it != null }) track else null
                }

                val slowTrack: SlowTrack? = (root.opt("yavas") as? JSONObject)?.let { slow ->
                    val step = DashboardUtils.asDouble(slow.opt("adimMs"))
                    if (step == null || !ClipTelemetry.allowedStepMs.contains(step)) return@let null
                    val stepMs = step.toInt()
                    val seatbelt = DashboardUtils.readRangeTrack(slow, "kemer")
                    val headlight = DashboardUtils.readRangeTrack(slow, "far")
                    val track = SlowTrack(stepMs, seatbelt, headlight)
                    // The slow track is likewise kept only if seatbelt or headlight data was
                    // found.
                    if (seatbelt == null && headlight == null) null else track
                }

                ClipTelemetry(startMs, sorted, fastTrack, slowTrack)
            }

            // Missing language falls back to "en" and missing values to a fresh CarValues.
            val language = listener.language ?: "en"
            val values = listener.sink ?: CarValues()
            val locale = LabelLocale(language, values, ZoneId.systemDefault())
            // skipLabel leaves the stamp without a label.
            val stamp = ClipStamp(policy.timestamp, if (policy.skipLabel) null else policy.label, 0)
            val painter = OverlayPainter()
            painter.settings = settings
            painter.stamp = stamp
            painter.telemetry = telemetry
            painter.locale = locale
            val effects = listOf(
                androidx.media3.effect.OverlayEffect(
                    ListUtils.of(TextOverlaySource(painter)),
                ),
            )
            // Unknown duration gets 600 s; otherwise 4× duration plus 90 s, clamped to 120 s–20
            // min: 10 s gives 130,000 ms, and 5 min gives 1,290,000, capped to 1,200,000.
            val timeoutMs = when {
                durationMs <= 0L -> 600_000L
                else -> (4 * durationMs + 90_000L).coerceIn(120_000L, 1_200_000L)
            }
            KlipRecorder.processClip(
                context, target.file, output, profile, target.retryCount, dispatcher, finishCallback,
                finishCallback, effects, timeoutMs,
            )
        } else {
            // Other states copy with the default profile, no effects and a fixed 120 s timeout.
            KlipRecorder.processClip(
                context, target.file, output, KlipRecorder.defaultProfile, target.retryCount, dispatcher,
                finishCallback, finishCallback, emptyList(), 120_000L,
            )
        }
        // finishCallback is invoked once more after encoding, before the output is checked.
        finishCallback.invoke()
        val probe = KlipRecorder.probeMediaFile(output, null)
        // A resumable target also needs at least one audio sample in the output.
        if (probe.valid && (!target.resumable || probe.audioSample > 0L)) {
            val length = output.length()
            // The output must be 1 byte to exactly 64 MiB; an empty or larger file falls through
            // to the error.
            if (1L <= length && length < 67_108_865L) {
                return TransferResult(probe.width, probe.durationMs, probe.height)
            }
        }
        // Every rejected output ends here, in either state.
        throw IllegalStateException("kopya")
    }

    fun loadTypeface(item: ResourceFont?): Typeface? {
        if (item !is ResourceFont) return null
        val loadingType = item.loadingType
        // Type 0 lets load errors propagate, while type 1 turns any Throwable into a null typeface
        // that still goes through variation settings.
        val typeface = if (DashboardUtils.isEqual(loadingType, 0)) {
            DashboardUtils.loadResourceFont(item, this.context)
        } else if (DashboardUtils.isEqual(loadingType, 1)) {
            try {
                DashboardUtils.loadResourceFont(item, this.context)
            } catch (ignored: Throwable) {
                null
            }
        } else {
            // Type 2 and any unknown type throw, with different exception classes.
            if (DashboardUtils.isEqual(loadingType, 2)) {
                throw UnsupportedOperationException("Unsupported Async font load path")
            }
            throw IllegalArgumentException(
                "Unknown loading type " + DashboardUtils.describeMode(item.loadingType),
            )
        }
        return applyVariationSettings(typeface, item.variationSettings, this.context)
    }

    fun logPreview(level: String, message: String?, details: String) {
        // Upload failures are swallowed so logging never breaks the caller; message is sent as the
        // hash argument.
        runCatching {
            RecognitionUploader.postEvent("aktarim.onizleme", "aktarim", level, hash = message, zarfMesaj = details)
        }
    }

}
