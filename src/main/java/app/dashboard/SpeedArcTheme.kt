package app.dashboard

/** The dashboard scene's colour set under the name the speed streaks use (they glow in its horizon glow colour). */
typealias SpeedArcTheme = DividerLayout
