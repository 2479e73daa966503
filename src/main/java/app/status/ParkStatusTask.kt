package app.status

import app.dashboard.ItemConsumer

/**
 * Hands [value] to [consumer] when run (kind 5: a Callable's result posted back to the caller's handler,
 * as KadranDrawTask part 1 does).
 */
class ParkStatusTask(
    private val consumer: ItemConsumer,
    /** The task kind (5 for a posted result). */
    val kind: Int,
    private val value: Any?,
) : Runnable {
    override fun run() {
        consumer.accept(value)
    }
}
