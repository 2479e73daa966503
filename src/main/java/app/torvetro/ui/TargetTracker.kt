/*
 * Keeps per-place animation state for detected targets between feed updates, so drawing code can
 * ask for smoothed positions and weights at any time. Each update matches the feed's targets by
 * place to live tracks. A track that jumps implausibly far or changes kind moves to a fading list
 * and a new track replaces it. A fading track that reappears nearby is resumed, and places no
 * longer reported fade out. snapshot, interpolatedEgrilik and isActive read this state for a given
 * time and expect the same clock as update.
 */
package app.torvetro.ui

import app.torvetro.arac.byd.CevreCozucu
import app.torvetro.arac.byd.CevreDurumu
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Tracks each detected target per place so its marker glides toward new positions and fades in
 * and out instead of snapping. A target that leaves the feed keeps fading for a while and is
 * resumed if the same place comes back close to where it left.
 *
 * The egrilik value is eased the same way: a change is blended from the current value to the
 * new one over 200 ms.
 */
internal class TargetTracker {
    companion object {
        /**
         * Starts a track already sitting on its target: from equals the target position, the 1 ms
         * arrival window ends almost at once, a departedMs of -1 marks it live, and the fade-in
         * clock starts at now.
         */
        private fun createTrack(
            hedef: CevreCozucu.Hedef,
            hedefMs: Long,
            now: Long,
        ): PositionInterpolator = PositionInterpolator().also {
            it.target = hedef; it.targetMs = hedefMs
            it.fromX = hedef.x; it.fromY = hedef.y
            it.arrivalMs = 1L; it.departedMs = -1L
            it.departureWeight = 1f; it.startMs = now; it.arrivalStartMs = now
        }
    }

    /**
     * Live tracks, at most one per place, kept in the order places were added.
     */
    private val tracksByPlace = LinkedHashMap<CevreCozucu.Yer, PositionInterpolator>()
    /**
     * Departed tracks frozen at their last drawn position, with the newest last. The same place
     * can appear here more than once.
     */
    private val fadingTracks = ArrayList<PositionInterpolator>()
    /**
     * fadeMs is the fade-in length. After departure a track holds its weight for lingerMs and then
     * fades to zero over windowMs, so it is gone 500 ms after leaving.
     */
    private val fadeMs = 280L
    private val lingerMs = 200L
    private val windowMs = 300L

    /**
     * The egrilik blend runs from egrilikFrom to egrilikTo, starting at egrilikChangedAt. Both
     * ends are null while the feed has no value.
     */
    private var egrilikFrom: Float? = null
    private var egrilikTo: Float? = null
    private var egrilikChangedAt = 0L

