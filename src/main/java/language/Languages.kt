package language

import app.i18n.AppLanguages

/** The app's languages as the settings screens name them: [selected] is the language in use. */
object Languages {
    val selected get() = AppLanguages.current

    /** The language in use (its locale formats dates and numbers). */
    val current get() = AppLanguages.current
}
