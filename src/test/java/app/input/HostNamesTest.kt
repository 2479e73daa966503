package app.input

import org.junit.Assert.assertEquals
import org.junit.Test

/** Host names taken from server addresses (normalizeHost). */
class HostNamesTest {
    @Test
    fun pathAfterAHostWithoutPortIsCutOff() {
        assertEquals("turn.example.com", normalizeHost("turns://Turn.Example.com/yol?transport=tcp"))
        assertEquals("turn.example.com", normalizeHost("turn://turn.example.com:3478/yol"))
    }
}
