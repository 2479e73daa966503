package app.dashboard

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Rect

/**
 * The dial's display layout: [showBars] (the bars inside the arcs and the consumption box), the car screen
 * parts the dial draws itself ([layers]: "baslik" header, "medya" music row, "ok" ready lamp, "tabela" speed
 * sign; [DialPacket.parts]) and the [wide] (Seal) cluster. DashboardContent names it LayerConfig.
 */
data class DisplayConfig(val showBars: Boolean, val layers: Set<String>, val wide: Boolean) {
    fun hasFeature(feature: String): Boolean = feature in layers

    fun isComplete(): Boolean = layers.containsAll(defaultLayers)

    companion object {
        val defaultLayers: Set<String> = setOf("baslik", "medya", "ok", "tabela")

        /** The layout of the last packet the dial received ([KadranBridge]). */
        fun current(): DisplayConfig = DisplayConfig(
            true,
            KadranBridge.mainStateView.value?.parts ?: emptySet(),
            KadranBridge.gaugeData.value.model == "Seal",
        )
    }
}

typealias LayerConfig = DisplayConfig

val LocalDisplayConfig = compositionLocalOf { DisplayConfig.current() }

val LocalLayerConfig get() = LocalDisplayConfig

/** The two-arc dial's boxes ([createGaugeLayout]): the same boxes + hidden set as [DashboardLayout]. */
typealias GaugeLayout = DashboardLayout

/** The box [name]; throws NoSuchElementException for a name that has none. */
fun DashboardLayout.bounds(name: String): Rect = rect(name)

/** The narrow layout's optional boxes: the speed limit sign right of the right arc's top, the ready mark under the gears. */
fun addNarrowRects(rects: MutableMap<String, Rect>, config: DisplayConfig) {
    if (config.hasFeature("tabela")) rects["levha"] = Rect(1600f, 212f, 1704f, 316f)
    if (config.hasFeature("ok")) rects["hazir"] = Rect(880f, 642f, 1040f, 666f)
}
