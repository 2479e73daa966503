package widgets

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.input.localize

/** A chip naming [kind]; with a null [onClick] it only shows. */
@Composable
fun EffectChip(kind: EffectKind, onClick: (() -> Unit)?) {
    AssistChip(
        onClick = { onClick?.invoke() },
        enabled = onClick != null,
        label = { Text(localize(kind.labelKey)) },
    )
}
