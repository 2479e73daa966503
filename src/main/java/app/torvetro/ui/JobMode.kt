package app.torvetro.ui

/*
 * What a gauge header reports (GaugeTitleContent: JobMode.GUC heads the power gauge's card).
 * Labels are the existing "Güç" (power) text key.
 */
enum class JobMode(private val key: String) {
    GUC("sr.guc");

    fun labelKey(): String = key
}
