package app.power

import org.junit.Assert.assertEquals
import org.junit.Test

/** Park wake: no wake in the first 15 s after activation, then attempts spaced by a doubling back-off. */
class WakeThrottleTest {
    @Test
    fun waitsAfterActivationThenBacksOffDoubling() {
        val kisit = WakeThrottle()
        kisit.activate(0L)
        assertEquals(1, kisit.checkAllowed(14_000L, false))
        assertEquals(2, kisit.checkAllowed(20_000L, false))
        // After one failure the gap is 10 s, after two it is 20 s.
        assertEquals(1, kisit.checkAllowed(25_000L, false))
        assertEquals(2, kisit.checkAllowed(30_000L, false))
        assertEquals(1, kisit.checkAllowed(45_000L, false))
        assertEquals(2, kisit.checkAllowed(50_000L, false))
        // A display already known to be on answers 3; a suspended throttle allows nothing.
        assertEquals(3, kisit.checkAllowed(51_000L, true))
        kisit.suspend()
        assertEquals(1, kisit.checkAllowed(500_000L, false))
    }
}
