/*
 * A one-argument callback with two roles chosen by kind. Kinds 0 and 1 forward an integer input to
 * dispatchCommand with the stored key, screen state, optional value, flag and callback. Any other
 * kind treats the input as bytes downloaded for a pack. It publishes the progress ratio under the
 * key in PackManager's package map.
 */
package app.torvetro.ui

import app.climate.theme.ScreenState
import app.recording.MathUtils
import app.torvetro.ui.PackManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

class ProgressReporter(
    private val kind: Int,
    private val key: String,
    private val target: Any?,
    private val payload: Any?,
    private val stopped: Boolean,
    private val extra: Any?,
) : Function1<Any?, Unit> {
    /** The download progress of one pack: bytes read of [descriptor]'s size, shown unless [automatic]. */
    constructor(scope: CoroutineScope, descriptor: RemoteAppInfo, lastPercent: Ref.IntRef, automatic: Boolean, key: String) :
        this(2, key, scope, descriptor, automatic, lastPercent)

    override fun invoke(input: Any?) {
        when (this.kind) {
            0, 1 -> {
                val i = input as Int
                dispatchCommand(key, target as ScreenState, payload as Int?, stopped, extra as Function1<Any?, Unit>, i)
            }
            else -> {
                val downloaded = input as Long
                val l = extra as Ref.IntRef
                val owner = target
                val scope = owner as CoroutineScope
                // Throws CancellationException if the owning scope's job is no longer active.
                scope.coroutineContext.ensureActive()
                val f = (payload as RemoteAppInfo).bayt.let { t -> MathUtils.clamp(downloaded.toFloat() / t, 0f, 1f) }
                (f * 100).toInt().let { r ->
                    if (r != l.element && !stopped) {
                        // Publishes only when the whole percentage changes and the stopped flag is
                        // false; e.g. 512 of 1024 bytes gives 50, and later calls still at 50 are
                        // skipped.
                        l.element = r
                        PackManager.packageMapState.update { s -> RatioInfo(f).let { r -> s + (key to r) } }
                    }
                }
            }
        }
    }
}
