package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.success
import app.climate.theme.surface3
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning
import app.i18n.AppLanguages
import app.input.localize
import app.recording.CacheStatus
import app.recording.CameraInventoryState
import app.recording.CameraConfig
import app.recording.DeviceStatus
import app.recording.LayoutConfig
import app.recording.PendingBytes
import app.recording.RecordingPolicy
import app.recording.RecordingSettings
import app.recording.RecordingSettingsStore
import app.recording.RegistrationPlan
import app.recording.SourceUtils
import app.trip.AppPreferences
import app.torvetro.ui2.ApiClient
import app.ui2.DurationStepAction
import components.SegmentedChoice
import kotlinx.coroutines.CoroutineScope
import settings.StepperRow
import settings.SwitchRow
import java.text.NumberFormat

/*
 * The bodies of DashboardScreens' settings sections (drawn inside IconContentBox), under the names
 * the sections call.
 */

/** "dc.bydKayit": BYD's recorder (its folder limit and card use) and the row that opens its recordings. */
@Composable
fun ColumnScope.RecordContent(
    onOpen: () -> Unit,
    @Suppress("UNUSED_PARAMETER") context: Context,
    settings: RecordingSettings,
    status: CacheStatus,
    @Suppress("UNUSED_PARAMETER") hasRoadCamera: Boolean,
) {
    camGroupPanel(settings.bydLimited, settings.bydLimitMb, status)(this)
    SettingsRow(localize("dc.bydKayit"), null, true, AppIcons.recording(), onOpen) { RowChevron() }
}

/**
 * One button style ("ds.<key>" with its ".alt" line): a tap chooses it; the sample shows the three
 * window choices, each in its tint ([tints]: IYI success, UYARI warning), [selected] being the
 * sample's picked one.
 */
@Composable
fun ShareTargetCard(
    target: ShareTarget,
    context: Context,
    colors: AppColors,
    modes: State<ApiClient>,
    options: List<String>,
    tints: List<StatusLevel>,
    selected: MutableIntState,
) {
    SettingsRow(
        localize("ds." + target.key),
        localize("ds." + target.key + ".alt"),
        false,
        null,
        { ShareStore.select(context, target) },
    ) { StatusMark(modes.value == target, colors) }
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(top = (8 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
    ) {
        options.forEachIndexed { i, label ->
            val tint = if (tints.getOrNull(i) == StatusLevel.IYI) colors.success else colors.warning
            val on = selected.intValue == i
            Text(
                label,
                Modifier
                    .clip(RoundedCornerShape((20 / 1.5f).dp))
                    .background(if (on) tint.copy(alpha = 0.18f) else colors.surface3)
                    .clickable(role = Role.RadioButton) { selected.intValue = i }
                    .padding(horizontal = (18 / 1.5f).dp, vertical = (10 / 1.5f).dp),
                style = textStyle(18, 500).copy(color = if (on) tint else colors.text),
            )
        }
    }
}

/**
 * The view the dash camera replaces in the 360° mosaic ("dc.karmaYer", [slot] 0), or the view of
 * the second dash camera ("dc.karmaYer2", slot 1; picking its current view again clears it): the
 * mosaic's four views (avm:1..4) in SourceUtils.LAYOUT_ORDER.
 */
@Composable
fun FlowRowScope.MixSlotChips(layout: LayoutConfig, onChange: (LayoutConfig) -> Unit, slot: Int) {
    for (view in SourceUtils.LAYOUT_ORDER) {
        val chosen = if (slot == 0) layout.oem1Code == view else layout.oem2Code == view
        SelectChip(localize("dc.avm") + " \u00b7 avm:" + view, chosen) {
            onChange(
                if (slot == 0) layout.copy(oem1Code = view, oem2Code = layout.oem2Code?.takeIf { it != view })
                else SourceUtils.withPriority(layout, view)
            )
        }
    }
    if (slot == 1) {
        SelectChip(localize("dc.karmaYok"), layout.oem2Code == null) { onChange(SourceUtils.withPriority(layout, null)) }
    }
}

/**
 * "kk.kamera": the camera source ("kk.kaynak", one chip per source found; "kk.kaynakYok" when none),
 * the picture quality ("kk.netlik"), high quality while parked and shake protection, and the clip
 * length ("kk.parca").
 */
@Composable
fun ColumnScope.CameraSettingsContent(
    settingsState: State<RecordingSettings>,
    cameraState: State<CameraInventoryState>,
    context: Context,
) {
    val settings = settingsState.value
    val save: (RecordingSettings) -> Unit = { RecordingSettingsStore.save(context, it.normalized(), false) }
    val cameras = cameraState.value.cameras
    if (cameras.isEmpty()) {
        Text(localize("kk.kaynakYok"), style = textStyle(17).copy(color = LocalAppColors.current.textMuted))
    } else {
        SectionHeader(localize("kk.kaynak"), null)
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
            for (camera in cameras) {
                SelectChip(app.logging.DashboardUtils.buildCodeLabel(camera, cameras), settings.source == camera.code) {
                    save(settings.copy(source = camera.code))
                }
            }
        }
    }
    SectionHeader(localize("kk.netlik"), null, true)
    val qualities = listOf("dengeli", "yuksek")
    SegmentedChoice(
        listOf(localize("kk.normal"), localize("kk.yuksek")),
        if (settings.quality == "yuksek") 1 else 0,
        { save(settings.copy(quality = qualities[it])) },
        Modifier.fillMaxWidth(),
    )
    SwitchRow(localize("kk.parkYuksek"), localize("kk.parkYuksekAlt"), settings.parkHighPerformance) {
        save(settings.copy(parkHighPerformance = it))
    }
    SwitchRow(localize("kk.kasmaKoruma"), localize("kk.kasmaKorumaAlt"), settings.antiShake) {
        save(settings.copy(antiShake = it))
    }
    SectionHeader(localize("kk.parca"), null, true)
    SegmentedChoice(
        CameraConfig.PAUSE_THRESHOLDS.map { formatSeconds(it) },
        CameraConfig.PAUSE_THRESHOLDS.indexOf(settings.clipSeconds).coerceAtLeast(0),
        { save(settings.copy(clipSeconds = CameraConfig.PAUSE_THRESHOLDS[it])) },
        Modifier.fillMaxWidth(),
    )
}

