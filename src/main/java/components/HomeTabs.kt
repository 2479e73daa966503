package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.climate.theme.LocalProfile
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.climate.theme.accent
import app.climate.theme.accentBackground
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.i18n.AppLanguages
import app.input.localize
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui2.DashboardComponents.formatDuration
import app.trip.TripRepository
import app.consumption.ui.BydScreens
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The home screen's tab rail (left of the tab content): one entry per [Screen], icon over title,
 * the [selected] one on the accent background; a tap hands the tab to [onSelect]. [footer], when
 * given, is drawn under the tabs.
 */
@Composable
fun HomeTabBar(selected: Screen, onSelect: (Screen) -> Unit, footer: (@Composable ColumnScope.() -> Unit)?) {
    val palette = LocalProfile.current
    Column(
        Modifier.fillMaxHeight().width((150 / 1.5f).dp).padding(vertical = (8 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (tab in Screen.entries) {
            val chosen = tab == selected
            Column(
                Modifier.fillMaxWidth()
                    .padding(horizontal = (8 / 1.5f).dp)
                    .clip(RoundedCornerShape((18 / 1.5f).dp))
                    .background(if (chosen) palette.accentBackground else palette.surface.copy(alpha = 0f))
                    .clickable(role = Role.Tab) { onSelect(tab) }
                    .padding(vertical = (12 / 1.5f).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val tint = if (chosen) palette.accent else palette.textSecondaryColor
                Icon(tab.icon(), tab.title, Modifier.size((44 / 1.5f).dp), tint = tint)
                Text(tab.title, style = TextStyle(color = tint, fontSize = (20 / 1.5f).sp), maxLines = 1)
            }
        }
        if (footer != null) footer()
    }
}

/**
 * The line over the tab content: the car's name, its battery charge from the live reading, and the
 * clock of [controller] (ticking each second).
 */
@Composable
fun StatusHeader(controller: ScreenState, modifier: Modifier = Modifier) {
    val palette = LocalProfile.current
    val identity = AracKimligi.bilgi.collectAsState()
    val snapshot = controller.currentValue()
    val battery = snapshot?.batteryPercent()
    val clock = BydScreens.formatClock(controller.clockMillis())
    Row(
        modifier.padding(horizontal = (24 / 1.5f).dp, vertical = (10 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((24 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(clock, style = TextStyle(color = palette.text, fontSize = (30 / 1.5f).sp, fontWeight = FontWeight.SemiBold))
        Text(identity.value.displayName(), style = TextStyle(color = palette.textSecondaryColor, fontSize = (24 / 1.5f).sp), maxLines = 1)
        if (battery != null) {
            Text(
                NumberFormat.getPercentInstance(AppLanguages.current.locale).format(battery / 100.0),
                style = TextStyle(color = palette.textSecondaryColor, fontSize = (24 / 1.5f).sp)
            )
        }
    }
}

/**
 * A tab page: its title, a subtitle line and the rows under them, scrolling when they overflow; with [scroll] off
 * (a page body inside a pane that scrolls) it leaves the scrolling to the pane.
 */
@Composable
fun TabPage(title: String, subtitle: String?, scroll: Boolean = true, content: @Composable ColumnScope.() -> Unit) {
    val palette = LocalProfile.current
    Column(
        Modifier.fillMaxSize().then(if (scroll) Modifier.verticalScroll(rememberScrollState()) else Modifier).padding((24 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)
    ) {
        Text(title, style = TextStyle(color = palette.text, fontSize = (40 / 1.5f).sp, fontWeight = FontWeight.SemiBold))
        if (subtitle != null) {
            Text(subtitle, style = TextStyle(color = palette.textSecondaryColor, fontSize = (24 / 1.5f).sp))
        }
        content()
    }
}

/** One row of a tab page: the label on the left, the value (a dash when unknown) on the right. */
@Composable
fun TabRow(label: String, value: String?) {
    val palette = LocalProfile.current
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape((18 / 1.5f).dp))
            .background(palette.surface)
            .padding(horizontal = (22 / 1.5f).dp, vertical = (16 / 1.5f).dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, style = TextStyle(color = palette.textSecondaryColor, fontSize = (24 / 1.5f).sp))
        Text(value ?: "\u2014", style = TextStyle(color = palette.text, fontSize = (26 / 1.5f).sp, fontWeight = FontWeight.Medium))
    }
}

/** [value] with [digits] fraction digits in the app language, then [unit]; null stays null. */
fun tabNumber(value: Double?, digits: Int, unit: String): String? =
    value?.let { String.format(AppLanguages.current.locale, "%.${digits}f", it) + " " + unit }

/**
 * The YOLCULUK tab: the trip log (TripRepository), newest first, one row per trip with its day and
 * time, distance, duration and average consumption; "yb.yok" while there is none.
 */
@Composable
fun showTripCard(controller: ScreenState) {
    val trips = TripRepository.tripsLiveData.collectAsState()
    val format = SimpleDateFormat("d MMM", AppLanguages.current.locale)
    TabPage(Screen.YOLCULUK.title, localize("yb.sonYolculuklar")) {
        val list = trips.value.sortedByDescending { it.baslangicMs }
        if (list.isEmpty()) {
            TabRow(localize("yb.yok"), "")
        }
        for (trip in list) {
            val parts = listOfNotNull(
                BydScreens.formatDistance(1, trip.mesafeKm),
                formatDuration(trip.sureMs),
                trip.harcananKwh?.takeIf { trip.mesafeKm > 0.0 }?.let { BydScreens.formatConsumption(it / trip.mesafeKm * 100.0) + " " + BydScreens.consumptionUnit() }
            )
            TabRow(format.format(Date(trip.baslangicMs)) + " " + BydScreens.formatClock(trip.baslangicMs), parts.joinToString(" \u00b7 "))
        }
    }
}

/**
 * The SURUS tab: the live driving readings of the current snapshot (speed, gear, power, pedals,
 * battery); each row shows a dash while its reading is missing.
 */
@Composable
fun GaugeContent(controller: ScreenState) {
    val snapshot = controller.currentValue()
    TabPage(Screen.SURUS.title, if (snapshot == null) localize("ya.durum.bekleniyor") else null) {
        TabRow(localize("sr.hiz"), BydScreens.convertSpeed(snapshot?.speed())?.let { tabNumber(it, 0, BydScreens.speedUnit()) })
        TabRow(localize("yko.vites", "vites" to "").trim(), snapshot?.gear()?.label)
        TabRow(localize("sr.guc"), snapshot?.value("engine.getEnginePower")?.let { BydScreens.formatPower(it) })
        TabRow(localize("sr.gaz"), snapshot?.value("speed.getAccelerateDeepness")?.let { AppLanguages.formatPercent(0, it) })
        val brake = when (snapshot?.brakePedalState()) {
            0 -> localize("yko.fren.birakilmis")
            1, 2 -> localize("sr.basili")
            else -> null
        }
        TabRow(localize("sr.fren"), brake)
        TabRow(localize("f1.batarya"), snapshot?.batteryPercent()?.let { AppLanguages.formatPercent(0, it) })
        TabRow(localize("kp.menzil"), snapshot?.electricRange()?.let { BydScreens.formatDistance(0, it) })
    }
}
