package app.recording

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.climate.theme.ResultHandler
import app.climate.theme.ScreenLambda
import app.climate.theme.TextStyles
import app.panel.PanelEffect
import app.panel.StorageStatsEffect

/**
 * The recording storage page of the wide panel ("kk.gelismis", PanelContent kind 10, behind the camera
 * guard): the storage dialog's content (SeatComponents.titledDialog: where recordings go, the space bar,
 * clearing the card, the BYD recorder's group), over the same monitors and the same opening effects, in
 * a column filling [modifier].
 */
@Composable
internal fun CleanupScreenContent(modifier: Modifier) {
    val colors = TextStyles.defaultTextStyle.current
    val context = LocalContext.current
    val storageState = StorageMonitor.state.collectAsState()
    val recorderState = RecorderStatus.state.collectAsState()
    val volumeState = VolumeMonitor.state.collectAsState()
    val transferState = TransferStatus.state.collectAsState()
    val usedBytes = remember { mutableLongStateOf(0L) }
    val ownBytes = remember { mutableLongStateOf(0L) }
    val totalBytes = remember { mutableLongStateOf(0L) }
    LaunchedEffect(Unit, remember(context) { StorageStatsEffect(context, usedBytes, ownBytes, totalBytes) })
    val launcher = rememberLauncherForActivityResult(f.a_2(false, 2), remember { ResultHandler(23) })
    LaunchedEffect(Unit, remember { PanelEffect(2) })
    val content = ScreenLambda(
        colors, context, storageState, null, volumeState, recorderState,
        launcher, transferState, usedBytes, ownBytes, totalBytes,
    )
    Column(modifier) { content() }
}
