package app.torvetro.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The lifecycle-bound scene request blocks under one class, picked by [kind]: kind 2 keeps the
 * blind-spot camera's scene request counter raised while the block runs (sceneRequestCounterJob).
 */
class SceneRequestCounterJob(private val kind: Int, private val arg: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> sceneRequestCounterJob(scope)
            else -> throw IllegalArgumentException("SceneRequestCounterJob kind $kind")
        }
    }
}
