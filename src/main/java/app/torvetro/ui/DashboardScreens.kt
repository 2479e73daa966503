/*
 * Builds the dashboard's settings sections as top-level composables, plus a few small row widgets
 * and formatting helpers. Each section reads app-wide state from shared holders such as
 * RecorderService, ClusterBridge, StorageMonitor, CampaignScheduler, VehicleDataHelper and the
 * phone objects through collectAsState, so it recomposes whenever that state changes. Short-lived
 * UI state, such as dialog flags, in-flight markers and cached preference values, lives in
 * remember, and row contents are handed to separate content composables. User actions call back
 * into the shared holders. DisposableEffect blocks turn watchers on only while a section is on
 * screen, and lifecycle observers re-read grants when the screen resumes.
 */
package app.torvetro.ui

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.byd.YolKamerasi
import app.torvetro.arac.gosterge.BydDisplayItem
import app.torvetro.arac.gosterge.ClusterBridge
import app.torvetro.arac.gosterge.detail
import app.torvetro.arac.gosterge.permissionsGranted
import app.torvetro.arac.gosterge.state
import java.text.NumberFormat
import kotlinx.coroutines.launch
import app.input.localize
import app.climate.theme.sdp
import app.recording.RecordingSettings
import app.recording.LayoutConfig
import app.recording.RegistrationPlan
import app.i18n.AppLanguages
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.onAccent
import app.climate.theme.success
import app.climate.theme.surface3
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning
import app.climate.theme.AppIcons
import app.recording.RecordingSettingsStore

/**
 * Eight choices, each twice the one before, from 512 (2^9) up to 65536 (2^16).
 */
val sizeOptions = listOf(512, 1024, 2048, 4096, 8192, 16384, 32768, 65536)

/**
 * Five ascending choices from 2000 to 50000.
 */
val limitOptions = listOf(2000, 5000, 10000, 20000, 50000)

/** Settings row whose trailing content shows [message] between the two actions. */
@Composable
fun showConfirmDialog(
    title: String,
    message: String,
    confirmEnabled: Boolean,
    confirmLabel: String? = null,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val app = LocalAppColors.current
    SettingsRow(title, confirmLabel, confirmEnabled) {
        // ConfirmContent is the only place that receives onConfirm and onDismiss; SettingsRow
        // itself gets just the title, label, flag and this content.
        ConfirmContent(onConfirm, app, message, onDismiss)
    }
}

/** Storage bar split into other used space, the log share and free space, with a marker at [limitPercent]. */
@Composable
fun storageBar(
    used: Long,
    logBytes: Long,
    total: Long,
    limitPercent: Int,
) {
    val app = LocalAppColors.current
    // Space used by everything except logs, clamped at zero so that a log size above the used
    // total cannot produce a negative segment; for example, used 10 GB with logs 2 GB gives 8 GB.
    val otherUsed = (used - logBytes).coerceAtLeast(0L).toFloat()
    // Segment weights as a fraction of total; the remainder is free space.
    val fracTotal = total.toFloat()
    val otherFrac = (otherUsed / fracTotal).coerceIn(0f, 1f)
    val rest = 1f - otherFrac
    // The log share is capped at what the other segment leaves, so the two coloured segments never
    // exceed the bar. For example, total 32 GB with other 8 GB gives otherFrac 0.25 and rest 0.75;
    // logs of 2 GB give 0.0625, which leaves 0.6875 free.
    val logFrac = (logBytes / fracTotal).coerceIn(0f, rest)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.sdp)
            .clip(CircleShape)
            .background(app.surface3),
    ) {
        Row(modifier = Modifier.fillMaxHeight().fillMaxWidth()) {
            // Modifier.weight rejects non-positive values, so each segment is added only when its
            // fraction is above zero.
            if (otherFrac > 0f)
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .weight(otherFrac)
                    .background(app.accent))
            if (logFrac > 0f)
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .weight(logFrac)
                    .background(app.success))
            val freeFrac = rest - logFrac
            // A small threshold instead of zero skips the free segment when float rounding leaves
            // only a sliver after the other two.
            if (freeFrac > 0.0001f)
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .weight(freeFrac))
        }
        // This second Row is drawn over the first inside the same Box, so the limit marker sits on
        // top of the segments.
        Row(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
            // Clamping to 1..99 keeps both spacer weights positive: 80 gives 0.8 and 0.2, while 0
            // becomes 0.01 and 0.99. The fixed 3-unit marker is measured first, so the weights
            // share only the remaining width.
            Box(modifier = Modifier.weight(limitPercent.coerceIn(1, 99) / 100f))
            Box(modifier = Modifier
                .width(3.sdp)
                .fillMaxHeight()
                .background(app.textSecondaryColor))
            Box(modifier = Modifier.weight(1f - limitPercent.coerceIn(1, 99) / 100f))
        }
    }
}

