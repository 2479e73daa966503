package app.common

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import app.input.localize

/**
 * The fixed semantics blocks that screens remember once, by kind: 1 marks a section title as a heading, 7 makes a
 * status line announce its changes, 24 names the recent-apps panel's close button.
 */
class SemanticsBlock(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            1 -> receiver.heading()
            7 -> receiver.liveRegion = LiveRegionMode.Polite
            24 -> receiver.contentDescription = localize("su.kapat")
        }
    }
}
