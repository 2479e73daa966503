package app.transfer

/**
 * A line of overlay text: drawn at [x] with its vertical centre on [midY], in [size] and font
 * [thickness] (weight), left-aligned or centred by [alignment].
 */
class TextItem(
    val text: String,
    val x: Float,
    val midY: Float,
    val size: Float,
    val thickness: Int,
    val color: Int,
    val alignment: Alignment,
    val letterSpacing: Float = 0f,
    val shadow: ShadowStyle? = null,
) : Shape()