/**
 * Detection hint section: a camera notice while RecorderService reports the camera as not ready,
 * followed by three headed boxes. All three are fed from the same collected settings snapshot, so
 * they recompose together when the settings change.
 */
@Composable
fun hintSection() {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val settings by RecorderService.settings.collectAsState()
    val cameraReady by RecorderService.cameraReady.collectAsState()
    if (!cameraReady) {
        IconContentBox(Modifier.padding(bottom = 6.sdp)) { CameraUnavailableNotice() }
    }
    SectionHeader(localize("na.neyi"), null)
    IconContentBox { DetectionTargetsContent(colors, context, settings) }
    SectionHeader(localize("na.hassasiyet"), null)
    IconContentBox { SensitivityContent(colors, context, settings) }
    SectionHeader(localize("na.kayit"), null)
    IconContentBox { RecordingHintContent(context, settings) }
}

/** Settings row with a switch; dimmed when [controlsEnabled] is false. */
@Composable
fun settingCard(
    title: String,
    subtitle: String,
    checked: Boolean,
    showDivider: Boolean = true,
    controlsEnabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    // When controls are disabled, dimming the whole row and disabling the Switch together show it
    // as inactive and block input; the title doubles as the switch's content description for
    // accessibility services.
    val opacity = if (controlsEnabled) 1f else 0.45f
    Box(modifier = Modifier.alpha(opacity)) {
        SettingsRow(title, subtitle, showDivider) {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = controlsEnabled,
                modifier = Modifier.semantics { contentDescription = title },
            )
        }
    }
}

/** "Bilgi seridi" section: the strip toggle and, while it is on, its item picker and reset button. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun infoStripSection() {
    val context = LocalContext.current
    // Preferences are wrapped once per composition; the local states below are read from them only
    // when they are first remembered.
    val prefs = remember { AppPrefs(context) }
    // The strip flag lives in local state and is handed to InfoStripContent, so a toggle there
    // shows or hides the picker below without reading preferences again.
    val stripEnabled = remember { mutableStateOf(prefs.store.getBoolean("bilgiSeridiAcik", false)) }
    val selection = remember { mutableStateOf(prefs.infoStripItems()) }
    val canDraw = remember { mutableStateOf(Settings.canDrawOverlays(context)) }

    LaunchedEffect(Unit) {
        // Runs once when the section enters composition and re-reads the overlay permission,
        // overwriting the value taken when the state was created.
        canDraw.value = Settings.canDrawOverlays(context)
    }

    IconContentBox { InfoStripContent(prefs, context, stripEnabled, canDraw) }

    if (stripEnabled.value) {
        // Passes the number 5 as the "n" argument of the localized heading.
        SectionHeader(localize("bs.secim", "n" to 5), null)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(10.sdp),
            verticalArrangement = Arrangement.spacedBy(10.sdp),
        ) {
            // The chips receive the remembered selection state and update it in place, so the
            // picker reflects changes without reloading preferences.
            InfoStripChips(prefs, selection)
        }
        TextIconButton(
            localize("bs.sifirla"),
            icon = AppIcons.Refresh,
            modifier = Modifier.padding(top = 18.sdp),
        ) { resetInfoStrip(context) }
    }
}

/** Brake-light status section with a repair button and the outcome of the last repair. */
@Composable
fun backgroundSection() {
    // Brake-light section: the displayed text comes from the live cluster connection and brake
    // reading, or from the result of the last repair.
    val colors = LocalAppColors.current
    val cluster by ClusterBridge.connection.collectAsState()
    val brake by ClusterBridge.brakeLight.collectAsState()
    val repairResult = remember { mutableStateOf<String?>(null) }
    val repairing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        // The brake-light watcher runs only while this section is composed; onDispose turns it off
        // when the section leaves the screen.
        ClusterBridge.watchBrakeLight(true)
        onDispose { ClusterBridge.watchBrakeLight(false) }
    }
    Text(text = localize("bg.aciklama"), style = textStyle(19).copy(color = colors.textSecondaryColor))
    Text(
        text = localize("bg.aciklama2"),
        modifier = Modifier.padding(top = 10.sdp),
        style = textStyle(19).copy(color = colors.textSecondaryColor),
    )
    IconContentBox(Modifier.padding(top = 18.sdp)) { BrakeLightContent(colors, cluster, brake) }

    // statusText is non-null exactly when a repair cannot run: no cluster connection, state "yok",
    // or any state other than "var", which includes a null reading. Only a connected cluster with
    // state "var" yields null, and that is what enables the button below.
    val statusText = when {
        !cluster.connected -> localize("bg.yardimciYok")
        brake?.state == "yok" -> localize("bg.temiz")
        brake?.state != "var" -> localize("bg.okunamadi")
        else -> null
    }
    TextIconButton(
        localize("bg.onar"),
        primary = true,
        icon = AppIcons.Refresh,
        modifier = Modifier.padding(top = 18.sdp),
        enabled = statusText == null && !repairing.value,
    ) {
        // The repairing flag brackets the suspend call, so the button stays disabled and no
        // message is shown until repairBrakeLight returns a result.
        scope.launch {
            repairing.value = true
            repairResult.value = ClusterBridge.repairBrakeLight()
            repairing.value = false
        }
    }
    val result = repairResult.value
    // The checks run in priority order. Nothing is shown while repairing. "tamam" with the light
    // still reported as "var" shows bg.geriGeldi, plain "tamam" shows bg.tamam, and "yok" shows
    // bg.temiz. Any other result is an error whose "hata:" prefix is stripped, so "hata:42" passes
    // "42" as kod. With no result, the status text is shown.
    val message: String? = when {
        repairing.value -> null
        result == "tamam" && brake?.state == "var" -> localize("bg.geriGeldi")
        result == "tamam" -> localize("bg.tamam")
        result == "yok" -> localize("bg.temiz")
        result != null -> localize("bg.hata", "kod" to result.removePrefix("hata:"))
        else -> statusText
    }
    if (message != null) {
        Text(
            text = message,
            modifier = Modifier.padding(start = 8.sdp, top = 10.sdp),
            style = textStyle(17).copy(
                color = if (result != null && result != "tamam" && result != "yok") colors.danger else colors.textMuted,
            ),
        )
    }
}

