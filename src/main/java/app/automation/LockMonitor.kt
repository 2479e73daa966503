package app.automation

import java.util.concurrent.atomic.AtomicInteger

/** Counts the lock-state reads in progress. */
object LockMonitor {
    val activeReads = AtomicInteger()
}
