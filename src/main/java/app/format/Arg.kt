package app.format

/** One named value of a localized text ("{name}" in the text). */
fun arg(name: String, value: Any?): Pair<Any?, Any?> = name to value