/** "Veri kaydı" section; hidden while no campaign is scheduled or it cannot run. */
@Composable
fun recordSection(settings: RecordingSettings, hasStorage: Boolean, onChange: () -> Unit) {
    val context = LocalContext.current
    val campaign by CampaignScheduler.info.collectAsState()
    // Because && binds tighter than ||, the section is hidden when no campaign is scheduled
    // (scheduledAt of zero or less), or when storage is missing and the campaign is not running. A
    // running campaign therefore stays visible even without storage.
    if (campaign.scheduledAt <= 0L || !hasStorage && !campaign.running) return
    SectionHeader(localize("dc.bydKayit"), null)
    IconContentBox { RecordContent(onChange, context, settings, campaign, hasStorage) }
}

/** Vehicle-data helper section: recommendation banner, install status and description. */
@Composable
fun vehicleDataSection() {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val installState by VehicleDataHelper.status.collectAsState()
    // busy and recommended are kept as State objects rather than delegated values, so the dispose
    // lambda below reads the current value at disposal time instead of a copy captured earlier.
    val busy = VehicleDataHelper.busy.collectAsState()
    val recommended = VehicleDataHelper.recommended.collectAsState()
    val cluster by ClusterBridge.connection.collectAsState()
    // Asks the helper to refresh its status once when the section enters composition.
    LaunchedEffect(Unit) { VehicleDataHelper.refresh(context) }
    DisposableEffect(Unit) {
        // If the recommendation is still showing when the section leaves composition, it is
        // dismissed, so the banner appears on that one visit.
        onDispose { if (recommended.value) VehicleDataHelper.dismissRecommendation(context) }
    }
    if (recommended.value) {
        Row(
            modifier = Modifier.padding(start = 8.sdp, end = 8.sdp, bottom = 14.sdp),
            horizontalArrangement = Arrangement.spacedBy(12.sdp),
        ) {
            Icon(AppIcons.Warning, null, Modifier.size(24.sdp), tint = colors.warning)
            Text(text = localize("bvd.oneri"), style = textStyle(18, 500).copy(color = colors.warning))
        }
    }
    // Without a cluster connection, the helper text wins. Otherwise only "kaldirildi" gets its own
    // text, and any other install state is shown as installed.
    val status = if (!cluster.connected) localize("bvd.yardimci")
        else if (installState == "kaldirildi") localize("bvd.durum.kaldirildi")
        else localize("bvd.durum.kurulu")
    IconContentBox { VehicleDataStatusContent(status, context, busy) }
    Text(
        text = localize("bvd.aciklama"),
        modifier = Modifier.padding(start = 8.sdp, top = 14.sdp),
        style = textStyle(17).copy(color = colors.textSecondaryColor),
    )
}

