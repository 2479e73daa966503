package app.recording

/** The codec a segment is encoded with; the bitrate depends on it ([RecordingSettings.bitrateFor]). */
typealias VideoQuality = CodecInfo
