package app.tasks

/** Runs one async step (suspend). */
class SuspendStep(private val step: Step) {
    /**
     * Suspends until step.execute() returns; its exceptions reach the caller.
     */
    suspend fun run() {
        step.execute()
    }
}
