@file:JvmName("DashboardCardsKt")

package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.climate.theme.ThemeLocals
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.surface
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.commands.sendCommand
import app.enginesound.PlaybackState2
import app.i18n.AppLanguages
import app.i18n.Strings
import app.torvetro.arac.byd.TavanKomutlari
import app.trip.CarSnapshot

/*
 * The dashboard cards' facade (DashboardCardsKt), written from its Java callers in the closure:
 *  - ScreenActions2 kind 20 reads [cache] as the theme colors' composition local;
 *  - ComposeDispatchLambda kind 14 restarts [ProgressRow] with the media state (PlaybackState2);
 *  - FlaggedComposableInvoker kind 5 restarts [renderRoofPanel] (enabled flag, TavanKomutlari.Durum,
 *    ScreenState, CarSnapshot, Modifier).
 * Only the members called are here.
 */

/** The theme colors' composition local, under the name the cockpit actions read it by. */
@JvmField
val cache: ProvidableCompositionLocal<CarColorPalette> = ThemeLocals.localColors

/** "m:ss" (or "h:mm:ss") of a media position in milliseconds; negative values read as 0. */
private fun mediaTime(ms: Long): String {
    val total = (if (ms < 0) 0 else ms) / 1000
    val h = total / 3600
    val m = (total % 3600) / 60
    val s = total % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/**
 * The media card's progress row: elapsed time, a bar filled to position / duration, and the
 * duration. A stream with no known duration (durationMs <= 0) shows no row.
 */
@Composable
fun ProgressRow(state: PlaybackState2) {
    if (state.durationMs <= 0) return
    val palette = ThemeLocals.localColors.current
    val position = state.positionMs.coerceIn(0, state.durationMs)
    val fraction = (position.toFloat() / state.durationMs.toFloat()).coerceIn(0f, 1f)
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(mediaTime(position), color = palette.textSecondaryColor, fontSize = 12.sp)
        Box(
            Modifier
                .weight(1f)
                .height(4.dp)
                .background(palette.surface2, RoundedCornerShape(2.dp)),
        ) {
            Box(
                Modifier
                    .fillMaxWidth(fraction)
                    .height(4.dp)
                    .background(palette.accent, RoundedCornerShape(2.dp)),
            )
        }
        Text(mediaTime(state.durationMs), color = palette.textSecondaryColor, fontSize = 12.sp)
    }
}

/**
 * The roof card: one row per part the car has (TavanKomutlari.varMi: the sunroof "tavan" and the
 * sunshade "perde"), its position from [durum] and the four command chips cb.<part>1..4 (open,
 * close, half open, stop; TavanKomutlari's AC, KAPAT, YARIM, DUR) sent through the car commands
 * as the other car panels send them. With [enabled] false the chips are dimmed and do nothing.
 * [car] is the snapshot the card was drawn for; a moving car still shows the card (the command
 * side refuses what the car refuses).
 */
@Composable
fun renderRoofPanel(
    enabled: Boolean,
    durum: TavanKomutlari.Durum,
    screen: ScreenState,
    car: CarSnapshot?,
    modifier: Modifier,
) {
    val palette = ThemeLocals.localColors.current
    val context = LocalContext.current
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier
            .background(palette.surface, shape)
            .border(1.dp, palette.border, shape)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        for (tur in listOf("tavan", "perde")) {
            if (TavanKomutlari.varMi(tur, durum.yapilandirma) == false) continue
            val yuzde = TavanKomutlari.konum(if (tur == "tavan") durum.tavan else durum.perde)
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(Strings.tr("cb.$tur"), color = palette.text, fontSize = 16.sp)
                Text(
                    when {
                        durum.hareket -> "…"
                        yuzde == null -> "—"
                        else -> AppLanguages.formatPercent(0, yuzde.toDouble())
                    },
                    color = palette.textSecondaryColor,
                    fontSize = 14.sp,
                )
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (deger in 1..4) {
                    val chipShape = RoundedCornerShape(12.dp)
                    Box(
                        Modifier
                            .weight(1f)
                            .alpha(if (enabled) 1f else 0.4f)
                            .background(palette.surface2, chipShape)
                            .border(1.dp, palette.border, chipShape)
                            .clickable(enabled = enabled, role = Role.Button) {
                                sendCommand(context, screen, tur, deger)
                            }
                            .padding(vertical = 8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(Strings.tr("cb.$tur$deger"), color = palette.text, fontSize = 13.sp)
                    }
                }
            }
        }
    }
}

/** A packed colour of the camera / card schemes ([CamColorScheme]) as a Compose colour. */
private fun schemeColor(packed: Long): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(packed.toULong())

/**
 * A bar chart of [values] (numbers; anything else counts as 0), one bar per value, scaled to the
 * largest of the values, [reference] and [marker]. [reference] is drawn as a thin line across the
 * chart; [marker], when given, as a second line in the accent colour. Bars take the scheme's bar
 * colours (top to bottom).
 */
