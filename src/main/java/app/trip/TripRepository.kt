/*
 * Keeps trip state in app-wide flows and stores two JSON files in app-private storage: the
 * in-progress trip snapshot and the list of finished trips. init runs once per process. It reads
 * two settings from the "torvetro" preferences, then parses the stored trips, passes them through
 * ConsumptionLearner and TripCalculations.adjust, publishes the result, and writes the file back
 * when adjusting changed anything. persistStopState and readStopState convert a StopState to and
 * from JSON, and both file writes go through writeAtomically. Most flows come as a public mutable
 * flow paired with a read-only view, plus getters that expose them under the names the overlay
 * uses.
 */
package app.trip

import android.content.Context
import app.json.optDoubleOrNull
import app.json.optLongOrNull
import app.torvetro.arac.servis.TorvetroServisi
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import state.LiveSessions

internal object TripRepository {
    @JvmField val instance: TripRepository = this

    // "enGuc" is only read back when it was stored with this power method
    private const val POWER_METHOD_VALUE = "ortanca-1sn-v1"

    /**
     * Set before any loading starts, so a call made after a load that threw still returns early
     * without loading again.
     */
    var initialized = false

    /**
     * Callers can write here directly; tripsLiveData is the read-only view of the same flow.
     */
    val tripsState = MutableStateFlow<List<Trip>>(emptyList())
    val tripsLiveData: StateFlow<List<Trip>> = tripsState.asStateFlow()
    /**
     * Anything stored here must be a Trip or null, because summaryLiveData hands it out through an
     * unchecked cast and readers fail on any other type.
     */
    val SummaryState = MutableStateFlow<Any?>(null)
    val summaryState: StateFlow<Any?> = SummaryState.asStateFlow()
    /**
     * Stays true until loadSummaryEnabled reads the stored preference.
     */
    val summaryEnabledFlow = MutableStateFlow(true)
    val SummaryEnabledStateED: StateFlow<Boolean> = summaryEnabledFlow.asStateFlow()
    /**
     * Written through setCurrentTrip, which skips trips whose start and end times match the
     * current one.
     */
    val SampleState = MutableStateFlow<Trip?>(null)
    val sampleState: StateFlow<Trip?> = SampleState.asStateFlow()
    /**
     * Also serves as activeRideIdLiveData, so a null start means no trip is running.
     */
    val StartTimeState = MutableStateFlow<Long?>(null)
    val StartTimeStateED: StateFlow<Long?> = StartTimeState.asStateFlow()
    val EndTimeState = MutableStateFlow<Long?>(null)
    val EndTimeStateED: StateFlow<Long?> = EndTimeState.asStateFlow()
    /**
     * Stays DEFAULT until init reads the "yolculukBitisi" preference.
     */
    val finishedTripFlow = MutableStateFlow(TrackingMode.DEFAULT)
    val FinishedTripStateED: StateFlow<TrackingMode> = finishedTripFlow.asStateFlow()

    /** The flows under the names the trip overlay reads (OverlayController). */
    val sampleLiveData: StateFlow<Trip?> get() = sampleState

    /** The finished trip's summary (a [Trip]). */
    @Suppress("UNCHECKED_CAST")
    val summaryLiveData: StateFlow<Trip?> get() = summaryState as StateFlow<Trip?>

    val summaryEnabledLiveData: StateFlow<Boolean> get() = SummaryEnabledStateED

    /** The trip-end mode ("yolculukBitisi"). */
    val modeLiveData: StateFlow<TrackingMode> get() = FinishedTripStateED

    /** The running trip's id: its start time (as [Trip.id]), null when no trip runs. */
    val activeRideIdLiveData: StateFlow<Long?> get() = StartTimeStateED

    /** [loadSummaryEnabled] under the overlay's name. */
    fun restoreSummaryEnabled(context: Context) = loadSummaryEnabled(context)

    /**
     * Resolves the path through the application context, so a service and an activity get the same
     * filesDir.
     */
    fun internalFile(context: Context, path: String): File =
        File(context.applicationContext.filesDir, path)

    // Writes to a temporary file first and then moves it over the target; failures are ignored.
    fun writeAtomically(text: String, out: File) {
        // Every exception is swallowed, so a failed write leaves the caller unaware and the target
        // unchanged or missing.
        runCatching {
            // The temporary file sits in the target's own directory, so the rename stays within
            // one directory.
            val tmp = File(out.parentFile, out.name + ".tmp")
            tmp.writeText(text, Charsets.UTF_8)
            // If renaming over the target fails, the target is deleted and the rename tried once
            // more; if that also fails, the new text exists only in the .tmp file.
            if (!tmp.renameTo(out)) {
                out.delete()
                tmp.renameTo(out)
            }
        }
    }

