package app.text

/** Kotlin's CharSequence.isBlank under the name its callers use. */
object Strings {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
