package app.screens

import android.net.ConnectivityManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.climate.theme.LocalProfile
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.background
import app.climate.theme.danger
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.ui.VehicleSections
import app.consent.SafeUsageConsent
import app.input.localize
import app.sync.AccountType
import app.sync.CloudSync
import app.sync.DevirManager
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.ClusterInstaller
import app.torvetro.ui.ModelPicker
import app.torvetro.ui.ScreenRenderer3
import app.trip.AppPreferences
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The permissions the setup asks for ("ks.ipucuIzin": camera, microphone, location and the screen); the car link is optional. */
private val setupPermissions = setOf(PermissionType.KAMERA, PermissionType.MIKROFON, PermissionType.KONUM, PermissionType.USTTE)

/**
 * The setup screen ("kurulum"), shown while [CloudSync.dashboardSettings] is set and closed through [onClose]. In the
 * order its texts give ("ks.alt": link the account, read the use conditions, choose the permissions): the handover
 * panel while a handover stands (ScreenRenderer3 variant 8), the account step ([LoginContent]), the safe-use text with
 * the consent switch (VehicleSections kind 3, [SetupApprovalToggle]), the permissions page ([PermissionScreen]), the
 * model choice while no model is known, then the hint, the error and the start ("ks.basla", [InstallFlow]). With the
 * switch on and a session open, the start first records the safe-use acceptance with the cloud
 * ([SafeUsageConsent.syncApproval]).
 */
