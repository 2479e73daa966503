package app.transfer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The phone's data-channel requests: each field is checked, and a failure carries the request id when there is one. */
class CommandParserTest {
    private fun hata(json: String): Int? = (CommandParser.parse(json) as ParseResult.Failure).id
    private fun istek(json: String): CodedResult = (CommandParser.parse(json) as ParseResult.Request).request

    @Test
    fun checksEachRequestAndAnswersFailuresByTheirId() {
        // No JSON object or no id in 1..65535: there is nothing to answer to.
        assertEquals(null, hata("[1]"))
        assertEquals(null, hata("""{"i":70000,"k":"ping","t":1}"""))
        assertEquals(7, hata("""{"i":7,"k":"bilinmeyen"}"""))

        // A clip list: the limit is clamped to 20, and the reason must be a known one.
        val liste = istek("""{"i":7,"k":"klipListe","limit":500,"neden":"nobet"}""") as CommandRunner
        assertEquals(listOf<Any?>(20, "nobet", false, 0L), listOf(liste.limit, liste.kind, liste.onlyKept, liste.since))
        assertEquals(7, hata("""{"i":7,"k":"klipListe","neden":"hirsiz"}"""))

        // A recording list's day must be a real date; the limit defaults to 50.
        assertEquals(7, hata("""{"i":7,"k":"kayitListe","gun":"2023-02-30"}"""))
        val kayit = istek("""{"i":8,"k":"kayitListe","gun":"2024-02-29"}""") as DatedEvent
        assertEquals(LocalDate.of(2024, 2, 29) to 50, kayit.date to kayit.count)

        // A file read needs a positive handle.
        assertEquals(9, hata("""{"i":9,"k":"oku","tutamak":0,"ofset":0,"uzunluk":10}"""))
        assertTrue(CommandParser.parse("""{"i":9,"k":"oku","tutamak":3,"ofset":0,"uzunluk":10}""") is ParseResult.Request)
    }
}
