package actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.input.localize
import app.torvetro.ui2.composeWith

/**
 * The content of the vehicle check button (kind 6): a spinner and "tn.calisiyor" while
 * [runningState] is true, "tn.calistir" otherwise.
 */
class ButtonLabel(private val runningState: MutableState<*>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composeWith(composer) {
        val running = runningState.value as Boolean
        if (running) {
            CircularProgressIndicator(Modifier.size((24 / 1.5f).dp), strokeWidth = 2.dp)
            Spacer(Modifier.width((10 / 1.5f).dp))
        }
        Text(localize(if (running) "tn.calisiyor" else "tn.calistir"))
    }
}
