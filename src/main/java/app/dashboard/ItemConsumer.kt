package app.dashboard

/** Receives one value handed over from a background callable (KadranDrawTask part 1). */
fun interface ItemConsumer {
    fun accept(value: Any?)
}
