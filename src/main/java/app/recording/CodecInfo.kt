package app.recording

/** Video codec of a recording: MediaCodec mime type and the short label written with each part. */
enum class CodecInfo(val mimeType: String, val label: String) {
    AVC("video/avc", "avc"),
    HEVC("video/hevc", "hevc");

    /** The label under the name SegmentSaveAction reads. */
    val codec: String get() = label
}
