package app.byd.ui

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The LaunchedEffect block of [CamStatusMapper] in its compiled form (owner, completion): runs
 * [StopActivitiesOnResumed] on [owner] for as long as the effect lives.
 */
class StopActivitiesOnResumed(
    private val owner: LifecycleOwner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.StopActivitiesOnResumed()
    }
}
