/*
 * Renders small pieces of an info widget, chosen by kind. Kind 0 draws labelKey as a muted label
 * with top padding. Kinds 1 and 2 identically draw the localized text for "kd." plus labelKey. Any
 * other kind shows an InfoDialog, and there the receiver is the close callback, used both as the
 * dismiss action and inside DialogActions.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.climate.theme.TextStyles2
import app.common.Sizes
import app.dialogs.InfoDialog
import app.input.localize
import app.torvetro.arac.byd.Helpers
import app.climate.theme.textMuted

class InfoWidgetContent(private val labelKey: String, private val kind: Int) :
    Function3<Any, Composer, Int, Unit> {
    override fun invoke(
        receiver: Any,
        composer: Composer,
        changed: Int
    ) {
        when (this.kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Copies the shared label style and replaces only its colour, using the muted
                    // colour from LocalAppColors.
                    val style = TextStyles2.label.copy(color = composer.consume(LocalAppColors).textMuted)
                    val modifier = Modifier.padding(top = Dp(Sizes.scaled(1.5f, 6)))
                    Text(labelKey, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, style, composer, 0, 3120, 55292)
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(localize("kd." + labelKey), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(localize("kd." + labelKey), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                // Any kind outside 0 to 2 treats the receiver as a () -> Unit, and any other
                // receiver fails this cast.
                @Suppress("UNCHECKED_CAST")
                val close = receiver as () -> Unit
                var dirty = changed
                // When the caller has not already described the receiver's change state, it is
                // checked here: 4 marks a changed instance and 2 an unchanged one.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changedInstance(close)) 4 else 2
                }
                // Skips only when the close callback is unchanged and the composer allows
                // skipping.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The dialog body is labelKey followed by "/kWh", so labelKey "0.42" gives
                    // "0.42/kWh". The close callback's change bits are shifted into the dialog's
                    // own flags.
                    InfoDialog(
                        localize("sfo.baslik"),
                        close,
                        null,
                        Helpers.appendAll(StringBuilder(), labelKey, "/kWh"),
                        null,
                        composableLambda(composer, 263277641, true, DialogActions(2, close)),
                        composer,
                        dirty shl 3 and 0x70 or 0x30c00,
                        20
                    )
                }
            }
        }
    }
}
