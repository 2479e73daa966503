package app.automation2

/** Kind of the template library that is open: starting points, or conditions. */
enum class ActionKind { BASLANGIC, KOSUL }
