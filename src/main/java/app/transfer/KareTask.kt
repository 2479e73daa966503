package app.transfer

/**
 * The state observer a [WebRtcSession] keeps for itself (its stateObserver). Nothing in the tree
 * calls a member of it, so it only ties the observer to its session.
 */
class KareTask(val session: WebRtcSession)

/**
 * The session's own stats observer (WebRtcSession.connectionObserver, kind 0). Written as a
 * factory here, not as a constructor of the in-build [FrameStats], because WebRtcSession is still
 * out of the build. Nothing in the tree reads what it delivers, so the sent byte count goes nowhere.
 */
fun FrameStats(session: WebRtcSession, kind: Int): FrameStats = FrameStats { _: Long? -> }
