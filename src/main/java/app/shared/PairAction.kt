package app.shared

import androidx.compose.runtime.MutableState
import app.climate.ui.ParamBundle
import app.climate.ui.ShortcutButton

/**
 * A click over two captured values, by kind: 5 runs a shortcut card's shortcut through the bar's callbacks
 * (ParamBundle.primary), 28 makes a category chip's category the selected one in its state.
 */
class PairAction(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            5 -> (second as ShortcutButton).item?.let { (first as ParamBundle).primary(it) }
            else -> (second as MutableState<Any?>).value = first
        }
        return Unit
    }
}
