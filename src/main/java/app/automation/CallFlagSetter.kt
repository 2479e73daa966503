package app.automation

import okhttp3.EventListener
import okhttp3.internal.connection.RealCall
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sets the flag only; nothing here ever clears it.
 */
class Callback(val called: AtomicBoolean) : EventListener() {
    override fun a(call: RealCall) {
        called.set(true)
    }
}
