/*
 * Draws one header cell inside a BoxWithConstraints. The available width and height are split by
 * the column and row counts, and an ActionButton shows the three texts joined together. Its two
 * click callbacks, a RoofCommandAction and a DispatchTask, are remembered across recompositions.
 * Each is rebuilt only when one of the Compose-tracked inputs it captures changes. The button's
 * content is a DashboardContentLambda that shares the menu and flag states.
 */
package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenNavigator
import app.ui2.DashboardContentLambda
import app.recording.ModifierExtensions
import app.transfer.DispatchTask
import app.torvetro.arac.gosterge.ViewState2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ResponsiveHeaderContent(
    val columnCount: Int,
    val rowCount: Int,
    val subtitle: String?,
    val primaryText: String,
    val secondaryText: String,
    val tertiaryText: String,
    val expandedState: MutableState<Any?>,
    val highlighted: Boolean,
    val dataSource: ViewState2,
    val context: Context,
    val navigator: ScreenNavigator,
    val flagState: MutableState<Any?>,
    val selection: MutableState<Any?>,
    val menuState: MutableState<Any?>
) : Function3<androidx.compose.foundation.layout.BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Kapsam parametresi değişmediyse ve atlanabiliyorsa yeniden çizme
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Counts below 1 are treated as 1, so a zero never divides. For example, maxWidth 300
            // gives a cell 300 wide with columnCount 0 and 100 wide with columnCount 3; rows use
            // the same rule.
            val cellWidth = scope.maxWidth.value / (if (columnCount < 1) 1 else columnCount)
            val cellHeight = scope.maxHeight.value / (if (rowCount >= 1) rowCount else 1)
            val modifier = androidx.compose.ui.Modifier
            val alignment = androidx.compose.ui.Alignment.TopStart
            val sized = androidx.compose.foundation.layout.c_2.p(with(androidx.compose.foundation.layout.b_2.a) { modifier.align(alignment) }, cellWidth, cellHeight)
            // A non-null subtitle dims the cell to 0.55 alpha; without one it stays fully opaque.
            val withAlpha = ModifierExtensions.withAlpha(sized, if (subtitle == null) 1.0f else 0.55f)
            // The three texts are joined with spaced middle dots, as in "A · B · C".
            val item = primaryText + " \u00b7 " + secondaryText + " \u00b7 " + tertiaryText
            composer.startReplaceGroup(1579412750)
            val inputsChanged = composer.changed(expandedState) or composer.changed(highlighted) or composer.changed(dataSource) or
                composer.changedInstance(context) or composer.changed(navigator) or composer.changed(flagState)
            // The subtitle is part of the key only for this first callback, because
            // RoofCommandAction captures it and DispatchTask does not.
            val invalid = composer.changed(subtitle) or inputsChanged
            var remembered = composer.rememberedValue()
            // Composer.Empty marks the first composition of this group, so the callback is created
            // and stored even when no input changed.
            if (invalid || remembered === Composer.Empty) {
                remembered = RoofCommandAction(highlighted, dataSource, context, navigator, subtitle, expandedState, flagState)
                composer.updateRememberedValue(remembered)
            }
            val a_ = remembered as Function0<Unit>
            composer.endReplaceGroup()
            composer.startReplaceGroup(1579435570)
            // The dispatch callback depends on selection instead of the expanded, highlight and
            // flag states, so changes to those states leave it in place.
            val selectionChanged = composer.changed(dataSource) or composer.changed(selection) or composer.changed(navigator) or composer.changedInstance(context)
            var rememberedDispatch = composer.rememberedValue()
            if (selectionChanged || rememberedDispatch === Composer.Empty) {
                val task = DispatchTask(dataSource, navigator, context, selection, 21)
                composer.updateRememberedValue(task)
                rememberedDispatch = task
            }
            val action = rememberedDispatch as Function0<Unit>
            composer.endReplaceGroup()
            // The dimmed modifier, the first callback, the joined text and the dispatch action go
            // to ActionButton. The content lambda is keyed with a fixed group key.
            ActionButton(
                withAlpha, a_, item, false, action,
                S.f_2.c(-856922928, DashboardContentLambda(dataSource, tertiaryText, secondaryText, menuState, flagState, 4), composer),
                composer, 199680, 0
            )
        }
    }
}
