/*
 * Waits for a coroutine Job to finish, rethrows its completion cause if there is one, and
 * otherwise returns true.
 */
package app.automation

class ServiceCallAction(private val service: kotlinx.coroutines.Job) {
    suspend operator fun invoke(): Boolean {
        var failure: Throwable? = null
        service.invokeOnCompletion { failure = it }
        service.join()
        failure?.let { throw it }
        return true
    }
}
