package app.sync

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Drive command listener: each command that comes in wakes the one waiting on [commandChannel] ([StateWaiter]).
 * Conflated like SinyalOlayi's channel, so several commands before a wait wake it once.
 */
class DriveCommandListener {
    val commandChannel = Channel<Unit>(Channel.CONFLATED)
}

/** bekle: waits until the next element comes (SinyalOlayi.bekle without its time limit). */
suspend fun <E> ReceiveChannel<E>.bekle(): E = receive()
