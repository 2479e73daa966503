package app.recording

/** DirectionDetector's answer: the direction label, the angle in degrees and the distance class 1 (close) to 3 (far). */
data class DetectionResult(
    val direction: String,
    val angle: Int,
    val distance: Int,
)
