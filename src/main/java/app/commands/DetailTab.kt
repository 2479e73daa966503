package app.commands

/** Tab of the trip detail view: the details, its charging sessions or its events. */
enum class DetailTab {
    AYRINTI,
    SARJLAR,
    OLAYLAR,
}
