package D0

import androidx.compose.ui.text.TextRange

/** The static side of TextRange (a value class) under its shrunk name, over raw packed values. */
object K_2 {
    private fun range(raw: Long) = TextRange((raw shr 32).toInt(), raw.toInt())

    @JvmStatic
    fun b(range: Long): Boolean = range(range).collapsed

    @JvmStatic
    fun d(range: Long): Int = range(range).max

    @JvmStatic
    fun e(range: Long): Int = range(range).min
}