private fun formatSeconds(seconds: Int): String =
    if (seconds % 60 == 0) "${seconds / 60} " + localize("kk.dk") else "$seconds " + localize("kk.sn")

/**
 * "kk.depo": where recordings go ("kk.yer", chosen from StorageLocations), the quota ("kk.kota"),
 * the space bar with its legend, the protected share ("kk.pay", a plan field) and clearing the card.
 */
@Composable
fun ColumnScope.StorageContent(
    context: Context,
    settingsState: State<RecordingSettings>,
    planState: State<RegistrationPlan>,
    card: State<DeviceStatus>,
    pending: State<PendingBytes>,
    usedBytes: MutableState<Long>,
    logBytes: MutableState<Long>,
    colors: AppColors,
    totalBytes: MutableState<Long>,
    showClear: MutableState<Boolean>,
) {
    val settings = settingsState.value
    val device = card.value
    val save: (RecordingSettings) -> Unit = { RecordingSettingsStore.save(context, it.normalized(), false) }
    val onCard = settings.storage == "kart"
    val place = when {
        !onCard -> localize(if (device.cardPresent) "kk.yerKartVar" else "kk.yerNot")
        device.used == "kart" -> localize("kk.yerKartAktif", "gb" to (device.emptyBytes / 1_073_741_824L).toString())
        device.cardOnly -> localize("kk.yerYalnizKartDurdu")
        device.reason == "okunamiyor" -> localize("kk.yerKartOkunamiyor")
        device.reason == "klasorYok" -> localize("kk.yerKartKlasorYok")
        device.reason == "yazilamaz" -> localize("kk.yerKartYazilamaz")
        device.reason == "dolu" -> localize("kk.yerKartDolu")
        else -> localize("kk.yerKartYok")
    }
    val waiting = if (onCard && pending.value.count > 0)
        " " + localize("kk.yerBekleyen", "n" to pending.value.count.toString(), "boyut" to formatBytes(pending.value.bytes)) else ""
    SettingsRow(localize("kk.yer"), place + waiting, false)
    SegmentedChoice(
        listOf(localize("kk.yer.dahili"), localize("kk.yer.kart")),
        if (onCard) 1 else 0,
        { save(settings.copy(storage = if (it == 1) "kart" else "dahili")) },
        Modifier.fillMaxWidth(),
    )
    if (onCard) {
        SwitchRow(localize("kk.yalnizKart"), localize("kk.yalnizKartAlt"), settings.cardOnly) { save(settings.copy(cardOnly = it)) }
    }
    val steps = sizeOptions
    val at = steps.indexOfFirst { it >= settings.quotaMb }.let { if (it < 0) steps.lastIndex else it }
    StepperRow(
        localize("kk.kota"), formatBytes(settings.quotaMb * 1_048_576L),
        { save(settings.copy(quotaMb = steps[(at - 1).coerceAtLeast(0)])) },
        { save(settings.copy(quotaMb = steps[(at + 1).coerceAtMost(steps.lastIndex)])) },
    )
    val plan = planState.value
    Column(Modifier.padding(vertical = (12 / 1.5f).dp)) {
        storageBar(usedBytes.value, logBytes.value, totalBytes.value.coerceAtLeast(1L), plan.reservedShare)
        Row(Modifier.padding(top = (10 / 1.5f).dp), horizontalArrangement = Arrangement.spacedBy((22 / 1.5f).dp)) {
            sectionHeader(colors.accent, localize("kk.kullanilan") + " " + formatBytes(usedBytes.value))
            sectionHeader(colors.success, localize("kk.korunan") + " " + formatBytes(logBytes.value))
        }
    }
    StepperRow(
        localize("kk.pay"), AppLanguages.formatPercent(0, plan.reservedShare.toDouble()),
        { RecordingPolicy.save(context, plan.copy(reservedShare = plan.reservedShare - 5)) },
        { RecordingPolicy.save(context, plan.copy(reservedShare = plan.reservedShare + 5)) },
    )
    Text(localize("kk.payAlt"), style = textStyle(16).copy(color = colors.textMuted))
    if (device.cardPresent) {
        SettingsRow(localize("kk.kartTemizle"), localize("kk.kartTemizleAlt"), true, AppIcons.Refresh, { showClear.value = true })
    }
}

