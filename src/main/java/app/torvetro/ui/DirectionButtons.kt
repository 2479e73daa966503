/*
 * Renders a row of selectable camera labels inside a FlowRow, as a composable lambda driven
 * directly through the Composer. Mode 0 lists every priority in CameraDefaults.PRIORITIES and
 * marks the one equal to selection.primary. Any other mode first offers a "none" label that clears
 * the second camera, then lists every priority except the primary one. Each click callback is
 * cached in the composition and rebuilt only when onSelect, the selection or its priority changes.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import camera.CameraDefaults
import app.recording.CameraSelection
import app.input.localize

// Mode 0 picks the main camera; any other mode picks the optional second camera.
class DirectionButtons(
    val selection: CameraSelection,
    val onSelect: (Int) -> Unit,
    val mode: Int,
) : (FlowRowScope, Composer, Int) -> Unit {

    /**
     * Priorities 3, 2 and 1 each map to their own localization key; any other value, including an
     * unexpected one, falls back to the "aa.kam.on" key.
     */
    private fun label(oncelik: Int): String = localize(
        when (oncelik) {
            3 -> "aa.kam.sag"
            2 -> "aa.kam.sol"
            1 -> "aa.kam.arka"
            else -> "aa.kam.on"
        }
    )

    override fun invoke(c: FlowRowScope, composer: Composer, a: Int) {
        when (mode) {
            0 -> {
                // When the change flags show no new input and the composer is skipping, the whole
                // body is skipped and the earlier output is kept.
                if ((a and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (priority in CameraDefaults.PRIORITIES) {
                        // Each loop iteration opens its own replace group, so each priority keeps
                        // its own remembered callback slot instead of sharing one.
                        composer.startReplaceGroup(-1681892713)
                        val changed = composer.changed(onSelect) or composer.changed(selection) or composer.changed(priority)
                        var action = composer.rememberedValue()
                        // Composer.Empty marks the first composition with no stored value yet; a
                        // changed input forces a new callback so it does not act on an old
                        // selection.
                        if (changed || action === Composer.Empty) {
                            // The trailing 0 passed to CameraPickLambda is the only difference
                            // from the second-camera row, which passes 1.
                            action = CameraPickLambda(onSelect, selection, priority, 0)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        SelectableLabel(label(priority), selection.primary == priority, false, action as () -> Unit, composer, 0, 4)
                    }
                }
            }
            else -> {
                if ((a and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The "none" callback is remembered in its own group before the loop, so
                    // adding or removing priority items does not shift its slot.
                    composer.startReplaceGroup(-2036230405)
                    val changed = composer.changed(onSelect) or composer.changed(selection)
                    var clear = composer.rememberedValue()
                    if (changed || clear === Composer.Empty) {
                        clear = CameraClearLambda(onSelect, 0, selection)
                        composer.updateRememberedValue(clear)
                    }
                    composer.endReplaceGroup()
                    // The "none" label is shown as selected exactly when no second camera is set.
                    SelectableLabel(localize("dc.karmaYok"), selection.secondary == null, false, clear as () -> Unit, composer, 0, 4)
                    // The primary camera cannot also be the second one; for example, if the
                    // primary is 2, the list offers every priority except 2.
                    val remaining = CameraDefaults.PRIORITIES.filter { it != selection.primary }
                    for (r in remaining) {
                        composer.startReplaceGroup(-1681876297)
                        val changedItem = composer.changed(onSelect) or composer.changed(selection) or composer.changed(r)
                        var action = composer.rememberedValue()
                        if (changedItem || action === Composer.Empty) {
                            action = CameraPickLambda(onSelect, selection, r, 1)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        SelectableLabel(label(r), selection.secondary == r, false, action as () -> Unit, composer, 0, 4)
                    }
                }
            }
        }
    }
}
