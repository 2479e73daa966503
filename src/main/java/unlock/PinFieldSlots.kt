package unlock

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.input.localize
import app.torvetro.ui2.composeWith

/** The recovery code field's slots in the compiled form (composer, changed). */
object PinFieldSlots {
    /** The field's label: "Recovery code". */
    val label: Function2<Composer, Int, Unit> = { composer, _ -> composeWith(composer) { Text(localize("uk.kod.etiket")) } }
}
