package app.torvetro.settings

import app.torvetro.ui2.ThemeManager
import kotlinx.coroutines.flow.StateFlow

/** The look settings the option renderer follows. */
object AppSettings {
    /** The chosen button style, as ThemeManager loads and publishes it. */
    val optionStyle: StateFlow<OptionStyle> get() = ThemeManager.buttonStyleFlow
}