    fun update(durumu: CevreDurumu, now: Long) {
        // Drop tracks whose fade-out has finished.
        fadingTracks.removeAll { now - it.departedMs > lingerMs + windowMs }

        // associateBy keeps the last target when the feed lists a place twice.
        val yeniHedefler = durumu.hedefler.associateBy { it.yer }
        for ((yer, hedef) in yeniHedefler) {
            // A target without its own timestamp is stamped with now.
            val hedefMs = durumu.hedefMs[yer] ?: now
            val track = tracksByPlace[yer]

            if (track == null) {
                var matchingFadingTrack: PositionInterpolator? = null
                // The search runs newest first, so the most recently departed fitting track wins.
                // The allowed jump uses the time since departure plus 50 ms: departing 100 ms ago
                // allows 40 * 0.15 + 1 = 7.
                for (i in fadingTracks.indices.reversed()) {
                    val fadingTrack = fadingTracks[i]
                    if (fadingTrack.target.yer == yer &&
                        !hedefFarkliGorunuyor(
                            fadingTrack.target.copy(x = fadingTrack.fromX, y = fadingTrack.fromY),
                            hedef,
                            now - fadingTrack.departedMs + 50L,
                        )
                    ) {
                        matchingFadingTrack = fadingTrack
                        break
                    }
                }
                val resumed = matchingFadingTrack

                if (resumed != null) {
                    fadingTracks.remove(resumed)

                    // This is the weight the fading track shows right now, using the same formula
                    // as snapshot. readiness inverts the (2 - f) * f fade-in curve: weight 0.75
                    // gives sqrt(0.25) = 0.5, start moves 140 ms back, and the fade-in yields 0.75
                    // again at now.
                    val currentWeight = (1f - ((now - resumed.departedMs - lingerMs).toFloat() / windowMs).coerceIn(0f, 1f)) * resumed.departureWeight
                    val readiness = sqrt((1f - currentWeight).coerceIn(0f, 1f))
                    // Restart the fade-in at the point that gives the weight it still had.
                    resumed.startMs = now - ((1f - readiness) * fadeMs).toLong()
                    // Back to live, its arrival window restarts at now from the frozen position
                    // and lasts 80 ms instead of the 1 ms a fresh track gets.
                    resumed.departedMs = -1L
                    resumed.target = hedef
                    resumed.targetMs = hedefMs
                    resumed.arrivalStartMs = now
                    resumed.arrivalMs = 80L
                    tracksByPlace[yer] = resumed
                } else {
                    tracksByPlace[yer] = createTrack(hedef, hedefMs, now)
                }
            } else if (hedefMs > track.targetMs || hedef != track.target) {
                // The timestamp gap bounds the allowed jump. A gap of zero or less counts as 1 ms,
                // so a same-time change may move only about 1.04, and gaps over a second are
                // capped.
                val travelMs = (hedefMs - track.targetMs).coerceIn(1L, 1000L)
                if (hedefFarkliGorunuyor(track.target, hedef, travelMs)) {
                    // On an implausible jump, the old track freezes where it is drawn now and
                    // fades out from the weight it had reached. For example, 140 ms into the
                    // fade-in gives f 0.5 and weight 0.75, while a fresh track starts at the new
                    // target.
                    track.fromX = track.interpolatedX(now)
                    track.fromY = track.interpolatedY(now)
                    val fadeIn = ((now - track.startMs).toFloat() / fadeMs).coerceIn(0f, 1f)
                    track.departureWeight = (2f - fadeIn) * fadeIn
                    track.departedMs = now
                    fadingTracks.add(track)
                    tracksByPlace[yer] = createTrack(hedef, hedefMs, now)
                } else {
                    val nowX = track.interpolatedX(now)
                    val nowY = track.interpolatedY(now)
                    // Moves of 0.01 or less only swap the target data. Larger ones restart the
                    // glide from the current drawn position for the frame gap clamped to 30–150
                    // ms, so a 100 ms gap glides for 100 ms and a 500 ms gap for 150 ms.
                    val replacesEndpoint = abs(hedef.x - track.target.x) > 0.01f || abs(hedef.y - track.target.y) > 0.01f
                    track.target = hedef
                    track.targetMs = hedefMs
                    if (replacesEndpoint) {
                        track.fromX = nowX
                        track.fromY = nowY
                        track.arrivalStartMs = now
                        track.arrivalMs = travelMs.coerceIn(30L, 150L)
                    }
                }
            }
        }

        // filter builds a separate list, so removing from the map inside the loop does not disturb
        // iteration.
        val kalkanlar = tracksByPlace.keys.filter { it !in yeniHedefler }
        for (yer in kalkanlar) {
            // Places no longer reported freeze and fade exactly like a track replaced after a
            // jump.
            val kalkan = tracksByPlace.remove(yer)!!
            kalkan.fromX = kalkan.interpolatedX(now)
            kalkan.fromY = kalkan.interpolatedY(now)
            val fadeIn = ((now - kalkan.startMs).toFloat() / fadeMs).coerceIn(0f, 1f)
            kalkan.departureWeight = (2f - fadeIn) * fadeIn
            kalkan.departedMs = now
            fadingTracks.add(kalkan)
        }

        val yeniEgrilik = durumu.egrilik
        // A feed without egrilik clears the blend, so interpolatedEgrilik returns null.
        if (yeniEgrilik == null) {
            egrilikFrom = null
            egrilikTo = null
        } else {
            val kokHedef = egrilikTo
            // The first value after a gap shows at once because from equals to. Later changes
            // above 1e-6 start from the value currently blended, so an interrupted blend does not
            // jump.
            if (kokHedef == null) {
                egrilikFrom = yeniEgrilik
                egrilikTo = yeniEgrilik
                egrilikChangedAt = now
            } else if (abs(yeniEgrilik - kokHedef) > 1e-6f) {
                egrilikFrom = interpolatedEgrilik(now)
                egrilikTo = yeniEgrilik
                egrilikChangedAt = now
            }
        }
    }

