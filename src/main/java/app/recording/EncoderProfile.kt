package app.recording

/** The encoder settings a recording runs with: the dashcam settings ([RecordingSettings.videoBitrate], [RecordingSettings.withAudio]). */
typealias EncoderProfile = RecordingSettings
