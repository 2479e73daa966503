package core

/** Recordings waiting on the card: how many and their size. */
typealias PendingUploads = app.recording.PendingBytes
