package app.torvetro.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.torvetro.ui.formatSpeed

/** A speed chip's semantics (kind 6): the chip reads as its speed ("0,5×", "2×"). */
class SpeedSemantics(private val speed: Float, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).contentDescription = formatSpeed(speed)
    }
}
