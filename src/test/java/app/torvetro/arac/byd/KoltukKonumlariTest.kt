package app.torvetro.arac.byd

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Seat memory: a slot keeps its positions, and recalling is allowed only in P and at standstill. */
@RunWith(RobolectricTestRunner::class)
class KoltukKonumlariTest {
    @Test
    fun savedSlotReadsBackAndRecallWaitsForParkAndStandstill() {
        val context: Context = RuntimeEnvironment.getApplication()
        val konum = mapOf("ileriGeri" to 12.0, "yukseklik" to 3.5)
        KoltukKonumlari.kaydet(context, 2, konum)
        assertEquals(konum, KoltukKonumlari.al(context, 2))
        assertNull(KoltukKonumlari.al(context, 1))
        // The saved set is process-wide: another test's slot may stand in it too.
        assertTrue(2 in KoltukKonumlari.kayitli.value!!)

        assertNull(KoltukHafizasiKurali.engel(1, 0.0))
        assertEquals("ak5.durGerekli", KoltukHafizasiKurali.engel(1, 0.5))
        assertEquals("ak5.pGerekli", KoltukHafizasiKurali.engel(3, 0.0))
        assertEquals("ak5.surusOkunamadi", KoltukHafizasiKurali.engel(1, Double.NaN))
    }

    /** A slot saved before the saved set is loaded keeps the slots saved in an earlier session in the set. */
    @Test
    fun savingBeforeLoadKeepsEarlierSavedSlots() {
        val context: Context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("koltukKonum", Context.MODE_PRIVATE).edit()
            .putString("yuva1", KoltukKonumuKurali.jsona(mapOf("ileriGeri" to 4.0))).commit()
        @Suppress("UNCHECKED_CAST")
        val kume = KoltukKonumlari::class.java.getDeclaredField("_kayitli").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Set<Int>?>
        kume.value = null
        KoltukKonumlari.kaydet(context, 3, mapOf("ileriGeri" to 8.0))
        assertEquals(setOf(1, 3), KoltukKonumlari.kayitli.value!!.intersect(setOf(1, 3)))
    }
}
