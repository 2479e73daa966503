package app.climate.ui

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * [UnitResumer] over a channel: each value collected signals Unit on [channel] without suspending
 * (trySend). Variant 0 ignores the value; other variants take only Unit (the value is cast, as in UnitResumer).
 */
fun UnitResumer(channel: SendChannel<Unit>, variant: Int): FlowCollector<Any?> = FlowCollector { value ->
    if (variant != 0) value as Unit
    channel.trySend(Unit)
}
