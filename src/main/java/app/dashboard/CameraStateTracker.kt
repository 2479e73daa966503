/*
 * Holds the latest environment snapshot and turns it into Compose state for a gauge: a visibility
 * flag, an indicator-only copy of the snapshot, an interpolated distance value and a pulse
 * timestamp. update stores a snapshot, feeds its targets and curvature to the TargetTracker and
 * republishes that state. refresh and onFrame are then polled to re-interpolate the distance and
 * to hide the warning once nothing remains.
 */
package app.dashboard

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.torvetro.arac.byd.CevreCozucu
import app.torvetro.arac.byd.CevreDurumu
import app.torvetro.ui.TargetTracker
import kotlin.math.abs

class CameraStateTracker {
    internal val history = TargetTracker()
    val warningVisible = mutableStateOf(false)
    val currentSign = mutableStateOf<KadranCevre?>(null)
    val distanceState = mutableFloatStateOf(0f)
    val pulse = mutableLongStateOf(0L)
    var lastUpdate = 0L
    var route: KadranCevre? = null
    fun update(snapshot: KadranCevre?, epochMillis: Long, elapsedMillis: Long) {
        lastUpdate = elapsedMillis
        val incoming = snapshot
        // A snapshot equal to the held one skips all the work below, but lastUpdate has still been
        // moved to the new frame time.
        if (incoming == this.route) return
        this.route = incoming
        val durum = if (incoming != null) {
            val list = incoming.hedefler
            // Every target gets the same epoch time, keyed by its yer; when targets share a yer,
            // only the last one is kept.
            val acilanMap = list.associateBy({ it.yer }, { epochMillis })
            val egrilik = incoming.egrilik
            val şerit = egrilik?.let { CevreCozucu.Parca.Cizgi(false, null, 0f, it.toFloat()) }
            CevreDurumu(
                list,
                şerit,
                hedefMs = acilanMap
            )
        } else CevreDurumu()
        history.update(durum, epochMillis)
        val indicators = incoming?.let {
            KadranCevre(
                emptyList(),
                it.solTip,
                it.sagTip,
                it.ldwSol,
                it.ldwSag,
                it.icc,
                it.acc,
                null,
                it.korSol,
                it.korSag
            )
        }
        // The copy has no hedefler and a null in the eighth slot, so it carries only the indicator
        // flags; a copy whose isEmpty is true is published as null.
        val sanitized = indicators?.takeUnless { it.isEmpty() }
        if (sanitized != currentSign.value) currentSign.value = sanitized
        updateDistance(epochMillis)
        // The warning is only switched on here; refresh is what switches it off.
        if (incoming != null && !incoming.isEmpty()) warningVisible.value = true
        pulse.longValue = epochMillis
    }

    /** The environment snapshot currently held (null once cleared or before the first one). */
    val distanceReading: KadranCevre? get() = route

    /**
     * A new snapshot with the time of its frame, on the elapsedRealtime clock (the clock the frame
     * time is checked against for staleness), applied at the current wall-clock time.
     */
    fun guncelle(durum: KadranCevre?, kareZamani: Long) = update(durum, System.currentTimeMillis(), kareZamani)

    /** One animation frame of the poll loop: the animating refresh (moves the pulse the gauge redraws on). */
    fun onFrame(frameTimeNanos: Long) {
        refresh(System.currentTimeMillis(), true)
    }

    fun updateDistance(nowEpochMs: Long) {
        val metres = history.interpolatedEgrilik(nowEpochMs) ?: 0f
        val distance = distanceState
        // Writes only on a change larger than 0.000002 or on a drop to exactly zero, so tiny
        // jitter does not cause state writes.
        if (abs(metres - distance.floatValue) > 0.000002f || (metres == 0f && distance.floatValue != 0f)) distance.floatValue = metres
    }

    fun refresh(nowEpochMs: Long, animate: Boolean): Boolean {
        val aktif = history.isActive(nowEpochMs)
        updateDistance(nowEpochMs)
        if (aktif) {
            if (animate) pulse.longValue = nowEpochMs
        } else if (warningVisible.value && currentSign.value == null) {
            val current = route
            if ((current == null || current.isEmpty()) && history.snapshot(nowEpochMs).isEmpty()) {
                warningVisible.value = false
            }
        }
        return aktif
    }
}
