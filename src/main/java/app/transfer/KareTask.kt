package app.transfer

/**
 * The state observer a [WebRtcSession] keeps for itself (its stateObserver). Nothing in the tree
 * calls a member of it, so it only ties the observer to its session.
 */
class KareTask(val session: WebRtcSession)
