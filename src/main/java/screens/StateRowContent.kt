package screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/** A settings row's trailing count (compiled-form content): [variant] 1 shows the held number. */
class StateRowContent(private val state: MutableIntState, private val variant: Int) {
    @Composable
    fun invoke(composer: Composer, changed: Int) {
        Text(state.intValue.toString())
    }
}
