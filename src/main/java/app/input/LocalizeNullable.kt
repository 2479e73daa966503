package app.input

/** The text of the key [anahtar], as [localize]; a missing key gives an empty text. */
fun localize(anahtar: String?): String = if (anahtar == null) "" else localize(anahtar, *emptyArray<Pair<Any?, Any?>>())
