package app.dashboard

/** Receives one result (the shape of androidx.core.util.Consumer, which is not on the class path). */
fun interface ItemConsumer {
    fun accept(value: Any?)
}
