/*
 * Builds the PM2.5 section of a settings screen, which shows indoor and outdoor readings,
 * warnings, suggestions and three switches for ionisation, fast purification and auto
 * purification. The panel reads the purifier once when it opens. Each switch change goes through
 * enableRule, which records the requested value in a shared pending map, sends the command on an
 * IO coroutine scope and reads the purifier again afterwards. While a request is in flight,
 * isRuleOn shows the requested state, and further taps on the same key are ignored until the
 * pending entry is removed.
 */
@file:JvmName("Pm25PanelKt")

package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.Pm25Komutlari
import app.torvetro.arac.byd.Pm25Kurali
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.lisans.LisansYoneticisi
import app.climate.theme.ScreenState
import common.autoIcon
import common.fastCleanIcon
import common.indoorIcon
import common.ionIcon
import common.outdoorIcon
import common.suggestionIcon
import common.urgentIcon
import common.warningIcon
import app.climate.theme.sdp
import app.input.localize
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lock.LockManager
import app.trip.CarSnapshot
import kotlin.math.roundToInt
import app.climate.theme.border
import app.climate.theme.textSecondaryColor

// Runs PM2.5 setting commands off the main thread.
val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Shows one numeric reading. The localized level label appears as the subtitle only when a level
 * key is present.
 */
@Composable
fun ValueRow(
    icon: ImageVector,
    title: String,
    value: Int,
    levelKey: String?,
) {
    val colors = LocalAppColors.current
    SettingRow(icon, title, levelKey?.let { localize(it) }) {
        Text(value.toString(), color = colors.textSecondaryColor)
    }
}

/**
 * Every row here reads the remembered reading state, so the rows recompose once the first read, or
 * a re-read after a command, replaces it.
 */
@Composable
fun ColumnScope.Pm25Panel(screen: ScreenState, carSnapshot: CarSnapshot?) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    // The reading stays null until the purifier answers. Until then, the values come from the car
    // snapshot and no row is blocked.
    val reading = remember { mutableStateOf<Pm25Komutlari.Okuma?>(null) }
    // Maps each rule key to the value sent for it and not yet confirmed. The map is shared with
    // enableRule and isRuleOn.
    val pending = remember { mutableStateOf<Map<String, Int>>(emptyMap()) }
    // The Unit key runs the read only once, when the panel enters composition.
    LaunchedEffect(Unit) {
        reading.value = Pm25Komutlari.oku(context)
    }
    val isDilink3 = YetenekDeposu.guncel.platform == Platform.DILINK3
    SectionHeader(localize("pm.baslik"), "µg/m³")
    // Prefer the purifier's own reading, fall back to the car snapshot
    val ic = reading.value?.ic ?: carSnapshot?.pm25()?.first?.roundToInt()
    val dis = reading.value?.dis ?: carSnapshot?.pm25()?.second?.roundToInt()
    // A value row is left out entirely when neither source has a number for it.
    if (ic != null) {
        ValueRow(indoorIcon, localize("pm.ic"), ic, Pm25Kurali.seviyeAnahtari(reading.value?.seviyeIc))
    }
    if (dis != null) {
        ValueRow(outdoorIcon, localize("pm.dis"), dis, Pm25Kurali.seviyeAnahtari(reading.value?.seviyeDis))
    }
    val warningKey = Pm25Kurali.uyariAnahtari(reading.value?.uyari)
    if (warningKey != null) {
        SettingRow(warningIcon, localize(warningKey), localize("pm.uyariAlt")) {}
    }
    val oneri = reading.value?.oneri
    val suggestionKey = Pm25Kurali.oneriAnahtari(oneri)
    if (suggestionKey != null) {
        // A suggestion value of 2 shows the urgent icon, while any other value with a suggestion
        // key shows the normal one.
        SettingRow(
            if (reading.value?.oneri == 2) urgentIcon else suggestionIcon,
            localize(suggestionKey),
            localize("pm.oneriAlt"),
        ) {
            // Taking the suggestion turns on fast purification with the same guarded call the
            // switch uses.
            TextButton(onClick = { enableRule(screen, pending, context, reading, "hizliArindirma", 1) }) {
                Text(localize("pm.hizli"))
            }
        }
    }
    Spacer(
        Modifier.fillMaxWidth()
            .padding(vertical = 6.sdp)
            .height(1.dp)
            .background(colors.border)
    )
    val ionBlockerRaw = Pm25Kurali.engel(
        "iyon", isDilink3, reading.value?.guc, reading.value?.iyon, reading.value?.cevrimici, reading.value?.uc3da
    )
    // A blocker is applied only once a reading exists, so all three switches start enabled and
    // show their default subtitles.
    val ionBlocker = if (reading.value != null) ionBlockerRaw else null
    val fastBlockerRaw = Pm25Kurali.engel(
        "hizliArindirma", isDilink3, reading.value?.guc, reading.value?.hizli, reading.value?.cevrimici, reading.value?.uc3da
    )
    val fastBlocker = if (reading.value != null) fastBlockerRaw else null
    val autoBlockerRaw = Pm25Kurali.engel(
        "otoArindirma", isDilink3, reading.value?.guc, reading.value?.oto, ciftKanal = reading.value?.ciftKanal
    )
    val autoBlocker = if (reading.value != null) autoBlockerRaw else null
    // A blocker key both replaces the subtitle and disables the switch.
    SettingRow(ionIcon, localize("pm.iyon"), localize(ionBlocker ?: "pm.iyonAlt")) {
        Switch(
            checked = isRuleOn(pending, "iyon", reading.value?.iyon),
            onCheckedChange = { enableRule(screen, pending, context, reading, "iyon", if (it) 1 else 0) },
            enabled = ionBlocker == null,
        )
    }
    val fastOn = isRuleOn(pending, "hizliArindirma", reading.value?.hizli)
    // The fast-purification state values 1, 2 and 3 are shown as running, finished and
    // interrupted. Any other value adds no status text.
    val fastStatusKey = when (reading.value?.hizli) {
        1 -> "pm.hizli.suruyor"
        2 -> "pm.hizli.bitti"
        3 -> "pm.hizli.kesildi"
        else -> {
            null
        }
    }
    val fastTitle = localize("pm.hizli")
    // A blocker message takes priority. Otherwise, a known status is appended to the default
    // subtitle, for example "subtitle · running" when the state is 1.
    val fastSubtitle = fastBlocker?.let { localize(it) }
        ?: fastStatusKey?.let { localize("pm.hizliAlt") + " · " + localize(it) }
        ?: localize("pm.hizliAlt")
    SettingRow(fastCleanIcon, fastTitle, fastSubtitle) {
        Switch(
            checked = fastOn,
            onCheckedChange = { enableRule(screen, pending, context, reading, "hizliArindirma", if (it) 1 else 0) },
            enabled = fastBlocker == null,
        )
    }
    SettingRow(autoIcon, localize("pm.oto"), localize(autoBlocker ?: "pm.otoAlt")) {
        Switch(
            checked = isRuleOn(pending, "otoArindirma", reading.value?.oto),
            onCheckedChange = { enableRule(screen, pending, context, reading, "otoArindirma", if (it) 1 else 0) },
            enabled = autoBlocker == null,
        )
    }
    Spacer(
        Modifier.fillMaxWidth()
            .padding(top = 6.sdp)
            .height(1.dp)
            .background(colors.border)
    )
    Text(
        localize("pm.not"),
        modifier = Modifier.padding(start = 16.sdp, top = 12.sdp, end = 16.sdp, bottom = 6.sdp),
        style = appTextStyle(17).copy(color = Color(colors.textSecondary.toULong())),
    )
}

