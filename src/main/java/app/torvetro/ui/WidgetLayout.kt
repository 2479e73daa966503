package app.torvetro.ui

/** How the theme card places its day and night previews: one alone, side by side, or stacked. */
enum class WidgetLayout {
    SINGLE,
    SIDE_BY_SIDE,
    STACKED,
}
