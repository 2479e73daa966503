package app.cache

/** A stored or read value as a number: numbers as they are, numeric text parsed, anything else null. */
object ValueParser {
    @JvmStatic
    fun toDouble(value: Any?): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> value.trim().toDoubleOrNull()
        else -> null
    }
}
