package app.locale

import app.i18n.AppLanguages
import app.i18n.LocaleEntry

/** The app's language under the name the climate screens call it: the chosen language entry (its locale cases text). */
object AppLocale {
    @JvmStatic
    fun current(): LocaleEntry = AppLanguages.current
}
