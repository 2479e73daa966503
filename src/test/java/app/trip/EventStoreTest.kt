package app.trip

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The event log: new events come first, only the 48 hours before the newest stay, and the list is saved to olaylar.json. */
@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    @Test
    fun keepsTheLastTwoDaysNewestFirstAndSavesThem() {
        val context: Context = RuntimeEnvironment.getApplication()
        val saat = 60L * 60L * 1000L
        // A year ahead, so events other tests left in the process-wide store fall out of the window.
        val t0 = System.currentTimeMillis() + 24L * 365L * saat
        EventStore.addEvents(context, listOf(CarEvent(t0 + 1 * saat, "kapi", 1, aci = 400)))
        EventStore.addEvents(context, listOf(CarEvent(t0 + 50 * saat, "vites", 3, onceki = 1), CarEvent(t0 + 49 * saat, "kilit", 1)))

        assertEquals(listOf("vites", "kilit"), EventStore.events.value.map { it.tur })
        val kayitli = EventStore.parseEvents(File(context.filesDir, "olaylar.json").readText())
        assertEquals(EventStore.events.value, kayitli)
        assertEquals(1, kayitli[0].onceki)
        // The year-ahead events would push later tests' events out of the window: the store is emptied again.
        @Suppress("UNCHECKED_CAST")
        (EventStore::class.java.getDeclaredField("_events").apply { isAccessible = true }.get(EventStore)
            as kotlinx.coroutines.flow.MutableStateFlow<List<CarEvent>>).value = emptyList()
        File(context.filesDir, "olaylar.json").delete()
    }
}