/** "kk.rozet": the recording, parking and live badges of the recording plan. */
@Composable
fun BadgeContent(context: Context, planState: State<RegistrationPlan>) {
    val plan = planState.value
    SwitchRow(localize("kk.rozetKayit"), localize("kk.rozetKayitAlt"), plan.registrationBadge) {
        RecordingPolicy.save(context, plan.copy(registrationBadge = it))
    }
    SwitchRow(localize("kk.rozetPark"), localize("kk.rozetParkAlt"), plan.parkingBadge) {
        RecordingPolicy.save(context, plan.copy(parkingBadge = it))
    }
    SwitchRow(localize("kk.rozetCanli"), localize("kk.rozetCanliAlt"), plan.liveBadge) {
        RecordingPolicy.save(context, plan.copy(liveBadge = it))
    }
}

/** "kk.park" in continuous parking mode: the sentry watch while parked ("kk.parktaNobet"). */
@Composable
fun ParkingContent(plan: RegistrationPlan, context: Context) {
    SwitchRow(localize("kk.parktaNobet"), localize("kk.parktaNobetAlt"), plan.parkedGuard) {
        RecordingPolicy.save(context, plan.copy(parkedGuard = it))
    }
}

/** "kk.aniSure": the hard-brake protection switch and the clip window ([ContentSectionLambda] mode 1). */
@Composable
fun ColumnScope.BrakeDurationContent(plan: RegistrationPlan, context: Context, continuous: Boolean) {
    ContentSectionLambda(plan, context, continuous).invoke(this)
}

/**
 * The phone-control switch ("sy.telefonKontrol", with the link status as its subtitle): turning it on
 * opens the setup ([kurulumAc]); turning it off stores it off at once.
 */
@Composable
fun PhoneKeyContent(
    statusText: String?,
    @Suppress("UNUSED_PARAMETER") available: Boolean,
    kurulumAc: () -> Unit,
    prefs: AppPreferences,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    keyEnabled: MutableState<Boolean>,
) {
    SettingsRow(localize("sy.telefonKontrol"), statusText ?: localize("ys.s.telefonAlt"), false) {
        Switch(checked = keyEnabled.value, onCheckedChange = { on ->
            if (on) kurulumAc() else {
                keyEnabled.value = false
                prefs.setPhoneControlEnabled(false)
            }
        })
    }
}

