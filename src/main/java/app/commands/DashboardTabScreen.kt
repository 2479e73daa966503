/*
 * Builds one dashboard tab as a three-column Compose layout from a view model and a set of hoisted
 * MutableState holders owned by the caller. It reads tileModes, dashcamStatus and storageState
 * during composition to fill tile subtitles, the storage bar and warning lines. Selection,
 * recording, file-list and playback states are only passed through to child composables. Clicks
 * either call view-model methods or write showLiveView, so the caller sees a tap through that
 * shared flag.
 */
package app.commands

import L2.DashcamStatus
import L2.StorageState
import L2.TileModes
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvetro.ui2.DashboardActionButton
import app.torvetro.ui2.DashboardGridTile
import app.torvetro.ui2.Panel
import app.torvetro.ui2.StorageProgress
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.DashboardViewModel
import app.climate.theme.TextStyles
import app.panel.TripsScreen
import app.trip.AppPreferences
import app.input.localize
import app.climate.theme.TextStyles2
import app.climate.theme.warning

/**
 * Sekme içeriği: sol sütunda panel ve hızlı erişim karoları, ortada kamera paneli,
 * kayıt durumu ve eylem düğmeleri, sağda yolculuk ekranı.
 */
@Composable
fun DashboardTabScreen(
    viewModel: DashboardViewModel,
    selectedItems: Set<*>,
    colorPalette: CarColorPalette,
    selectionState: MutableState<*>,
    preferences: AppPreferences,
    context: Context,
    tileModes: MutableState<TileModes>,
    recordingState: MutableState<*>,
    fileListState: MutableState<*>,
    playbackState: MutableState<*>,
    dashcamStatus: MutableState<DashcamStatus>,
    storageState: MutableState<StorageState>,
    showLiveView: MutableState<Boolean>,
) {
    // Every spacing and size here is a design value divided by 1.5f, so 24 becomes 16dp and 172
    // becomes about 114.67dp.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy((24 / 1.5f).dp),
    ) {
        // The three columns split the row width by weights 560, 520 and 576 out of 1656. This
        // column therefore gets about 33.8 percent of the width left after the two gaps.
        Column(
            Modifier
                .weight(560f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
        ) {
            Panel(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // selectionState is the same holder handed to LauncherScreen below, so both
                // composables read and write one shared selection.
                DenetimKlavuzu(selectedItems, colorPalette, selectionState)
            }
            // This fixed-height block holds two equal-weight rows of tiles. The panel above, with
            // weight 1f, takes whatever height remains in the column.
            Column(
                Modifier
                    .fillMaxWidth()
                    .height((172 / 1.5f).dp),
                verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
            ) {
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
                    // The subtitle comes straight from preferences under "nobetEkranUyarisi", and
                    // a missing key counts as off. The click goes to the view model rather than
                    // writing the preference here.
                    DashboardGridTile(
                        title = localize("ge.ekranUyarisi"),
                        subtitle = localize(
                            if (preferences.prefs.getBoolean("nobetEkranUyarisi", false)) {
                                "karo.acik"
                            } else {
                                "karo.kapali"
                            },
                        ),
                        icon = AppIcons.screenAlertIcon,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        onClick = { viewModel.toggleScreenAlert() },
                    )
                    // isPetModeOn() is called twice, so the subtitle text and the active highlight
                    // both follow the same view-model answer.
                    DashboardGridTile(
                        title = localize("km.evcil"),
                        subtitle = localize(
                            if (viewModel.isPetModeOn()) "ge.evcilSurus" else "ge.evcilAlt",
                        ),
                        icon = AppIcons.petIcon.value,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        active = viewModel.isPetModeOn(),
                        onClick = { viewModel.togglePetMode(context) },
                    )
                }
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
                    // The subtitle fills the "kk.ozet" template with two localized mode names.
                    // Each key is built from the current mode value, so a drivingMode of x is
                    // looked up as "kk.mod.x".
                    DashboardGridTile(
                        title = localize("kk.karo"),
                        subtitle =
                            localize(
                                "kk.ozet",
                                "surus" to localize("kk.mod.${tileModes.value.drivingMode}"),
                                "park" to localize("kk.mod.${tileModes.value.parkingMode}"),
                            ),
                        icon = AppIcons.tileIcon,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        onClick = { viewModel.openTileSettings() },
                    )
                    DashboardGridTile(
                        title = localize("kk.nobetGir"),
                        subtitle = localize("gd.karoAlgilama"),
                        icon = AppIcons.sentryIcon,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        onClick = { viewModel.enterSentryMode() },
                    )
                }
            }
        }
        // This panel has no weight, so it takes its natural height. The storage bar, warnings and
        // buttons then stack below it in order.
        Column(
            Modifier
                .weight(520f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
        ) {
            Panel(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = (30 / 1.5f).dp,
                    vertical = (28 / 1.5f).dp,
                ),
            ) {
                LauncherScreen(
                    selectionState,
                    fileListState,
                    playbackState,
                    colorPalette,
                    viewModel,
                    recordingState,
                    context,
                )
            }
            // The link counts as connected only once lastUpdate is above zero, so a status that
            // was never updated (0L) shows as disconnected. The quota comes from storageState, not
            // from the dashcam status.
            StorageProgress(
                code = dashcamStatus.value.status,
                connected = dashcamStatus.value.lastUpdate > 0L,
                usedGb = dashcamStatus.value.usedGb,
                quotaGb = storageState.value.volume,
            )
            // The critical flag alone decides whether this warning line appears, whatever the
            // status code is.
            if (dashcamStatus.value.critical) {
                Text(
                    text = localize("gd.sesAtlandi"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles2.headline.copy(color = colorPalette.warning),
                )
            }
            // Both conditions must hold. A status of "hata" with an empty errorMessage shows no
            // error line, and a message under any other status is also hidden.
            if (dashcamStatus.value.status == "hata" && dashcamStatus.value.errorMessage.isNotEmpty()) {
                Text(
                    text = localize("dc.hata") + ": " + dashcamStatus.value.errorMessage,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles2.headline.copy(color = colorPalette.warning),
                )
            }
            // The three buttons share the row width equally through weight 1f each.
            Row(horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp)) {
                // This screen only ever sets showLiveView to true and never resets it.
                DashboardActionButton(
                    title = localize("ge.canliIzle"),
                    icon = AppIcons.liveIcon,
                    modifier = Modifier.weight(1f),
                    onClick = { showLiveView.value = true },
                )
                DashboardActionButton(
                    title = localize("km.kayitlar"),
                    icon = AppIcons.recordingsIcon,
                    modifier = Modifier.weight(1f),
                    onClick = { viewModel.openRecordings() },
                )
                DashboardActionButton(
                    title = localize("kk.isaretle"),
                    icon = AppIcons.sentryIcon,
                    modifier = Modifier.weight(1f),
                    onClick = { viewModel.markEvent(context) },
                )
            }
        }
        // viewModel.trips() is called again on each recomposition, and the result goes straight to
        // TripsScreen, which takes the widest weight, 576.
        TripsScreen(
            viewModel.trips(),
            Modifier
                .weight(576f)
                .fillMaxHeight(),
        )
    }
}
