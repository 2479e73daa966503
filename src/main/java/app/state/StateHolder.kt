package app.state

import kotlinx.coroutines.channels.Channel

/** Asks for a refresh of the held state; repeated requests before one is taken merge into one. */
object StateHolder {
    val refreshSignal: Channel<Unit> = Channel(Channel.CONFLATED)
}
