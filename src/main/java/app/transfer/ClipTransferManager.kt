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

    /** The bound reference form of [broadcast] (LambdaAdapter kinds 0 and 1): reports a transfer event to the sessions. */
    @JvmStatic
    fun reportTransfer(manager: ClipTransferManager, event: TransferEvent) = manager.broadcast(event)
}

/** An event of the clip transfer service, as its sessions get it ("e" names the event). */
typealias TransferEvent = JSONObject
