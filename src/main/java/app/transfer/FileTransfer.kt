/*
 * Passes the candidate, the session's output file and the dispatcher to the provider's importClip,
 * with a lambda that runs peer1.check on the session.
 */
package app.transfer

internal suspend fun fileTransfer(session: MediaExporter, candidate: DownloadTarget, peer: ActionDispatcher, peer1: SourceHandle):
    Any = session.provider.importClip(
    candidate,
    session.outputFile(),
    peer,
) { peer1.check(session) }
