package app.torvetro.ui

/**
 * The colours of a banner, chip or preview, packed as the compiled calls take them: the accent,
 * the surface behind unselected items, muted text and text on the accent.
 */
class WidgetPalette(
    @JvmField val accent: Long,
    @JvmField val surface: Long,
    @JvmField val muted: Long,
    @JvmField val onAccent: Long,
)