/** Data-sharing section: one card per share target. */
@Composable
fun dataSharingSection() {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val modes = ShareStore.modes.collectAsState()
    // The three labels and the three tints are matched by index: the first option gets IYI and the
    // other two get UYARI. Every target card receives the same lists.
    val options = listOf(localize("ae.k.camKapat"), localize("cm.on2"), localize("cm.dort"))
    val iconTintIntents = listOf(StatusLevel.IYI, StatusLevel.UYARI, StatusLevel.UYARI)
    Text(text = localize("ds.aciklama"), style = textStyle(19).copy(color = colors.textSecondaryColor))
    for (target in ShareTarget.entries) {
        // remember inside the loop is keyed by call position, so each share target gets its own
        // selection starting at index 0, which stays stable because the enum's entry order is
        // fixed.
        val selected = remember { mutableIntStateOf(0) }
        IconContentBox(Modifier.padding(top = 18.sdp)) {
            ShareTargetCard(target, context, colors, modes, options, iconTintIntents, selected)
        }
    }
}

/** Settings row with a status mark for [enabled]. */
@Composable
fun actionCard(
    title: String,
    enabled: Boolean,
    showDivider: Boolean = true,
    subtitle: String? = null,
) {
    val colors = LocalAppColors.current
    // The trailing slot shows only the status mark; this row takes no click action.
    SettingsRow(title, subtitle, showDivider) { StatusMark(enabled, colors) }
}

