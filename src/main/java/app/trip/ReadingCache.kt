/*
 * Holds vehicle readings in Kotlin state flows. snapshot accumulates every merged reading, while
 * outputSnapshot carries only values that passed the acceptance and freshness checks kept in
 * tracker. mergeReadings is the only code shown that writes both: it merges the incoming snapshot,
 * updates tracker's per-key maps, builds the filtered copy and publishes it unless an identical
 * one went out within the last second. The other flows are plain holders, and anlik, view, state
 * and stateHolder all return snapshotView.
 */
package app.trip

import app.torvetro.arac.byd.OkumaPlani
import app.torvetro.arac.byd.OlcumSonucu
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.max

object ReadingCache {

    /**
     * Raw accumulation: mergeReadings only adds or overwrites keys here and never removes them.
     */
    val snapshot: MutableStateFlow<CarSnapshot?> = MutableStateFlow(null)
    @JvmField
    val snapshotView: StateFlow<CarSnapshot?> = snapshot.asStateFlow()
    /** The same latest snapshot, under the name the updater reads it by. */
    val anlik: StateFlow<CarSnapshot?> get() = snapshotView
    val view: StateFlow<CarSnapshot?> get() = snapshotView
    val state: StateFlow<CarSnapshot?> get() = snapshotView
    val stateHolder: StateFlow<CarSnapshot?> get() = snapshotView
    val outputSnapshot: MutableStateFlow<CarSnapshot?> = MutableStateFlow(null)
    @JvmField
    val outputSnapshotView: StateFlow<CarSnapshot?> = outputSnapshot.asStateFlow()
    /**
     * Time of the last publish to outputSnapshot, used for the one-second throttle.
     */
    @Volatile var lastUpdateMs: Long = 0L

    val tracker = VehicleSignalTracker { _, _ -> }

    val lastSeenState: MutableStateFlow<CarSnapshot?> = MutableStateFlow(null)
    val lastSeenStateView: StateFlow<CarSnapshot?> = lastSeenState.asStateFlow()

    val filterConfig: MutableStateFlow<RecordingStatus?> = MutableStateFlow(RecordingStatus())
    val filterConfigView: StateFlow<RecordingStatus?> = filterConfig.asStateFlow()

    val vehicleState: MutableStateFlow<DrivingState?> = MutableStateFlow(DrivingState(null, emptyList(), emptyList()))
    val vehicleStateView: StateFlow<DrivingState?> = vehicleState.asStateFlow()

    val updateCounter = java.util.concurrent.atomic.AtomicInteger()

    val statusState: MutableStateFlow<DiscoveryState?> = MutableStateFlow(DiscoveryState(0L, 0, 0L, false))
    val statusStateView: StateFlow<DiscoveryState?> = statusState.asStateFlow()

    /** The head unit's hardware and software identity, collected by HardwareCollector. */
    val donanim: MutableStateFlow<app.torvetro.arac.byd.DonanimBilgisi?> = MutableStateFlow(null)

    fun setFilterConfig(status: RecordingStatus) { filterConfig.value = status }
    fun setStatus(state: DiscoveryState) { statusState.value = state }

