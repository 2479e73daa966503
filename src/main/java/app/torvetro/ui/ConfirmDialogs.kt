package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/** The confirmation dialogs of this package under the holder name the Java restart lambdas call. */
object ConfirmDialogs {
    /**
     * A yes/no dialog (SizeCommandLambda kind 0): [title] and [text]; the confirm button (labelled
     * with the title) runs [onConfirm], "vazgeç" runs [onDismiss]. The same dialog as the zone screens'.
     */
    @JvmStatic
    @Composable
    fun showConfirmDialog(title: String, text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
        app.torvetro.ui.showConfirmDialog(title, text, onConfirm, onDismiss)

    /**
     * The settings-row confirmation (DialogAction kind 0) in its compiled order: changed flags,
     * defaults mask (bit 3 leaves [label] null), composer, then the arguments; see the package's
     * showConfirmDialog(title, message, confirmEnabled, confirmLabel, onConfirm, onDismiss).
     */
    @JvmStatic
    fun ConfirmDialog(
        changed: Int, defaults: Int, composer: Composer, onConfirm: Function0<*>, onDismiss: Function0<*>,
        title: String, message: String, label: String?, enabled: Boolean,
    ) = composeWith(composer) {
        app.torvetro.ui.showConfirmDialog(title, message, enabled, if (defaults.isDefault(3)) null else label, { onConfirm() }, { onDismiss() })
    }
}
