/*
 * Adapts one argument according to `mode` and then calls `next`, so a single function type can
 * stand in for several differently shaped callbacks. Mode 0 serves as a template replacer: it
 * reads a placeholder name from a regex match, asks `next` for its number and returns the text to
 * insert. Modes 1 to 9 and the default case reshape the argument (truncate, filter, convert or
 * look up) and return Unit. Mode 10 filters nodes down to groups.
 */
package app.automation

import app.automation2.ActionKind
import app.automation2.Group
import app.automation2.Condition as Node
import app.torvetro.ui.DrawerMenu
import java.util.Locale

class CommandAdapter(
    val mode: Int,
    val next: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val match = obj as MatchResult
                // Group 1 is the placeholder name. `next` must return a Double or null; a null
                // value inserts an empty string.
                val d = next(match.groupValues[1]) as Double?
                if (d == null) {
                    return ""
                }
                val dd = d
                // Whole values below 1e12 print without decimals, for example 42.0 gives "42".
                // Fractions and very large values use three decimals in Locale.ROOT, so 2.5 gives
                // "2.500" on every device locale.
                return if (dd != Math.floor(dd) || Math.abs(dd) >= 1.0E12)
                    String.format(Locale.ROOT, "%.3f", dd)
                else
                    dd.toLong().toString()
            }
            1 -> {
                next((obj as String).take(60))
                return Unit
            }
            2 -> {
                next(obj)
                return Unit
            }
            3 -> {
                next((obj as String).take(40))
                return Unit
            }
            4 -> {
                // valueOf throws IllegalArgumentException for a name that is not an ActionKind
                // constant.
                next(ActionKind.valueOf(obj as String))
                return Unit
            }
            5 -> {
                next(obj as Int)
                return Unit
            }
            6 -> {
                next(obj as Int)
                return Unit
            }
            7 -> {
                next(obj as Int)
                return Unit
            }
            8 -> {
                val string = obj as String
                // Keeps only digit characters, then at most the first eight. For example
                // "a1-2b345678901" becomes "12345678".
                val sb = StringBuilder()
                for (i in 0 until string.length) {
                    val c = string[i]
                    if (Character.isDigit(c)) {
                        sb.append(c)
                    }
                }
                val string2 = sb.toString()
                next(string2.take(8))
                return Unit
            }
            9 -> {
                // The Int is an index into DrawerMenu.items, so an out-of-range index throws.
                next(DrawerMenu.items[obj as Int])
                return Unit
            }
            10 -> {
                val node = obj as Node
                val group = node as? Group
                // Only Group nodes reach `next`. Any other node returns null without calling it.
                return if (group != null) next(group) as Group? else null
            }
            else -> {
                val level = obj as Double
                // Volume command, clamped to 0..100
                next("sesAyar:" + level.toInt().coerceIn(0, 100))
                return Unit
            }
        }
    }
}
