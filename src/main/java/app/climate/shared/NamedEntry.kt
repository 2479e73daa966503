package app.climate.shared

/** A list entry keyed by its name (ActionRouter kinds 25/26 are the car list's row keys). */
interface NamedEntry {
    val name: String
}
