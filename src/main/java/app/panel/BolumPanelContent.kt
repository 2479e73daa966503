/*
 * Renders one settings section as a Compose body called with a scope, a composer and change flags.
 * Variant 0 shows a two-option choice list driven by the SafeZone behavior, followed by a
 * subtitle. Any other variant shows a two-option choice driven by the schedule, then start and end
 * stepper rows while a window exists. Each tap handler is cached in the composer's remembered
 * slots. A handler is rebuilt only when the context, the settings object or the schedule window
 * changes, so GaugeSettingsAction and AlarmShiftAction instances capture the current objects.
 */
package app.panel

import android.content.Context
import app.torvetro.ui.AlarmShiftAction
import app.torvetro.ui.GaugeSettingsAction
import app.automation2.showStepperRow
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.climate.theme.TextStyles2
import app.climate.ui.CarDashboardContent
import app.climate.ui.ComposeHelpers
import app.input.localize
import app.actions.LayoutMath
import app.recording.SafeZone
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.TimeFormatting
import androidx.compose.runtime.Composer
import app.climate.theme.textMuted

// Panel section body: variant 0 picks the mode, any other variant picks the schedule.
class BolumPanelContent(
    val settings: SafeZone,
    val context: Context,
    val callbacks: CarColorPalette,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Both casts below throw ClassCastException unless composerArg is a Composer and changedFlags
     * is a Number. The result is always Unit, so callers depend only on what the call adds to the
     * composition.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedFlags: Any?): Any {
        val modifier = androidx.compose.ui.Modifier
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val intValue = (changedFlags as Number).toInt()
                // Nothing changed and the composer may skip this group
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = listOf(localize("gy.calismasin"), localize("gy.sessiz"))
                    val currentSettings = settings
                    // Index 1 is chosen only when behavior is exactly the string "sessiz". Any
                    // other value, including one that differs only in case, selects index 0, which
                    // matches the order of the two labels in list.
                    val selectedIndex = if (currentSettings.behavior == "sessiz") 1 else 0
                    composer.startReplaceGroup(1632096565)
                    // Using `or` instead of `||` makes both changed checks run on every pass,
                    // which keeps the composer's slot reads in a fixed order. A true result means
                    // the remembered handler holds an outdated context or settings object.
                    val changed = composer.changedInstance(context) or composer.changed(currentSettings)
                    var onSelect = composer.rememberedValue()
                    // On first composition rememberedValue returns Composer.Empty, so the handler
                    // is created then even when no change is reported.
                    if (changed || onSelect === empty) {
                        onSelect = GaugeSettingsAction(currentSettings, context, 2)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    ComponentUtils.SingleChoiceList(
                        list, selectedIndex, onSelect as Function1<*, *>,
                        androidx.compose.foundation.layout.c_2.g(modifier, 1.0F),
                        composer, 3072, 0,
                    )
                    // Uses the same "sessiz" test as selectedIndex, so the subtitle key always
                    // matches the highlighted option.
                    val subtitle = localize(if (currentSettings.behavior == "sessiz") "gy.sessizAlt" else "gy.calismasinAlt")
                    val tiny = D0.L_2.a(
                        TextStyles2.tiny, callbacks.textMuted,
                        0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214,
                    )
                    H.K1_2.b(
                        subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, tiny, composer, 0, 0, 65534,
                    )
                }
            }
            else -> {
                val composer = composerArg as Composer
                val intValue = (changedFlags as Number).toInt()
                // Nothing changed and the composer may skip this group
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val list = listOf(localize("gy.herZaman"), localize("gy.secili"))
                    val currentSettings = settings
                    // A null schedule highlights the first option. Any non-null window selects the
                    // second option.
                    val selectedIndex = if (currentSettings.schedule == null) 0 else 1
                    composer.startReplaceGroup(1632109008)
                    val changed = composer.changedInstance(context) or composer.changed(currentSettings)
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === empty) {
                        onSelect = GaugeSettingsAction(currentSettings, context, 3)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    ComponentUtils.SingleChoiceList(
                        list, selectedIndex, onSelect as Function1<*, *>,
                        androidx.compose.foundation.layout.c_2.g(modifier, 1.0F),
                        composer, 3072, 0,
                    )
                    // The rows below are emitted only when schedule is non-null, so a null
                    // schedule draws just the choice list.
                    val window = currentSettings.schedule
                    if (window != null) {
                        val line = androidx.compose.foundation.layout.Arrangement.Start
                        val integer: Int = 8
                        val defaultStyle = TextStyles.defaultTextStyle
                        s.J_2.a(
                            null,
                            ComposeHelpers.spacing(integer, 1.5F),
                            LayoutMath.fractionSize(1.5F, 8),
                            0, 0, null,
                            S.f_2.c(1368047336, CarDashboardContent(window, callbacks, context, currentSettings, 28), composer),
                            composer, 1572864, 57,
                        )
                        val startLabel = localize("gy.baslangic")
                        val startValue = TimeFormatting.formatTime(window.startMinute)
                        // The start row's two handlers share one replace group and are read from
                        // the composer in a fixed order, decrement then increment. Reordering
                        // these reads, or making either one conditional, would give each handler
                        // the other's slot.
                        composer.startReplaceGroup(233510735)
                        // The window is keyed too because AlarmShiftAction captures it at
                        // construction. Without this check, a new window under the same settings
                        // would leave the steppers acting on the old window.
                        val changedStart = composer.changedInstance(context) or composer.changed(currentSettings) or composer.changed(window)
                        var onDecrementStart = composer.rememberedValue()
                        if (changedStart || onDecrementStart === empty) {
                            onDecrementStart = AlarmShiftAction(currentSettings, window, context, 4)
                            composer.updateRememberedValue(onDecrementStart)
                        }
                        // The result of rememberEnabled is combined with the settings and window
                        // checks, so the increment handler is rebuilt whenever any of them is
                        // true.
                        val enabledStart = ComposeHelpers.rememberEnabled(composer, false, 233513448, context) or
                                composer.changed(currentSettings) or composer.changed(window)
                        var onIncrementStart = composer.rememberedValue()
                        if (enabledStart || onIncrementStart === empty) {
                            onIncrementStart = AlarmShiftAction(currentSettings, window, context, 5)
                            composer.updateRememberedValue(onIncrementStart)
                        }
                        composer.endReplaceGroup()
                        showStepperRow(
                            startLabel, startValue,
                            onDecrementStart as Function0<*>, onIncrementStart as Function0<*>,
                            composer, 0,
                        )
                        val endLabel = localize("gy.bitis")
                        val endValue = TimeFormatting.formatTime(window.endMinute)
                        // Mirrors the start row, using endMinute, its own group key and action
                        // codes 6 and 7, so the end handlers are cached apart from the start
                        // handlers.
                        composer.startReplaceGroup(233518151)
                        val changedEnd = composer.changedInstance(context) or composer.changed(currentSettings) or composer.changed(window)
                        var onDecrementEnd = composer.rememberedValue()
                        if (changedEnd || onDecrementEnd === empty) {
                            onDecrementEnd = AlarmShiftAction(currentSettings, window, context, 6)
                            composer.updateRememberedValue(onDecrementEnd)
                        }
                        val enabledEnd = ComposeHelpers.rememberEnabled(composer, false, 233520608, context) or
                                composer.changed(currentSettings) or composer.changed(window)
                        var onIncrementEnd = composer.rememberedValue()
                        if (enabledEnd || onIncrementEnd === empty) {
                            onIncrementEnd = AlarmShiftAction(currentSettings, window, context, 7)
                            composer.updateRememberedValue(onIncrementEnd)
                        }
                        composer.endReplaceGroup()
                        showStepperRow(
                            endLabel, endValue,
                            onDecrementEnd as Function0<*>, onIncrementEnd as Function0<*>,
                            composer, 0,
                        )
                    }
                }
            }
        }
        return Unit
    }
}
