/*
 * Renders one selectable chip per option inside a flow row, choosing the option set by kind. Kind
 * 0 lists the commands from CommandCatalog for the model, and any other kind lists the model's
 * statuses. A chip counts as selected when its code equals the selection's operation (for
 * commands) or status (for statuses). Each chip's click handler is remembered inside its own
 * replace group and rebuilt only when the selection, the option or onSelect changes.
 */
package app.automation2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import app.actions.SelectionActions
import app.automation.Condition
import app.i18n.AppLanguages

class FlowRowContent(
    val model: ProductInfo,
    val selection: Condition,
    val onSelect: (Int) -> Unit,
    val kind: Int,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> for (command in CommandCatalog.commandsFor(model)) {
                // Command labels are looked up again on every pass with the current language code,
                // so a language switch shows up at the next recomposition.
                val label = SignalCatalog.commandLabel(command, AppLanguages.current.code)
                val selected = selection.operation == command.code
                composer.startReplaceGroup(-1726952878)
                // The non-short-circuit or calls changed for all three inputs every pass, so each
                // one records its value in the slot table; with || a true first result would skip
                // the later calls and shift the remembered slots.
                val invalid = composer.changed(selection) or composer.changed(command) or composer.changed(onSelect)
                var onClick = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, so the handler is also built on the
                // first composition.
                if (invalid || onClick === Composer.Empty) {
                    onClick = SelectionActions(selection, command, onSelect, 22)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                ChipRow(0, 56, composer, onClick as () -> Unit, null, null, label, selected, false)
            }
            else -> for (status in model.statuses) {
                val label = SignalCatalog.stateDefaultText(status)
                val selected = selection.status == status.code
                composer.startReplaceGroup(-1726939557)
                val invalid = composer.changed(selection) or composer.changed(status) or composer.changed(onSelect)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = SelectionActions(selection, status, onSelect, 23)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                ChipRow(0, 56, composer, onClick as () -> Unit, null, null, label, selected, false)
            }
        }
    }
}
