package app.ui2

import androidx.compose.runtime.withFrameNanos
import app.shared.FrameCallback
import app.torvetro.arac.ui.AnaActivity

suspend fun activityFullyDrawnJob(activity: AnaActivity) {
    // Wait for the next frame before reporting the activity as fully drawn
    withFrameNanos(FrameCallback(25))
    // Skipped entirely if the coroutine is cancelled before that frame arrives.
    activity.reportFullyDrawn()
}

/** [activityFullyDrawnJob]'ı bir LaunchedEffect bloğu olarak çalıştırır. */
class ActivityFullyDrawnJob(
    private val activity: AnaActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activityFullyDrawnJob(activity)
    }
}
