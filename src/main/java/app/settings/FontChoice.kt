package app.settings

/**
 * The bundled type faces a setting can pick; ComponentFactory(13) maps each to its FontFamily
 * (res/font: sans_*, grotesk, geometric, display, tech_*, condensed_*, wide, serif, humanist).
 */
enum class FontChoice {
    SANS,
    GROTESK,
    GEOMETRIC,
    DISPLAY,
    TECH,
    CONDENSED,
    WIDE,
    SERIF,
    HUMANIST,
}
