package app.record

/** The camera / recording folder gate (one owner, one preview hook, one export job), under the name CommandDispatcher imports. */
typealias RecorderLock = app.recording.OwnerGate
