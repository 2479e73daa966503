/*
 * Builds the Compose dialogs, rows and cards for the settings screens, plus a few plain functions
 * that turn settings and status objects into summary strings. Each show*Section function follows
 * the same path. It reads stored values from AppSettings preferences or collects state flows from
 * singletons such as ConnectionMonitor, PhoneLink, Guncelleyici and LisansYoneticisi. It keeps
 * editable copies in remembered state and passes that state into a *Content composable inside a
 * SettingsDialog, whose subtitle summarises the current values. Because the dialog content and the
 * subtitle read the same state objects, a change made inside the content redraws the subtitle. All
 * sizes are written as a base number times 1.5 before being turned into dp.
 */
@file:JvmName("SettingsScreensKt")

package app.automation2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.torvetro.arac.byd.KilitKlimaKapisi
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.gosterge.GaugeLink
import app.torvetro.arac.guncelleme.Guncelleyici
import app.torvetro.arac.guncelleme.UpdateNetwork
import app.torvetro.arac.guncelleme.UpdatePolicy
import app.torvetro.arac.guncelleme.UpdateTime
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.veri.AracKimligi

import components.ColorDot
import components.PermissionDialog
import components.SettingsDialog
import components.StepButton
import components.ToggleSwitch

import connection.ConnectionMonitor

import gauge.gaugeSummary

import app.i18n.AppLanguages as Languages

import app.license.auto.LicenseStatus

import phone.PhoneLink
import phone.RemoteControlServer

import app.trip.AppPreferences as AppSettings
import store.DisplaySettings
import store.MeasurementReport
import store.MeasurementStore

import app.input.localize

import app.climate.theme.TextStyles2.caption as CaptionTextStyle
import app.climate.theme.TextStyles2.label as LabelTextStyle
import app.torvetro.ui.LocalAppColors
import app.climate.theme.TextStyles2.heading as TitleTextStyle
import app.climate.theme.TextStyles2.hero as ValueTextStyle

import units.datePattern
import app.consumption.ui.BydScreens.currentDistanceUnit
import app.consumption.ui.BydScreens.pressureUnit
import app.consumption.ui.BydScreens.speedUnit
import app.consumption.ui.BydScreens.getTemperatureUnit

import app.torvetro.arac.guncelleme.hucreNo as slotIndex

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor

@JvmField
val licenseTypes: Set<String> = setOf("Deneme", "Aylik", "Yillik", "Suresiz")

/**
 * Reads the "acilistaGoster" flag, which defaults to true when absent, into state shared with
 * StartupSettingsContent, so toggling inside the dialog also flips the subtitle between the on and
 * off labels.
 */
@Composable
fun showStartupToggle(kapat: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // Remembered so that recompositions reuse one AppSettings instance instead of building one per
    // frame.
    val settings = remember { AppSettings(context) }
    val showAtStartup = remember { mutableStateOf(settings.prefs.getBoolean("acilistaGoster", true)) }
    SettingsDialog(
        localize("ao.baslik"),
        kapat,
        subtitle = if (showAtStartup.value) localize("ys.s.acik") else localize("ys.s.kapali")
    ) {
        StartupSettingsContent(settings, context, colors, showAtStartup)
    }
}

/**
 * Draws a title, a minus button, the value and a plus button; the row never changes or clamps the
 * value itself, so the caller must update deger from eksi and arti.
 */
@Composable
fun showStepperRow(baslik: String, deger: String, eksi: () -> Unit, arti: () -> Unit) {
    val colors = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy((12 * 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            baslik,
            Modifier.weight(1.0f),
            style = TitleTextStyle.copy(color = colors.text)
        )
        // The escape is the Unicode minus sign, which is wider than a hyphen and matches the width
        // of the plus glyph.
        StepButton("\u2212", onClick = eksi)
        // The fixed width of 140 × 1.5 = 210 dp keeps both buttons in place when the value text
        // grows or shrinks.
        Text(
            deger,
            Modifier.width((140 * 1.5f).dp),
            textAlign = TextAlign.Center,
            style = ValueTextStyle.copy(color = colors.text)
        )
        StepButton("+", onClick = arti)
    }
}

/**
 * A null or empty subtitle draws no second line and no top gap; the title is also passed as the
 * switch's third argument.
 */
