package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.torvetro.ui2.composeWith
import app.i18n.Strings
/** The labels of the background-operation page's buttons ("cs.pilDugme", "cs.erisimDugme"), as button content. */
object SettingsButtonLabels {
    @JvmField
    val batteryLabel: Function3<Any?, Any?, Any?, Any?> = ButtonLabel("cs.pilDugme")

    @JvmField
    val accessLabel: Function3<Any?, Any?, Any?, Any?> = ButtonLabel("cs.erisimDugme")

    private class ButtonLabel(private val key: String) : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            composeWith(composer as Composer) { Text(Strings.text(key)) }
            return Unit
        }
    }
}
