package app.climate.labels

/** Anything shown under a text label (ActionRouter kind 5). */
fun interface LabelProvider {
    fun label(): String
}
