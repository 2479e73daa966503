package app.dashboard

/** The dashboard scene's colour set (darkColors / lightColors) under the name the panel frame drawing uses. */
typealias Palette = DividerLayout
