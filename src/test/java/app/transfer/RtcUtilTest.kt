package app.transfer

import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Live view from the phone: ICE servers from the signalling JSON, and the data-channel packet header. */
class RtcUtilTest {
    @Test
    fun keepsUsableIceServersOnly() {
        val sunucular = RtcUtil.parseIceServers(JSONArray("""[
            {"urls":["stun:stun.example.org:3478","https://example.org"]},
            {"urls":"turn:turn.example.org:3478","username":"u1"},
            {"urls":["turns:turn.example.org:5349"],"username":"u2","credential":"c2"},
            {"urls":["http://example.org"]}]"""))
        assertEquals(listOf(listOf("stun:stun.example.org:3478"), listOf("turns:turn.example.org:5349")), sunucular.map { it.entries })
        assertEquals("u2" to "c2", sunucular[1].title to sunucular[1].subtitle)
    }

    @Test
    fun packetHasATwelveByteHeaderBeforeThePayloadSlice() {
        val paket = RtcUtil.buildPacket(2, 0x1234, 0xFFFF_FFFEL, byteArrayOf(9, 8, 7, 6), 1, 2)
        assertArrayEquals(byteArrayOf(2, 0, 0x12, 0x34, -1, -1, -1, -2, 0, 0, 0, 2, 8, 7), paket)
        assertThrows(IllegalArgumentException::class.java) { RtcUtil.buildPacket(4, 0, 0L) }
        assertThrows(IllegalArgumentException::class.java) { RtcUtil.buildPacket(1, 0, 0L, ByteArray(2), 1, 2) }
    }
}
