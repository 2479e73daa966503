/*
 * Acts as a layout callback whose behaviour depends on kind. Kinds 0 and 1 place the target at the
 * origin with a layer transform that differs only in its last argument. Every other kind takes a
 * fraction and computes how many rows fit.
 */
package app.torvetro.ui

import androidx.compose.ui.layout.Placeable

// kind 0 ve 1 yerleşim yapar, diğerleri kalan alana sığan satır sayısını döndürür.
class LayoutSizeCalculator(private val target: Any?, private val scale: Float, private val topInset: Float, private val density: Float, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            with(arg as Placeable.PlacementScope) {
                (target as Placeable).placeWithLayer(0, 0, layerBlock = LayerTransform(scale, topInset, density, 0))
            }
            Unit
        }
        1 -> {
            with(arg as Placeable.PlacementScope) {
                (target as Placeable).placeWithLayer(0, 0, layerBlock = LayerTransform(scale, topInset, density, 3))
            }
            Unit
        }
        else -> rowCount(arg as Float)
    }

    /** Harita yüksekliği düşüldükten sonra kalan alana sığan satır sayısı. */
    private fun rowCount(fraction: Float): Int {
        // weights[3] minus weights[1] gives a height fraction, which is scaled by a base of 1080,
        // by scale and by fraction.
        val mapHeight = (target as ThemeRequest).weights.let { it[3] - it[1] } * 1080.0f * scale * fraction
        // Example with density 1, topInset 1000 and mapHeight 200: (16 + 1000 − 400 − 200 − 56) /
        // 141 = 360 / 141 ≈ 2.55, which becomes 2. toInt truncates toward zero, so small negative
        // results become 0.
        return ((16.0f * density + (topInset - 400.0f * density - mapHeight - 56.0f * density)) / (density * 141.0f)).toInt()
    }
}
