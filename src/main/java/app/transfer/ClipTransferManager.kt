package app.transfer

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/** The clip transfer service's shared state: the clip source it serves and its open sessions. */
object ClipTransferManager {
    /** The clip source of the running transfer service; null while it is not running. */
    @Volatile
    var transferClient: ClipRepository? = null

    /** Sessions that receive broadcast events. */
    val sessions = CopyOnWriteArrayList<CommandDispatcher>()

    /** Sends [event] to every open, authenticated session. */
    fun broadcast(event: JSONObject) {
        for (session in sessions) {
            if (!session.closed && session.authenticated) session.send(event)
        }
    }
}
