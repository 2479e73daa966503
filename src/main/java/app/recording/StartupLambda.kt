package app.recording

import kotlin.jvm.internal.Ref

/** [FrameDetector.releaseAndWait] tamamlaninca durum akisini null yapar. */
internal suspend fun StartupLambda(firstRef: Ref.ObjectRef<*>, secondRef: Ref.ObjectRef<*>) {
    FrameDetector.releaseAndWait(firstRef, secondRef)
    // Reached only if releaseAndWait returns normally, not on exception or cancellation.
    FrameDetector.statusFlow.value = null
}