/** "Karma yer" section: slot pickers, the auto-fill switch and the last launch outcome. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun karmaSection(
    excluded: LayoutConfig,
    pageCount: Int,
    onChange: (LayoutConfig) -> Unit,
) {
    val context = LocalContext.current
    val mixResult by MixLauncher.lastResult.collectAsState()
    // Refreshes the launcher's last result once when the section enters composition.
    LaunchedEffect(Unit) { MixLauncher.refresh(context) }
    SettingsRow(localize("dc.karmaYer"), null, true)
    FlowRow(
        modifier = Modifier.padding(start = 20.sdp, end = 20.sdp, bottom = 18.sdp),
        horizontalArrangement = Arrangement.spacedBy(8.sdp),
        verticalArrangement = Arrangement.spacedBy(8.sdp),
    ) {
        // The last argument picks the page whose slots the chips edit: 0 here, and 1 in the second
        // row, which appears only when pageCount is above 1.
        MixSlotChips(excluded, onChange, 0)
    }
    if (pageCount > 1) {
        SettingsRow(localize("dc.karmaYer2"), null, true)
        FlowRow(
            modifier = Modifier.padding(start = 20.sdp, end = 20.sdp, bottom = 18.sdp),
            horizontalArrangement = Arrangement.spacedBy(8.sdp),
            verticalArrangement = Arrangement.spacedBy(8.sdp),
        ) {
            MixSlotChips(excluded, onChange, 1)
        }
    }
    // The section holds no copy of the config. Toggling builds a new LayoutConfig with copy and
    // passes it to onChange, so the switch moves only once the caller passes the updated config
    // back in.
    settingCard(
        localize("dc.karmaDoldur"),
        localize("dc.karmaDoldurAlt"),
        excluded.autoFill,
    ) { onChange(excluded.copy(autoFill = it)) }

    val status = mixResult
    val note = localize("dc.karmaNot")
    // Only the outcomes "calisti" and "acilamadi" add a suffix; a null result or any other outcome
    // leaves the base note alone.
    val suffix = when (status?.outcome) {
        "calisti" -> " " + localize("dc.karmaCalisti")
        "acilamadi" -> " " + localize("dc.karmaAcilamadi")
        else -> ""
    }
    // A failed launch is shown in the warning color.
    val notText = if (status?.outcome == "acilamadi") LocalAppColors.current.warning else LocalAppColors.current.textMuted
    Text(
        text = note + suffix,
        modifier = Modifier.padding(start = 24.sdp, end = 24.sdp, bottom = 18.sdp),
        style = textStyle(17).copy(color = notText),
    )
}

/** Camera section: permissions, camera and storage settings, recording and badge. */
@Composable
fun permissionSection(onRequest: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val recorderState = RecorderStatus.state.collectAsState()
    val settingsState = RecordingSettingsStore.settings.collectAsState()
    val cameraState = CameraRegistry.state.collectAsState()
    val card = StorageMonitor.card.collectAsState()
    val volumes = StorageMonitor.volumes.collectAsState()
    // The byte counts stay 0 until the single measurement started below returns.
    val usedBytes = remember { mutableLongStateOf(0L) }
    val logBytes = remember { mutableLongStateOf(0L) }
    val totalBytes = remember { mutableLongStateOf(0L) }
    val showClear = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        // Measured once per entry into composition; a later change in usage is not picked up while
        // the section stays composed.
        val usage = StorageMonitor.measure(context)
        usedBytes.longValue = usage.used
        logBytes.longValue = usage.logs
        totalBytes.longValue = usage.total
    }
    // Keyed on the camera id and the external-camera flag only, so other settings changes do not
    // refresh the camera list.
    LaunchedEffect(settingsState.value.cameraId, settingsState.value.externalCamera) {
        CameraRegistry.refresh(context, settingsState.value)
    }
    // The permission result is ignored here, because grants are read again from
    // checkSelfPermission on every recomposition.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
    val cameraGranted = context.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
    // True unless audio recording is enabled and RECORD_AUDIO is missing; with recordAudio off, it
    // is true whatever the grant.
    val audioOk = !(settingsState.value.recordAudio &&
        context.checkSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED)
    RefreshOnResume()
    if (!cameraGranted || !audioOk) {
        IconContentBox(Modifier.padding(bottom = 6.sdp)) {
            PermissionRequestCard(launcher, cameraGranted, audioOk, colors)
        }
    }

    SectionHeader(localize("kk.kamera"), null)
    IconContentBox { CameraSettingsContent(settingsState, cameraState, context) }
    SectionHeader(localize("kk.depo"), null)
    IconContentBox {
        StorageContent(context, settingsState, recorderState, card, volumes, usedBytes, logBytes, colors, totalBytes, showClear)
    }
    if (showClear.value) {
        // The dialog is closed before the clear starts. The clear runs in the composition's scope,
        // so leaving the section cancels it.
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
    val settings = settingsState.value
    // True when any listed camera's name passes YolKamerasi.kodMu.
    val hasRoadCamera = cameraState.value.cameras.any { YolKamerasi.kodMu(it.name) }
    // The road-camera result is passed as recordSection's hasStorage argument, and onRequest as
    // its onChange.
    recordSection(settings, hasRoadCamera, onRequest)
    SectionHeader(localize("kk.rozet"), null)
    IconContentBox { BadgeContent(context, recorderState) }
}

/** Legend entry: a colored dot followed by its label. */
@Composable
fun sectionHeader(color: Color, title: String) {
    // Dot and label are spaced 8 units apart and centred vertically, so the dot lines up with the
    // text.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(12.sdp).clip(CircleShape).background(color))
        Text(text = title, style = textStyle(16).copy(color = LocalAppColors.current.textSecondaryColor))
    }
}

/** Folder-access row with a picker; hidden once access is granted or not needed. */
@Composable
fun folderAccessSection() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val folderState by FolderAccess.state.collectAsState()
    // The grant is read once at creation, then updated by the resume observer and the picker
    // callback.
    val granted = remember { mutableStateOf(FolderAccess.hasAccess(context)) }
    // Re-check the grant whenever the screen resumes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) granted.value = FolderAccess.hasAccess(context)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // A cancelled picker returns null and grants nothing, but access is re-read in both cases, so
    // the row reflects the actual state afterwards.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) FolderAccess.grant(context, uri)
        granted.value = FolderAccess.hasAccess(context)
    }
    val scope = rememberCoroutineScope()
    // The observer and launcher are set up before this return, so the observer keeps running while
    // the row is hidden and can bring it back on resume if access is lost.
    if (granted.value || folderState.notRequired) return

    SettingsRow(
        localize("kk.klasor"),
        localize("kk.klasorIzin"),
        true,
        AppIcons.Warning,
        { scope.launch { launcher.launch(FolderAccess.initialUri(context)) } },
    ) { RowChevron() }
}

