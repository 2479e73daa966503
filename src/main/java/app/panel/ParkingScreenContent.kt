/*
 * Renders one of two settings sections into a column, chosen by the mode fixed at construction.
 * The learning section reads camera status for phase, progress and items, and shift status for
 * whether starting is offered. The parking section reads the registration plan and the detection
 * settings. State values are read during composition, so a change redraws the section. Each click
 * handler is an action object remembered against the states or navigation it uses.
 */
package app.panel

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.actions.ContextStateAction
import app.automation2.showLabeledValueRow
import app.automation2.showSwitchRow
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles2
import app.commands.KartActionDispatcher
import app.commands.SimpleAction
import app.input.localize
import app.layout.LayoutHelpers
import app.recording.CameraStatus
import app.recording.DetectionSettings
import app.recording.RegistrationPlan
import app.recording.ShiftStatus
import app.torvetro.ui.ControllerStateAction
import app.torvetro.ui.SettingsScreenContent
import app.torvetro.ui2.showTextButton
import app.torvetro.ui2.showTitleCard
import app.climate.theme.accent
import app.climate.theme.success
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning

// Mode 0 renders the learning section, mode 1 the parking section.
class ParkingScreenContent private constructor(
    private val mode: Int,
    private val theme: CarColorPalette,
    private val statusState: State<*>,
    private val navigation: ScreenState,
    private val scheduleState: State<*>,
    private val context: Context
) {
    /**
     * Picks mode 0. It differs from the other constructor only by taking context last, so argument
     * order alone decides which section is drawn.
     */
    constructor(
        theme: CarColorPalette, statusState: State<*>, navigation: ScreenState, scheduleState: State<*>,
        context: Context
    ) : this(0, theme, statusState, navigation, scheduleState, context)

    constructor(
        theme: CarColorPalette, context: Context, statusState: State<*>, navigation: ScreenState,
        scheduleState: State<*>
    ) : this(1, theme, statusState, navigation, scheduleState, context)

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val k = navigation
        val l = scheduleState
        val i1 = context
        val j1 = statusState
        val h1 = theme
        // Any mode other than 0 falls through to the parking section.
        when (mode) {
            0 -> {
                Text(localize("aa.ogrenAlt"), style = TextStyles2.tiny.copy(color = h1.textSecondaryColor))
                // The casts are unchecked: in mode 0, scheduleState must hold a CameraStatus and
                // statusState a ShiftStatus, or ClassCastException is thrown. Phase "ogreniyor"
                // shows progress, "hazir" shows results, and any other phase shows the start
                // controls.
                val phase = (l.value as CameraStatus).phase
                if (phase == "ogreniyor") {
                    // The percentage truncates toward zero, so progress 0.456 reads as 45.
                    Text(
                        localize(
                            "aa.ogreniyor",
                            Pair("yuzde", ((l.value as CameraStatus).progress * 100).toInt())
                        ), style = TextStyles2.label.copy(color = h1.accent)
                    )
                    // progress bar
                    Box(
                        LayoutHelpers.sizedModifier(1.5f, 10, Modifier.fillMaxWidth())
                            .clip(CircleShape)
                            .background(h1.surface)
                    ) {
                        // The fill fraction is clamped to 0.02..1, so progress 0 still shows a 2%
                        // sliver and 1.3 fills the track exactly.
                        Box(
                            Modifier.fillMaxHeight()
                                .fillMaxWidth((l.value as CameraStatus).progress.coerceIn(0.02f, 1f))
                                .background(h1.accent)
                        )
                    }
                    // Remembered without keys, so one SimpleAction(11) lives as long as this
                    // button stays in the composition.
                    showTextButton(localize("aa.ogrenIptal"), onClick = remember { SimpleAction(11) })
                } else if (phase == "hazir") {
                    // An empty item list gets its own message instead of a count of 0.
                    Text(
                        if ((l.value as CameraStatus).items.isEmpty()) localize("aa.ogrenBos")
                        else localize(
                            "aa.ogrenHazir",
                            Pair("n", (l.value as CameraStatus).items.size)
                        ), style = TextStyles2.label.copy(color = h1.text)
                    )
                    FlowRow(
                        horizontalArrangement = LayoutHelpers.spacedArrangement(1.5f, 10),
                        verticalArrangement = LayoutHelpers.spacedArrangement(1.5f, 10)
                    ) {
                        // Draws SettingsScreenContent in mode 8, with the context and camera
                        // status, into this FlowRow's scope so its children wrap with the spacing
                        // set above.
                        SettingsScreenContent(i1, l, 8).invoke(this, currentComposer, 0)
                    }
                } else {
                    // True only while the shift status mode is "izliyor". It is passed as the
                    // button's second argument, and when false a warning line is shown beneath.
                    val c1 = (j1.value as ShiftStatus).mode == "izliyor"
                    // The action is rebuilt only when the shift state or navigation object
                    // changes.
                    showTextButton(
                        localize("aa.ogrenBasla"), c1,
                        remember(j1, k) { ControllerStateAction(k, j1, 3) }
                    )
                    if (!c1) Text(
                        localize("aa.ogrenNobet"),
                        style = TextStyles2.tiny.copy(color = h1.warning)
                    )
                }
            }

            else -> {
                Text(localize("kk.park"), style = TextStyles2.label.copy(color = h1.text))
                Text(
                    localize("kk.parkAlt"),
                    style = TextStyles2.tiny.copy(color = h1.textSecondaryColor)
                )
                // In mode 1, statusState must hold a RegistrationPlan and scheduleState a
                // DetectionSettings. The three labels pair with the keys "kapali", "nobet" and
                // "surekli", the plan's current mode marks the selection, and ParkingSettingAction
                // variant 1 is the handler.
                val s1 = localize("kk.mod.kapali")
                val s2 = localize("kk.mod.nobet")
                val s3 = localize("kk.mod.surekli")
                showDialog(
                    listOf(
                        Pair("kapali", s1),
                        Pair("nobet", s2),
                        Pair("surekli", s3)
                    ), (j1.value as RegistrationPlan).mode,
                    remember(i1, j1) { ParkingSettingAction(j1, i1, 1) }
                )
                // The description key is built from the mode, so mode "nobet" looks up
                // "kk.ac.park.nobet".
                Text(
                    localize("kk.ac.park." + (j1.value as RegistrationPlan).mode),
                    style = TextStyles2.tiny.copy(color = h1.textMuted)
                )
                // The parked-guard switch appears only in "surekli" mode and uses
                // ParkingSettingAction variant 2, remembered against the same context and plan
                // state.
                if ((j1.value as RegistrationPlan).mode == "surekli") {
                    showSwitchRow(
                        localize("kk.parktaNobet"),
                        localize("kk.parktaNobetAlt"),
                        (j1.value as RegistrationPlan).parkedGuard,
                        remember(i1, j1) { ParkingSettingAction(j1, i1, 2) }
                    )
                }
                // Label and colour follow DetectionSettings.active: success colour when active,
                // null otherwise, with an empty value text.
                showLabeledValueRow(
                    localize(if ((l.value as DetectionSettings).active) "kk.nobetAcik" else "kk.nobetKapali"),
                    "",
                    if ((l.value as DetectionSettings).active) h1.success else null
                )
                Text(
                    localize("kk.nobetGecici"),
                    style = TextStyles2.tiny.copy(color = h1.textSecondaryColor)
                )
                // shift is active while parking mode is off: offer a fix
                if ((l.value as DetectionSettings).active && (j1.value as RegistrationPlan).mode == "kapali") {
                    // The card and its button disappear on recomposition once either condition
                    // stops holding.
                    showTitleCard(
                        localize("kk.uyariBaslik"),
                        message = localize("kk.uyariMetin")
                    )
                    showLinkButton(
                        localize("kk.uyariDuzelt"), true,
                        remember(i1, j1) { ContextStateAction(j1, i1, 23) }
                    )
                }
                // The label gets two spaces and a single right-pointing angle quote appended.
                // KartActionDispatcher(5) depends only on navigation, so it is remembered against
                // k alone.
                showLinkButton(
                    localize("kk.nobetGir") + "  \u203a",
                    onClick = remember(k) { KartActionDispatcher(k, 5) }
                )
                Text(localize("kk.nobetGirAlt"), style = TextStyles2.tiny.copy(color = h1.textSecondaryColor))
            }
        }
    }
}
