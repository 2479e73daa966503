package app.locale

/** The app's languages ([languages.Languages]: [current] is the one in use). */
typealias Languages = languages.Languages
