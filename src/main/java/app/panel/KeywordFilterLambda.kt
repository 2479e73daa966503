/*
 * Lambda whose behaviour depends on kind. Kinds 0 and 1 both call allProtected on the given
 * ItemStore for every keyword and return Unit. Any other kind scores a LibraryItem against the
 * keywords and returns an Int from 0 to 4, using the item's name folded by
 * AutomationTables.foldTurkish. Its options are checked only when both name tests fail.
 */
package app.panel

import app.automation2.AutomationTables
import app.automation2.LibraryItem
import app.automation2.LibraryOption
import app.recording.ItemStore

class KeywordFilterLambda(private val kind: Int, private val keywords: ArrayList<String>) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val x = p1 as ItemStore
                for (s in keywords) {
                    // Any Throwable is caught per keyword, so one failure does not stop the
                    // remaining keywords; the failure value is discarded.
                    try { x.allProtected(s) } catch (e: Throwable) { Result.failure<Unit>(e) }
                }
                return Unit
            }
            1 -> {
                val x = p1 as ItemStore
                for (s in keywords) {
                    try { x.allProtected(s) } catch (e: Throwable) { Result.failure<Unit>(e) }
                }
                return Unit
            }
            else -> {
                val item = p1 as LibraryItem
                val triggerNames = AutomationTables.triggerNames
                val s = AutomationTables.foldTurkish(item.name)
                // An empty keyword list skips the loop and leaves allMatch at 1.
                val empty = keywords.isEmpty()
                // i stays 0 when the G0 test on the name and the every-keyword test both pass.
                var i = 0
                var allMatch = 1
                if (!empty) {
                    for (kw in keywords) {
                        if (!W3.k_2.N0(s, kw, false)) { allMatch = 0; break }
                    }
                }
                // Ranks the match: 1 and 2 by the item's name, 3 by one of its options, 4 when none fits
                if (!W3.r_2.G0(s, B3.p_2.u0(keywords) as String, false) || allMatch == 0) {
                    if (W3.r_2.G0(s, B3.p_2.u0(keywords) as String, false)) {
                        i = 1
                    } else if (allMatch != 0) {
                        i = 2
                    } else {
                        val g: List<LibraryOption>? = item.options
                        // Options are reached only when allMatch is 0, which needs at least one
                        // keyword, so an empty keyword list never scores 3.
                        if (g == null || g.isEmpty()) {
                            i = 4
                        } else {
                            i = 4
                            for (m in g!!) {
                                var f = true
                                if (!keywords.isEmpty()) {
                                    for (s1 in keywords) {
                                        // Option names are folded like the item name, while
                                        // keywords are compared as passed in.
                                        if (!W3.k_2.N0(AutomationTables.foldTurkish(m.name), s1, false)) { f = false; break }
                                    }
                                }
                                if (f) { i = 3; break }
                            }
                        }
                    }
                }
                return i
            }
        }
    }
}
