package app.ui2

import components.Connection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Starts the connection held in [connectionRef], if there is one. */
class StartConnectionJob(
    @JvmField val connectionRef: Ref.ObjectRef<Connection?>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // The holder is read at call time, so a connection assigned after construction is still
        // started. An empty holder returns null without doing anything.
        val connection = connectionRef.element ?: return null
        connection.start()
        return Unit
    }
}
