package app.input

/** The text of [anahtar] with its placeholders filled from [degerler], as [localize]. */
fun localizeFormatted(anahtar: String, vararg degerler: Pair<Any?, Any?>): String = localize(anahtar, *degerler)
