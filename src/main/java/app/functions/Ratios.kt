package app.functions

/** [value] in units of this scale: 6 at 1.5f gives 4f (the screens' "n / 1.5" spacing). */
fun Float.ratioOf(value: Int): Float = value.toFloat() / this