@Composable
fun drawBarChart(values: java.util.ArrayList<*>, marker: Double?, reference: Double, colors: CamColorScheme, modifier: Modifier) {
    val numbers = values.map { (it as? Number)?.toDouble() ?: 0.0 }
    val top = maxOf(numbers.maxOrNull() ?: 0.0, reference, marker ?: 0.0).takeIf { it > 0.0 } ?: 1.0
    val brush = androidx.compose.ui.graphics.Brush.verticalGradient(
        listOf(schemeColor(colors.barTop), schemeColor(colors.bar40), schemeColor(colors.barBottom)),
    )
    val lineColor = schemeColor(colors.foreground3)
    val markerColor = schemeColor(colors.accent)
    androidx.compose.foundation.Canvas(modifier.fillMaxWidth().height(120.dp)) {
        val n = numbers.size
        if (n > 0) {
            val slot = size.width / n
            val barWidth = slot * 0.6f
            numbers.forEachIndexed { i, v ->
                val h = (v / top).toFloat().coerceIn(0f, 1f) * size.height
                drawRect(
                    brush = brush,
                    topLeft = androidx.compose.ui.geometry.Offset(i * slot + (slot - barWidth) / 2f, size.height - h),
                    size = androidx.compose.ui.geometry.Size(barWidth, h),
                )
            }
        }
        val refY = size.height - (reference / top).toFloat().coerceIn(0f, 1f) * size.height
        drawLine(lineColor, androidx.compose.ui.geometry.Offset(0f, refY), androidx.compose.ui.geometry.Offset(size.width, refY), strokeWidth = 1.dp.toPx())
        if (marker != null) {
            val y = size.height - (marker / top).toFloat().coerceIn(0f, 1f) * size.height
            drawLine(markerColor, androidx.compose.ui.geometry.Offset(0f, y), androidx.compose.ui.geometry.Offset(size.width, y), strokeWidth = 2.dp.toPx())
        }
    }
}

/**
 * An arc gauge (270°, open at the bottom) of [value] between [minimum] and [maximum]: the track in
 * the scheme's fill colour, the value arc in its accent colour, and [target], when given, as a tick
 * in the main colour. [animated] eases the arc to a new value.
 */
@Composable
fun drawGaugeArc(
    value: Float,
    target: Float?,
    minimum: Double,
    maximum: Double,
    colors: CamColorScheme,
    modifier: Modifier,
    strokeWidth: Float,
    animated: Boolean,
) {
    val span = (maximum - minimum).takeIf { it > 0.0 } ?: 1.0
    fun fractionOf(v: Float): Float = ((v - minimum) / span).toFloat().coerceIn(0f, 1f)
    val goal = fractionOf(value)
    val fraction = if (animated) androidx.compose.animation.core.animateFloatAsState(goal, label = "gauge").value else goal
    val track = schemeColor(colors.fill)
    val arc = schemeColor(colors.accent)
    val tick = schemeColor(colors.foreground)
    androidx.compose.foundation.Canvas(modifier) {
        val stroke = strokeWidth.dp.toPx()
        val inset = stroke / 2f
        val arcSize = androidx.compose.ui.geometry.Size(size.minDimension - stroke, size.minDimension - stroke)
        val topLeft = androidx.compose.ui.geometry.Offset((size.width - arcSize.width) / 2f, inset)
        val style = androidx.compose.ui.graphics.drawscope.Stroke(width = stroke, cap = androidx.compose.ui.graphics.StrokeCap.Round)
        drawArc(track, 135f, 270f, false, topLeft, arcSize, style = style)
        if (fraction > 0f) drawArc(arc, 135f, 270f * fraction, false, topLeft, arcSize, style = style)
        if (target != null) {
            val angle = Math.toRadians(135.0 + 270.0 * fractionOf(target))
            val center = androidx.compose.ui.geometry.Offset(topLeft.x + arcSize.width / 2f, topLeft.y + arcSize.height / 2f)
            val outer = arcSize.width / 2f + stroke
            val inner = arcSize.width / 2f - stroke
            drawLine(
                tick,
                androidx.compose.ui.geometry.Offset(center.x + inner * Math.cos(angle).toFloat(), center.y + inner * Math.sin(angle).toFloat()),
                androidx.compose.ui.geometry.Offset(center.x + outer * Math.cos(angle).toFloat(), center.y + outer * Math.sin(angle).toFloat()),
                strokeWidth = stroke / 3f,
            )
        }
    }
}

/**
 * A row with [icon], [label] and, when given, [detail] under it (StatusLambda's other kinds), in the
 * compiled order they call it: changed flags, defaults mask (bit 2 leaves [detail] out), composer.
 */
