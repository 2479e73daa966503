package app.ui.chips

/**
 * What a JPEG snapshot of the camera is taken with: the camera handle whose orientation turns the
 * frame, and the stream statistics (or null) that count the compressed sizes.
 */
class CaptureContext(val camera: Any?, val stats: Any?)
