package app.cache

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/** Waits 16 ms and then passes the current time in nanoseconds to [block]. */
internal suspend fun <R> awaitFrameTime(block: (Long) -> R): R = coroutineScope {
    delay(16L)
    // The time is read after the delay, so block sees when the wait ended.
    block(System.nanoTime())
}
