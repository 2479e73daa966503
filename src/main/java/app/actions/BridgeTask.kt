package app.actions

import app.transfer.ScreenBridge
import app.ui2.OverlayManager

/**
 * A job posted to the screen bridge's main-thread handler; [kind] picks it.
 * 1: a screen capture failed to start: takes the screen-sharing marker down.
 */
class BridgeTask(private val bridge: ScreenBridge, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> OverlayManager.dismiss()
            else -> throw IllegalStateException("BridgeTask kind $kind")
        }
    }
}
