package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.theme.bilgisiMİ
import app.climate.theme.border
import app.climate.theme.textMuted
import app.i18n.AppLanguages
import app.input.localize
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui2.getAcStartState
import app.trip.CarSnapshot
import app.trip.DigitalTwin
import common.CarTypography
import common.StatItem

/** A titled group of the twin's values: each row its label and its value. */
class DetailSection(val title: String, val rows: List<Pair<String, String>>)

/** The twin's values by group: its lights, its doors, its windows. */
fun detailSections(twin: DigitalTwin): List<DetailSection> = listOf(
    DetailSection(localize("ya.isiklar"), app.torvetro.ui2.lightStatuses(twin).map { it.name to bilgisiMİ(it.on) }),
    DetailSection(localize("ya.kapilar"), twin.doors.mapIndexed { i, open -> localize("kapi.${i + 1}") to bilgisiMİ(open) }),
    DetailSection(localize("ya.camlar"), CamKontrolu.Cam.entries.mapIndexed { i, cam ->
        cam.ad to (twin.windows.getOrNull(i)?.let { formatPercent(0, it.toDouble()) } ?: "\u2014")
    }),
)

/** A section of a detail list: a divider above all but the first, its icon and title, then its content. */
@Composable
fun SectionCard(title: String, icon: ImageVector, hasDivider: Boolean, contentPadding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    val p = LocalAppColors.current
    Column(Modifier.fillMaxWidth()) {
        if (hasDivider) Spacer(Modifier.fillMaxWidth().height(1.dp).background(p.border))
        Row(Modifier.padding(top = (12 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size((24 / 1.5f).dp), tint = p.textMuted)
            Text(title, Modifier.padding(start = (10 / 1.5f).dp), style = CarTypography.sectionTitle.copy(color = p.textMuted))
        }
        Column(Modifier.padding(contentPadding), content = content)
    }
}

/** Figures [columns] to a row, each its label over its value ([app.torvetro.ui2.InfoGrid]'s cells). */
@Composable
fun StatGrid(items: List<StatItem>, modifier: Modifier, columns: Int) =
    app.torvetro.ui2.InfoGrid(items, modifier, columns, 16f, androidx.compose.runtime.currentComposer, 0, 0)

/** Whether the climate runs at [now] ([getAcStartState]). */
fun acRunning(snapshot: CarSnapshot?, now: Long): Boolean? = getAcStartState(snapshot, now)

/** [value] with [digits] decimals in the app language, or a dash while unread. */
@Suppress("UNUSED_PARAMETER")
fun formatNumber(value: Double?, digits: Int, mask: Int): String = value?.let { DashboardComponents.formatNumber(it, digits) } ?: "\u2014"

/** A percentage in the app language. */
fun formatPercent(digits: Int, value: Double): String = AppLanguages.formatPercent(digits, value)
