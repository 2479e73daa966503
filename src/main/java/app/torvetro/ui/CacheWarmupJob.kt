// Subclasses the standard library's internal SuspendLambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.torvetro.ui

import android.content.Context

/** Loads the tile next to the selected one into the bitmap cache when it is not there yet. */
class CacheWarmupJob(
    val context: Context,
    val dark: Boolean,
    val large: Boolean,
    val selected: Int,
    val distance: Int,
    val progress: Boolean,
    completion: E3.d_2?
) : G3.j_2(2, completion), O3.e_2 {
    var label: Int = 0

    override fun create(value: Any?, completion: E3.d_2): E3.d_2 {
        val distance = this.distance
        val progress = this.progress
        return CacheWarmupJob(context, dark, large, selected, distance, progress, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Y3.z_2, p2 as E3.d_2) as CacheWarmupJob).invokeSuspend(A3.o_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = F3.a_2.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Q3.a_2.I(result)
        } else {
            Q3.a_2.I(result)
            DayNightTiles.pending
            // Adding 72 before the modulo keeps the index in 0..71 when distance is negative. For
            // example, selected 0 and distance -1 give 71, and selected 71 and distance 1 give 0.
            val index = (selected + distance + 72) % 72
            // The label is set before the call that may suspend, so a resume enters state 1 and
            // just finishes.
            this.label = 1
            val dark = this.dark
            val large = this.large
            val url = DayNightTiles.tileUrl(index, dark, large, progress)
            var loaded: Any? = DayNightTiles.bitmapCache.get(url) as d0.f_2?
            if (loaded == null) {
                Y3.K_2.a
                loaded = Y3.B_2.F(f4.d_2.i, TileLoader(index, null, context, url, large), this)
            }
            if (loaded === suspended) {
                return suspended
            }
        }
        return A3.o_2.a
    }
}
