package app.tasks

/** One asynchronous step of a task; [SuspendStep] suspends until [execute] returns. */
fun interface Step {
    suspend fun execute()
}
