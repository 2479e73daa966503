package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.climate.ui.DialogState

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object ConfirmDialogs {
    /** A confirmation dialog with [state]'s texts: confirm runs [onConfirm], dismiss (button or outside) [onDismiss]. */
    @JvmStatic
    @Composable
    fun confirmDialog(state: DialogState, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(state.confirmLabel) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(state.dismissLabel) } },
            title = { Text(state.title) },
            text = { Text(state.message) },
        )
    }
}
