package app.automation2

import app.automation.AutomationParser
import app.automation.Sample
import app.automation.SignalCache
import app.automation.SignalCatalog
import app.input.localize
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The editor's rehearsal: a rule replayed over the recorded signals counts one firing and one held back by its condition. */
@RunWith(RobolectricTestRunner::class)
class TrialSummaryJobTest {
    @Test
    fun replaysRecordedSignalsAndCountsFiredAndBlocked() {
        SignalCatalog.loadCatalogs(RuntimeEnvironment.getApplication())
        val rule = AutomationParser.parse(
            """[{"kod":"","ad":"Hız","tetikler":["yukari:hiz"],"esikler":{"yukari:hiz":50},"tekrarSn":60,
               "kosullar":[{"alan":"vites","islem":"esit","deger":4}],"adimlar":[{"tur":"sessiz"}]}]""",
        ).single()
        val now = System.currentTimeMillis()
        val dk = 60_000L
        synchronized(SignalCache) {
            SignalCache.signalHistory.clear()
            listOf(Sample(now - 180 * dk, "vites", 4.0), Sample(now - 120 * dk, "hiz", 40.0), Sample(now - 60 * dk, "hiz", 60.0),
                Sample(now - 50 * dk, "vites", 1.0), Sample(now - 40 * dk, "hiz", 40.0), Sample(now - 30 * dk, "hiz", 70.0))
                .forEach { SignalCache.signalHistory.addLast(it) }
        }
        val lines = runBlocking { TrialSummaryJob(this, rule).summarize() }.split("\n")
        assertEquals(localize("v9.oto.prova.sonuc", "gun" to 1, "n" to 1), lines[0])
        assertEquals(localize("v9.oto.prova.engel", "m" to 1), lines[1])
        // Newest first: the rise to 70 in P was held back, the rise to 60 in D fired.
        assertTrue(lines[2], lines[2].startsWith("• ") && lines[2].endsWith(" · " + localize("v9.oto.prova.engelNot")))
        assertTrue(lines[3], lines[3].startsWith("• ") && !lines[3].endsWith(localize("v9.oto.prova.engelNot")))
        assertEquals(listOf(localize("v9.oto.prova.not")), lines.drop(4))
    }
}
