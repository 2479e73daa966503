package lang

import app.i18n.AppLanguages
import app.i18n.LocaleEntry

/** The app's chosen language (its locale formats dates). */
fun currentLanguage(): LocaleEntry = AppLanguages.current
