/*
 * Sets the shared flag to true when an OkHttp call begins writing request headers.
 */
package app.automation

import okhttp3.Call
import okhttp3.EventListener
import java.util.concurrent.atomic.AtomicBoolean

class CallFlagSetter(val called: AtomicBoolean) : EventListener() {
    override fun requestHeadersStart(call: Call) {
        called.set(true)
    }
}
