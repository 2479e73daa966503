package app.paint.factory



/** StrokeJoin and StrokeCap (value classes) under the name their callers use: equality of raw values. */
object ColorFactory {
    @JvmStatic
    fun isJoin(join: Int, other: Int): Boolean = join == other

    @JvmStatic
    fun isCap(cap: Int, other: Int): Boolean = cap == other
}