/** Parking section, shown only for the continuous parking mode. */
@Composable
fun parkingSection(plan: RegistrationPlan) {
    // Only the "surekli" parking mode shows anything; every other mode renders nothing.
    if (plan.parkingMode != "surekli") return
    val context = LocalContext.current
    SectionHeader(localize("kk.park"), null)
    IconContentBox { ParkingContent(plan, context) }

    // The extra note is shown only when the plan reports it through showsParkingNote.
    if (plan.showsParkingNote()) {
        Text(
            text = localize("ka.parkNot"),
            modifier = Modifier.padding(start = 8.sdp, top = 14.sdp, end = 8.sdp),
            style = textStyle(17).copy(color = LocalAppColors.current.textMuted),
        )
    }
}

/**
 * Drive-mode section: a warning note when the mode is "aniFren", then the duration box, which is
 * told whether the mode is "surekli".
 */
@Composable
fun brakeSection(plan: RegistrationPlan) {
    val context = LocalContext.current
    val mode = plan.driveMode
    val isContinuous = mode == "surekli"
    val isStationary = mode == "aniFren"
    if (isStationary) {
        Text(
            text = localize("kr.aniFrenNot"),
            modifier = Modifier.padding(start = 8.sdp, top = 10.sdp, end = 8.sdp),
            style = textStyle(17).copy(color = LocalAppColors.current.warning),
        )
    }

    SectionHeader(localize("kk.aniSure"), null)
    IconContentBox { BrakeDurationContent(plan, context, isContinuous) }
}

/** Saved driving decisions and a button that clears them. */
@Composable
fun resetDecisionsSection() {
    val context = LocalContext.current
    val prefs = remember { AppPrefs(context) }
    val decisionCount = remember {
        // The count is the size of the string set stored under "surusKararlari", or 0 when that
        // key is absent.
        mutableIntStateOf(prefs.store.getStringSet("surusKararlari", null)?.size ?: 0)
    }
    IconContentBox { DecisionsContent(decisionCount) }
    if (decisionCount.intValue > 0) {
        TextIconButton(
            localize("sy.kararlariSifirla"),
            icon = AppIcons.Refresh,
            modifier = Modifier.padding(top = 18.sdp),
        ) {
            // Removes the whole set, then zeroes the local count so the button disappears at once;
            // apply writes the change in the background.
            prefs.store.edit().remove("surusKararlari").apply()
            decisionCount.intValue = 0
        }
    }
}

/** Phone-key section: the toggle with its link status and, when available, the tuning card. */
@Composable
fun phoneKeySection(kurulumAc: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val prefs = remember { AppPrefs(context) }
    val account by PhoneAccount.state.collectAsState()
    val link by PhoneLink.state.collectAsState()
    val keyEnabled = remember { mutableStateOf(prefs.phoneKeyEnabled()) }
    // Tuning is available only when the key is switched on and the account reports support; either
    // one alone is not enough.
    val available = keyEnabled.value && account.supported
    val threshold = remember { mutableIntStateOf(prefs.phoneKeyThreshold()) }
    // The scale is held as a rounded integer in tenths; for example, a stored 1.5 becomes 15.
    val scale = remember { mutableIntStateOf(Math.round(prefs.phoneKeyScale() * 10f)) }
    val forms = remember {
        // One fixed fraction digit in the current app language's locale, so 1.5 prints as "1,5" in
        // a comma-decimal locale. It is remembered once, so a language change during this
        // composition does not reach it.
        NumberFormat.getInstance(AppLanguages.current.locale).apply {
            minimumFractionDigits = 1; maximumFractionDigits = 1
        }
    }
    // Null when tuning is unavailable; otherwise a missing account takes priority over link
    // status, then connected versus not connected.
    val statusText = if (!available) null
        else if (!account.hasAccount) localize("sy.telefonHesapYok")
        else if (link.connected) localize("sy.telefonBagli")
        else localize("sy.telefonBagliDegil")
    IconContentBox { PhoneKeyContent(statusText, available, kurulumAc, prefs, scope, keyEnabled) }
    // Returns after the toggle box, so the header, tuning and description below appear only when
    // available is true.
    if (!available) return

    SectionHeader(localize("pk.baslik"), null)
    IconContentBox { PhoneKeyTuning(prefs, forms, threshold, scale) }
    Text(
        text = localize("pk.alt"),
        modifier = Modifier.padding(start = 8.sdp, top = 14.sdp),
        style = textStyle(17).copy(color = colors.textSecondaryColor),
    )
}

