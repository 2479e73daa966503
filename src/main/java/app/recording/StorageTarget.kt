package app.recording

/** A recording root a segment is written to. */
typealias StorageTarget = RecordingStore