    /**
     * A missing "yolculukOzeti" key gives true.
     */
    fun loadSummaryEnabled(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
        summaryEnabledFlow.value = prefs.getBoolean("yolculukOzeti", true)
    }

    /**
     * Two trips count as the same when both baslangicMs and bitisMs match. For example, with
     * 1000..5000 current, a new 1000..5000 trip with more distance is not published. A null on
     * either side always goes through to the assignment.
     */
    fun setCurrentTrip(trip: Trip?) {
        val current = SampleState.value
        if (current != null && trip != null && current.baslangicMs == trip.baslangicMs && current.bitisMs == trip.bitisMs) {
            return
        }
        SampleState.value = trip
    }

    /**
     * Both values are replaced together; passing null for start clears the active ride id.
     */
    fun setTripTimes(startMs: Long?, endMs: Long?) {
        StartTimeState.value = startMs
        EndTimeState.value = endMs
    }

    /**
     * Returns null when the file is missing or unreadable, or when any required key ("bas", "son",
     * "hizdanKm", "hizOkundu", "enHiz") is absent or mistyped. Optional keys fall back to null, 0
     * or false.
     */
    fun readStopState(service: TorvetroServisi): StopState? {
        val raw = runCatching {
            internalFile(service, "yolculuk-suren.json").readText(Charsets.UTF_8)
        }.getOrNull()
        return runCatching {
            // A null raw text throws inside runCatching, so a missing file ends as a null result
            // rather than an exception.
            val json = JSONObject(raw!!)
            // maxPowerKw is kept only when "gucYontemi" equals POWER_METHOD_VALUE. lastPowerKw
            // always starts as null here, because the stored "sonGuc" value is not read.
            StopState(
                startMs = json.getLong("bas"),
                lastSampleMs = json.getLong("son"),
                lastSpeed = json.optDoubleOrNull("sonHiz"),
                startKm = json.optDoubleOrNull("ilkKm"),
                lastKm = json.optDoubleOrNull("sonKm"),
                startFill = json.optDoubleOrNull("ilkDoluluk"),
                lastFill = json.optDoubleOrNull("sonDoluluk"),
                speedKm = json.getDouble("hizdanKm"),
                speedRead = json.getBoolean("hizOkundu"),
                maxSpeed = json.getDouble("enHiz"),
                maxPowerKw = if (json.optString("gucYontemi") == POWER_METHOD_VALUE) json.optDoubleOrNull("enGuc") else null,
                startKwh = json.optDoubleOrNull("ilkKwh"),
                endKwh = json.optDoubleOrNull("sonKwh"),
                zeroToHundredSec = json.optDoubleOrNull("s0_100"),
                fortyToEightySec = json.optDoubleOrNull("s40_80"),
                stopStartMs = json.optLongOrNull("durus"),
                hardAccel = json.optInt("sertHiz", 0),
                hardBrake = json.optInt("sertFren", 0),
                accelState = json.optInt("ivmeDurum", 0),
                regenKwh = json.optDouble("rejen", 0.0),
                regenMeasured = json.optBoolean("rejenOlc", false),
                startCounter01 = json.optDoubleOrNull("ilkS01"),
                endCounter01 = json.optDoubleOrNull("sonS01"),
                counter01SpeedKm = json.optDouble("s01Hiz", 0.0),
                motorKwh = json.optDouble("motor", 0.0),
                motorMeasured = json.optBoolean("motorOlc", false),
                lastPowerKw = null,
                startHevKm = json.optDoubleOrNull("ilkHev"),
                endHevKm = json.optDoubleOrNull("sonHev"),
                departureMs = json.optLongOrNull("kalkis"),
                closureMs = json.optLongOrNull("kapanis"),
                lastPowerReadMs = json.optLongOrNull("sonGucOku"),
                fuel = FuelCounter(
                    startL = json.optDoubleOrNull("yakitIlk"),
                    usedL = json.optDouble("yakitL", 0.0),
                    lastRawL = json.optDoubleOrNull("yakitSon")
                )
            )
        }.getOrNull()
    }

