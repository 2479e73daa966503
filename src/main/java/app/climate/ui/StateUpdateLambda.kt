/*
 * A two-argument callback whose action code picks how it updates one shared state holder, mostly
 * from drag events. Drag actions mark the pointer change consumed, then fold the delta into the
 * held value. List actions append a new entry, and any other code stores the pointer position.
 */
package app.climate.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import app.torvetro.ui.ContentCard
import app.torvetro.ui.TitledContent

class StateUpdateLambda(private val result: MutableState<Any?>, private val action: Int) : Function2<Any?, Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (action) {
            // Only the x component is forwarded to the held FetchConfig; vertical movement is
            // dropped.
            0 -> {
                val change = first as PointerInputChange
                val dragAmount = second as Offset
                change.consume()
                (result.value as FetchConfig).onHorizontalDrag(dragAmount.x)
            }

            1 -> {
                // Adding an element builds a new list, so the assignment replaces the value and
                // readers of the state see a change.
                result.value = (result.value as List<*>) + TitledContent(
                    first as String,
                    second as (androidx.compose.runtime.Composer, Int) -> Unit
                )
            }

            2 -> {
                result.value = (result.value as List<*>) + ContentCard(
                    first as String,
                    second as @Composable () -> Unit
                )
            }

            3 -> {
                val change = first as PointerInputChange
                val dragAmount = second as Offset
                change.consume()
                // Actions 3 and 4 behave the same way: the pair's offset is moved by the delta, so
                // (10, 5) plus (3, -2) gives (13, 3), and a null pair stays null.
                result.value =
                    (result.value as Pair<*, Offset>?)?.let { pair ->
                        Pair(pair.first, pair.second + dragAmount)
                    }
            }

            4 -> {
                val change = first as PointerInputChange
                val dragAmount = second as Offset
                change.consume()
                result.value =
                    (result.value as Pair<*, Offset>?)?.let { pair ->
                        Pair(pair.first, pair.second + dragAmount)
                    }
            }

            else -> {
                // Stores only the position; the change is not consumed here.
                result.value = (first as PointerInputChange).position
            }
        }
    }
}
