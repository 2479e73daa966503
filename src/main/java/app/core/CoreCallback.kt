package app.core

/** Completion callback of the tracker's jobs: takes the job's result and keeps nothing of it. */
class CoreCallback(private val id: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {}
}
