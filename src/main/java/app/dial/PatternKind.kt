package app.dial

/** Tile pattern of a pattern paint. */
enum class PatternKind(val key: String) {
    DOTS("dots"),
    HORIZONTAL("horizontal"),
    VERTICAL("vertical"),
    DIAGONAL("diagonal"),
    GRID("grid"),
}
