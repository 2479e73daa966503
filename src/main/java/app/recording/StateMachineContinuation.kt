@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recording

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Carries recordLoop's locals across suspensions so they survive until it resumes with this
 * object.
 */
class StateMachineContinuation(val helper: RecordingHelper, completionContinuation: ContinuationImpl?) : ContinuationImpl(completionContinuation)
{
    var session: RecordingSettings?=null
    var step:Int=0
    var completedSegmentStart: Long = 0
    var result: Any?=null
    var label: Int=0
    var owner: RecordingHelper? = null
    var exitCode: AtomicInteger? = null
    var receivedFrameNs: AtomicLong? = null
    var writePermitNs: AtomicLong? = null
    var seq: WidgetCache? = null
    var pauseState: Ref.IntRef? = null
    var recoveredFails: Ref.IntRef? = null
    var began: Ref.IntRef? = null
    var gapCount: Ref.IntRef? = null
    var background: Ref.IntRef? = null
    var reverse: Ref.IntRef? = null
    var gaps: ArrayDeque<Any?>? = null
    var others: Ref.ObjectRef<Any?>? = null
    var addresses: ExecutorService? = null
    var phase: AtomicReference<Any?>? = null
    var workerThread: RequestHolder? = null
    var endState: Any? = null
    var budgetMs: Ref.LongRef? = null
    var exitValue: Ref.ObjectRef<Any?>? = null
    var partStartedNs: Ref.LongRef? = null

    override fun invokeSuspend(result: Any?): Any? {
        // Keeps the resume value in result and sets the sign bit of label before re-entering
        // recordLoop, which gets this object as its last argument.
        this.result=result;label=label or Integer.MIN_VALUE
        return helper.recordLoop(null, null, null, null, null, null, null, null, null, null, 0, 0L, 0L, null, null, null, this)
    }
}