/** Cluster connection panel: status, setup actions, provided features and disconnect. */
@Composable
fun connectionSection() {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val connection by ClusterBridge.connection.collectAsState()
    val snapshot by YetenekDeposu.profil.collectAsState()
    // attempted records that the user started a connection; it is what lets an idle disconnected
    // state be shown as a failure.
    var attempted by remember { mutableStateOf(false) }
    var settingsFailed by remember { mutableStateOf(false) }
    var showPasswordDialog by remember { mutableStateOf(false) }
    val installer = remember { ClusterInstaller() }
    // The user's own connect turns the helper on ("etkin" stored); "yh.kes" turns it off.
    val enableHelper = remember(context) { ContextActionLambda(context, 3) }
    // When the screen resumes and the installer reports a return from setup, attempted is set, so
    // an unconnected state then shows as failed.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && installer.returnedFromSetup()) attempted = true
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    DisposableEffect(Unit) {
        // Tells the bridge that this panel is on screen for as long as the section is composed.
        ClusterBridge.setScreenActive(true)
        onDispose { ClusterBridge.setScreenActive(false) }
    }
    if (showPasswordDialog) {
        PasswordGeneratorDialog { showPasswordDialog = false }
    }

    val telemetry = snapshot.yetenekler.gostergeAktarimi
    // A connection was attempted but neither succeeded nor is still in progress.
    val failed = attempted && !connection.connected && !connection.connecting
    // Only the DILINK5 platform gets the debug-preparation button set; other platforms get plain
    // connect and setup buttons.
    val hasHighTier = snapshot.platform == Platform.DILINK5
    val step by SetupProgress.state.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .cardSurface(RoundedCornerShape(28.sdp))
            .padding(30.sdp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(18.sdp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (connection.connecting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(40.sdp),
                    color = colors.accent,
                    strokeWidth = 3.dp,
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(40.sdp)
                        .clip(CircleShape)
                        .background(
                            if (connection.connected) colors.success
                            else if (failed) colors.danger
                            else colors.surface3,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        if (connection.connected) AppIcons.Check else if (failed) AppIcons.Warning else AppIcons.Link,
                        null,
                        Modifier.size(22.sdp),
                        tint = if (!connection.connected && !failed) colors.text else colors.onAccent,
                    )
                }
            }
            Text(
                text = localize(
                    if (connection.connected) "yh.bagli"
                    else if (connection.connecting) "yr.baglaniyor"
                    else if (failed) "yr.olmadi"
                    else "yh.bekliyor",
                ),
                style = textStyle(30, 500, -0.02f).copy(color = colors.text),
            )
        }
        Text(
            text = if (connection.connected) localize("yr.bagliAlt")
                else if (connection.connecting) localize("yr.izinIpucu")
                else if (failed) localize("yr.kurulumIpucu")
                else localize("yr.neden"),
            modifier = Modifier.padding(top = 14.sdp),
            style = textStyle(19).copy(color = colors.textSecondaryColor),
        )
        // On DILINK5 with a step known, the detail text comes from the stage appended to the
        // "yh.sl7Asama" key prefix; otherwise the connection's own detail is used. Either way it
        // is shown only while connecting and when not blank.
        val stepText = if (hasHighTier) step?.let { localize("yh.sl7Asama" + it.stage) } else null
        val detail = stepText ?: connection.detail
        if (connection.connecting && detail.isNotBlank()) {
            Text(
                text = detail,
                modifier = Modifier.padding(top = 6.sdp),
                style = textStyle(17).copy(color = colors.textMuted),
            )
        }
        if (failed) {
            // The diagnostics log is collected and shown only in the failed state.
            val log = DiagnosticsLog.text.collectAsState().value
            LogText(log, textStyle(16), colors.textMuted, Modifier.padding(top = 8.sdp))
        }
        // Set when opening the settings or setup screen returns false, and cleared by the next
        // successful open.
        if (settingsFailed) {
            Text(
                text = localize("yh.debugYok"),
                modifier = Modifier.padding(top = 8.sdp),
                style = textStyle(17).copy(color = colors.danger),
            )
        }
        if (!connection.connected && !connection.connecting && hasHighTier) {
            Row(
                modifier = Modifier.padding(top = 22.sdp),
                horizontalArrangement = Arrangement.spacedBy(12.sdp),
            ) {
                // Each button that starts a connection first sets attempted and switches the
                // helper on through enableHelper(true), then calls the bridge. These actions are
                // enabled only when the profile's gostergeAktarimi flag is set.
                TextIconButton(localize("yh.debugHazirla"), primary = true, enabled = telemetry) {
                    attempted = true
                    enableHelper(true)
                    ClusterBridge.prepareDebug()
                }
                TextIconButton(localize("yh.sl7Ayarlar")) {
                    // The stored error flag is the negation of openSettings' result.
                    settingsFailed = !installer.openSettings(context)
                }
                TextIconButton(localize("yh.sl7Yenile"), enabled = telemetry) {
                    attempted = true
                    enableHelper(true)
                    ClusterBridge.refresh()
                }
            }
            Text(
                text = localize("yh.sl7YenileAciklama"),
                modifier = Modifier.padding(top = 12.sdp),
                style = textStyle(16).copy(color = colors.textMuted),
            )
        } else if (!connection.connected && !connection.connecting) {
            Row(
                modifier = Modifier.padding(top = 22.sdp),
                horizontalArrangement = Arrangement.spacedBy(12.sdp),
            ) {
                if (failed) {
                    TextIconButton(localize("yr.kurulumuAc"), primary = true, enabled = telemetry) {
                        settingsFailed = !installer.openSetup(context)
                    }
                    TextIconButton(localize("yr.yeniden"), enabled = telemetry) {
                        attempted = true
                        enableHelper(true)
                        ClusterBridge.connect()
                    }
                } else {
                    TextIconButton(localize("yr.bagla"), primary = true, enabled = telemetry) {
                        attempted = true
                        enableHelper(true)
                        ClusterBridge.connect()
                    }
                }
            }
        }
    }

    if (connection.connected) {
        SectionHeader(localize("yr.saglar"), null)
        IconContentBox { ClusterFeatures(connection, context) }
        if (!connection.permissionsGranted) {
            TextIconButton(
                localize("ki.ayarlar"),
                modifier = Modifier.padding(top = 16.sdp),
            ) { ClusterBridge.openPermissionSettings(context) }
        }
        ClusterModeChoice(connection, context)
        TextIconButton(
            localize("yh.kes"),
            modifier = Modifier.padding(top = 22.sdp),
            destructive = true,
        ) {
            // Resetting attempted after disconnecting returns the panel to the idle look instead
            // of showing a failure.
            installer.disconnect()
            attempted = false
        }
    }
    // Styled as a link and exposed to accessibility services as a button; tapping it sets the flag
    // that shows the password dialog above.
    Text(
        text = localize("yh.sifreUret"),
        modifier = Modifier
            .padding(start = 8.sdp, top = 26.sdp)
            .clickable(role = Role.Button) { showPasswordDialog = true },
        style = textStyle(16).copy(color = colors.link),
    )
}

