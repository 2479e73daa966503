package app.recording

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicLong

object StopRecordingJob {

    suspend fun run(
        jobRef: Ref.ObjectRef<Job?>,
        nameRef: Ref.ObjectRef<String?>,
        itemStore: ItemStore,
        itemRef: Ref.ObjectRef<Any?>,
        textRef: Ref.ObjectRef<String?>,
        flagRef: Ref.BooleanRef,
        sequenceNumber: AtomicLong
    ) {
        // The running job is joined before anything is cleared, so its last writes land before the
        // reset below.
        jobRef.element?.let { job ->
            job.join()
        }
        jobRef.element = null
        nameRef.element?.let { ad ->
            itemStore.dropName(ad)
        }
        nameRef.element = null
        itemRef.element = null
        // The text is reset to an empty string, not to null.
        textRef.element = ""
        flagRef.element = false
        sequenceNumber.set(0L)
        RecordingStateHolder.state.value = RecordingState()
    }
}
