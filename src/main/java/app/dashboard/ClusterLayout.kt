/*
 * Draws a vehicle instrument cluster in Compose. Cluster takes a layer from LocalBydLayer, gets
 * named rectangles from layoutFor and the ring centre and radius from dimensionsFor, paints two
 * Canvas layers, then places each text element into its named rectangle. layoutFor builds the
 * rectangle map from the compact flag, the "ok" capability and pip mode, and pip entries overwrite
 * the base ones. The Feature set g decides which elements appear, but energy, consumption and the
 * extras are drawn regardless of it.
 */
@file:JvmName("ClusterLayout")

package app.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.consumption.ui.BydScreens as Units
import app.util.LocaleTable

val defaultIndex: Int = 0

// Normal düzende halka merkezi.
val canvasSize: Offset = Offset(430f, 336f)

@Composable
fun Cluster(v: GaugeData, g: Set<Feature>, light: Boolean, parked: Boolean, pip: Boolean = false) {
    val k = LocalBydLayer.current
    // The layout is rebuilt only when the layer or pip changes, and the ring dimensions only when
    // the layer changes, so new readings in v never rebuild the layout.
    val layout = remember(k, pip) { layoutFor(k, pip) }
    val dim = remember(k) { dimensionsFor(k) }
    // This local canvasSize shadows the top-level value. For a non-compact layer both hold (430,
    // 336); for a compact one it is (420, 360).
    val canvasSize = dim.first
    val baseSize = dim.second

    val compact = k.isCompact()
    val driveMode = v.driveMode
    val colors = rememberGearColors(driveMode, light)
    // Each colour picks one of two fixed ARGB values from the light flag; text55 and text22 are
    // the subtle colour at 55% and 22% alpha.
    val text = Color(if (light) 0xFFEEF1F4 else 0xFF050608)
    val subtle = Color(if (light) 0xFF10151C else 0xFFF2F4F7)
    val text55 = subtle.copy(alpha = 0.55f)
    val text22 = subtle.copy(alpha = 0.22f)
    val gaugeFaceBase = Color(if (light) 0x1A10151C else 0x1FFFFFFF)

    val state = rememberSliderConfig(v)
    val speedUi = rememberSmoothed(300) { state.value.powerKw }
    val powerUi = rememberSmoothed(600) { v.batteryPercent ?: 0f }
    val parkedUi = rememberAnimatedFlag(state, parked)
    val ringWidth = if (compact) 13f else 10f

    // The static layer's draw action is only recreated when the text colour, layout, compact flag,
    // gear colours or light flag change.
    Canvas(
        Modifier.fillMaxSize().graphicsLayer(),
        remember(text, layout, compact, colors, light) {
            GaugeDrawAction(text, layout, compact, colors, light)
        }
    )

    // The dynamic layer keys on v, state and the smoothed values, so its drawer is rebuilt
    // whenever any reading or animated value changes.
    Canvas(
        Modifier.fillMaxSize().graphicsLayer(),
        remember(
            speedUi, powerUi, parkedUi, g, baseSize, canvasSize, gaugeFaceBase, ringWidth,
            colors, v, text55, layout, compact, k, text, state
        ) {
            DashboardCanvasDrawer(
                speedUi, powerUi, parkedUi, g, baseSize, canvasSize,
                gaugeFaceBase, ringWidth, colors, v, layout, k,
                state, text55, compact, text
            )
        }
    )

    // Hız yazısı: pip'te alanın yüksekliğine, aksi hâlde düzene göre boyutlanır.
    if (Feature.HIZ in g) {
        // In pip mode both layouts give "hiz" a height of 106, so the size is 106 × 0.98 = 103.88,
        // truncated to 103. Outside pip, only compact layers with "ok" get 280.
        val fontSize = if (pip) {
            (layout.rect("hiz").height * 0.98f).toInt()
        } else if (!compact) {
            200
        } else if (k.has("ok")) {
            280
        } else {
            262
        }
        val zone = layout.rect("hiz")
        SpeedText(
            state,
            zone,
            0.5f,
            style = remember(fontSize, subtle) { SpeedTextStyle(fontSize, subtle) },
            format = remember { { speed: Int -> speed.toString() } }
        )
        val unitLabel = Units.speedUnit().uppercase()
        drawCellText(
            unitLabel,
            tabularNumStyleWithDefaults(if (compact) 18 else 16, 500, 0.32f, text55),
            layout.rect("birim"),
            0.5f
        )
    }

    // Vitesler alana dört eşit sütun olarak dizilir.
    if (Feature.VITES in g) {
        val r = layout.rect("vites")
        // Each name sits at the centre of one quarter of the zone, chosen by its index. For the
        // non-compact zone from x 870 to 1050 (width 180), index 0 lands at 892.5 and index 3 at
        // 1027.5. The name equal to v.gear is larger, heavier and in the needle colour.
        getGearNames().forEachIndexed { index, gear ->
            val isActive = gear == v.gear
            val fontSize = if (compact) {
                if (isActive) 36 else 26
            } else {
                if (isActive) 30 else 22
            }
            val fontWeightVal = if (isActive) 650 else 450
            val tintColor = if (isActive) colors.needleColor else text22
            drawPointText(
                gear,
                tabularNumStyleWithDefaults(fontSize, fontWeightVal, colorValue = tintColor),
                r.left + r.width * (index + 0.5f) / 4f,
                r.center.y,
                0.5f,
                0.5f
            )
        }
    }

    if (Feature.BATARYA in g) {
        drawCellText(
            batteryText(v),
            tabularNumStyleWithDefaults(if (compact) 54 else 40, 300, -0.02f, subtle),
            layout.rect("halkaYazi"),
            0.5f
        )
        drawCellText(
            LocaleTable.text("kdn.batarya"),
            tabularNumStyleWithDefaults(if (compact) 15 else 13, 600, 0.22f, text55),
            layout.rect("halkaEtiket"),
            0.5f
        )
        // The percentage is drawn only when getValidatedPercent returns a value. It goes into the
        // right half of the "yakitYazi" zone (x 430 to 490 for non-compact) and switches to the
        // warning colour at 12 or below.
        getValidatedPercent(v)?.let { pct ->
            val zone = layout.rect("yakitYazi")
            drawCellText(
                formatWholeNumber(pct),
                tabularNumStyleWithDefaults(
                    if (compact) 18 else 15,
                    500,
                    colorValue = if (pct <= 12f) warningColor else text55
                ),
                Rect(zone.center.x, zone.top, zone.right, zone.bottom)
            )
        }
    }

    if (Feature.KIP in g) {
        drawCellText(
            getModeName(driveMode),
            tabularNumStyleWithDefaults(if (compact) 17 else 14, 650, 0.24f, colors.needleColor),
            layout.rect("kip"),
            0.5f
        )
    }

    // Energy has no Feature check; it gets the needle colour plus a 55% alpha variant of it.
    val enerjiCfg = layout.rect("enerji")
    val enerjiCol = colors.needleColor
    drawEnergy(v, enerjiCfg, if (compact) 16 else 14, enerjiCol, enerjiCol.copy(alpha = 0.55f), align = 0.5f)

    if (Feature.MENZIL in g) {
        val range = rangeText(v)
        // Texts longer than three characters get a smaller size. "1234" gives 84 on compact and 64
        // otherwise, while "123" gives 112 and 84.
        val rangeSize = if (range.length > 3) {
            if (!compact) 64 else 84
        } else if (compact) {
            112
        } else {
            84
        }
        drawCellRichText(
            withUnit(text55, range, Units.currentDistanceUnit(), if (compact) 32 else 26),
            tabularNumStyleWithDefaults(rangeSize, 250, -0.03f, subtle),
            layout.rect("menzil"),
            0.5f
        )
        drawCellText(
            LocaleTable.text("kdn.menzil"),
            tabularNumStyleWithDefaults(if (compact) 15 else 13, 600, 0.22f, text55),
            layout.rect("menzilEtiket"),
            0.5f
        )
    }

    // Consumption is also drawn without a Feature check.
    drawCellRichText(
        withUnit(text55, Units.formatConsumption(v.consumption), Units.consumptionUnit(), if (compact) 16 else 14),
        tabularNumStyleWithDefaults(if (compact) 24 else 20, 450, colorValue = text55),
        layout.rect("tuketim"),
        0.5f
    )

    // Rota satırı: önce navigasyon, yoksa müzik bilgisi.
    val navTarget = v.navTitle
    // Navigation wins when NAV is on and navTitle is set. Music is used only otherwise, and only
    // if MUZIK is on and v.music is set. Null parts are dropped before joining, so a title with no
    // subtitle gives just the title, and with neither source the row stays empty.
    val routeText: String? = if (Feature.NAV in g && navTarget != null) {
        listOfNotNull(navTarget, v.navSubtitle).joinToString("  \u00b7  ")
    } else if (Feature.MUZIK in g) {
        v.music?.let { title -> listOfNotNull(title, v.artist).joinToString("  \u00b7  ") }
    } else {
        null
    }

    if (routeText != null) {
        val zone = layout.rect("rota")
        // With a route strip, the text starts after a square as wide as the zone is tall, plus 4,
        // and ends 24 short of the right edge. The compact zone x 620..1300, height 48, becomes x
        // 672 to 1276.
        if (k.routeStrip) {
            drawCellText(
                routeText,
                tabularNumStyleWithDefaults(if (compact) 28 else 26, 450, colorValue = subtle),
                Rect(zone.height + zone.left + 4f, zone.top, zone.right - 24f, zone.bottom)
            )
        } else {
            drawCellText(routeText, tabularNumStyleWithDefaults(19, 450, colorValue = text55), zone, 0.5f)
        }
    }

    ClusterExtras(layout, v, light)
}

