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
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    @Suppress("ACCIDENTAL_OVERRIDE") // the JVM method is BaseContinuationImpl.create(Object, Continuation), which this overrides
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        val distance = this.distance
        val progress = this.progress
        return CacheWarmupJob(context, dark, large, selected, distance, progress, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<Any?>) as CacheWarmupJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        // The resume value as the compiled body reads it: a failure is thrown here.
        val result: Any? = resumed.getOrThrow()
        val suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Q3.a_2.I(result)
        } else {
            Q3.a_2.I(result)
            DayNightTiles
            // Adding 72 before the modulo keeps the index in 0..71 when distance is negative. For
            // example, selected 0 and distance -1 give 71, and selected 71 and distance 1 give 0.
            val index = (selected + distance + 72) % 72
            // The label is set before the call that may suspend, so a resume enters state 1 and
            // just finishes.
            this.label = 1
            val dark = this.dark
            val large = this.large
            val url = DayNightTiles.tileUrl(index, dark, large, progress)
            var loaded: Any? = DayNightTiles.bitmapCache.get(url) as androidx.compose.ui.graphics.ImageBitmap?
            if (loaded == null) {
                kotlinx.coroutines.Dispatchers
                loaded = Y3.B_2.F(kotlinx.coroutines.Dispatchers.IO, TileLoader(index, null, context, url, large), this)
            }
            if (loaded === suspended) {
                return suspended
            }
        }
        return Unit
    }
}

/** The warm-up job as a launch block (CacheWarmer): [distance] steps from [selected]. */
@Suppress("UNCHECKED_CAST")
fun CacheWarmupJob(
    context: Context, dark: Boolean, large: Boolean, selected: Int, distance: Int, progress: Boolean,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    CacheWarmupJob(context, dark, large, selected, distance, progress, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
