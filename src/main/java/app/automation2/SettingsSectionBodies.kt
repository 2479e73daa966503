package app.automation2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.actions.FrameStats
import app.climate.theme.AppIcons
import app.climate.theme.textMuted
import app.climate.theme.TextStyles2.caption as CaptionTextStyle
import app.input.localize
import app.license.auto.LicenseStatus
import app.pinlock.AppLock
import app.pinlock.AppLockPinCoroutine
import app.pinlock.LockState
import app.pinlock.Sonuc
import app.torvetro.ui.ScreenContentLambda
import common.formatDuration
import app.pinlock.PinUtils
import app.torvetro.arac.guncelleme.Guncelleyici
import app.torvetro.arac.guncelleme.UpdatePolicy
import app.torvetro.ui.AppColors
import app.trip.AppPreferences
import app.trip.ModelInfo
import components.ToggleSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.PhoneState
import store.MeasurementReport
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** The notification choice the notification dialog shows; on when nothing is stored. */
fun AppPreferences.notificationPreference(): Boolean = prefs.getBoolean("bildirimlerAcik", true)

/** The connection dialog's subtitle: the car's network (Wi-Fi name, else its type, and IP) and, when linked, the phone. */
fun connectionSummary(status: String, address: String?, deviceName: String?, phoneConnected: Boolean, phoneName: String?): String {
    val car = listOfNotNull(deviceName ?: status, address).joinToString(" \u00b7 ")
    return if (phoneConnected) car + " \u00b7 " + (phoneName ?: localize("ys.s.acik")) else car
}

@Composable
fun ConnectionSettingsContent(
    colors: AppColors, connection: State<FrameStats>, phoneLink: State<PhoneState>, kapat: () -> Unit,
    checking: MutableState<Boolean>, refresh: () -> Unit, checkResult: MutableState<String?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy((10 * 1.5f).dp)) {
        // The network rows (type, Wi-Fi name and signal, IP, internet).
        ContentLambda(colors, 2, connection)()
        showLabeledValueRow(
            localize("Telefon"),
            if (phoneLink.value.connected) phoneLink.value.deviceName ?: localize("ys.s.acik") else localize("ys.s.kapali")
        )
        checkResult.value?.let { Text(it, style = CaptionTextStyle.copy(color = colors.textMuted)) }
        // While a check runs the row only shows that; taps start a new check otherwise.
        drawLabeledText(if (checking.value) localize("kp.bekle") else localize("ys.s.baglanti"), AppIcons.refresh()) {
            if (!checking.value) refresh()
        }
    }
}

@Composable
fun NotificationSettingsContent(
    colors: AppColors, settings: AppPreferences, decisionCount: MutableIntState,
    welcomeEnabled: MutableState<Boolean>, notificationPreference: MutableState<Boolean>,
) {
    Column(verticalArrangement = Arrangement.spacedBy((10 * 1.5f).dp)) {
        showSwitchRow(localize("ys.s.bildirim"), null, notificationPreference.value) { on ->
            settings.prefs.edit().putBoolean("bildirimlerAcik", on).apply()
            notificationPreference.value = on
        }
        showSwitchRow(localize("ys.s.bildirimOzet"), null, welcomeEnabled.value) { on ->
            settings.prefs.edit().putBoolean("karsilamaAcik", on).apply()
            welcomeEnabled.value = on
        }
        // The stored drive decisions and their reset row.
        ContentLambda(settings, 3, decisionCount)()
    }
}

