package app.recording

/** What a recording run writes to: [storageFactory] gives the recording root for the run. */
class RecordingConfig(val storageFactory: () -> RecordingStore)