@Composable
fun showSwitchRow(title: String, subtitle: String?, checked: Boolean, onToggle: (Boolean) -> Unit) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the text take all width the switch leaves, and the end padding of 16 × 1.5
        // = 24 dp keeps long titles off the switch.
        Column(Modifier.weight(1.0f).padding(end = (16 * 1.5f).dp)) {
            Text(
                title,
                style = TitleTextStyle.copy(color = colors.text)
            )
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    subtitle,
                    Modifier.padding(top = (3 * 1.5f).dp),
                    style = CaptionTextStyle.copy(color = colors.textMuted)
                )
            }
        }
        ToggleSwitch(checked, onToggle, title)
    }
}

/**
 * Collects the vehicle connection and phone link states, and keeps local state for whether a check
 * is running and for its result text; refresh hands these to refreshConnection together with this
 * composable's coroutine scope.
 */
@Composable
fun showConnectionSection(testOnOpen: Boolean, kapat: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val connection = ConnectionMonitor.state.collectAsState()
    val phoneLink = PhoneLink.state.collectAsState()
    val checking = remember { mutableStateOf(false) }
    val checkResult = remember { mutableStateOf<String?>(null) }
    // Rebuilt on each recomposition but always captures the same remembered states, so any copy of
    // it writes to the same checking and result values.
    val refresh: () -> Unit = { refreshConnection(scope, checking, context, checkResult) }
    // Keyed on Unit, so it runs once each time the dialog enters composition; later changes to
    // testOnOpen do not start another check.
    LaunchedEffect(Unit) {
        if (testOnOpen) refresh()
    }
    SettingsDialog(
        localize("ys.s.baglanti"),
        kapat,
        subtitle = connectionSummary(
            connection.value.status,
            connection.value.address,
            connection.value.deviceName,
            phoneLink.value.connected,
            phoneLink.value.deviceName
        )
    ) {
        ConnectionSettingsContent(colors, connection, phoneLink, kapat, checking, refresh, checkResult)
    }
}

/**
 * The decision count is the size of the "surusKararlari" string set, read once when the dialog
 * opens: three stored entries give 3, and a missing key gives null and then 0.
 */
@Composable
fun showNotificationSection(kapat: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val settings = remember { AppSettings(context) }
    val decisionCount = remember {
        mutableIntStateOf(settings.prefs.getStringSet("surusKararlari", null)?.size ?: 0)
    }
    // Defaults to true when the preference was never written.
    val welcomeEnabled = remember { mutableStateOf(settings.prefs.getBoolean("karsilamaAcik", true)) }
    val notificationPreference = remember { mutableStateOf(settings.notificationPreference()) }
    SettingsDialog(
        localize("ys.s.bildirim"),
        kapat,
        subtitle = localize("ys.s.bildirimOzet")
    ) {
        NotificationSettingsContent(colors, settings, decisionCount, welcomeEnabled, notificationPreference)
    }
}

/**
 * The language state starts from the stored setting and is handed to UnitLanguageSettingsContent;
 * the subtitle is built by formatLanguageSummary.
 */
@Composable
fun showUnitLanguageSection(kapat: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val settings = remember { AppSettings(context) }
    val language = remember { mutableStateOf(settings.language) }
    SettingsDialog(
        localize("ys.s.birimDil"),
        kapat,
        subtitle = formatLanguageSummary(settings.language)
    ) {
        UnitLanguageSettingsContent(colors, settings, context, language)
    }
}

/**
 * The label keeps to one line and ends in an ellipsis when cut. The value is right-aligned, may
 * wrap to two lines, and uses renk when given or the theme text color when renk is null.
 */
@Composable
fun showLabeledValueRow(etiket: String, deger: String, renk: Color? = null) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            etiket,
            Modifier.weight(1.0f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LabelTextStyle.copy(color = colors.textSecondaryColor)
        )
        Text(
            deger,
            Modifier.padding(start = (12 * 1.5f).dp).weight(1.0f, false),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LabelTextStyle.copy(color = renk ?: colors.text)
        )
    }
}

/**
 * Draws a grid with one header row of three time columns, then one row per network holding a
 * switch for each time. The component keeps no state: each switch reads its bit from policy.mask
 * and reports changes through onChange with policy.withSlot, so the caller must store the returned
 * policy for the switch to move.
 */
