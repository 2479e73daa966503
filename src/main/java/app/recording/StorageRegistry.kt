package app.recording

/** The recording roots' registry: the ItemStore's stores ([ItemStore.targets]). */
typealias StorageRegistry = ItemStore
