package app.recording

/** The settings a segment's size budget comes from ([RecordingSettings.partSize]). */
typealias SegmentSettings = RecordingSettings
