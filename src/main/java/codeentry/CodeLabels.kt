package codeentry

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.input.localize
import app.torvetro.ui2.composeWith

/** Labels of the handover code field, in the compiled (Composer, changed) form the field slot takes. */
object CodeLabels {
    /** The code field's label ("dv.kodEtiket"). */
    @JvmField
    val codeLabel: (Composer, Int) -> Unit = { composer, _ -> composeWith(composer) { Text(localize("dv.kodEtiket")) } }
}
