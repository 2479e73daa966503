package app.climate.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import app.input.localize

class LevelDescriptionSemantics(
    private val title: String,
    private val level: Int,
    private val visible: Boolean
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(s: SemanticsPropertyReceiver) {
        // Level 0 reads as off; any other level is passed as "n" to the localized template.
        s.contentDescription = title + " · " + (if (level == 0) localize("kl.seviyeKapali") else localize("kl.seviye", Pair("n", level)))
        s.selected = visible
    }
}
