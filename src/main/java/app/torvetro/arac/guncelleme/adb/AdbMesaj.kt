package app.torvetro.arac.guncelleme.adb

import java.io.DataInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * ADB akışındaki tek mesaj: 24 baytlık başlık ve onu izleyen gövde.
 */
class AdbMesaj(
    val komut: Int,
    val arg0: Int,
    val arg1: Int,
    val veri: ByteArray
) {

    /** Başlığı ve gövdeyi birlikte, soket için tek parça olarak üretir. */
    fun cerceve(): ByteArray {
        // The buffer is sized to exactly the header plus the body, so array() returns the whole
        // frame with no spare bytes. Every header field must be little-endian.
        val arabellek = ByteBuffer.allocate(BASLIK + veri.size).order(ByteOrder.LITTLE_ENDIAN)
        arabellek.putInt(komut)
            .putInt(arg0)
            .putInt(arg1)
            .putInt(veri.size)
            .putInt(saglama(veri))
            // Son alan, komutun bitleri ters çevrilmiş hâli; okuyan taraf tutmayan başlığı bozuk sayar.
            .putInt(komut.inv())
        arabellek.put(veri)
        return arabellek.array()
    }

    companion object {
        const val CNXN = 0x4e584e43
        const val AUTH = 0x48545541
        const val OPEN = 0x4e45504f
        const val OKAY = 0x59414b4f
        const val CLSE = 0x45534c43
        const val WRTE = 0x45545257

        /** AUTH türü: belirteç. */
        const val AUTH_BELIRTEC = 1

        /** AUTH türü: imza. */
        const val AUTH_IMZA = 2

        /** AUTH türü: açık anahtar. */
        const val AUTH_ACIK_ANAHTAR = 3

        /**
         * Six 4-byte fields: command, arg0, arg1, body size, checksum and the inverted command.
         */
        const val BASLIK = 24

        /** Okunacak en büyük gövde boyutu. */
        private const val EN_BUYUK_VERI = 64 * 1024 * 1024

        /** Gövdedeki işaretsiz baytların toplamı. */
        fun saglama(veri: ByteArray): Int {
            // The sum may wrap past Int range, and the reader adds the same way, so both sides
            // match. Masking makes bytes 0xFF, 0x01 give 255 + 1 = 256, not -1 + 1 = 0.
            var toplam = 0
            for (bayt in veri) {
                toplam += bayt.toInt() and 0xFF
            }
            return toplam
        }

        /** Sonu boş baytlı, metin gövdeli mesaj. */
        fun metin(komut: Int, arg0: Int, arg1: Int, metin: String): AdbMesaj =
            AdbMesaj(komut, arg0, arg1, (metin + '\u0000').toByteArray(Charsets.UTF_8))

        /** Akıştan bir mesaj okur. Çerçeve bozuksa [AdbHatasi] fırlatır. */
        fun oku(giris: InputStream): AdbMesaj {
            val akis = DataInputStream(giris)
            val baslik = ByteArray(BASLIK)
            akis.readFully(baslik)

            val arabellek = ByteBuffer.wrap(baslik).order(ByteOrder.LITTLE_ENDIAN)
            val komut = arabellek.int
            val arg0 = arabellek.int
            val arg1 = arabellek.int
            val boyut = arabellek.int
            val saglama = arabellek.int
            val komutinTutmasi = arabellek.int

            // This checks the inverted-command field that cerceve writes. A header that fails it
            // is rejected before any body byte is read.
            if (komutinTutmasi != komut.inv()) {
                throw AdbHatasi("Bozuk ADB başlığı")
            }
            // The size is checked before allocating, so a negative or huge length in a corrupt
            // header cannot produce an invalid or oversized array.
            if (boyut < 0 || boyut > EN_BUYUK_VERI) {
                throw AdbHatasi("ADB veri boyutu geçersiz")
            }

            val veri = ByteArray(boyut)
            // A zero-length body skips the read. The checksum of an empty body is 0, so such a
            // header must carry 0.
            if (boyut > 0) {
                akis.readFully(veri)
            }
            if (saglama(veri) != saglama) {
                throw AdbHatasi("ADB veri sağlaması tutmuyor")
            }

            return AdbMesaj(komut, arg0, arg1, veri)
        }
    }
}
