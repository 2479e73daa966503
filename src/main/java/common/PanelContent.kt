package common

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.CarColorPalette
import app.recording.LocationSuggestion
import app.recording.SafeZoneStore
import app.torvetro.ui.Controls
import app.torvetro.ui.LocationMode
import app.torvetro.ui.SelectChip
import app.torvetro.ui.addLocation
import app.torvetro.ui2.composeWith
import text.Strings

/**
 * Panel bodies of the dashboard, by kind:
 * - 9, the navigation app ("dz.nav.uygulama"): one chip per navigation app in [third] (package, name pairs,
 *   NavigationApps.findNavApps); a pick is stored as "uygulama" in torvetro_nav and set in the state [first].
 * - 26, the night-parking suggestion ([second], a LocationSuggestion): "gy.oneriEkle" adds it as a safe place
 *   ("gy.oneriAd"; [third] the selected place id, [fourth] the location screen mode), "gy.oneriRed" keeps it
 *   off future suggestions (SafeZoneStore.saveTarget).
 */
class PanelContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            9 -> composeWith(composer) {
                val appState = first as MutableState<Any?>
                val context = second as Context
                for ((pkg, name) in (third as MutableState<Any?>).value as List<Pair<String, String>>) {
                    SelectChip(name, appState.value == pkg) {
                        context.getSharedPreferences("torvetro_nav", Context.MODE_PRIVATE).edit().putString("uygulama", pkg).apply()
                        appState.value = pkg
                    }
                }
            }
            else -> {
                val context = first as Context
                val advice = second as LocationSuggestion
                val add: () -> Unit = {
                    addLocation(
                        context, third as MutableState<String?>, fourth as MutableState<LocationMode>,
                        advice.latitude, advice.longitude, Strings.get("gy.oneriAd"),
                    )
                }
                Controls.PillButton(Strings.get("gy.oneriEkle"), true, null, null, false, false, add, composer, 48, 60)
                val decline: () -> Unit = { SafeZoneStore.saveTarget(context, advice) }
                Controls.PillButton(Strings.get("gy.oneriRed"), false, null, null, false, false, decline, composer, 0, 62)
            }
        }
        return Unit
    }
}
