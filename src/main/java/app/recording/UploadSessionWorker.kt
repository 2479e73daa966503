package app.recording

/**
 * The body scanCoroutine runs inside its scope: the upload session's work (RecordingHelper.uploadSession
 * with its captured counters and settings), started with no arguments.
 */
typealias UploadSessionCoroutine = suspend () -> Unit
