/*
 * Helpers for logging and reading key data: hex dumps, hex identifiers, timestamped log lines and
 * a proximity decode from the second byte. They come with a per-source change filter and a
 * fixed-size ring buffer, whose methods all lock on the instance so one object can be shared
 * across threads.
 */
package app.torvetro.arac.byd

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AnahtarCozumu {

    const val EN_AZ_UZUNLUK = 8

    const val MASKE = 12

    fun hex(bayt: ByteArray?, enCok: Int = 32): String {
        if (bayt == null) return "-"
        val kesit = if (bayt.size > enCok) bayt.copyOf(enCok) else bayt
        val s = kesit.joinToString(" ") { "%02x".format(Locale.ROOT, it.toInt() and 0xff) }
        // Only the first enCok bytes are printed and the overflow is counted, so 40 bytes with
        // enCok 32 end in " (+8)".
        return if (bayt.size > enCok) "$s (+${bayt.size - enCok})" else s
    }

    fun kimlik(id: Int): String = "0x${Integer.toHexString(id)}"

    fun satir(zamanMs: Long, kaynak: String, ayrinti: String): String =
        "${SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(Date(zamanMs))} $kaynak $ayrinti"

    // bayt[1]'in MASKE ile seçilen bitleri yakınlık durumunu verir.
    fun yakinlik(bayt: ByteArray?): Yakinlik {
        if (bayt != null && bayt.size >= EN_AZ_UZUNLUK) {
            // MASKE 12 keeps bits 2 and 3, so a byte of 0x0C gives 8 (YAKIN) and 0x05 gives 4
            // (UZAK); arrays shorter than EN_AZ_UZUNLUK are GECERSIZ.
            return when (bayt[1].toInt() and MASKE) {
                0 -> Yakinlik.DEGISMEDI
                4 -> Yakinlik.UZAK
                8 -> Yakinlik.YAKIN
                else -> Yakinlik.BILINMEYEN
            }
        }
        return Yakinlik.GECERSIZ
    }

    enum class Yakinlik { YAKIN, UZAK, DEGISMEDI, BILINMEYEN, GECERSIZ }

    class DegisimSuzgeci {
        private val son = HashMap<String, String>()

        // Kaynak başına son değeri tutar; değer değiştiyse true döner.
        @Synchronized
        fun degistiMi(kaynak: String, deger: String): Boolean {
            if (son[kaynak] == deger) return false
            son[kaynak] = deger
            return true
        }

        @Synchronized
        fun sifirla() = son.clear()
    }

    class Halka<T>(private val kapasite: Int) {
        private val oge = ArrayDeque<T>()

        init {
            require(kapasite > 0)
        }

        @Synchronized
        fun ekle(deger: T) {
            // When the buffer is full, the oldest entry is dropped before adding, so the size
            // never exceeds kapasite.
            if (oge.size == kapasite) {
                oge.removeFirst()
            }
            oge.addLast(deger)
        }

        @Synchronized
        fun liste(): List<T> = oge.toList()

        @Synchronized
        fun boyut(): Int = oge.size

        @Synchronized
        fun temizle() {
            oge.clear()
        }
    }
}
