package app.dashboard

import android.os.Handler
import android.os.Message

/**
 * The reply handler of the dial Messenger (ComponentFactory(8)), as KadranBridge.replyMessenger
 * handles it: what 6 carries in arg1 the id of a surface the dial has let go, and the release
 * waiting for it runs on the main thread.
 */
class KadranMessageCallback : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what == 6) {
            val id = message.arg1
            KadranBridge.mainHandler.value.post { KadranBridge.pendingCallbacks[id]?.invoke() }
        }
        return true
    }
}
