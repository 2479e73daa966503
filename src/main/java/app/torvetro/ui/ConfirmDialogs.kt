package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.isDefault

/**
 * The confirmation prompts of this package under the holder name their Java restart lambdas call
 * (DialogAction, SizeCommandLambda); each hands on to the prompt that takes the same arguments.
 */
object ConfirmDialogs {
    /**
     * The settings row asking to confirm [message] ([showConfirmDialog] with its confirm-enabled
     * flag and optional label), in the compiled form: changed flags, defaults mask (bit 3 leaves
     * [label] unset), then the composer. Confirm runs [onConfirm], cancel [onDismiss].
     */
    @JvmStatic
    fun ConfirmDialog(
        changed: Int,
        defaults: Int,
        composer: Composer,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        title: String,
        message: String,
        label: String?,
        enabled: Boolean,
    ) = composeWith(composer) {
        app.torvetro.ui.showConfirmDialog(title, message, enabled, if (defaults.isDefault(3)) null else label, onConfirm, onDismiss)
    }

    /** The two-button confirmation dialog ([showConfirmDialog]): confirm runs [onConfirm], cancel [onDismiss]. */
    @JvmStatic
    @Composable
    fun showConfirmDialog(title: String, text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
        app.torvetro.ui.showConfirmDialog(title, text, onConfirm, onDismiss)
}
