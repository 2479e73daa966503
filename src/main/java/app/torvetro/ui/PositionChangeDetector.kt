/*
 * Decides whether a target moved enough to matter: a change of type always counts, otherwise the
 * allowed offsets grow with elapsed time.
 */
package app.torvetro.ui

import app.torvetro.arac.byd.CevreCozucu
import app.recording.MathUtils
import kotlin.math.abs

object PositionChangeDetector {

    @JvmStatic
    fun isSignificantMove(
        from: CevreCozucu.Hedef,
        to: CevreCozucu.Hedef,
        elapsedMillis: Long,
    ): Boolean {
        if (from.tur != to.tur) return true
        // E.g. 500 ms gives t 0.5, so dx must exceed 3 or dy 24.5; the one-second cap stops them
        // at 5 and 47.
        val t = MathUtils.clamp(elapsedMillis, 0L, 1000L) / 1000f
        val dx = abs(from.x - to.x)
        val dy = abs(from.y - to.y)
        return dx > 1f + t * 4f || dy > 2f + t * 45f
    }
    }
