package app.torvetro.ui

/** The screen palette (text / muted colours via CamColorSchemeColors). */
typealias Palet = CamColorScheme
