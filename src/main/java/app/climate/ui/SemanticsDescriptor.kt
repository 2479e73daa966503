package app.climate.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import app.input.localize

/**
 * mode picks which semantics are written; the three-argument constructor always uses mode 1.
 */
class SemanticsDescriptor(private val label: String, private val showStatus: Boolean, private val isOn: Boolean, private val mode: Int) : (SemanticsPropertyReceiver) -> Unit {

    constructor(label: String, showStatus: Boolean, isOn: Boolean) : this(label, showStatus, isOn, 1)

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (mode) {
        0 -> {
            semantics.contentDescription = label
            // The on/off state is spoken only when the status is not already shown.
            if (!showStatus) {
                semantics.stateDescription = localize(if (isOn) "ya.acikCalisan" else "ya.kapaliCalisan")
            }
        }
        1 -> {
            if (!showStatus) semantics.stateDescription =
                if (isOn) label else localize("dz.ekranda")
        }
        else -> {
            semantics.contentDescription = label
            // In the other modes showStatus becomes the selected flag, and an item that is off is
            // also marked disabled.
            semantics.selected = showStatus
            if (!isOn) semantics.disabled()
        }
        }
    }
}
