package app.trip

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Charging sessions: sarjlar.json keeps the readable sessions, sarj-suren.json gives back the open session and the last seen values. */
@RunWith(RobolectricTestRunner::class)
class ChargeStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun loadsSavedSessionsAndSkipsABrokenOne() {
        File(context.filesDir, "sarjlar.json").writeText(
            """[{"baslangicMs":1000,"bitisMs":4600000,"baslangicDoluluk":20.0,"bitisDoluluk":80,"eklenenKwh":"abc",
               "enerjiKaynagi":"AC","ortalamaGucKw":7.2,"enYuksekGucKw":null,"soket":2.0,"bitisNedeni":"dolu",
               "egri":[{"dk":0,"doluluk":20,"kw":7.1},{"doluluk":50}]},
              {"baslangicMs":5000,"enerjiKaynagi":"DC"}]""")
        // The store loads once a process: the records of an earlier test's start are dropped first.
        ChargeStore::class.java.getDeclaredField("loaded").apply { isAccessible = true }.setBoolean(null, false)
        ChargeStore.load(context)
        val oturum = ChargeStore.flow.value.single()
        assertEquals(4_600_000L, oturum.endMs)
        assertEquals(80.0, oturum.endCharge!!, 0.0)
        assertNull(oturum.addedKwh)
        assertNull(oturum.peakPowerKw)
        assertEquals(2, oturum.socket)
        assertEquals(listOf(0), oturum.curve.map { it.minutes })
    }

    @Test
    fun aSessionWithNoEndReasonIsReadBackWithNone() {
        val loaded = ChargeStore::class.java.getDeclaredField("loaded").apply { isAccessible = true }
        File(context.filesDir, "sarjlar.json").delete()
        loaded.setBoolean(null, false)
        ChargeStore.add(context, ChargeSession(1000L, 2000L, 20.0, 80.0, 1.5, "AC", null, null, null, null, emptyList()))
        // Read back from sarjlar.json as on the next start.
        loaded.setBoolean(null, false)
        ChargeStore.load(context)
        assertNull(ChargeStore.flow.value.single().endReason)
    }

    @Test
    fun aBrokenOpenSessionKeepsTheLastSeenValues() {
        File(context.filesDir, "sarj-suren.json").writeText(
            """{"oturum":{"baslangicMs":1000},"gorulen":{"zamanMs":9000,"doluluk":64.5,"kalanKwh":null,"toplamKm":12345}}""")
        val (oturum, gorulen) = ChargeStore.readSnapshot(context)
        assertNull(oturum)
        assertEquals(LastSeen(9000L, 64.5, null, 12345.0), gorulen)
    }
}