    fun mergeReadings(reading: CarSnapshot) {
        val existing = snapshot.value
        // Map + keeps the incoming entry on duplicate keys, so new readings override old ones;
        // every other field comes from the incoming reading.
        snapshot.value = if (existing == null) reading else reading.copy(
            results = existing.results + reading.results,
            measureTimes = existing.measureTimes + reading.measureTimes,
        )
        val now = System.currentTimeMillis()
        val current = snapshot.value!!
        // latestMs never runs behind the snapshot's own timestamp, so ages are measured against
        // the later of the two.
        val latestMs = max(now, current.timestampMs)
        val active = current.isActive()
        val results = current.results
        val times = current.measureTimes

        for ((key, result) in results) {
            val kaynak = result.kaynak
            if (kaynak != null && kaynak.startsWith("dilink5.caradapter.") && !VehicleSignalTracker.isUsableResult(result)) {
                // Adapter readings without a value drop everything tracked for the key
                tracker.latestValues.remove(key)
                tracker.lastUpdates.remove(key)
                tracker.pendingValues.remove(key)
                tracker.resumeTimes.remove(key)
                tracker.lastSeenTimes.remove(key)
                continue
            }
            // Keys without a measure time are ignored, as are readings not newer than the last one
            // seen, so a repeated or out-of-order sample changes nothing.
            val measuredAt = times[key] ?: continue
            val lastSeen = tracker.lastSeenTimes[key]
            if (lastSeen != null && measuredAt <= lastSeen) continue
            tracker.lastSeenTimes[key] = measuredAt
            // An unusable reading cancels any pending confirmation but leaves the last accepted
            // value in place.
            if (!VehicleSignalTracker.isUsableResult(result)) {
                tracker.pendingValues.remove(key)
                tracker.onPendingChange(key, false)
                continue
            }
            val previous = tracker.latestValues[key]
            val unchanged = VehicleSignalTracker.normalizeLightValue(key, previous?.deger) ==
                VehicleSignalTracker.normalizeLightValue(key, result.deger)
            // Lights and door states are only accepted once the same new value has been seen twice
            if (previous == null ||
                (!key.startsWith("light.") || key in tracker.lightKeys) && !key.startsWith("bodywork.getDoorState(") ||
                unchanged ||
                tracker.pendingValues[key] == VehicleSignalTracker.normalizeLightValue(key, result.deger)
            ) {
                // Reached when there is no previous value, when the key is not gated, when the
                // value is unchanged, or when it matches the pending one. Only light keys outside
                // tracker.lightKeys and door-state keys are gated.
                tracker.pendingValues.remove(key)
                val genisGrup = OkumaPlani.kademe(key)?.genisGrup ?: ReadGroup.YAVAS
                val grup = OkumaPlani.kademe(key)?.grup(active) ?: ReadGroup.YAVAS
                val acceptedAt = tracker.lastUpdates[key]
                // If the last accepted value is older than the wide group's maxAgeMs, the key is
                // marked as resuming and hidden from output until readings have kept arriving for
                // holdMs. Example: with holdMs 2000 and a resume at 10000, a reading measured at
                // 12000 or later clears the mark.
                if (acceptedAt == null) {
                    tracker.resumeTimes.remove(key)
                } else if (latestMs - acceptedAt > genisGrup.maxAgeMs) {
                    tracker.resumeTimes[key] = measuredAt
                } else {
                    val resumedAt = tracker.resumeTimes[key]
                    if (resumedAt != null && measuredAt - resumedAt >= grup.holdMs) {
                        tracker.resumeTimes.remove(key)
                    }
                }
                tracker.latestValues[key] = result
                tracker.lastUpdates[key] = measuredAt
            } else {
                // A changed value for a gated key is parked as pending, and the next identical
                // reading accepts it.
                tracker.pendingValues[key] = VehicleSignalTracker.normalizeLightValue(key, result.deger)
                tracker.onPendingChange(key, true)
            }
        }

        // LinkedHashMap keeps the order in which keys appear in the merged results.
        val outResults = LinkedHashMap<String, OlcumSonucu>(results.size)
        val outTimes = HashMap<String, Long>(results.size)
        for ((key, result) in results) {
            val kept = tracker.latestValues[key]
            val keptAt = tracker.lastUpdates[key]
            if (kept != null && keptAt != null && !tracker.resumeTimes.containsKey(key)) {
                val grup = OkumaPlani.kademe(key)?.grup(active) ?: ReadGroup.YAVAS
                // A keptAt later than latestMs gives a negative age, so that value is left out.
                val age = latestMs - keptAt
                // Accepted values are reported while they are still fresh for their group
                if (0L <= age && age <= grup.maxAgeMs) {
                    outResults[key] = kept
                    outTimes[key] = keptAt
                    continue
                }
            }
            // Keys without a fresh accepted value are reported only when the raw reading is
            // unusable, so usable but unconfirmed or stale values are left out.
            if (!VehicleSignalTracker.isUsableResult(result)) {
                outResults[key] = result
                val measuredAt = times[key]
                if (measuredAt != null) {
                    outTimes[key] = measuredAt
                }
            }
        }
        val acceptedSnapshot = current.copy(results = outResults, measureTimes = outTimes)

        // Skips publishing when the last publish was under a second ago and the results match; if
        // the clock moved backwards, the difference is negative and the snapshot is published.
        if (now - lastUpdateMs in 0..<1000L && outputSnapshot.value?.sameResults(acceptedSnapshot, emptySet()) == true) return
        outputSnapshot.value = acceptedSnapshot
        lastUpdateMs = now
    }
}
