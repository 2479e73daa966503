/*
 * Supplies the body of a column-based composable as a function object, with two layouts chosen by
 * mode. Mode 0 shows AppPicker, and any other mode shows ownershipSection. Both paths remember a
 * TypeSelectionHandler built from the same view model, context and three shared states. The
 * handler is rebuilt only when the view model or context changes or nothing is stored yet. The two
 * paths pass the handler different mode numbers, 1 for the picker and 2 for the ownership section.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState
import app.climate.ui.ComposeHelpers
import app.ui2.ResetAction

/**
 * The three MutableState holders are passed on unchanged to the handlers and shared with the
 * caller, so updates made there are visible to it.
 */
class AcilirContent(
    private val viewModel: ScreenState,
    private val context: Context,
    private val isOpen: MutableState<Boolean>,
    private val selection: MutableState<Any?>,
    private val pending: MutableState<Any?>,
    private val mode: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: ColumnScope, composer: Composer, program: Int) {
        when (mode) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((program and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(463872693)
                    // Both checks are evaluated on every pass, so each input's previous value is
                    // recorded even when the remembered handler is reused.
                    val changed = composer.changed(viewModel) or composer.changedInstance(context)
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === Composer.Empty) {
                        onSelect = TypeSelectionHandler(viewModel, context, isOpen, selection, pending, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The dismiss action depends only on pending, so it is built once when its
                    // slot is empty and reused on every later pass.
                    var onDismiss = ComposeHelpers.startNextGroup(463874107, composer, false)
                    if (onDismiss === Composer.Empty) {
                        onDismiss = ResetAction(pending, 15)
                        composer.updateRememberedValue(onDismiss)
                    }
                    composer.endReplaceGroup()
                    AppPicker(false, onSelect as (Any?) -> Unit, onDismiss as () -> Unit, composer, 384, 1)
                }
            }
            else -> {
                // The scope-change bits (mask 6) are filled in here when the caller left them
                // unset: 4 if the scope changed, 2 if not.
                var changedFlags = program
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(scope)) 4 else 2
                }
                // Example: program 16 with an unchanged scope gives flags 18, and 18 and 19 equals
                // 18, so the group is skipped when the composer allows it. Program 0 gives 2,
                // which is recomposed.
                if ((changedFlags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(463880564)
                    val changed = composer.changed(viewModel) or composer.changedInstance(context)
                    var onSelect = composer.rememberedValue()
                    if (changed || onSelect === Composer.Empty) {
                        onSelect = TypeSelectionHandler(viewModel, context, isOpen, selection, pending, 2)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    // Only the scope bits (flags and 14) are forwarded, so ownershipSection sees
                    // whether the scope changed and nothing else.
                    ownershipSection(scope, onSelect as (Any?) -> Unit, composer, changedFlags and 14)
                }
            }
        }
    }
}
