package app.torvetro.arac.gosterge

import java.util.concurrent.atomic.AtomicReference

/**
 * The one command the helper session sends next. "durum" is the idle value; a command is taken
 * by swapping it in for "durum" and handed back to "durum" once the helper has answered it.
 */
class CommandSlot {
    val current = AtomicReference("durum")

    fun post(command: String) {
        current.set(command)
        GaugeAssistController.wake()
    }

    fun swap(expected: String, command: String): Boolean {
        val swapped = current.compareAndSet(expected, command)
        if (swapped) GaugeAssistController.wake()
        return swapped
    }
}
