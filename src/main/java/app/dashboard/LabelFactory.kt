package app.dashboard

/**
 * Style for the clock text [hm]: 220 when not [large]; otherwise 300, or 250 when the text
 * has three or more characters.
 */
internal fun clockTextStyle(large: Boolean, theme: ThemeColors) = { hm: String ->
    dialTextStyle(if (!large) 220 else if (hm.length >= 3) 250 else 300, 200, -0.055f, theme.foreground)
}

/** Style for small labels: 26 when [large], else 22. */
internal fun labelTextStyle(large: Boolean, theme: ThemeColors) = { it: String ->
    dialTextStyle(if (large) 26 else 22, 500, color = theme.foreground)
}
