package languages

import app.i18n.AppLanguages
import app.i18n.LocaleEntry

/** The app's languages: [all] in the settings order, [current] the one in use. */
object Languages {
    val all: List<LocaleEntry> get() = AppLanguages.languages

    val current: LocaleEntry get() = AppLanguages.current
}
