package app.recording

/** Where a detection box sits in its camera segment: centre [position] 0..1, [height] and [area] ratios, and the [segment] number 1..4. */
data class SegmentEstimate(
    val position: Float,
    val height: Float,
    val area: Float,
    val segment: Int,
)
