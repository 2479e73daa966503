/*
 * Callback whose mode decides how the argument, value and index are combined: toggling a selected
 * index, replacing one entry of a saved item list, or appending a placeholder within a length
 * limit.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.automation2.ProductInfo
import app.automation2.TriggerRules

class ValueCallbackLambda(
    private val target: Any?,
    private val value: Any?,
    private val index: Int,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            // With value 2 and index 2 the target gets null, and with value 1 or null it gets 2.
            0 -> {
                // Selecting the current index again clears the selection
                val it = value as Int?
                val int: Int? = if (it == null || it != index) index else null
                (target as (Int?) -> Unit).invoke(int)
            }
            // The state's list is copied before the clamped draft replaces the entry at index, and
            // the whole copy is then saved.
            1 -> {
                val draft = arg as SceneWidget
                val wrapper = (value as MutableState<List<Any?>>).value.toMutableList()
                wrapper[index] = clampRange(draft)
                SceneStorage.saveItems(target as Context, wrapper)
            }
            else -> {
                val field = arg as ProductInfo
                val wrapper = value as String
                val concat2 = wrapper + TriggerRules.wrapPlaceholder(field.code)
                // Index acts as a maximum length, so if appending would exceed it, the unchanged
                // text is passed on.
                val str = if (concat2.length <= index) concat2 else wrapper
                (target as (String) -> Unit).invoke(str)
            }
        }
    }
}