@Composable
fun SetupScreen(onClose: () -> Unit) {
    val context = LocalContext.current
    val palette = LocalProfile.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val cloud = CloudSync.stateHolder.collectAsState().value
    val handover = DevirManager.state.asMutableState()
    val helper = GaugeAssistController.helperStateFlow.asMutableState()
    val helperCode = RecognitionUploader.helperStateFlow.asMutableState()
    val supportCode = RecognitionUploader.mainStateFlow.asMutableState()
    val vehicle = AracKimligi.bilgi.asMutableState()
    val showVehicle = YetenekDeposu.profil.collectAsState().value.yetenekler.gostergeAktarimi
    val preferences = remember { AppPreferences(context) }
    val installer = remember { ClusterInstaller() }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf("") }
    val approval = remember { mutableStateOf(preferences.isConfigured()) }
    val privacy = remember { mutableStateOf<Any?>(false) }
    val model = remember { mutableStateOf("") }
    val offlineChosen = remember { mutableStateOf(false) }
    val passwordStep = remember { mutableStateOf(false) }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val method = remember { mutableStateOf<String?>(null) }
    val code = remember { mutableStateOf<String?>("") }
    val camera = remember { mutableStateOf(false) }
    val microphone = remember { mutableStateOf(false) }
    val location = remember { mutableStateOf(false) }
    val overlay = remember { mutableStateOf(false) }
    val waiting = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf<PermissionType?>(null) }
    val status = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { PermissionSteps.resetPermissionStates(camera, microphone, location, overlay, context) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        PermissionSteps.resetPermissionStates(camera, microphone, location, overlay, context)
        waiting.value = false
    }
    val offline = context.getSystemService(ConnectivityManager::class.java)?.activeNetwork == null
    val granted = buildSet {
        if (camera.value) add(PermissionType.KAMERA)
        if (microphone.value) add(PermissionType.MIKROFON)
        if (location.value) add(PermissionType.KONUM)
        if (overlay.value) add(PermissionType.USTTE)
        if (helper.value.connected) add(PermissionType.ARAC)
    }
    val modelKnown = vehicle.value.identifier().isNotBlank()
    BackHandler { onClose() }
    Column(
        Modifier.fillMaxSize().background(palette.background).verticalScroll(rememberScrollState()).padding((40 / 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((24 / 1.5f).dp),
    ) {
        Text(localize("genel.kapat"), Modifier.clickable { onClose() }, style = TextStyles2.button.copy(color = palette.accent))
        Text(localize("ks.baslik"), style = TextStyles2.headline.copy(color = palette.text))
        Text(localize("ks.alt"), style = TextStyles2.body.copy(color = palette.textSecondaryColor))
        if (handover.value.asama != AccountType.YOK && !handover.value.ertelendi) {
            Part(1, remember(palette, scope) { ScreenRenderer3(palette, scope, supportCode, handover, method, code, 8) })
        }
        val status0 = cloud.errorText
        val credential = status0.contains("parola", ignoreCase = true) || status0.contains("password", ignoreCase = true)
        LoginContent(
            palette, cloud.sessionOpen && cloud.hasAccount, offline, offlineChosen.value, { offlineChosen.value = true },
            passwordStep.value, { passwordStep.value = it }, status0, cloud.busy, if (credential) "" else status0,
            remember(cloud) { if (CloudSync.initialized) CloudSync.p.getString("hesapAdi", "").orEmpty() else "" }, cloud.pairingAddress, cloud.pairingCode,
            email, password, scope,
        )
        val safeUse = remember { runCatching { SafeUsageConsent.getLocalizedText(context).getString("metin") }.getOrDefault("") }
        Text(safeUse, style = TextStyles2.body.copy(color = palette.textSecondaryColor))
        Part(2, remember(palette, showVehicle) { VehicleSections(helper, showVehicle, palette, privacy, approval, error, 3) })
        Part(
            3,
            remember(palette, scope, launcher, showVehicle, granted) {
                PermissionScreen(
                    granted, scope, launcher, context, lifecycleOwner, showVehicle, true, palette, installer, setupPermissions,
                    busy, camera, microphone, location, waiting, selected, status, overlay, helper, helperCode,
                )
            },
        )
        if (!modelKnown) {
            ModelPicker.Content(AracKimligi.modeller, null, model.value, !busy.value, Modifier, emptyList<Any>(), {}, { model.value = it.toString() })
        }
        val hint = when {
            offline -> if (offlineChosen.value) "ks.ipucuCevrimdisiHazir" else "ks.ipucuCevrimdisi"
            !cloud.hasAccount -> "ks.ipucuHesap"
            approval.value && !granted.containsAll(setupPermissions) -> "ks.ipucuIzin"
            !modelKnown && model.value.isBlank() -> "ks.ipucuModel"
            else -> "ks.ipucuHazir"
        }
        Text(localize(hint), style = TextStyles2.small.copy(color = palette.textMuted))
        if (error.value.isNotBlank()) Text(error.value, style = TextStyles2.small.copy(color = palette.danger))
        val canStart = !busy.value && (!offline || offlineChosen.value)
        Text(
            localize("ks.basla"),
            Modifier.clickable(enabled = canStart) {
                scope.launch {
                    if (approval.value && !offline && CloudSync.getKey().isNotBlank() && !SafeUsageConsent.isAccepted(context)) {
                        try {
                            SafeUsageConsent.syncApproval(context, CloudSync.getKey())
                        } catch (e: kotlinx.coroutines.CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            error.value = localize("ks.onayHata")
                            return@launch
                        }
                    }
                    InstallFlow(
                        modelKnown || model.value.isNotBlank(), !offline, context, preferences, onClose, busy, error, approval,
                        model, vehicle, location, microphone,
                    )(this)
                }
            },
            style = TextStyles2.button.copy(color = if (canStart) palette.accent else palette.textMuted),
        )
    }
}

/** A compiled content block of the screen (a ColumnScope body taking composer and change flags), drawn in place. */
@Composable
private fun ColumnScope.Part(key: Int, block: Any) {
    remember(block) { composableLambdaInstance(key, true, block) }.invoke(this, currentComposer, 0)
}

/** A state flow as a screen state, as the compiled blocks take their values (updated while the screen shows). */
@Composable
private fun <T> StateFlow<T>.asMutableState(): MutableState<T> {
    val state = remember(this) { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}
