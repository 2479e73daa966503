package app.automation

import kotlinx.coroutines.Job

/** Verilen işin bitmesini bekler, ardından `true` döner. */
internal class QueueDrainJob(private val job: Job) {
    /**
     * Always returns true. join() does not rethrow the job's own failure.
     */
    suspend fun run(): Boolean {
        job.join()
        return true
    }
}