    /**
     * True while a fading track is inside its 500 ms, an egrilik blend with distinct ends is under
     * 200 ms old, or a live track is still fading in or inside its arrival window.
     */
    fun isActive(now: Long): Boolean {
        if (fadingTracks.any { now - it.departedMs <= lingerMs + windowMs }) return true
        val hedef = egrilikTo
        if (hedef != null) {
            val arcFadedOut = now - egrilikChangedAt >= 200L
            if (!arcFadedOut && egrilikFrom != hedef) return true
        }
        if (tracksByPlace.values.any {
                now - it.startMs < fadeMs ||
                    now - it.arrivalStartMs < it.arrivalMs
            }) return true
        return false
    }

    fun interpolatedEgrilik(now: Long): Float? {
        val hedef = egrilikTo ?: return null
        val from = egrilikFrom ?: return hedef
        // The blend is linear over 200 ms: going from 0.0 to 0.02, 100 ms in gives 0.5 * 0.02 =
        // 0.01, and after 200 ms it holds the target.
        return ((now - egrilikChangedAt).toFloat() / 200f).coerceIn(0f, 1f) * (hedef - from) + from
    }

    fun snapshot(now: Long): ArrayList<WeightedTarget> =
        ArrayList<WeightedTarget>(tracksByPlace.size + fadingTracks.size).apply {
            // Live tracks come first with their fade-in weight, and fading tracks follow.
            for (track in tracksByPlace.values) {
                val hedef = track.target.copy(x = track.interpolatedX(now), y = track.interpolatedY(now))
                val fadeIn = ((now - track.startMs).toFloat() / fadeMs).coerceIn(0f, 1f)
                add(WeightedTarget(hedef, (2f - fadeIn) * fadeIn))
            }
            // Fading targets keep painting their last position while their weight eases to zero.
            for (fading in fadingTracks) {
                // A fading track 350 ms after departure gives (350 - 200) / 300 = 0.5, so one that
                // left at weight 1 draws at 0.5. Past 500 ms it is skipped, even before update
                // removes it.
                val scale = (1f - ((now - fading.departedMs - lingerMs).toFloat() / windowMs).coerceIn(0f, 1f)) * fading.departureWeight
                if (scale > 0f) add(WeightedTarget(fading.target.copy(x = fading.fromX, y = fading.fromY), scale))
            }
        }
}

/**
 * Whether [yeni] looks like another object than [onceki] seen [ms] ms earlier: a different kind,
 * or a jump longer than a road user could cover in that time (up to 40 m/s relative, plus 1 m of
 * detection jitter).
 */
private fun hedefFarkliGorunuyor(onceki: CevreCozucu.Hedef, yeni: CevreCozucu.Hedef, ms: Long): Boolean {
    // A change of kind always counts as a different object.
    if (onceki.tur != yeni.tur) return true
    val dx = yeni.x - onceki.x
    val dy = yeni.y - onceki.y
    // With ms = 100 the limit is 40 * 100 / 1000 + 1 = 5, so a jump of 6 counts as a different
    // object.
    return sqrt(dx * dx + dy * dy) > 40f * ms / 1000f + 1f
}
