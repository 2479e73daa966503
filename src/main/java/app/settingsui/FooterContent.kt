package app.settingsui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.input.localize

/**
 * The card layout editor's last row ([kind] 0): a "change" button ("ys.g.degistir") that opens the
 * dialog for picking another profile for the layout in [current] ([dialog] set to true).
 */
fun FooterContent(
    current: MutableState<Any?>,
    kind: Int,
    dialog: MutableState<Any?>,
    context: Context,
): @Composable LazyItemScope.() -> Unit = {
    TextButton({ dialog.value = true }) {
        Text(localize("ys.g.degistir"))
    }
}