/** Round icon button on the track color. */
@Composable
fun iconButton(icon: ImageVector, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // The Box is clipped to a circle before the click modifier, so the touch ripple follows the
    // round shape; the icon has no content description.
    Box(
        modifier = Modifier
            .size(50.sdp)
            .clip(CircleShape)
            .background(colors.surface3)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, null, Modifier.size(22.sdp), tint = colors.text)
    }
}

fun launchPermissionScreen(context: Context, command: RecorderCommand) {
    // Only forwards the command to RecorderService.send with the given context.
    RecorderService.send(context, command)
}

/** Formats a byte count as GB with one decimal from 1 GiB up, else as whole MB. */
fun formatBytes(bytes: Long): String = when {
    // The thresholds are binary (2^30 and 2^20 bytes) but labelled GB and MB; for example,
    // 1,610,612,736 bytes gives 1.5 GB and 524,288,000 bytes gives 500 MB.
    bytes >= 1_073_741_824L -> formatNumberWithUnit(bytes / 1_073_741_824.0, "GB", 1)
    else -> formatNumberWithUnit(bytes / 1_048_576.0, "MB", 0)
}

/**
 * Returns null for a missing report or a missing state. For "var", it joins the texts for a
 * detected flag and a non-null edge with " · ", falling back to bg.var alone when neither is
 * present. "yok" maps to bg.yok, and any other state to bg.okunamadi.
 */
fun describeStatus(report: BydDisplayItem?): String? {
    if (report == null) return null
    return when (report.state) {
        null -> null
        "var" -> listOfNotNull(
            if (report.detected) localize("bg.var") else null,
            if (report.edge != null) localize("bg.kenar") else null,
        ).ifEmpty { listOf(localize("bg.var")) }.joinToString(" · ")
        "yok" -> localize("bg.yok")
        else -> localize("bg.okunamadi")
    }
}
