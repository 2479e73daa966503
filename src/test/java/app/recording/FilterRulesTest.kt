package app.recording

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

/** The clip list filter chips: a part matches by its reasons; "korunan" and "surekli" split all parts in two. */
class FilterRulesTest {
    private fun parca(ad: String, korunan: Boolean, vararg nedenler: Pair<String, String>) =
        RecordedPart(ad, File("$ad.mp4"), 0L, 60_000L, 1800L, korunan, true, "on", false,
            reasons = nedenler.map { Reason(it.first, it.second, 0L, 10_000L, 10_000L, null, null, null, null) })

    @Test
    fun chipsSelectPartsByReasonAndSubject() {
        val parcalar = listOf(
            parca("a", false, "nobet" to "kisi"),
            parca("b", false, "nobet" to "arac", "aniFren" to ""),
            parca("c", true),
            parca("d", false),
        )
        fun sec(filtre: String) = parcalar.filter { FilterRules.matchesFilter(filtre, it, null) }.map { it.name }
        assertEquals(listOf("a", "b"), sec("nobet"))
        assertEquals(listOf("a"), sec("nobet:kisi"))
        assertEquals(listOf("b"), sec("aniFren"))
        assertEquals(listOf("a", "b", "c"), sec("korunan"))
        assertEquals(listOf("d"), sec("surekli"))
        // An unknown chip hides nothing; a part also matches by its own name.
        assertEquals(listOf("a", "b", "c", "d"), sec("nobet:kedi"))
        assertEquals(true, FilterRules.matchesFilter("elle", parcalar[3], "d"))
    }
}
