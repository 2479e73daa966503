package app.climate.ui

/** String building helper of the data classes' toString: appends [value] and [suffix] to [builder] and returns the text. */
object StringBuilderUtils {
    @JvmStatic
    fun appendClose(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()
}
