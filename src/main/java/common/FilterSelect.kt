package common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** A pick of a recordings filter chip ("kk.suzgec.<filter>"): sets the filter state; the other states stay. */
class FilterSelect(
    private val filter: String,
    private val filterState: State<Any?>,
    private val firstState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val fourthState: MutableState<Any?>,
    private val fifthState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (filterState as MutableState<Any?>).value = filter
    }
}
