package app.dial

/**
 * [RenderOptions] built with the parser's named arguments (the Java constructor takes no names):
 * [alpha] is the accumulated scale, [locale] the inherited rotation pivot, [visible] set inside a
 * repeat; the constructor keeps them in the same positions.
 */
fun RenderOptions(
    enabled: Boolean,
    scale: Float,
    offsetX: Float,
    offsetY: Float,
    alpha: Float,
    locale: Pair<Float, Float>?,
    count: Int,
    index: Int,
    visible: Boolean = false,
): RenderOptions = PartContext(enabled, scale, offsetX, offsetY, alpha, locale, count, index, visible)
