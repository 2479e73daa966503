package app.climate.theme

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.input.localize
import app.recording.CacheStatus
import app.recording.DeviceStatus
import app.recording.PendingBytes
import app.recording.RecordingPolicy
import app.recording.RecordingSettings
import app.torvetro.ui.AppColors
import app.torvetro.ui.ConfirmDialog
import app.torvetro.ui.IconContentBox
import app.torvetro.ui.PermissionRequestCard
import app.torvetro.ui.RecorderStatusCard
import app.torvetro.ui.RefreshOnResume
import app.torvetro.ui.SectionHeader
import app.torvetro.ui.StorageContent
import app.torvetro.ui.StorageMonitor
import kotlinx.coroutines.launch

/**
 * The body of the storage dialog (SeatComponents.titledDialog, "kk.baslik"), built from the states
 * the dialog collects, in the order it hands them in: the palette, the permissions row while the
 * camera or the microphone is not granted ([launcher], as the camera section asks), the storage
 * section ("kk.depo": where recordings go from [storageState] and [volumeState], the settings in
 * [transferState], the space bar from the three byte counters, the protected share of the recording
 * plan) and the BYD recorder's group from [recorderState] once its folder is found. Clearing the
 * card is confirmed first, as in the camera section.
 */
fun ScreenLambda(
    colors: Any?,
    context: Context,
    storageState: State<DeviceStatus>,
    @Suppress("UNUSED_PARAMETER") screenState: ScreenState?,
    volumeState: State<PendingBytes>,
    recorderState: State<CacheStatus>,
    launcher: ManagedActivityResultLauncher,
    transferState: State<RecordingSettings>,
    usedBytes: MutableLongState,
    ownBytes: MutableLongState,
    totalBytes: MutableLongState,
): @Composable ColumnScope.() -> Unit = {
    val palette = colors as AppColors
    val settings = transferState.value
    val planState = RecordingPolicy.planState.collectAsState()
    val showClear = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    RefreshOnResume()
    val cameraGranted = context.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
    // Audio counts as satisfied whenever audio recording is off.
    val audioOk = !(settings.recordAudio &&
        context.checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED)
    Column(
        Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy((14 * 1.5f).dp),
    ) {
        if (!cameraGranted || !audioOk) {
            IconContentBox { PermissionRequestCard(launcher, cameraGranted, audioOk, palette) }
        }
        SectionHeader(localize("kk.depo"), null)
        IconContentBox {
            StorageContent(context, transferState, planState, storageState, volumeState, usedBytes, ownBytes, palette, totalBytes, showClear)
        }
        val recorder = recorderState.value
        if (recorder.folderPresent) {
            IconContentBox { RecorderStatusCard(recorder, settings.bydLimited, settings.bydLimitMb) }
        }
    }
    if (showClear.value) {
        ConfirmDialog(
            title = localize("kk.kartTemizleBaslik"),
            text = localize("kk.kartTemizleMetin"),
            confirmLabel = localize("kk.kartTemizleOnay"),
            destructive = true,
            onDismiss = { showClear.value = false },
            onConfirm = {
                showClear.value = false
                scope.launch { StorageMonitor.clearCard(context) }
            },
        )
    }
}
