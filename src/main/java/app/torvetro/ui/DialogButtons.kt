package app.torvetro.ui

import androidx.compose.runtime.Composer
import app.torvetro.ui2.composeWith

/** The buttons at the foot of a dialog card (cancel, save), in the compiled form. */
object DialogButtons {
    /** A dialog button; [primary] draws the accent (confirming) one. */
    @JvmStatic
    fun button(label: String, primary: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeWith(composer) { ActionButton(label, primary = primary, onClick = { onClick() }) }
}
