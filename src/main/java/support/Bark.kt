package support

import java.util.concurrent.atomic.AtomicInteger

/** Failure counter; each reported failure adds one (ActionIconSupplier index 15). */
object Bark {
    @JvmField
    val failureCount = AtomicInteger()
}