    /**
     * LiveSessions.currentTrip is updated before the file is touched, so memory holds the new
     * state even when the write fails. A null state deletes the file, which makes the next
     * readStopState return null.
     */
    fun persistStopState(context: Context, stopState: StopState?) {
        LiveSessions.currentTrip = stopState
        val file = internalFile(context, "yolculuk-suren.json")
        if (stopState == null) {
            file.delete()
            return
        }
        // Each nullable field is written as JSONObject.NULL, so its key is present even without a
        // value. Every key here must match the one readStopState reads.
        val payload = JSONObject()
            .put("bas", stopState.startMs)
            .put("son", stopState.lastSampleMs)
            .put("sonHiz", stopState.lastSpeed ?: JSONObject.NULL)
            .put("ilkKm", stopState.startKm ?: JSONObject.NULL)
            .put("sonKm", stopState.lastKm ?: JSONObject.NULL)
            .put("ilkDoluluk", stopState.startFill ?: JSONObject.NULL)
            .put("sonDoluluk", stopState.lastFill ?: JSONObject.NULL)
            .put("hizdanKm", stopState.speedKm)
            .put("hizOkundu", stopState.speedRead)
            .put("enHiz", stopState.maxSpeed)
            .put("enGuc", stopState.maxPowerKw ?: JSONObject.NULL)
            .put("s0_100", stopState.zeroToHundredSec ?: JSONObject.NULL)
            .put("s40_80", stopState.fortyToEightySec ?: JSONObject.NULL)
            .put("durus", stopState.stopStartMs ?: JSONObject.NULL)
            .put("sertHiz", stopState.hardAccel)
            .put("sertFren", stopState.hardBrake)
            .put("ivmeDurum", stopState.accelState)
            .put("rejen", stopState.regenKwh)
            .put("rejenOlc", stopState.regenMeasured)
            .put("gucYontemi", POWER_METHOD_VALUE)
            .put("ilkKwh", stopState.startKwh ?: JSONObject.NULL)
            .put("sonKwh", stopState.endKwh ?: JSONObject.NULL)
            .put("ilkS01", stopState.startCounter01 ?: JSONObject.NULL)
            .put("sonS01", stopState.endCounter01 ?: JSONObject.NULL)
            .put("s01Hiz", stopState.counter01SpeedKm)
            .put("motor", stopState.motorKwh)
            .put("motorOlc", stopState.motorMeasured)
            .put("sonGuc", stopState.lastPowerKw ?: JSONObject.NULL)
            .put("ilkHev", stopState.startHevKm ?: JSONObject.NULL)
            .put("sonHev", stopState.endHevKm ?: JSONObject.NULL)
            .put("kalkis", stopState.departureMs ?: JSONObject.NULL)
            .put("kapanis", stopState.closureMs ?: JSONObject.NULL)
            .put("sonGucOku", stopState.lastPowerReadMs ?: JSONObject.NULL)
            .put("yakitIlk", stopState.fuel.startL ?: JSONObject.NULL)
            .put("yakitL", stopState.fuel.usedL)
            .put("yakitSon", stopState.fuel.lastRawL ?: JSONObject.NULL)
        // Goes through writeAtomically, so a crash mid-write leaves at most a stray .tmp file
        // rather than a half-written snapshot.
        writeAtomically(payload.toString(), file)
    }

    /** [init] under the name the Java startup action calls (AppStartupAction). */
    fun initialize(context: Context) = init(context)

    // Loads settings and the stored trips once; rewrites the trip file if adjusting changed any trip.
    @Synchronized
    fun init(context: Context) {
        // @Synchronized on the object makes a concurrent second caller wait and then see true.
        if (initialized) {
            return
        }
        initialized = true
        loadSummaryEnabled(context)
        val prefs = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
        // A missing preference passes null to TrackingMode.fromKey.
        finishedTripFlow.value = TrackingMode.fromKey(prefs.getString("yolculukBitisi", null))
        // A missing or unreadable file gives null, which goes to parseSummaries unchanged.
        val raw = runCatching {
            internalFile(context, "yolculuklar.json").readText(Charsets.UTF_8)
        }.getOrNull()
        val trips = TripRecordJson.parseSummaries(raw)
        // The learner sees all parsed trips before any of them is adjusted, so every trip is
        // adjusted with the same analysis.
        val analysis = ConsumptionLearner.learnFromTrips(context, trips)
        val adjusted = trips.map { TripCalculations.adjust(it, analysis) }
        tripsState.value = adjusted
        // List equality compares each element with equals, so the file is rewritten only when at
        // least one adjusted trip differs from its parsed form.
        if (adjusted != trips) {
            val file = internalFile(context, "yolculuklar.json")
            writeAtomically(TripRecordJson.summariesToJson(adjusted), file)
        }
    }
}