@Composable
fun showUpdatePreferences(policy: UpdatePolicy, onChange: (UpdatePolicy) -> Unit) {
    val colors = LocalAppColors.current
    val times = listOf(
        UpdateTime.KAPALI to "gn.zaman.kapali",
        UpdateTime.ACIK_DURUYOR to "gn.zaman.acik",
        UpdateTime.SURUSTE to "gn.zaman.surus"
    )
    val networks = listOf(
        UpdateNetwork.WIFI to "gn.ag.wifi",
        UpdateNetwork.SIM to "gn.ag.sim"
    )
    Column(verticalArrangement = Arrangement.spacedBy((14 * 1.5f).dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            // Uses the same 1.35 weight as the network label column, so the header captions sit
            // above the switch columns.
            Spacer(Modifier.weight(1.35f))
            for ((_, timeKey) in times) {
                Text(
                    localize(timeKey),
                    Modifier.weight(1.0f),
                    textAlign = TextAlign.Center,
                    style = CaptionTextStyle.copy(color = colors.textSecondaryColor)
                )
            }
        }
        for ((network, networkKey) in networks) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    localize(networkKey),
                    Modifier.weight(1.35f),
                    style = TitleTextStyle.copy(color = colors.text)
                )
                for ((time, timeKey) in times) {
                    Box(Modifier.weight(1.0f), contentAlignment = Alignment.Center) {
                        // Each network/time pair is one bit of the policy mask.
                        val bit = slotIndex(network, time)
                        // Infix calls group left to right, so this is (1 shl bit) and mask. For
                        // example, with bit 2 the test value is 4: a mask of 5 (binary 101) gives
                        // 4 and the switch is on, while a mask of 3 gives 0 and it is off. A pair
                        // with no slot always shows as off.
                        val enabled = bit != null && (1 shl bit and policy.mask) != 0
                        ToggleSwitch(
                            enabled,
                            { checked -> onChange(policy.withSlot(network, time, checked)) },
                            localize(networkKey) + " \u00b7 " + localize(timeKey)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Collects the updater's status and message, and keeps the policy and the silent-update flag,
 * which defaults to false, in local state. onPolicyChange saves a new policy to settings first,
 * then updates the state so the grid redraws.
 */
@Composable
fun showUpdateSection(kapat: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val settings = remember { AppSettings(context) }
    val scope = rememberCoroutineScope()
    val status = Guncelleyici.durum.collectAsState()
    val message = Guncelleyici.mesaj.collectAsState()
    val updatePolicy = remember { mutableStateOf(settings.updatePolicy()) }
    val silentUpdate = remember { mutableStateOf(settings.prefs.getBoolean("sessizGuncelleme", false)) }
    val onPolicyChange: (UpdatePolicy) -> Unit = { policy ->
        settings.setUpdatePolicy(policy)
        updatePolicy.value = policy
    }
    val showPermission = remember { mutableStateOf(false) }
    // All remember calls come before this early return, so their state survives while
    // PermissionDialog is shown in place of the settings dialog; dismissing it sets the flag back
    // to false and the settings dialog returns.
    if (showPermission.value) {
        PermissionDialog({ showPermission.value = false })
        return
    }
    SettingsDialog(
        localize("gn.baslik"),
        kapat,
        subtitle = localize("gn.surum", "surum" to Guncelleyici.surumMetni(LocalContext.current))
    ) {
        UpdateSettingsContent(
            colors, settings, context, scope, status, message, updatePolicy, showPermission, onPolicyChange, silentUpdate
        )
    }
}

/**
 * The subtitle fills in the app version and the vehicle display name; the optional report is
 * passed through to AboutContent unchanged.
 */
@Composable
fun showAboutSection(report: MeasurementReport?, kapat: () -> Unit) {
    val colors = LocalAppColors.current
    val measurementState = MeasurementStore.state.collectAsState()
    val vehicle = AracKimligi.bilgi.collectAsState()
    SettingsDialog(
        localize("ys.s.hakkinda"),
        kapat,
        subtitle = localize(
            "ys.s.hakkindaOzet",
            "surum" to Guncelleyici.surumMetni(LocalContext.current),
            "arac" to vehicle.value.displayName()
        )
    ) {
        AboutContent(colors, report, vehicle, measurementState)
    }
}

@Composable
fun showLockSection(kapat: () -> Unit) {
    SettingsDialog(localize("ys.s.kilit"), kapat) {
        LockSettingsContent()
    }
}

/**
 * Capitalises only the first character, using the current app language's locale, so a Turkish
 * locale turns a leading "i" into the dotted capital "İ".
 */
@Composable
fun showCapitalizedLabel(text: String, color: Color) {
    val colors = LocalAppColors.current
    Row(
        horizontalArrangement = Arrangement.spacedBy((10 * 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ColorDot(color)
        Text(
            text.replaceFirstChar { it.titlecase(Languages.current.locale) },
            style = LabelTextStyle.copy(color = colors.text)
        )
    }
}

/**
 * The full date format is rebuilt only when the language changes. The short format is also keyed
 * on the display date style, so it is rebuilt when either one changes. Both formats are handed to
 * LicenseSettingsContent along with the activation state.
 */
@Composable
fun showLicenseSection(kapat: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val license = LisansYoneticisi.durum.collectAsState()
    val activationError = remember { mutableStateOf<String?>(null) }
    val activating = remember { mutableStateOf(false) }
    val fullDateFormat = remember(Languages.current) {
        SimpleDateFormat("d MMM yyyy", Languages.current.locale)
    }
    val dateStyle = DisplaySettings.get().dateStyle
    val shortDateFormat = remember(dateStyle, Languages.current) {
        SimpleDateFormat(datePattern("d MMM", 4, " ", false), Languages.current.locale)
    }
    SettingsDialog(
        localize("sy.lisans"),
        kapat,
        subtitle = describeLicense(license.value)
    ) {
        LicenseSettingsContent(
            scope, context, colors, shortDateFormat, license, fullDateFormat, activating, activationError
        )
    }
}

/**
 * The title and subtitle lines are drawn only when not null; an empty string still takes a row and
 * its spacing.
 */
@Composable
fun showCard(
    modifier: Modifier? = null,
    title: String? = null,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = LocalAppColors.current
    // Gives a rounded card of 30 dp radius with 33 dp horizontal and 27 dp vertical padding, and
    // 15 dp between children.
    Column(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape((20 * 1.5f).dp))
            .background(colors.surface)
            .padding(horizontal = (22 * 1.5f).dp, vertical = (18 * 1.5f).dp),
        verticalArrangement = Arrangement.spacedBy((10 * 1.5f).dp)
    ) {
        if (title != null) {
            Text(
                title,
                style = TitleTextStyle.copy(color = colors.text)
            )
        }
        if (subtitle != null) {
            Text(
                subtitle,
                style = CaptionTextStyle.copy(color = colors.textMuted)
            )
        }
        content()
    }
}

/**
 * Fills the available space and scrolls vertically with a remembered scroll position, placing 24
 * dp between children.
 */
@Composable
fun showPaddedContainer(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy((16 * 1.5f).dp)
    ) {
        content()
    }
}

/**
 * Builds the gauge summary from the vehicle code, the battery percentage and voltage readings in
 * the latest report, and the two user limits. Both limits live in state shared with
 * GaugeCardContent, so editing them there rebuilds the summary.
 */
@Composable
fun showGaugeSection(settings: AppSettings, showDetails: Boolean) {
    val colors = LocalAppColors.current
    val gauge = GaugeLink.state.collectAsState()
    val report = MeasurementStore.report.collectAsState()
    val profile = YetenekDeposu.profil.collectAsState()
    val percentLimit = remember { mutableIntStateOf(settings.socThreshold()) }
    // Voltage limit is kept in tenths of a volt.
    val voltageLimitTenths = remember { mutableIntStateOf(Math.round(settings.voltageThreshold() * 10.0f)) }
    // Always exactly one decimal place, so 12 is shown as "12.0" under an English locale and as
    // "12,0" under a Turkish one.
    val format = remember {
        NumberFormat.getInstance(Languages.current.locale).apply {
            minimumFractionDigits = 1
            maximumFractionDigits = 1
        }
    }
    // The voltage limit goes back to volts here: a stored 12.4 V becomes 124 tenths above, and 124
    // / 10.0 gives 12.4 again for the summary. Readings are null when no report exists yet.
    val summary = gaugeSummary(
        gauge.value.vehicleCode,
        report.value?.reading("statistic.getElecPercentageValue"),
        percentLimit.intValue,
        report.value?.reading("ota.getBatteryPowerVoltage"),
        voltageLimitTenths.intValue / 10.0,
        format::format
    )
    // Transfer is offered only when the vehicle profile supports gauge transfer and no gauge
    // session is already running.
    val transferAvailable = profile.value.yetenekler.gostergeAktarimi && !gauge.value.running
    showCard(title = localize("pk.baslik"), subtitle = localize("pk.alt")) {
        GaugeCardContent(
            showDetails, colors, transferAvailable, summary, settings, format, gauge, percentLimit, voltageLimitTenths
        )
    }
}

/**
 * The feature counts as active only when the stored phone-control flag is on and a phone is
 * connected. The subtitle therefore shows "off" while the flag is on but no phone is linked.
 */
@Composable
fun showPhoneControlSection(kapat: () -> Unit) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val settings = remember { AppSettings(context) }
    val server = RemoteControlServer.state.collectAsState()
    val phoneLink = PhoneLink.state.collectAsState()
    val phoneControl = remember { mutableStateOf(settings.isPhoneControlEnabled()) }
    val scope = rememberCoroutineScope()
    val active = phoneControl.value && phoneLink.value.connected
    val localOnly = KilitKlimaKapisi.yerel.collectAsState()
    // The option pair is recomputed only when the local-only flag changes; its first and second
    // lists go to the content separately.
    val options = remember(localOnly.value) { phoneControlOptions(localOnly.value) }
    val firstOptions = options.first
    val secondOptions = options.second
    SettingsDialog(
        localize("sy.telefonKontrol"),
        kapat,
        subtitle = if (active) localize("ys.s.acik") else localize("ys.s.kapali")
    ) {
        PhoneControlSettingsContent(
            settings, active, secondOptions, kapat, scope, colors, phoneControl, phoneLink, server, firstOptions
        )
    }
}

/**
 * Joins the four current unit labels with commas, then appends a middle dot and the language name,
 * as in "a, b, c, d · Name". For any value other than "otomatik" the name comes from the current
 * app language, not from the argument.
 */
fun formatLanguageSummary(language: String): String {
    val units = listOf(
        currentDistanceUnit(),
        speedUnit(),
        getTemperatureUnit(),
        pressureUnit()
    ).joinToString(", ")
    val languageName = if (language == "otomatik") localize("dil.otomatik") else Languages.current.displayName
    return units + " \u00b7 " + languageName
}

/**
 * The when covers every Durum subtype with no else branch. Most cases fill a localized template
 * with the version name, and the download case also adds its percentage. Hata returns its own
 * message text without localization.
 */
fun describeUpdateStatus(d: Guncelleyici.Durum): String {
    return when (d) {
        is Guncelleyici.Durum.Guncel -> localize("gn.guncel")
        is Guncelleyici.Durum.Denetleniyor -> localize("gn.denetleniyor")
        is Guncelleyici.Durum.Indiriliyor -> localize(
            "gn.indiriliyor",
            "surum" to d.surumAdi,
            "yuzde" to d.yuzde
        )
        is Guncelleyici.Durum.Mevcut -> localize("gn.mevcut", "surum" to d.surumAdi)
        is Guncelleyici.Durum.WifiBekliyor -> localize("gn.wifiBekleniyor", "surum" to d.surumAdi)
        is Guncelleyici.Durum.Hazir -> localize("gn.hazir", "surum" to d.surumAdi)
        is Guncelleyici.Durum.Kuruluyor -> localize("gn.kuruluyor", "surum" to d.surumAdi)
        is Guncelleyici.Durum.IzinGerekli -> localize("gn.izin")
        is Guncelleyici.Durum.Hata -> d.mesaj
    }
}

/**
 * An active license with info shows its expiry date, or the unlimited label when no expiry is set.
 * Any other license shows the status message as is.
 */
fun describeLicense(l: LicenseStatus): String {
    val info = l.info
    if (l.state.isActive() && info != null) {
        val expiresAt = info.expiresAt
        if (expiresAt != null) {
            // Expiry is stored in seconds.
            val date = SimpleDateFormat("d MMM yyyy", Languages.current.locale).format(Date(expiresAt * 1000))
            return localize("ys.s.lisansEtkin", "tarih" to date)
        }
        return localize("ys.s.lisansSuresiz")
    }
    return l.message
}

/**
 * A null report or null results count as 0. Otherwise only results whose status is CALISIYOR or
 * HAM are counted, so a report holding one of each plus one in another status gives 2.
 */
fun countActiveMeasurements(report: MeasurementReport?): Int {
    val results = report?.results?.values ?: emptyList()
    return results.count { it.durum == OlcumDurumu.CALISIYOR || it.durum == OlcumDurumu.HAM }
}
