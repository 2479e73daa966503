package app.torvetro.arac.byd

import java.nio.ByteBuffer
import java.util.UUID

/**
 * Uzak klima açma/kapama paketini üreten fabrika.
 *
 * Paket düzeni: 6 baytlık başlık + 16 baytlık istek kimliği + 5 baytlık komut.
 * Açma komutu `{03 ANAHTAR 00 14 00}`, kapama komutu `{08 00 00 00 00}`.
 */
object UzakKlimaPaketi {

    /**
     * deger packs both fields as a decimal number, e.g. 22 degrees for 10 minutes gives 2210,
     * which ayar() splits back.
     */
    data class Ayar(val sicaklik: Int, val sureDk: Int) {
        /** Sıcaklık × 100 + süre. */
        val deger: Int get() = sicaklik * 100 + sureDk
    }

    val sureler: List<Int> = listOf(10, 15, 20, 25, 30)

    /** Geçerli sıcaklık 17..33, süre [sureler] içinde olmalı; değer yoksa varsayılan ayar. */
    fun ayar(deger: Int?): Ayar? {
        // A missing value means the default 22/10, but an invalid one gives null, so callers can
        // tell the two cases apart.
        if (deger == null) return Ayar(22, 10)
        // For example 2615 splits into 26 degrees and 15 minutes; a negative input fails the range
        // check.
        val sicaklik = deger / 100
        val sure = deger % 100
        if (sicaklik !in 17..33 || sure !in sureler) return null
        return Ayar(sicaklik, sure)
    }

    /**
     * İstek kimliği + açma/kapama komutundan oluşan tam paketi üretir.
     */
    fun olustur(ac: Boolean, istek: UUID = UUID.randomUUID(), ayar: Ayar = Ayar(22, 10)): ByteArray {
        // This also guards Ayar values built directly, so indexOf is never -1 and the temperature
        // offset stays within 1..17.
        require(ayar.sicaklik in 17..33 && ayar.sureDk in sureler)
        // İstek kimliği 16 bayt: önce yüksek, sonra düşük 64 bit.
        val reqId = ByteBuffer.allocate(16)
            .putLong(istek.mostSignificantBits)
            .putLong(istek.leastSignificantBits)
            .array()
        // Süre kodu (1 tabanlı sıra) 5. bitten başlar; alt bitlerde sıcaklık - 16.
        val sureKod = (sureler.indexOf(ayar.sureDk) + 1) shl 5
        // For example 22 degrees and 10 minutes give (1 shl 5) or 6 = 0x26; the largest key, 177,
        // still keeps its bits through toByte.
        val anahtar = sureKod or (ayar.sicaklik - 16)
        val payload = if (ac) {
            byteArrayOf(0x03, anahtar.toByte(), 0x00, 0x14, 0x00)
        } else {
            // The off command ignores ayar, but the require above still rejects invalid settings.
            byteArrayOf(0x08, 0x00, 0x00, 0x00, 0x00)
        }
        // Başlık: 5E 02 14 00 FE 15, ardından istek kimliği ve komut.
        return byteArrayOf(0x5E, 0x02, 0x14, 0x00, 0xFE.toByte(), 0x15) + reqId + payload
    }
}
