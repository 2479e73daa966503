/*
 * Serves as many different one-argument lambdas from one class, with invoke choosing a branch by
 * the id fixed at construction. Each branch casts arg to the type it expects, so passing the wrong
 * type for an id throws ClassCastException. Several branches set a localized contentDescription on
 * a semantics receiver and return Unit. Others map an item to a label, key or sort value, or cause
 * side effects on shared selection state, automation or gauges. Any id not listed, including
 * negative ones, falls to the else branch.
 */
package app.torvetro.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.torvetro.arac.gosterge.Gauge
import app.torvetro.automation.AutomationEngine
import app.torvetro.automation.AutomationRule
import app.torvetro.automation.AutomationRules
import app.input.localize
import app.torvetro.i18n.localizeFormat
import app.torvetro.model.OptionEntry
import app.torvetro.options.OptionItem
import app.torvetro.shortcuts.Shortcut
import app.torvetro.shortcuts.ShortcutTarget
import app.torvetro.shortcuts.shortcutKey
import java.io.File

// Birkaç küçük tek parametreli lambda'nın ortak gövdesi; [id] hangisinin çalışacağını seçer.
internal class SemanticsLambdas(private val id: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> (arg as ChoiceItem).label
            1 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = localize("dz.kaldir")
                Unit
            }
            2 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = localize("dz.boyutTutamaci")
                Unit
            }
            3 -> {
                // Destructures a pair of numbers, truncates each toward zero with toInt, and joins
                // them with the separator character; for example, 1920.7 and 1080 become 1920 and
                // 1080.
                val (width, height) = arg as Pair<*, *>
                (width as Number).toInt().toString() + "\u00d7" + (height as Number).toInt()
            }
            4 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = localize("dz.baglamBilgi")
                Unit
            }
            5 -> {
                // Ids 5 and 6 both write the shared SelectionState.key: one from a raw String, the
                // other from an item's own key.
                SelectionState.key.value = arg as String
                Unit
            }
            6 -> {
                SelectionState.key.value = (arg as KeyedItem).key
                Unit
            }
            // The item's labelKey goes through localizeFormat rather than localize.
            7 -> localizeFormat((arg as OptionItem).labelKey)
            8 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = localize("gy.ad")
                Unit
            }
            9 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = localize("gy.baslik")
                Unit
            }
            // The localization key is built by appending the Int to the prefix.
            10 -> localize("gy.gun." + (arg as Int))
            // Ids 11 and 12 return one element of a pair as a Comparable, usable as sort
            // selectors. A null or non-Comparable element fails the cast.
            11 -> (arg as Pair<*, *>).first as Comparable<*>
            12 -> (arg as Pair<*, *>).second as Comparable<*>
            13 -> (arg as Shortcut).id
            14 -> shortcutKey(arg as ShortcutTarget)
            15 -> {
                // Görüntüyü yatayda aynalar.
                (arg as GraphicsLayerScope).scaleX = -1.0f
                Unit
            }
            16 -> localize("ku.izin." + (arg as String))
            17 -> (arg as OptionEntry).value
            18 -> (arg as File).isFile
            // Renders one byte as two lowercase hex digits. Negative bytes use their unsigned
            // value, so -1 gives "ff" and 10 gives "0a".
            19 -> "%02x".format(arg as Byte)
            20 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = localize("mk.sec")
                Unit
            }
            21 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = localize("oto5.ozet.ad")
                Unit
            }
            22 -> {
                (arg as SemanticsPropertyReceiver).contentDescription = localize("od.kutuphane")
                Unit
            }
            // Returns whatever AutomationRules.parse yields for the string, unchanged.
            23 -> AutomationRules.parse(arg as String)
            24 -> {
                // Runs the rule for its side effect and discards any result.
                AutomationEngine.execute(arg as AutomationRule)
                Unit
            }
            25 -> localize("v9.oto." + (arg as String))
            26 -> {
                (arg as Gauge).refresh()
                Unit
            }
            27 -> {
                arg as Boolean
                Unit
            }
            28 -> {
                (arg as Gauge).refresh()
                Unit
            }
            else -> {
                (arg as SemanticsPropertyReceiver).contentDescription = localize("kdz.adIpucu")
                Unit
            }
        }
    }
}
