/*
 * Draws the park indicator inside a row, with two call shapes chosen by mode. Both branches fill
 * in the scope change bits, skip when allowed, and otherwise call ParkIndicator with the same
 * screen, the same park state and a false flag.
 */
package app.commands

import app.climate.theme.ScreenState
import mode.DriveMode as ParkState
import androidx.compose.runtime.Composer

/** Park göstergesini eski kokpit (mod 0) ya da dock kapsamında çizer. */
class DockContent(
    val screen: ScreenState,
    val parkState: ParkState,
    val mode: Int,
) : Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int) {
        // Mode 0 takes the first branch. Every other value, negative ones included, takes the
        // second.
        when (mode) {
            0 -> {
                var dirty = changed
                // dirty and 0xe keeps only the scope's bits, and ParkIndicator receives those in
                // both branches.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Eski kokpitte bayrak açıkça false verilir.
                    ParkIndicator(scope, screen, parkState, false, composer, (dirty and 0xe) or 0xc00, 0)
                }
            }
            else -> {
                // This branch differs from the first only in what follows the composer: the scope
                // bits alone and 4, instead of the scope bits combined with 0xc00 and 0.
                var dirty = changed
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Dock'ta bayrak varsayılan değerinde kalır.
                    ParkIndicator(scope, screen, parkState, false, composer, dirty and 0xe, 4)
                }
            }
        }
    }
}