// Halka merkezi ve yarıçapı.
fun dimensionsFor(k: BydLayer): Pair<Offset, Float> {
    // Compact layers use centre (420, 360) and radius 132; others reuse the top-level canvasSize
    // (430, 336) with radius 96.
    return if (k.isCompact()) {
        Pair(Offset(420f, 360f), 132f)
    } else {
        Pair(canvasSize, 96f)
    }
}

// Gösterge alanlarının dikdörtgenleri; pip açıkken üst bölge küçülür ve harita alanı eklenir.
fun layoutFor(k: BydLayer, pip: Boolean): DialLookup {
    val dim = dimensionsFor(k)
    val center = dim.first
    val radius = dim.second
    // Entries are put in order, and a later put replaces an earlier one with the same key. The pip
    // blocks must therefore come after the base rectangles they override.
    val rects = buildMap<String, Rect> {
        // Compact centre (420, 360) gives (340, 400, 500, 426); non-compact (430, 336) gives (370,
        // 366, 490, 388).
        put(
            "yakitYazi",
            if (k.isCompact()) {
                Rect(center.x - 80f, center.y + 40f, center.x + 80f, center.y + 66f)
            } else {
                Rect(center.x - 60f, center.y + 30f, center.x + 60f, center.y + 52f)
            }
        )
        if (k.isCompact()) {
            // Only layers with "ok" get the taller speed zone and the "hazir" rectangle.
            if (!k.has("ok")) {
                put("hiz", Rect(640f, 202f, 1280f, 478f))
                put("birim", Rect(860f, 480f, 1060f, 502f))
                put("vites", Rect(830f, 506f, 1090f, 542f))
                put("guc", Rect(600f, 546f, 1320f, 555f))
            } else {
                put("hiz", Rect(620f, 202f, 1300f, 498f))
                put("birim", Rect(860f, 500f, 1060f, 522f))
                put("vites", Rect(830f, 528f, 1090f, 566f))
                put("guc", Rect(600f, 586f, 1320f, 596f))
                put("hazir", Rect(1100f, 532f, 1250f, 562f))
            }
            put("okSol", Rect(590f, 314f, 646f, 370f))
            put("okSag", Rect(1274f, 314f, 1330f, 370f))
            put("halkaYazi", Rect(center.x - 100f, center.y - 30f, center.x + 100f, center.y + 32f))
            put("halkaEtiket", Rect(310f, 512f, 530f, 536f))
            put("kip", Rect(310f, 544f, 530f, 570f))
            put("enerji", Rect(310f, 578f, 530f, 606f))
            put("levha", Rect(1448f, 210f, 1552f, 314f))
            put("menzil", Rect(1340f, 330f, 1660f, 470f))
            put("menzilEtiket", Rect(1340f, 474f, 1660f, 498f))
            put("tuketim", Rect(1340f, 520f, 1660f, 556f))
            // The compact route zone does not depend on routeStrip.
            put("rota", Rect(620f, 668f, 1300f, 716f))
            if (pip) {
                put("hiz", Rect(700f, 204f, 1220f, 310f))
                put("birim", Rect(860f, 306f, 1060f, 324f))
                put("vites", Rect(830f, 326f, 1090f, 356f))
                put("guc", Rect(600f, 364f, 1320f, 372f))
                put("okSol", Rect(620f, 228f, 676f, 284f))
                put("okSag", Rect(1244f, 228f, 1300f, 284f))
                if (k.has("ok")) {
                    put("hazir", Rect(1100f, 326f, 1250f, 356f))
                }
                // The map area reaches down to 650 when "ok" is present and to 544 otherwise; its
                // top sits just below the pip "guc" bar.
                put("harita", Rect(590f, 386f, 1330f, if (k.has("ok")) 650f else 544f))
            }
        } else {
            put("hiz", Rect(720f, 212f, 1200f, 430f))
            put("birim", Rect(860f, 432f, 1060f, 454f))
            put("vites", Rect(870f, 458f, 1050f, 494f))
            put("okSol", Rect(640f, 290f, 690f, 340f))
            put("okSag", Rect(1230f, 290f, 1280f, 340f))
            put("guc", Rect(640f, 504f, 1280f, 512f))
            put("halkaYazi", Rect(350f, 312f, 510f, 360f))
            put("halkaEtiket", Rect(330f, 446f, 530f, 468f))
            put("menzil", Rect(1340f, 302f, 1640f, 412f))
            put("menzilEtiket", Rect(1340f, 416f, 1640f, 438f))
            put("tuketim", Rect(1340f, 460f, 1640f, 492f))
            put("kip", Rect(330f, 476f, 530f, 498f))
            put("enerji", Rect(330f, 504f, 530f, 530f))
            if (k.routeStrip) {
                put("rota", Rect(640f, 670f, 1280f, 716f))
            } else {
                put("rota", Rect(660f, 516f, 1260f, 544f))
            }
            if (pip) {
                put("hiz", Rect(760f, 212f, 1160f, 318f))
                put("birim", Rect(860f, 316f, 1060f, 336f))
                put("vites", Rect(870f, 338f, 1050f, 368f))
                put("guc", Rect(640f, 378f, 1280f, 384f))
                put("okSol", Rect(690f, 240f, 740f, 290f))
                put("okSag", Rect(1180f, 240f, 1230f, 290f))
                // The map bottom is 544 with a route strip and 508 without, which keeps it above
                // the non-strip route row that starts at 516.
                put("harita", Rect(620f, 396f, 1300f, if (k.routeStrip) 544f else 508f))
            }
            // adjustLayout runs only for non-compact layers and after the pip overrides, so it
            // gets the builder map with every entry already in place.
            adjustLayout(this, k)
        }
    }
    // The "halka" entry holds the centre and the radius plus 10: 106 for non-compact and 142 for
    // compact.
    return DialLookup(rects, mapOf("halka" to Pair(center, radius + 10f)))
}
