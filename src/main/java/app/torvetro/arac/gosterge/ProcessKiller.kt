package app.torvetro.arac.gosterge

import java.util.concurrent.TimeUnit

/**
 * Watchdog of a child process read by DeviceDiagnostics: force-destroys it when it has not ended
 * within [limitMs]; the reader interrupts this thread once it is done.
 */
class ProcessKiller(private val process: Process, private val limitMs: Long = 15_000L) : Runnable {
    override fun run() {
        try {
            if (!process.waitFor(limitMs, TimeUnit.MILLISECONDS)) process.destroyForcibly()
        } catch (_: InterruptedException) {
            // The reader finished first.
        }
    }
}