/**
 * "pk.baslik": the limits of the parked link, the battery (%, "pk.pilSiniri") and the 12 V battery
 * ([scale] in tenths of a volt, "pk.akuSiniri"); 0 is no limit ("pk.sinirYok").
 */
@Composable
fun PhoneKeyTuning(prefs: AppPreferences, forms: NumberFormat, threshold: MutableIntState, scale: MutableIntState) {
    StepperRow(
        localize("pk.pilSiniri"),
        if (threshold.intValue == 0) localize("pk.sinirYok") else AppLanguages.formatPercent(0, threshold.intValue.toDouble()),
        remember(prefs) { DurationStepAction(prefs, threshold, 3) },
        remember(prefs) { DurationStepAction(prefs, threshold, 4) },
    )
    StepperRow(
        localize("pk.akuSiniri"),
        if (scale.intValue == 0) localize("pk.sinirYok") else forms.format(scale.intValue / 10.0) + " V",
        remember(prefs) { DurationStepAction(prefs, scale, 5) },
        remember(prefs) { DurationStepAction(prefs, scale, 6) },
    )
}

/**
 * "yh.sifreUret": the last six IMEI digits shown by BYD in, the cluster codes for the current hour
 * and its neighbours out ("yh.sifreSimdi" first); "yh.sifreHata" when no code comes.
 */
@Composable
fun PasswordGeneratorDialog(onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val digits = remember { mutableStateOf("") }
    val codes = remember { mutableStateOf<List<Pair<Int, String>>>(emptyList()) }
    val failed = remember { mutableStateOf(false) }
    AppDialog(localize("yh.sifreUret"), dismissible = true) {
        Text(localize("yh.sifreBilgi"), style = textStyle(18).copy(color = colors.textSecondaryColor))
        BasicTextField(
            value = digits.value,
            onValueChange = { v -> digits.value = v.filter(Char::isDigit).take(6) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            textStyle = textStyle(26, 500).copy(color = colors.text),
            cursorBrush = SolidColor(colors.accent),
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape((16 / 1.5f).dp)).background(colors.surface3)
                .padding((14 / 1.5f).dp),
        )
        if (failed.value) Text(localize("yh.sifreHata"), style = textStyle(17).copy(color = colors.danger))
        if (codes.value.isNotEmpty()) {
            Text(localize("yh.sifreSaat"), style = textStyle(16).copy(color = colors.textMuted))
            for ((hours, code) in codes.value.sortedBy { kotlin.math.abs(it.first) }) {
                val label = if (hours == 0) localize("yh.sifreSimdi") else (if (hours > 0) "+" else "") + hours + " h"
                Text("$label \u00b7 $code", style = textStyle(24, 500).copy(color = colors.text))
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
            ActionButton(localize("genel.vazgec"), modifier = Modifier.weight(1f), onClick = onDismiss)
            ActionButton(localize("yh.sifreUret"), primary = true, modifier = Modifier.weight(1f)) {
                if (digits.value.length == 6) {
                    val result = ClusterCodes.forHours(digits.value, System.currentTimeMillis())
                    codes.value = result
                    failed.value = result.isEmpty()
                }
            }
        }
    }
}

/*
 * STAND-IN: the cluster's service code is computed from the IMEI digits and the hour by an outside
 * (BYD) rule that nothing in the tree shows. The generator is state a test or the start can set;
 * with none set no code is made, and the dialog says so ("yh.sifreHata").
 */
object ClusterCodes {
    /** (IMEI last six digits, epoch hour) -> code; null: no generator available. */
    @Volatile
    @JvmField
    var generator: ((String, Long) -> String?)? = null

    /** Codes for the hour of [nowMs] and the two hours either side, as (hour offset, code). */
    fun forHours(imeiDigits: String, nowMs: Long): List<Pair<Int, String>> {
        val gen = generator ?: return emptyList()
        val hour = nowMs / 3_600_000L
        return (-2..2).mapNotNull { d -> gen(imeiDigits, hour + d)?.let { d to it } }
    }
}

/** The helper's log lines, in a small monospace box. */
@Composable
fun LogText(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier) {
    if (text.isBlank()) return
    Text(text, modifier, style = style.copy(color = color, fontFamily = FontFamily.Monospace))
}
