/*
 * Runs one preview playback on its own thread, while a daemon watchdog thread polls stats.
 * Playback starts from the given position, and an error recorded in the state is reported through
 * onState. The finally block stops the watchdog, pauses and releases everything, and detaches this
 * state from the session. It then logs elapsed time, frame count and average bitrate.
 */
package app.transfer

import app.actions.MultiLambda

class PreviewEncodeTask(
    private val session: PlaybackController2,
    private val state: PlaybackState2,
    private val coordinator: Handle,
    private val openAccess: DataUsageRecorder,
    private val decoder: PlaybackController,
    private val startPositionMs: Long,
    private val task: PendingTask,
    private val token: Long,
    private val profile: PreviewProfile,
    private val onState: MultiLambda,
    private val reader: TaskHandle,
) : java.lang.Runnable {
    override fun run() {
            // This mutable long box is handed to workerStats, so the byte count it accumulates
            // during playback can be read at the end.
            val encodedBytes = kotlin.jvm.internal.Ref.LongRef()
            val workerStats = UnaryDispatch(encodedBytes, 3)
            val watchdog = Thread(
                StatsPoller(state, session, coordinator, workerStats, openAccess),
                "torvetro-onizleme-gozcu"
            )
            // The watchdog is a daemon thread, so it cannot keep the JVM alive if it outlives this
            // task.
            watchdog.isDaemon = true
            watchdog.start()
            try {
                try {
                    decoder.playFrom(startPositionMs)
                    // A normal return does not mean success. An error placed in state during
                    // playback is still reported as a failure stage.
                    state.error?.let { message ->
                        onState(
                            PreviewState(
                                stage = "hata",
                                message,
                                decoder.positionSec,
                                (reader as VideoFrameDecoder).durationMs
                            )
                        )
                    }
                } catch (exception: Exception) {
                    // A message that is already set is kept. The generic one is used only when
                    // none exists.
                    state.error = state.error ?: "cozucu"
                }
            } finally {
                // The watchdog is only interrupted, not joined, so it may still run briefly while
                // teardown continues.
                watchdog.interrupt()
                state.paused = true
                // runCatching keeps a failing release from skipping the cleanup steps that follow.
                runCatching { (reader as VideoFrameDecoder).release() }
                session.cleanup.unregister(task)
                CloseEntryContinuation.release(session)
                synchronized(session) {
                    // This is an identity check, so current is cleared only if a newer preview has
                    // not replaced it.
                    if (session.current === state) {
                        session.current = null
                    }
                }
                // Integer division truncates, so a run under one second gives 0 and takes the
                // zero-bitrate branch.
                val wallSec = (System.currentTimeMillis() - token) / 1000L
                // Average bitrate over the whole run, in kbit/s
                val bitrateKbps = if (wallSec > 0L) {
                    (encodedBytes.element * 8 / 1000L) / wallSec
                } else {
                    0L
                }
                val error = state.error
                session.cleanup.logPreview(
                    level = if (error == null) "bilgi" else "uyari",
                    message = error,
                    details = buildString {
                        append("sn="); append(wallSec)
                        append(" kare="); append(decoder.renderedFrames)
                        append(" kbit="); append(bitrateKbps)
                        // A longEdge of 720 and fps of 30 give the text "720p30".
                        append(" profil="); append(profile.longEdge); append("p")
                        append(profile.fps)
                    }
                )
            }
        }
}