// A pending request wins over the last reading.
fun isRuleOn(pending: MutableState<Map<String, Int>>, key: String, current: Int?): Boolean {
    // With pending {"iyon" to 0} and a current value of 1, the switch shows off until the command
    // finishes and the entry is removed.
    val requested = pending.value[key]
    return if (requested != null) {
        requested == 1
    } else {
        // A null answer from the rule counts as off.
        Pm25Kurali.acik(key, current) == true
    }
}

/**
 * Sends one rule change, unless a request for the same key is in flight, the licence is not valid
 * or the lock is active. In those last two cases, the user gets a text message.
 */
fun enableRule(
    screen: ScreenState,
    pending: MutableState<Map<String, Int>>,
    context: Context,
    reading: MutableState<Pm25Komutlari.Okuma?>,
    key: String,
    value: Int,
) {
    // A second tap on the same key while the first command runs is dropped, not queued.
    if (pending.value.containsKey(key)) {
        return
    }
    if (!LisansYoneticisi.durum.value.type.isValid()) {
        screen.sendText(localize("sk.lisans"))
        return
    }
    if (LockManager.current.locked.value) {
        screen.sendText(localize("ys.s.kilit"))
        return
    }
    // The key is marked pending before launching, so the switch flips right away and repeat taps
    // are ignored.
    synchronized(pending) { pending.value = pending.value + (key to value) }
    scope.launch {
        try {
            Pm25Komutlari.ayarla(context, key, value)
            // The purifier is read again so the panel shows the confirmed state, not the requested
            // one.
            reading.value = Pm25Komutlari.oku(context)
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, while any other failure only
            // shows its message.
            throw error
        } catch (error: Exception) {
            screen.sendText(error.message ?: localize("yko.komutHatasi"))
        } finally {
            // The pending entry is removed on success, failure and cancellation alike, so the
            // switch falls back to the last reading.
            synchronized(pending) { pending.value = pending.value - key }
        }
    }
}

/** [ValueRow] in the compiled order StatusLambda calls it: value, changed flags, composer, icon, title, level key. */
fun ValueRow(value: Int, changed: Int, composer: androidx.compose.runtime.Composer, icon: ImageVector, title: String, levelKey: String?) =
    app.torvetro.ui2.composeWith(composer) { ValueRow(icon, title, value, levelKey) }
