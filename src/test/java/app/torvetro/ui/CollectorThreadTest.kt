package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation.AppRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The collector thread's busy mark: the holder keeps the thread while it runs and is empty once it has ended. */
@RunWith(RobolectricTestRunner::class)
class CollectorThreadTest {
    /** A holder whose store of a thread waits for that thread first, as when the load ends before the caller stores it. */
    private class LateHolder : MutableState<Any?> {
        @Volatile private var held: Any? = null
        override var value: Any?
            get() = held
            set(v) {
                if (v is Thread && v !== Thread.currentThread()) v.join(10_000L)
                held = v
            }
        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }

    @Test
    fun theHolderIsEmptyAfterALoadThatEndsBeforeTheCallerStoresTheThread() {
        val result = LateHolder()
        val holder = LateHolder()
        AppRepository.startCollectorThread(result, holder) { "liste" }.join(10_000L)
        assertEquals("liste", result.value)
        assertNull(holder.value)
    }
}
