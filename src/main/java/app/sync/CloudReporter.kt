package app.sync

import app.recording.RtcCall
import kotlinx.coroutines.Job

/**
 * The phone's live session with the car ("cy" live view, "us" remote audio): the WebRTC call that
 * carries it, the job running it, and why its audio was last stopped ("dinlemeIzni" /
 * "konusmaIzni": the listen / talk permission was switched off in the settings).
 */
object CloudReporter {
    /** The running call; null when no live session is open. */
    @Volatile
    internal var client: RtcCall? = null

    /** The call as the remote-audio switches read it (its audio route and [RtcCall.releaseAudio]). */
    internal val config: RtcCall? get() = client

    /** The job running the session; cancelled when the live view is stopped. */
    @Volatile
    var job: Job? = null

    /** Why the session's audio was last released; null while nothing stopped it. */
    @Volatile
    var mode: String? = null
}
