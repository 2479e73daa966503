package app.transfer

import app.trip.ChargeReading
import kotlin.math.roundToInt

/** Headlight icon colour for high beam (IconShapesBuilder, mirrored). */
const val AV_SKY: Int = 0xFF4FC3F7.toInt()

/** Headlight icon colour for low beam (IconShapesBuilder). */
const val AV_GOLD: Int = 0xFFFFC107.toInt()

/**
 * The clip overlay's colours and its gauge card ("gosterge" style).
 * STAND-IN layout: no file in the tree shows the card, so it is written from what the drawer passes:
 * one row per enabled flag with a value at this frame, in a [SHADOW_BLACK] box at the corner the
 * settings name, sized like the drawer's text line (a 400 px wide canvas, "kucuk"/"orta"/"buyuk").
 */
internal object OverlayRenderer {
    /** Fill of the boxes behind overlay text: black at 60 % alpha. */
    const val SHADOW_BLACK: Int = 0x99000000.toInt()

    /** Overlay label text: white at 95 % alpha. */
    const val TEXT_WHITE_STRONG: Int = 0xF2FFFFFF.toInt()

    fun addInfoCard(
        state: OverlayPainter,
        gs: GaugeState,
        currentTimeSec: Double,
        w: Float,
        h: Float,
        p: TypefacePaints,
        items: MutableList<Shape>,
        uiScale: Float,
    ) {
        val settings = state.settings
        val scale = w / 400f * uiScale
        val fontSize = (when (settings.size) {
            "kucuk" -> 9f
            "buyuk" -> 14f
            else -> 11f
        }) * scale
        val pad = 8f * scale
        val rowHeight = 1.3f * fontSize

        val rows = ArrayList<Scaled>()
        fun text(value: String) {
            rows += Scaled(p.measureTextWidth(fontSize, 0f, 650, value), rowHeight, TextLabelFactory(value, fontSize))
        }
        if (settings.showSpeed) gs.speed?.let { speed ->
            val gear = ChargeReading.kodla(gs.gear?.toInt())?.label
            text(state.formatter(SpeedReading(speed)) + (gear?.let { " · $it" } ?: ""))
        }
        if (settings.showBattery) gs.battery?.let { text(state.formatter(BatteryReading(it))) }
        if (settings.showGear) gs.throttle?.let { text("▲ " + NumberFormatter.formatPercent(it, state.locale)) }
        if (settings.showBrake) gs.brake?.let { text("▼ " + NumberFormatter.formatPercent(it.toDouble(), state.locale)) }
        if (settings.showSteering) gs.steering?.let { text("⟲ ${it.roundToInt()}°") }
        if (settings.showSignal) {
            val hazard = (gs.hazard ?: 0) != 0
            val signal = gs.signal ?: 0
            if (hazard || signal != 0) text(if (hazard) "◀ ▶" else if (signal == 1) "◀" else "▶")
        }
        if (settings.showSeatbelt) gs.seatbelt?.takeIf { it == 0 }?.let { text("⚠ ⛓") }
        if (settings.showHeadlights) gs.headlights?.takeIf { it != 0 }?.let {
            val iconSize = 0.8f * fontSize
            rows += Scaled(iconSize * 1.7f * 22f / 24f, iconSize * 1.7f, IconShapesBuilder(iconSize, it == 2))
        }
        // Nothing enabled with a value at this frame: no card.
        if (rows.isEmpty()) return

        val gap = 3f * scale
        val cardWidth = rows.maxOf { it.width } + 2f * pad
        val cardHeight = rows.sumOf { it.height.toDouble() }.toFloat() + gap * (rows.size - 1) + 2f * pad
        val left = when (settings.horizontal) {
            "orta" -> (w - cardWidth) / 2f
            "sag" -> w - pad - cardWidth
            else -> pad
        }
        // The card sits at the other vertical edge from the text line, so the two never overlap.
        val top = if (settings.vertical == "alt") pad else h - pad - cardHeight
        items.add(Box2(left, top, left + cardWidth, top + cardHeight, 6f * scale, SHADOW_BLACK))
        // Rows are laid out top to bottom from the card's padding; a text row's centre is the middle of its row.
        var y = top + pad
        for (row in rows) {
            val rowTop = if (row.mode is TextLabelFactory) y + (row.height - fontSize) / 2f else y
            @Suppress("UNCHECKED_CAST")
            (row.mode as (Float, Float, MutableList<Shape>) -> Any?).invoke(left + pad, rowTop, items)
            y += row.height + gap
        }
    }
}
