package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.text
import app.climate.theme.textMuted
import app.consumption.ui.BydScreens
import app.enginesound.MediaHelper
import app.input.localize
import app.trip.TripRepository
import components.DashCard
import components.percentText
import ui.AppTypography
import vehicle.VehicleSnapshot

/**
 * The card shown over the parked status screen: since when the car stands (end of the last logged trip) and how much
 * charge it lost since then; [onDismiss] closes it.
 */
@Composable
fun ParkCard(snapshot: VehicleSnapshot?, now: Long, onDismiss: () -> Unit, modifier: Modifier) {
    val palette = app.torvetro.ui.LocalAppColors.current
    val last = TripRepository.tripsLiveData.collectAsState().value.maxByOrNull { it.bitisMs }
    DashCard(modifier.width((720 / 1.5f).dp), contentPadding = PaddingValues((24 / 1.5f).dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp)) {
            Column(Modifier.weight(1f)) {
                Text(localize("ya.park.baslik"), maxLines = 1, style = AppTypography.style(0f, 34, 600).copy(color = palette.text))
                if (last != null && now >= last.bitisMs) {
                    Text(
                        localize("ya.park.sure", "saat" to BydScreens.formatClock(last.bitisMs), "sure" to MediaHelper.formatDuration(now - last.bitisMs)),
                        maxLines = 1,
                        style = AppTypography.label.copy(color = palette.textMuted)
                    )
                    val nowPercent = snapshot?.value("statistic.getElecPercentageValue")
                    val endPercent = last.bitisDoluluk
                    if (nowPercent != null && endPercent != null) {
                        Text(
                            localize("ya.park.kayip", "yuzde" to percentText(0, endPercent - nowPercent)),
                            maxLines = 1,
                            style = AppTypography.label.copy(color = palette.textMuted)
                        )
                    }
                }
            }
            Icon(
                AppIcons.Close,
                localize("genel.kapat"),
                Modifier.size((40 / 1.5f).dp).clickable(onClick = onDismiss),
                tint = palette.textMuted
            )
        }
    }
}
