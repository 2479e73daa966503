/*
 * Hands the source handle and candidate to the session's send call.
 */
package app.transfer

internal suspend fun sendCoroutine(session: MediaExporter, peer: SourceHandle, candidate: DownloadTarget) {
    session.send(peer, candidate)
}
