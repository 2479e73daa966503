package app.torvetro.ui

/** The info strip's values when none are stored: AppPreferences' default for "bilgiSeridiDegerleri". */
object StripDefaults {
    @JvmField
    val items: List<String> = listOf("batarya", "menzil", "hiz")
}
