/*
 * Serializes a request UUID into 16 big-endian bytes and returns them between two fixed byte
 * arrays.
 */
package app.torvetro.arac.byd

import java.nio.ByteBuffer
import java.util.UUID

object UzakCamPaketi {
    /**
     * Without an argument, each call draws a fresh random UUID.
     */
    fun kapat(istek: UUID = UUID.randomUUID()): ByteArray {
        // UUID'nin 16 baytı, büyük-endian sırada
        val guidBaytlari = ByteBuffer.allocate(16)
            .putLong(istek.mostSignificantBits)
            .putLong(istek.leastSignificantBits)
            .array()
        // The result's length is 16 plus the lengths of the two fixed arrays.
        return byteArrayOf() + guidBaytlari + byteArrayOf()
    }
}
