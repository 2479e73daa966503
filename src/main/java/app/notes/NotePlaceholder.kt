package app.notes

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.CarColorPalette
import app.climate.theme.textMuted
import app.torvetro.ui.NoteEditorState
import app.torvetro.ui.textStyle

/**
 * The note field's decoration (kind 5): while the typed text in [state] is empty the item's hint stands in the
 * field in the muted colour, under the field itself. A compiled decoration box: (inner field, composer, changed).
 */
class NotePlaceholder(
    private val editor: NoteEditorState,
    private val colors: CarColorPalette,
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(inner: Any?, composer: Any?, changed: Any?): Any? {
        val field = inner as @Composable () -> Unit
        val body: @Composable () -> Unit = {
            Box {
                if ((state.value as String).isEmpty()) {
                    Text(editor.hint ?: "", style = textStyle(26).copy(color = colors.textMuted))
                }
                field()
            }
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
