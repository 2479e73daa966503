/*
 * Sets a semantics node's content description from owner.ad: mode 0 puts the localized "su.kapat"
 * text and a space in front, and any other mode uses ad alone.
 */
package app.climate.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.input.localize

class SemanticsLabelSetter(
    val owner: RecentItem,
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {


    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        when (this.mode) {
            0 -> semanticsScope.contentDescription = localize("su.kapat") + " " + this.owner.ad
            else -> semanticsScope.contentDescription = this.owner.ad
        }
    }
}