fun IconLabelRow(changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, detail: String?) =
    app.torvetro.ui2.composeWith(composer) {
        SettingRow(icon, label, if (defaults and 4 != 0) null else detail) {}
    }

/**
 * An app's card on the dashboard (TextFieldAction kind 0): the launcher icon and name of [packageName]
 * (as AppLabelResolver reads them: "yansit" is the mirror); a tap starts the app, and [state] shows "ae.uygulamaYok" when it has
 * no launcher activity (as StartupTask and RestoreLayoutAction do).
 */
@Composable
fun AppCard(state: ScreenState, packageName: String, modifier: Modifier) {
    val context = LocalContext.current
    val model = androidx.compose.runtime.remember(packageName) { appCardModel(context, packageName) }
    Row(
        modifier
            .background(ThemeLocals.localColors.current.surface, RoundedCornerShape(12.dp))
            .clickable(role = Role.Button) {
                if (!BatteryScreens.launchAppIfInstalled(context, packageName)) {
                    state.sendText(app.input.localize("ae.uygulamaYok"))
                }
            }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        val icon = model.icon
        if (icon != null) {
            androidx.compose.foundation.Image(icon, contentDescription = null, modifier = Modifier.size(32.dp))
        }
        Text(model.text, fontSize = 16.sp, maxLines = 1, color = ThemeLocals.localColors.current.text)
    }
}

/**
 * [packageName]'s label and launcher icon, as AppLabelResolver reads them: "yansit" is the mirror ("kw.ayna"), an
 * app that is not installed shows the last dotted part of its name without an icon.
 */
private fun appCardModel(context: android.content.Context, packageName: String): TextModel {
    if (packageName == "yansit") return TextModel(app.input.localize("kw.ayna"), null)
    val pm = context.packageManager
    return try {
        val info = pm.getApplicationInfo(packageName, 0)
        val drawable = pm.getApplicationIcon(info)
        val bitmap = android.graphics.Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888,
        )
        val canvas = android.graphics.Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        TextModel(pm.getApplicationLabel(info).toString(), bitmap.asImageBitmap())
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        TextModel(packageName.substringAfterLast('.'), null)
    }
}

/** [AppCard] in the compiled order TextFieldAction calls it (changed flags, composer, modifier, state, package). */
fun renderAppCard(changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier, state: ScreenState, packageName: String) =
    app.torvetro.ui2.composeWith(composer) { AppCard(state, packageName, modifier) }

/**
 * One card of the home board ([HomeBoard], through [CardLauncherEffect]): the card of [place]'s kind in its
 * grid box [modifier]. The climate card (its detail tap opens the climate panel when no note is given) reads
 * [page] as ClimateStateLoader fills it, the phone card is the projection panel over the place's cells, the
 * music card the media session's state, an app card its app; every other kind shows its title. [snapshot],
 * [gear], [now], [onEdit] and [onResult] are the card's other inputs as its callers hand them in.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderTile(
    place: Place,
    state: ScreenState,
    snapshot: CarSnapshot?,
    gear: dashboard.DriveGear,
    now: NowContent?,
    page: PageStateHolder,
    onEdit: (Any?) -> Unit,
    modifier: Modifier,
    onResult: (Any?) -> Unit,
) {
    val context = LocalContext.current
    // Guess: a one-row place is a strip, a place taller than wide a column, any other the large card.
    val kind = if (place.height == 1) CardKind.SERIT else if (place.width < place.height) CardKind.DIKEY else CardKind.BUYUK
    when {
        place.type == AutomationMode.KLIMA -> app.torvetro.ui2.ComponentUtils.card(
            modifier,
            content = climateControl(
                page.seatState.value as Double?, kind, page, if (page.acOn == true) "klimaKapat" else "klimaAc", state,
                context, "klimaSicaklik", LocalAppColors.current, page.doorState.value as String?, place.title(), "hava",
            ),
        )
        place.type == AutomationMode.TELEFON -> ProjectionPanel(state, modifier, place.width, place.height)
        place.type == AutomationMode.MUZIK -> {
            val media = app.enginesound.BydMediaControl.stateFlow.collectAsState().value
            val palette = if (ThemeLocals.localColors.current.daytime) CamColorScheme.LIGHT else CamColorScheme.DARK
            // Guess: a track is a title the session names, a session one whose state is "hazir".
            app.torvetro.ui2.ComponentUtils.card(
                modifier,
                content = musicPanelContent(
                    media.title.isNotBlank(), media.code == "hazir", media, { ScreenActions2(24).invoke() }, palette,
                    media.artwork?.asImageBitmap(),
                ),
            )
        }
        place.type == AutomationMode.UYGULAMA && place.packageName != null -> AppCard(state, place.packageName, modifier)
        else -> app.torvetro.ui2.ComponentUtils.card(modifier) {
            Text(place.title(), maxLines = 1, color = ThemeLocals.localColors.current.text)
        }
    }
}
