/*
 * Packs many composable bodies into one function-object class: caseId picks the branch in invoke2,
 * and captured is cast to whatever type that branch needs, so a caseId paired with the wrong
 * captured value fails with ClassCastException. invoke, the Compose-facing entry, runs invoke2
 * with a null argument through composeWith, so branches 1, 3, 6 and 10, which cast arg0, need it
 * passed to invoke2 directly. Every branch returns Unit except 6, which returns a Modifier.
 */
package app.torvetro.ui

import app.climate.ui.ContextAction
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.torvetro.arac.guncelleme.PendingState
import core.RecordHistory
import core.recordLabelKey
import core.withShape
import data.CardInfo
import data.TopItemState
import data.VehicleSummary
import app.consumption.ui.BydScreens.formatClock
import app.input.localize
import app.torvetro.ui2.composeWith
import screens.StateRowContent
import app.climate.theme.AppIcons
import update.ReleaseNotesDialog
import widgets.CardInfoSheet
import widgets.EffectChip
import widgets.EffectKind
import widgets.WidgetState
import androidx.compose.runtime.MutableIntState

class ComposableLambda2(
    val captured: Any?,
    val caseId: Int,
) : (Composer, Int) -> Unit {
    /** The compiled body form that CameraScreenContent 10 wraps in a composable lambda: [invoke2] with no argument. */
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) { invoke2(null) }

    @Composable
    fun invoke2(arg0: Any?): Any {
        // A caseId outside 0–10 falls to else, which treats captured as WidgetState and shows the
        // GOLGE chip only when showShadow is true.
        when (caseId) {
            0 -> {
                val settings = DriveSettingsStore.currentSettings()
                val context = captured as Context
                // Keyed on context, remember keeps one ContextAction with code 9 across
                // recompositions and rebuilds it only when the context changes.
                val resetAction = remember(context) { ContextAction(context, 9) }
                SettingsContent(settings, resetAction)
            }
            1 -> {
                val pending = captured as PendingState
                ReleaseNotesDialog(arg0 as () -> Unit, pending.release, pending.notes)
            }
            2 -> TopItemContent(captured as TopItemState)
            3 -> (captured as @Composable (() -> Unit) -> Unit)(arg0 as () -> Unit)
            // The trailing content invokes StateRowContent(captured, 1) straight on the current
            // composer.
            4 -> SettingsRow(localize("sy.hatirlanan"), localize("ys.s.korumaAlt")) {
                StateRowContent(captured as MutableIntState, 1).invoke(currentComposer, 0)
            }
            5 -> {
                // All four rows share one guard; each click action is remembered on guard and
                // differs only by its code, 3 through 6.
                val guard = captured as GuardSettingsState
                SettingsRow(
                    localize("ay.s.algila"),
                    localize("ay.s.algila.alt"),
                    icon = AppIcons.detectIcon(),
                    onClick = remember(guard) { GuardSettingsAction(guard, 3) },
                    trailing = GuardRowTrailing.detect,
                )
                SettingsRow(
                    localize("ay.s.alan"),
                    localize("ay.s.alan.alt"),
                    true,
                    AppIcons.areaIcon.value,
                    remember(guard) { GuardSettingsAction(guard, 4) },
                    GuardRowTrailing.area,
                )
                SettingsRow(
                    localize("ay.s.guvenliyer"),
                    localize("ay.s.guvenliyer.alt"),
                    true,
                    AppIcons.safePlaceIcon(),
                    remember(guard) { GuardSettingsAction(guard, 5) },
                    GuardRowTrailing.safePlace,
                )
                SettingsRow(
                    localize("ay.s.nobetuyari"),
                    localize("ay.s.nobetuyari.alt"),
                    true,
                    AppIcons.watchAlertIcon(),
                    remember(guard) { GuardSettingsAction(guard, 6) },
                    GuardRowTrailing.watchAlert,
                )
            }
            6 -> {
                val modifier = arg0 as Modifier
                // Dark theme picks d0.u_2.c at alpha 0.26 and light picks d0.u_2.b at 0.34; keying
                // remember on both rebuilds ShadeDraw when the theme flips.
                val dark = AppThemeLocals.theme.current.dark
                val color = if (dark) d0.u_2.c else d0.u_2.b
                val alpha = if (dark) 0.26f else 0.34f
                val draw = remember(color, alpha) { ShadeDraw(alpha, 0, color) }
                // Wraps arg0 with draw through a_2.a, then applies withShape with the captured
                // Shape, and returns that Modifier instead of Unit.
                return androidx.compose.ui.draw.a_2.a(modifier, draw).withShape(captured as androidx.compose.ui.graphics.Shape)
            }
            7 -> VehicleSummaryContent(captured as VehicleSummary)
            8 -> StatusSummaryContent(captured as StatusSummary)
            9 -> {
                val history = captured as RecordHistory
                // Rows follow RecordOrder(2) rather than stored order; an empty history draws no
                // rows.
                history.records.sortedWith(RecordOrder(2)).forEachIndexed { index, entry ->
                    val key = recordLabelKey(entry)
                    // The label key's saat placeholder is filled with the formatted entry time.
                    val text = localize(key, "saat" to formatClock(entry.time))
                    // A subtitle is shown only when direction is non-null, through key
                    // kr.yon.<direction>; the third argument is false only for the first row.
                    SettingsRow(
                        text,
                        entry.direction?.let { localize("kr.yon.$it") },
                        index > 0,
                    )
                }
            }
            10 -> CardInfoSheet(captured as CardInfo, arg0 as () -> Unit)
            else -> if ((captured as WidgetState).options.showShadow) {
                EffectChip(EffectKind.GOLGE, null)
            }
        }
        return Unit
    }
}
