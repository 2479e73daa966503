/*
 * Compose panels for a vehicle screen: a notice banner, a sectioned detail list, a door and window
 * control panel, a climate and air-quality readout, a tire panel, a shared pill button and a
 * particulate formatter. Each composable reads its colours from LocalCarPalette, and sizes are
 * written as a number divided by 1.5f before conversion to dp. CameraPanel keeps drag, feedback
 * and command-start state for the selected window and sends every window command through
 * WindowPanelState. AirQualityPanel and CameraPanel turn readings into StatItem lists for
 * StatGrid. TirePanel draws the tire layout and then picks a status banner from how many tires
 * have no pressure.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.byd.KabinSicakligi
import common.CarDimens
import common.CarTypography
import app.torvetro.ui.LocalAppColors as LocalCarPalette
import common.StatItem
import common.noticeIcon
import common.sectionIcon
import components.SectionCard
import components.StatGrid
import components.acRunning
import components.detailSections
import components.formatNumber
import components.formatPercent
import app.input.localize
import app.trip.DigitalTwin
import model.VehicleSnapshot
import readings.doorStateLabel
import readings.formatDecimal
import readings.formatTemperature
import readings.particulateReadings
import readings.readDouble
import tires.TireSpec
import windows.WindowPanelState
import kotlin.math.roundToInt
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.danger
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning

@Composable
fun StatusText(text: String, modifier: Modifier) {
    // The palette comes from the composition local, so the banner takes its colours from whatever
    // provider wraps it.
    val p = LocalCarPalette.current
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(CarDimens.bannerRadius))
            .background(p.surface)
            .semantics(mergeDescendants = true) { liveRegion = LiveRegionMode.Polite }
            .padding(horizontal = (22 / 1.5f).dp, vertical = (20 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = noticeIcon,
            contentDescription = null,
            modifier = Modifier.size((28 / 1.5f).dp),
            tint = p.textSecondaryColor,
        )
        // The weight gives the text all width left after the icon, so the two-line ellipsis
        // applies within the row instead of pushing the icon out.
        Column(Modifier.weight(1f)) {
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = CarTypography.banner.copy(color = p.text),
            )
        }
    }
}

@Composable
fun CarDetailList(ikiz: DigitalTwin, modifier: Modifier) {
    val p = LocalCarPalette.current
    Column(
        modifier.padding(top = (10 / 1.5f).dp)
    ) {
        // The divider is drawn only from the second card on: index 0 gets none, every later
        // section gets one.
        detailSections(ikiz).forEachIndexed { i, section ->
            SectionCard(
                title = section.title,
                icon = sectionIcon,
                hasDivider = i > 0,
                contentPadding = PaddingValues(horizontal = (8 / 1.5f).dp, vertical = (13 / 1.5f).dp),
            ) {
                // The palette is passed in explicitly rather than read again inside the section
                // rows.
                SectionRows(section, p)
            }
        }
    }
}

@Composable
fun CameraPanel(ikiz: DigitalTwin, camSel: WindowPanelState, modifier: Modifier) {
    val p = LocalCarPalette.current
    // The remembered states below are keyed on this value, so choosing another window discards its
    // drag value, feedback and command-start snapshot.
    val cam = camSel.selected
    // Value being dragged on the slider; null when not dragging
    val dragValue = remember(cam) { mutableStateOf<Float?>(null) }
    val pos = camSel.positions[cam]
    // Overrides the computed status line while set
    val feedback = remember(cam) { mutableStateOf<String?>(null) }
    // Holds the position reported when the latest command arrived, and is cleared once the window
    // reports a different position.
    val commandStart = remember(cam) { mutableStateOf<Int?>(null) }
    // Runs on first composition and whenever camSel.command changes, recording the current
    // position and clearing any feedback text.
    LaunchedEffect(camSel.command) {
        commandStart.value = pos
        feedback.value = null
    }
    // A reported position that differs from the recorded one means the command took effect, so
    // both states reset. For example, a start of 40 and a new pos of 45 clears them, while pos
    // staying at 40 keeps them.
    LaunchedEffect(pos) {
        if (commandStart.value != null && pos != commandStart.value) {
            commandStart.value = null
            feedback.value = null
        }
    }
    // Moving takes precedence over any position, and the null check comes before the numeric tests
    // because pos is nullable. A pos of 0 gives the closed text, 97 or 100 the open text, and 55
    // gives a percent built from formatPercent(0, 55.0).
    val location = if (camSel.moving) {
        localize("cam.hareketEdiyor", "cam" to cam.ad)
    } else if (pos == null) {
        localize("as.cam.konumYok", "cam" to cam.ad)
    } else if (pos == 0) {
        localize("cam.tamKapali", "cam" to cam.ad)
    } else if (pos >= 97) {
        // 97% and above counts as fully open
        localize("cam.tamAcik", "cam" to cam.ad)
    } else {
        val yuzde = formatPercent(0, pos.toDouble())
        localize("cam.acikYuzde", "cam" to cam.ad, "yuzde" to yuzde)
    }
    Column(
        modifier.padding(top = (20 / 1.5f).dp),
    ) {
        Text(
            text = localize("ya.kapilar"),
            style = CarTypography.sectionTitle.copy(color = p.textMuted),
        )
        // Three columns lay these keys out as rows 1, 2, 5 and 3, 4, 6. doorOpen is read at k - 1,
        // so it needs at least six entries, with key 6 reading index 5.
        val kapiKeys = listOf(1, 2, 5, 3, 4, 6)
        val doorItems = kapiKeys.map { k ->
            val kapiName = localize("kapi.$k")
            val kapiLabel = doorStateLabel(ikiz.doorOpen[k - 1])
            // Only an exact true gets the warning colour; false and null both keep the default
            // value colour.
            val kapiColor = if (ikiz.doorOpen[k - 1] == true) p.warning else null
            StatItem(kapiName, kapiLabel, valueColor = kapiColor)
        }
        StatGrid(
            doorItems,
            Modifier.fillMaxWidth().padding(top = (10 / 1.5f).dp),
            columns = 3,
        )
        Row(
            Modifier.fillMaxWidth().padding(top = (22 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = localize("ya.camlar"),
                style = CarTypography.sectionTitle.copy(color = p.textMuted),
            )
            // Non-null feedback replaces the computed location line.
            Text(
                text = feedback.value ?: location,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CarTypography.caption.copy(color = p.textSecondaryColor),
            )
        }
        Row(
            Modifier.fillMaxWidth().padding(top = (10 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
        ) {
            // The four tiles come in a fixed order and each acts as a tab. Tapping a tile selects
            // its window, and the selected tile gets selectedSurface with a 2 dp accent border
            // while the others get a transparent 0 dp border.
            for (tileCam in listOf(
                CamKontrolu.Cam.SOL_ON,
                CamKontrolu.Cam.SAG_ON,
                CamKontrolu.Cam.SOL_ARKA,
                CamKontrolu.Cam.SAG_ARKA,
            )) {
                val selected = tileCam == cam
                val shape = RoundedCornerShape(CarDimens.tileRadius)
                Column(
                    Modifier
                        .weight(1f)
                        .clip(shape)
                        .background(if (selected) p.selectedSurface else p.surface)
                        .border(
                            if (selected) 2.dp else 0.dp,
                            if (selected) p.accent else Color.Transparent,
                            shape,
                        )
                        .selectable(
                            selected = selected,
                            role = Role.Tab,
                            onClick = { camSel.select(tileCam) },
                        )
                        .padding(horizontal = (16 / 1.5f).dp, vertical = (14 / 1.5f).dp),
                ) {
                    Text(
                        text = tileCam.ad,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CarTypography.label.copy(color = p.textMuted),
                    )
                    val tilePos = camSel.positions[tileCam]
                    // Uses the same thresholds as the location line: null shows a dash, 0 the
                    // closed text, 97 and above the short open text, and anything else a
                    // whole-number percent.
                    Text(
                        text = if (tilePos == null) {
                            "\u2014"
                        } else if (tilePos == 0) {
                            localize("cam.kapali")
                        } else if (tilePos >= 97) {
                            localize("cam.tamAcikKisa")
                        } else {
                            formatPercent(0, tilePos.toDouble())
                        },
                        modifier = Modifier.padding(top = (4 / 1.5f).dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CarTypography.display.copy(color = p.text, fontSize = 24.sp),
                    )
                }
            }
        }
        // While dragging, the slider shows the drag value instead of the reported position
        val sliderValue = dragValue.value ?: pos?.toFloat() ?: 0f
        // Dragging only updates local state. The command is sent once, on release, with the value
        // rounded, so 62.6 becomes moveTo(63), and the drag value is then cleared so the slider
        // follows the reported position again.
        Slider(
            value = sliderValue,
            onValueChange = { dragValue.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = (6 / 1.5f).dp)
                .semantics(mergeDescendants = false) { contentDescription = camSel.selected.ad },
            enabled = pos != null,
            valueRange = 0f..100f,
            onValueChangeFinished = {
                dragValue.value?.let { camSel.moveTo(it.roundToInt()) }
                dragValue.value = null
            },
            colors = SliderDefaults.colors(
                thumbColor = p.accent,
                activeTrackColor = p.accent,
                inactiveTrackColor = p.border,
                disabledThumbColor = p.border,
                disabledActiveTrackColor = p.border,
                disabledInactiveTrackColor = p.surface,
            ),
        )
        // The weighted spacer takes the leftover height and pushes the button row to the bottom,
        // which only works when the column has a bounded height.
        Spacer(Modifier.weight(1f))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
        ) {
            // The same weighted modifier is shared, so the four buttons split the row width
            // equally.
            val buttonModifier = Modifier.weight(1f)
            ActionButton(
                text = localize("cam.kapat"),
                modifier = buttonModifier,
                enabled = pos != null,
                onClick = { camSel.close() },
            )
            ActionButton(
                text = formatPercent(0, 50.0),
                modifier = buttonModifier,
                enabled = pos != null,
                onClick = { camSel.moveTo(50) },
            )
            ActionButton(
                text = localize("cam.aralik"),
                modifier = buttonModifier,
                enabled = pos != null,
                onClick = { camSel.crack() },
            )
            // Stop has no enabled flag and stays usable even when no position is known. It also
            // drops any drag value left in progress.
            ActionButton(
                text = localize("cam.durdur"),
                modifier = buttonModifier,
                danger = true,
                onClick = {
                    camSel.stop()
                    dragValue.value = null
                },
            )
        }
    }
}

@Composable
fun AirQualityPanel(snapshot: VehicleSnapshot?, now: Long, modifier: Modifier) {
    val p = LocalCarPalette.current
    // The pair is read as cabin value first and outside value second, as the two particulate items
    // below use it.
    val pm = particulateReadings(snapshot, now)
    Column(
        modifier.padding(top = (20 / 1.5f).dp),
    ) {
        // This lookup uses the current wall-clock time, not the now parameter the other readings
        // use.
        val cabinTemperature = KabinSicakligi.taze(System.currentTimeMillis())
        // The running state has three values: true, false, or null, which shows a dash.
        val acStart = acRunning(snapshot, now)
        val acItem = StatItem(
            localize("as.klima.durum"),
            when (acStart) {
                true -> localize("ya.acikCalisan")
                false -> localize("ya.kapaliCalisan")
                null -> "\u2014"
            },
        )
        val targetItem = StatItem(
            localize("as.klima.hedef"),
            formatTemperature(readDouble(snapshot, now, "ac.getTemprature(1)")),
        )
        val fanItem = StatItem(
            localize("as.klima.fan"),
            formatNumber(readDouble(snapshot, now, "ac.getAcWindLevel"), 0, 6),
        )
        val outsideLabel = localize("ya.disarisi")
        // Prefer the climate sensor, fall back to the instrument cluster; implausible readings are dropped
        val outside = if (snapshot == null || !snapshot.isStale()) {
            readDouble(snapshot, now, "ac.getTemprature(4)")?.takeIf { it >= -40.0 && it <= 60.0 }
                ?: readDouble(snapshot, now, "instrument.getOutCarTemperature")?.takeIf { it >= -40.0 && it <= 60.0 }
        } else {
            null
        }
        val outsideItem = StatItem(outsideLabel, formatTemperature(outside))
        // With no cabin temperature this item is null and listOfNotNull leaves it out, so the grid
        // shows six items instead of seven. toInt truncates toward zero, so 22.8 shows as 22 and
        // -3.7 as -3.
        val cabinItem = cabinTemperature?.let {
            StatItem(localize("ya.kabinSicaklik"), formatTemperature(it.toInt().toDouble()))
        }
        val cabinPmItem = StatItem(localize("ya.kabinPm"), formatParticulate(pm.first))
        val outsidePmItem = StatItem(localize("ya.disPm"), formatParticulate(pm.second))
        StatGrid(
            listOfNotNull(acItem, targetItem, fanItem, outsideItem, cabinItem, cabinPmItem, outsidePmItem),
            Modifier.fillMaxWidth(),
            columns = 3,
        )
        Text(
            text = localize("as.klima.not"),
            modifier = Modifier.padding(top = (16 / 1.5f).dp),
            style = CarTypography.caption.copy(color = p.textMuted),
        )
    }
}

@Composable
fun ActionButton(
    text: String,
    modifier: Modifier,
    enabled: Boolean = true,
    danger: Boolean = false,
    onClick: () -> Unit,
) {
    val p = LocalCarPalette.current
    // Order matters here. Alpha comes first so the whole pill dims to 0.45 when disabled, the clip
    // precedes the background so the fill is round, and clickable after the clip keeps the ripple
    // inside the pill.
    Box(
        modifier = modifier
            .height((52 / 1.5f).dp)
            .alpha(if (enabled) 1.0f else 0.45f)
            .clip(CircleShape)
            .background(if (danger) p.danger else p.surface)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = (10 / 1.5f).dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CarTypography.button.copy(color = if (danger) Color.White else p.text),
        )
    }
}

@Composable
fun ScrollContainer(tires: ArrayList<TireItem>, modifier: Modifier) {
    val p = LocalCarPalette.current
    // The tire layout is drawn inside BoxWithConstraints, so it runs in a scope where the incoming
    // size constraints are available.
    BoxWithConstraints(modifier) {
        TireLayout(tires, p)
    }
}

@Composable
fun TirePanel(tires: ArrayList<TireItem>, spec: TireSpec, modifier: Modifier) {
    val p = LocalCarPalette.current
    val front = spec.frontBar
    val rear = spec.rearBar
    // The recommended line needs both front and rear values, each shown with one decimal. A
    // full-load rear value adds a suffix with a leading space; otherwise an empty string is
    // appended. If either axle value is missing, the unit note is shown instead.
    val recommendedStr = if (front != null && rear != null) {
        val w0 = formatDecimal(1, front)
        val w3 = formatDecimal(1, rear)
        val fullLoad = spec.rearFullLoadBar?.let {
            " " + localize("as.lastik.tamYuk", "arka" to formatDecimal(1, it))
        } ?: ""
        localize("as.lastik.onerilen", "on" to w0, "arka" to w3) + fullLoad
    } else {
        localize("as.lastik.birimNotu")
    }
    Column(
        modifier,
    ) {
        ScrollContainer(
            tires,
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(top = (16 / 1.5f).dp, bottom = (4 / 1.5f).dp),
        )
        // The count of null pressures picks the banner. All missing gives the unreadable banner,
        // some missing gives a banner with the count, and none missing shows no banner. An empty
        // list has 0 missing out of 0 tires, so it counts as unreadable.
        val missing = tires.count { it.pressure == null }
        val readout = if (missing == tires.size) {
            TiresUnreadable
        } else if (missing > 0) {
            TiresMissing(missing)
        } else {
            TiresComplete
        }
        when (readout) {
            is TiresMissing -> StatusText(
                localize("as.lastik.eksik", "n" to readout.count),
                Modifier.fillMaxWidth(),
            )
            TiresUnreadable -> StatusText(
                localize("as.lastik.okunamadi"),
                Modifier.fillMaxWidth(),
            )
            TiresComplete -> {}
        }
        Text(
            text = recommendedStr,
            modifier = Modifier.padding(top = (14 / 1.5f).dp),
            maxLines = 3,
            style = CarTypography.caption.copy(color = p.textSecondaryColor),
        )
        Text(
            text = localize("as.lastik.sicaklikNotu"),
            modifier = Modifier.padding(top = (14 / 1.5f).dp),
            maxLines = 2,
            style = CarTypography.caption.copy(color = p.textMuted),
        )
    }
}

/**
 * A null reading returns a dash before any formatting. Levels use inclusive upper bounds: 12.0 is
 * TEMIZ, 20 is ORTA and 35.5 is KIRLI. The level's enum name builds the localization key
 * as.pm.<name>.
 */
fun formatParticulate(pm25: Double?): String {
    pm25 ?: return "\u2014"
    val formatted = formatNumber(pm25, 0, 6)
    val level = when {
        pm25 <= 12.0 -> AirLevel.TEMIZ
        pm25 <= 35.4 -> AirLevel.ORTA
        else -> AirLevel.KIRLI
    }
    return localize("as.pmDeger", "deger" to formatted, "seviye" to localize("as.pm.${level.name}"))
}
