package app.recording

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The camera status history: a status that goes on extends the last interval. */
@RunWith(RobolectricTestRunner::class)
class HistoryStoreTest {
    @Test
    fun sameStatusFromALongSourceExtendsTheLastInterval() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "gecmis.json").apply { delete() }
        val store = HistoryStore("oturum", file)
        val source = "kaynak-".repeat(20)
        store.recordStatus(1_000L, "kaydediyor", source)
        store.recordStatus(2_000L, "kaydediyor", source)
        store.recordStatus(3_000L, "kaydediyor", source)
        assertEquals(listOf(StatusInterval("kaydediyor", source.take(80), 1_000L, 3_000L)), store.intervals)
    }
}
