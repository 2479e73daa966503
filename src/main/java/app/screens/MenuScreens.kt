package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object MenuScreens {
    /**
     * A menu section that folds: a handle row (▾ open, ▸ closed) whose click flips the section and
     * runs [onToggle]; [content] is drawn only while open. It starts open.
     */
    @JvmStatic
    @Composable
    fun collapsibleSection(modifier: Modifier, onToggle: () -> Unit, content: ComposableLambda) {
        var open by remember { mutableStateOf(true) }
        Column(modifier) {
            Text(
                if (open) "▾" else "▸",
                Modifier.fillMaxWidth().clickable(role = Role.Button) { open = !open; onToggle() }.padding(8.dp),
            )
            if (open) content.invoke(currentComposer, 0)
        }
    }
}
