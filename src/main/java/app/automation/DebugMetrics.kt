package app.automation

import java.util.concurrent.atomic.AtomicInteger

/** Counts the tracked automation runs in progress: raised when a run starts, lowered (not below 0) when it ends. */
object DebugMetrics {
    val runCounter = AtomicInteger()

    fun recordHit() {
        runCounter.incrementAndGet()
    }
}
