/*
 * Packs many small callbacks for the settings screens into one function type, chosen by the
 * integer mode given at construction. Most modes take a SettingsActions and open a titled section,
 * navigate to a route or show a dialog, returning Unit. Others set accessibility descriptions on a
 * semantics receiver, read fields of a PanelSlot, Place or IndexRange, or transform a string. The
 * argument type must match the mode, because each branch casts it without a check.
 */
package app.torvetro.ui

import android.content.Intent
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.torvetro.ui.Place
import app.input.localize
import app.torvetro.arac.ui.TemizlikActivity
import app.torvetro.core.AppPage

/** Shared callbacks for the settings screens; [mode] selects which one this instance runs. */
class SettingsSectionBuilder(private val mode: Int) : (Any?) -> Any? {
    /**
     * A wrong argument type for the mode throws ClassCastException. Modes that run a side effect
     * return Unit, and modes that read a value return that value. Any mode above 28 falls to the
     * last branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val actions = arg as SettingsActions
                // Modes 0, 11 and 15 build their section content through actionsContent with the
                // indexes 11, 10 and 9.
                actions.openSection(localize("sy.telefonKontrol"), actionsContent(actions, 11))
                return Unit
            }
            1 -> {
                val text = arg as String
                // Line breaks are removed before cutting to 24 characters, so "ab\ncd" becomes
                // "abcd". Strings of 24 characters or fewer come back whole.
                return text.replace("\n", "").take(24)
            }
            2 -> {
                val actions = arg as SettingsActions
                actions.openSection(localize("ay.s.ozelrenk"), SettingsPages.customColor)
                return Unit
            }
            3 -> {
                val actions = arg as SettingsActions
                actions.openSection(localize("ay.s.dugmeStili"), SettingsPages.buttonStyle)
                return Unit
            }
            4 -> {
                val actions = arg as SettingsActions
                actions.openSection(localize("ay.s.bydGorunum"), SettingsPages.bydView)
                return Unit
            }
            5 -> {
                val actions = arg as SettingsActions
                actions.openSection(localize("ay.s.dikkat"), SettingsPages.caution)
                return Unit
            }
            6 -> {
                val actions = arg as SettingsActions
                actions.openSection(localize("bs.baslik"), SettingsPages.headerSection)
                return Unit
            }
            7 -> {
                val actions = arg as SettingsActions
                actions.openSection(localize("ue.ayar"), SettingsPages.extraSettings)
                return Unit
            }
            8 -> {
                val actions = arg as SettingsActions
                val context = actions.context
                val controller = actions.controller
                // Before the cleaning activity starts, the controller checks whether the vehicle
                // is driving. While driving, only a message is shown.
                if (controller.isDriving()) {
                    // Cleaning mode is not allowed while driving.
                    controller.showMessage(localize("ek.temizlikSuruste"))
                } else {
                    // runCatching discards any failure to start the activity, such as a missing
                    // activity, so the callback returns Unit either way.
                    runCatching { context.startActivity(Intent(context, TemizlikActivity::class.java)) }
                }
                return Unit
            }
            9 -> {
                val actions = arg as SettingsActions
                // Unlike the section modes, this one does not navigate; it shows the info dialog
                // through the controller's dialog host.
                actions.controller.dialogHost.show(SettingsPages.infoDialog)
                return Unit
            }
            10 -> {
                val actions = arg as SettingsActions
                // Modes 10, 13 and 14 navigate by route string instead of opening a section.
                actions.navigate("istasyon")
                return Unit
            }
            11 -> {
                val actions = arg as SettingsActions
                actions.openSection(localize("ka.nobetAyar"), actionsContent(actions, 10))
                return Unit
            }
            12 -> {
                val actions = arg as SettingsActions
                // The title here comes from the AppPage entry rather than a localized key.
                actions.openSection(AppPage.YARDIMCI.title(), SettingsPages.assistant)
                return Unit
            }
            13 -> {
                val actions = arg as SettingsActions
                actions.navigate("kayitlar")
                return Unit
            }
            14 -> {
                val actions = arg as SettingsActions
                actions.navigate("bydKayitlar")
                return Unit
            }
            15 -> {
                val actions = arg as SettingsActions
                actions.openSection(localize("ay.s.kalite"), actionsContent(actions, 9))
                return Unit
            }
            16 -> {
                val semantics = arg as SemanticsPropertyReceiver
                // Modes 16, 17 and 20 set only a content description. Modes 22 and 24 also mark
                // the node as a button.
                semantics.contentDescription = localize("ya.geri")
                return Unit
            }
            17 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = localize("bol.geri")
                return Unit
            }
            18 -> {
                val slot = arg as PanelSlot
                // Modes 18, 19 and 23 read from the slot's panel: its id, whether it is
                // Panel.NONE, and its label.
                return slot.panel.id
            }
            19 -> {
                val slot = arg as PanelSlot
                return slot.panel == Panel.NONE
            }
            20 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = localize("bol.secici")
                return Unit
            }
            21 -> {
                // This mode only checks the argument type and places nothing.
                arg as Placeable.PlacementScope
                return Unit
            }
            22 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = localize("bol.ac")
                semantics.role = Role.Button
                return Unit
            }
            23 -> {
                val slot = arg as PanelSlot
                return slot.panel.label
            }
            24 -> {
                val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = localize("bol.ayirac")
                semantics.role = Role.Button
                return Unit
            }
            25 -> {
                val place = arg as Place
                return place.title()
            }
            26 -> {
                val text = arg as String?
                return text!!.toInt()
            }
            27 -> {
                val range = arg as IndexRange
                // Mode 27 and the fallback branch both return the range end, while mode 28 returns
                // the start.
                return range.end
            }
            28 -> {
                val range = arg as IndexRange
                return range.start
            }
            else -> {
                val range = arg as IndexRange
                return range.end
            }
        }
    }
}
