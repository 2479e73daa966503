package app.sync

/**
 * The end-of-call handler: RtcCall hands it to the audio route (SwitchLambda kind 18), which, once the call's audio is
 * released, calls it with the reason the call ended.
 */
fun interface ActionHandler {
    operator fun invoke(reason: String)
}
