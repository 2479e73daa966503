package app.recording

/**
 * Tek kutu. `sol/ust/sag/alt` normalize (0..1).
 */
data class DetectionBox2(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    @JvmField val confidence: Float,
    @JvmField
    val category: Int,
    val eyelashes: Boolean,
) {
    /** Tüm değerler 0..1 içinde, alan sınırlar içinde ve güven en az [minConf] ise geçerli. */
    fun isValid(minConf: Float): Boolean {
        // Eyelash boxes may be smaller: their minimum area is 0.0015 against 0.005.
        val areaFloor = if (eyelashes) 0.0015f else 0.005f
        // Example: box 0.1..0.3 by 0.2..0.5 has area 0.06, inside 0.005..0.85, so it passes if
        // confidence >= minConf.
        return sequenceOf(left, top, right, bottom, confidence).all { !it.isNaN() && !it.isInfinite() && it in 0f..1f } &&
            area() in areaFloor..0.85f && right > left && bottom > top && confidence >= minConf
    }

    /** FrameProcessor's name for [eyelashes]: the box came from the zoomed channel crop. */
    val zoomed: Boolean get() = eyelashes

    /** FrameProcessor's name for [isValid]. */
    fun passes(minConf: Float): Boolean = isValid(minConf)

    /** FrameProcessor's name for [iou]. */
    fun intersectRatio(other: DetectionBox2): Float = iou(other)

    fun area(): Float = (right - left) * (bottom - top)

    /** İki kutunun kesişim/birleşim oranı (IoU). */
    fun iou(other: DetectionBox2): Float {
        val iw = minOf(right, other.right).minus(maxOf(left, other.left)).coerceAtLeast(0f)
        val ih = minOf(bottom, other.bottom).minus(maxOf(top, other.top)).coerceAtLeast(0f)
        val inter = iw * ih
        // Example: [0,0,0.5,0.5] and [0.25,0.25,0.75,0.75] give intersection 0.0625 and union
        // 0.4375, so IoU is about 0.143.
        return inter / (area() + other.area() - inter).coerceAtLeast(1e-5f)
    }

    override fun toString(): String =
        "Kutu(sol=$left, ust=$top, sag=$right, alt=$bottom, guven=$confidence, kategori=$category, kirpik=$eyelashes)"
}