@Composable
fun UpdateSettingsContent(
    colors: AppColors, settings: AppPreferences, context: Context, scope: CoroutineScope,
    status: State<Guncelleyici.Durum>, message: State<String?>, updatePolicy: MutableState<UpdatePolicy>,
    showPermission: MutableState<Boolean>, onPolicyChange: (UpdatePolicy) -> Unit, silentUpdate: MutableState<Boolean>,
) {
    Column(verticalArrangement = Arrangement.spacedBy((10 * 1.5f).dp)) {
        Text(describeUpdateStatus(status.value), style = CaptionTextStyle.copy(color = colors.textMuted))
        message.value?.let { Text(it, style = CaptionTextStyle.copy(color = colors.textMuted)) }
        // Without the install permission the button opens its dialog instead of checking.
        drawLabeledText(localize("gn.guncelleDugme"), AppIcons.refresh()) {
            if (status.value == Guncelleyici.Durum.IzinGerekli) {
                showPermission.value = true
            } else {
                scope.launch { Guncelleyici.denetle(context) }
            }
        }
        val policy = updatePolicy.value
        showSwitchRow(localize("gn.mod.otomatik"), localize("gn.mod.baslik"), policy.autoUpdate) { on ->
            onPolicyChange(policy.copy(autoUpdate = on))
        }
        showSwitchRow(localize("gn.elleSurus.baslik"), localize("gn.elleSurus.alt"), policy.manualUpdate) { on ->
            onPolicyChange(policy.copy(manualUpdate = on))
        }
        showUpdatePreferences(policy, onPolicyChange)
        showSwitchRow(localize("sg.baslik"), null, silentUpdate.value) { on ->
            settings.prefs.edit().putBoolean("sessizGuncelleme", on).apply()
            silentUpdate.value = on
        }
    }
}

@Composable
fun AboutContent(colors: AppColors, report: MeasurementReport?, vehicle: State<ModelInfo>, measurementState: State<*>) {
    Column(verticalArrangement = Arrangement.spacedBy((10 * 1.5f).dp)) {
        showLabeledValueRow(localize("uy.ozet.model"), vehicle.value.displayName())
        Text(localize("ys.s.olcumOzet", "n" to countActiveMeasurements(report)), style = CaptionTextStyle.copy(color = colors.textMuted))
    }
}

@Composable
fun LockSettingsContent() {
    val lock = AppLock.state.collectAsState()
    val locked = AppLock.locked.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val pin = remember { mutableStateOf("") }
    val repeat = remember { mutableStateOf("") }
    val durationMinutes = remember { mutableLongStateOf(0L) }
    val error = remember { mutableStateOf<String?>(null) }
    val shownCode = remember { mutableStateOf<String?>(null) }
    Column(verticalArrangement = Arrangement.spacedBy((10 * 1.5f).dp)) {
        Text(localize("uk.kart.baslik"))
        Text(localize("uk.kart.alt"), style = CaptionTextStyle)
        val code = shownCode.value
        if (locked.value) {
            LockPinEntry(lock.value, scope)
        } else if (code != null) {
            // The recovery code exists only here: only its hash is stored.
            Text(localize("uk.kodGoster.baslik"))
            Text(localize("uk.kodGoster.metin"), style = CaptionTextStyle)
            Text(code)
            TextButton({ shownCode.value = null }) { Text(localize("uk.kodGoster.tamam")) }
        } else if (lock.value.hasPin && !lock.value.needsNewPin) {
            val lockoutMs = lock.value.lockoutMs
            showLabeledValueRow(localize("uk.kart.baslik"), localize(if (lockoutMs <= 0) "ys.s.kilitHemen" else "ys.s.kilitAcik", "sure" to formatDuration(lockoutMs)))
        } else {
            OutlinedTextField(
                pin.value, { pin.value = it.filter(Char::isDigit).take(8) }, label = { Text(localize("uk.kart.yeniPin")) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
            OutlinedTextField(
                repeat.value, { repeat.value = it.filter(Char::isDigit).take(8) }, label = { Text(localize("uk.kart.tekrarPin")) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            )
            Text(localize("uk.kart.sure"), style = CaptionTextStyle)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((8 * 1.5f).dp)) {
                for (minutes in listOf(0L, 1L, 5L, 15L)) {
                    TextButton({ durationMinutes.longValue = minutes }, enabled = durationMinutes.longValue != minutes) {
                        Text(localize("uk.sure.$minutes"))
                    }
                }
            }
            error.value?.let { Text(it, style = CaptionTextStyle) }
            TextButton({
                when {
                    pin.value != repeat.value -> error.value = localize("uk.yeni.eslesmedi")
                    PinUtils.assessPinStrength(pin.value) != null -> error.value = localize("uk.yeni.kural")
                    else -> {
                        error.value = null
                        shownCode.value = AppLock.getController().setPin(
                            pin.value, AppLock.activeAccountId(), TimeUnit.MINUTES.toMillis(durationMinutes.longValue)
                        )
                        // The lock's state is read again, so the sheet shows the PIN as set once the code is noted.
                        scope.launch { AppLock.refreshSettings(context) }
                        pin.value = ""
                        repeat.value = ""
                    }
                }
            }) { Text(localize("uk.kart.onayla")) }
        }
    }
}

/**
 * The PIN entry while the lock is engaged: the first commit's lock screen (ScreenContentLambda 2: title, message,
 * the recovery code) over a PIN field whose "open" runs [AppLockPinCoroutine], which clears the lock.
 */
@Composable
private fun LockPinEntry(lock: LockState, scope: CoroutineScope) {
    val pin = remember { mutableStateOf("") }
    val checking = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val forgot = remember { mutableStateOf(false) }
    val recoveryCode = remember { mutableStateOf("") }
    ScreenContentLambda(lock.waitMs > 0, lock, checking, error, forgot, scope, recoveryCode).invoke(currentComposer, 0)
    OutlinedTextField(
        pin.value, { pin.value = it.filter(Char::isDigit).take(8) }, label = { Text(localize("uk.pinGir")) },
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    )
    TextButton({
        scope.launch {
            checking.value = true
            val result = AppLockPinCoroutine(pin.value).run()
            checking.value = false
            pin.value = ""
            error.value = when (result) {
                is Sonuc.HATALI -> localize("uk.yanlis", "kalan" to result.kalan)
                is Sonuc.RATE_LIMIT -> localize("uk.bekle", "sure" to formatDuration(result.beklemeMs))
                Sonuc.HASAR_VAR -> localize(if (AppLock.state.value.isClosed) "uk.kapandi.metin" else "uk.bozuk")
                else -> null
            }
        }
    }, enabled = !checking.value && pin.value.length >= 6) { Text(localize("uk.ac")) }
}

@Composable
fun LicenseSettingsContent(
    scope: CoroutineScope, context: Context, colors: AppColors, shortDate: SimpleDateFormat, license: State<LicenseStatus>,
    fullDate: SimpleDateFormat, activating: MutableState<Boolean>, activationError: MutableState<String?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy((10 * 1.5f).dp)) {
        showLabeledValueRow(localize("sy.lisans"), describeLicense(license.value))
        license.value.daysLeft?.let { days ->
            Text(
                localize("ys.s.lisansEtkin", "tarih" to fullDate.format(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)))),
                style = CaptionTextStyle.copy(color = colors.textMuted)
            )
        }
        // Renewal runs in the dialog's scope; the bridge turns the loading flag off and sets the message.
        drawLabeledText(
            if (activating.value) localize("sy.denetleniyor") else localize("sy.simdiYenile"),
            AppIcons.refresh(),
        ) {
            if (!activating.value) {
                activating.value = true
                activationError.value = null
                scope.launch { LisansYenilemeKoprusu(activationError, activating, context).calistir() }
            }
        }
        activationError.value?.let { Text(it, style = CaptionTextStyle.copy(color = colors.textMuted)) }
    }
}

