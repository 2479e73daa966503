package app.torvetro.arac.byd

/*
 * Stand-in for the car's CAN table format (layout not known from this project); a plain,
 * self-consistent layout so the CAN readers (CevreCan, CevreCozucu, KabinSicakligi, KorNoktaCan,
 * SurusModuCan, YolcuCan) can subscribe, write their table entries and decode frames:
 *   frame:   kimlik (4 bytes, big-endian), p1 (1 byte), p2 (1 byte), then the data bytes;
 *   request: eylem (1 byte), entry count (1 byte), then per entry kimlik (4 bytes), p1, p2.
 */
object AnahtarTablosu {

    /** Başlık: 4 bayt kimlik + p1 + p2. */
    private const val BASLIK = 6

    /** setBuffer'a giden özellik; OTA aygıtının (1048) paket özelliği. */
    private const val ISTEK_OZELLIK = SurusModuYollari.PAKET_OZELLIK

    /** Tablodaki bir kayıt: mesaj kimliği ve iki alt alan (konum, yan ...). */
    data class Kayit(val kimlik: Int, val p1: Int = 0, val p2: Int = 0)

    /** Bir kayda gelen ham çerçeve gövdesi. */
    class Cerceve(val kayit: Kayit, val veri: ByteArray)

    /** setBuffer'a verilecek özellik ve bayt dizisi. */
    class Istek(val ozellik: Int, val bayt: ByteArray)

    /** Ham olayı kayıt ve gövdeye ayırır; başlıktan kısa dizi null verir. */
    fun ayir(ham: ByteArray): Cerceve? {
        if (ham.size < BASLIK) return null
        val kimlik = ((ham[0].toInt() and 0xFF) shl 24) or ((ham[1].toInt() and 0xFF) shl 16) or
            ((ham[2].toInt() and 0xFF) shl 8) or (ham[3].toInt() and 0xFF)
        return Cerceve(Kayit(kimlik, ham[4].toInt() and 0xFF, ham[5].toInt() and 0xFF), ham.copyOfRange(BASLIK, ham.size))
    }

    /** [eylem] (1 yaz, 2 sil) ve kayıtlar için tablo isteği. */
    fun istek(eylem: Int, kayitlar: List<Kayit>): Istek {
        val bayt = ByteArray(2 + kayitlar.size * BASLIK)
        bayt[0] = eylem.toByte()
        bayt[1] = kayitlar.size.toByte()
        kayitlar.forEachIndexed { i, k ->
            val o = 2 + i * BASLIK
            bayt[o] = (k.kimlik ushr 24).toByte()
            bayt[o + 1] = (k.kimlik ushr 16).toByte()
            bayt[o + 2] = (k.kimlik ushr 8).toByte()
            bayt[o + 3] = k.kimlik.toByte()
            bayt[o + 4] = k.p1.toByte()
            bayt[o + 5] = k.p2.toByte()
        }
        return Istek(ISTEK_OZELLIK, bayt)
    }
}
