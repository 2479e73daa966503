/*
 * Renders one of five trigger contents, chosen by kind when invoked during composition. Each
 * branch casts the untyped items and target to the types it expects, so callers must pass the
 * matching pair for a kind; a wrong type throws ClassCastException during composition. The network
 * and stored-decision branches read Compose state values, so they recompose when those values
 * change. The stored-decision branch also writes its state from a click.
 */
package app.automation2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.actions.FrameStats
import app.automation.AutomationRule
import androidx.compose.runtime.MutableIntState
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.i18n.AppLanguages
import app.input.localize
import app.trip.AppPreferences
import app.climate.theme.success
import app.climate.theme.textMuted
import app.climate.theme.warning

/**
 * Combined lambda for trigger content. kind=0: selected flow name, 1: signal name, 2: network, 3: stored decisions, other: localized lines
 */
class ContentLambda(
    private val items: Any?,
    private val kind: Int,
    private val target: Any?,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // selected flow name
                kotlin.run {
                    // Shows the name of the first rule whose code equals target, or the localized
                    // placeholder when no rule matches. For example, a target of "a" with no rule
                    // coded "a" shows the "v9.oto.akisSec" text. Target must be a non-null String
                    // here.
                    @Suppress("UNCHECKED_CAST")
                    val flow = (items as List<AutomationRule>)
                        .firstOrNull { f -> f.code == target as String }
                    Text(flow?.name ?: localize("v9.oto.akisSec"))
                }
            }
            1 -> {
                // signal name, or the fallback text when no signal is set
                kotlin.run {
                    // Target may be null in this branch only, and then items must be a String that
                    // is shown as is. A non-null code is resolved through the signal catalog in
                    // the current language.
                    val sig = target as String?
                    val displayText = if (sig != null) SignalCatalog.signalTextByCode(sig, AppLanguages.current.code)
                        else items as String
                    Text(text = displayText)
                }
            }
            2 -> {
                // network
                kotlin.run {
                    @Suppress("UNCHECKED_CAST")
                    val net = target as MutableState<FrameStats>
                    val colors = items as CarColorPalette
                    // Any networkType outside the four listed strings, including an unexpected
                    // one, falls to the "ys.s.ag.bilinmiyor" key.
                    showLabeledValueRow(localize("ys.s.ag"), localize(when (net.value.networkType) {
                        "wifi" -> "ys.s.ag.wifi"
                        "mobil" -> "ys.s.ag.mobil"
                        "diger" -> "ys.s.ag.diger"
                        "yok" -> "ys.s.ag.yok"
                        else -> "ys.s.ag.bilinmiyor"
                    }))
                    // The SSID row appears only on "wifi", and a null SSID shows a dash.
                    if (net.value.networkType == "wifi") {
                        showLabeledValueRow(localize("ys.s.wifiAdi"), net.value.wifiSsid ?: "—")
                    }
                    if (net.value.networkType == "wifi") {
                        // The thresholds are inclusive and checked from the top down. -60 gives
                        // "iyi" and -65 gives "orta", both with no colour override. -75 gives
                        // "zayif" and -85 gives "cokZayif", both drawn in the warning colour. A
                        // null dBm skips the row.
                        net.value.wifiSignalDbm?.let { dbm ->
                            val level = when {
                                dbm >= -60 -> "iyi"
                                dbm >= -70 -> "orta"
                                dbm >= -80 -> "zayif"
                                else -> "cokZayif"
                            }
                            val color = if (level == "zayif" || level == "cokZayif") colors.warning else null
                            showLabeledValueRow(
                                localize("ys.s.wifiSinyal"),
                                localize("ys.s.sinyal.$level") + " · " + dbm + " dBm",
                                color,
                            )
                        }
                    } else {
                        // Off wifi, the radio row appears only when the radio state is known; null
                        // skips it.
                        net.value.wifiRadioEnabled?.let { enabled ->
                            showLabeledValueRow(localize("ys.s.wifi"), localize(if (enabled) "ys.s.wifiBagliDegil" else "ys.s.wifiKapali"))
                        }
                    }
                    showLabeledValueRow(localize("ys.s.ip"), net.value.ipAddress ?: "—")
                    // internetConnected has three states, and null gets its own text with no
                    // colour override.
                    val internetText = when (net.value.internetConnected) {
                        true -> localize("ys.s.internetVar")
                        false -> localize("ys.s.internetYok")
                        null -> localize("ys.s.internetBilinmiyor")
                    }
                    val internetColor = when (net.value.internetConnected) {
                        true -> colors.success
                        false -> colors.warning
                        null -> null // no color override
                    }
                    showLabeledValueRow(localize("ys.s.internet"), internetText, internetColor)
                }
            }
            3 -> {
                // stored decisions
                kotlin.run {
                    // The reset row is shown only while the count is above zero. Clicking it
                    // zeroes prefs.autoStart and the count, so the row disappears on the next
                    // recomposition.
                    val stored = target as MutableIntState
                    val prefs = items as AppPreferences
                    showLabeledValueRow(localize("sy.hatirlanan"), localize("sy.hatirlananDeger", "n" to stored.value))
                    if (stored.value > 0) {
                        drawLabeledText(
                            label = localize("sy.kararlariSifirla"),
                            icon = AppIcons.restartIcon(),
                            onClick = {
                                prefs.autoStart = 0
                                stored.value = 0
                            },
                        )
                    }
                }
            }
            else -> {
                // localized lines
                kotlin.run {
                    // Target is the palette here, and items must be a list of Opening. Each
                    // entry's labelKey is localized and drawn in the muted colour.
                    val colors = target as CarColorPalette
                    @Suppress("UNCHECKED_CAST")
                    (items as List<Opening>).forEach { r ->
                        showCapitalizedLabel(color = colors.textMuted, text = localize(r.labelKey))
                    }
                }
            }
        }
    }
}