@Composable
fun PhoneControlSettingsContent(
    settings: AppPreferences, active: Boolean, secondOptions: List<Opening>, kapat: () -> Unit, scope: CoroutineScope,
    colors: AppColors, phoneControl: MutableState<Boolean>, phoneLink: State<PhoneState>, server: State<Boolean>,
    firstOptions: List<Opening>,
) {
    Column(verticalArrangement = Arrangement.spacedBy((16 * 1.5f).dp)) {
        showCard {
            showSwitchRow(localize("sy.telefonKontrol"), localize("ys.s.telefonAlt"), phoneControl.value) { on ->
                settings.setPhoneControlEnabled(on)
                phoneControl.value = on
            }
            showLabeledValueRow(
                localize("Telefon"),
                if (phoneLink.value.connected) phoneLink.value.deviceName ?: localize("ys.s.acik") else localize("ys.s.kapali")
            )
            // The car-side command server: running or not.
            showLabeledValueRow(localize("sy.telefonKontrol"), if (server.value) localize("ys.s.acik") else localize("ys.s.kapali"))
        }
        showGaugeSection(settings, active)
        showCard(title = localize("ys.s.izinli")) { ContentLambda(firstOptions, 4, colors)() }
        // The pending card is left out entirely when there are no pending items.
        if (secondOptions.isNotEmpty()) {
            showCard(title = localize("ys.s.bekleyen")) { ContentLambda(secondOptions, 4, colors)() }
        }
    }
}
