package app.torvetro.arac.byd

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Dalvik Executable (DEX) dosyalarından tür tanımlayıcılarını (sınıf adlarını) okuyan
 * salt-okunur, bağımlılıksız sözlük okuyucu. Sınıfları çalıştırmaz; yalnızca
 * string_ids → type_ids zincirini yürür.
 */
object DexSozlugu {

    private const val DEX_ISARETI = 0x0A78_6564   // "dex\n" (küçük-endian ilk 4 bayt)
    private const val BASLIK = 0x70
    private const val EN_UZUN_AD = 300

    /**
     * DEX'in tür tanımlayıcıları içinden `onekler`'den biriyle başlayanları döndürür
     * (sırayla, en fazla `enCok`). `onekler` boşsa boş döner.
     */
    fun turler(dex: ByteArray, onekler: List<String>, enCok: Int = 2000): List<String> {
        if (dex.size < BASLIK) return emptyList()
        val b = ByteBuffer.wrap(dex).order(ByteOrder.LITTLE_ENDIAN)
        if (b.getInt(0) != DEX_ISARETI) return emptyList()
        // These are the string_ids and type_ids size/offset fields of the DEX header.
        val stringIdsBoyut = b.getInt(0x38)
        val stringIdsKonum = b.getInt(0x3C)
        val typeIdsBoyut = b.getInt(0x40)
        val typeIdsKonum = b.getInt(0x44)
        if (stringIdsBoyut <= 0 || typeIdsBoyut <= 0) return emptyList()
        if (stringIdsKonum < BASLIK || typeIdsKonum < BASLIK) return emptyList()
        // Multiplying as Long keeps a huge count from overflowing Int and passing the bounds
        // check.
        if (stringIdsKonum + stringIdsBoyut.toLong() * 4 > dex.size) return emptyList()
        if (typeIdsKonum + typeIdsBoyut.toLong() * 4 > dex.size) return emptyList()

        val sonuc = ArrayList<String>()
        for (ti in 0 until typeIdsBoyut) {
            val descriptorIdx = b.getInt(typeIdsKonum + ti * 4)
            if (descriptorIdx < 0 || descriptorIdx >= stringIdsBoyut) continue
            // This offset is not checked here; metinOku rejects out-of-range offsets.
            val dataOff = b.getInt(stringIdsKonum + descriptorIdx * 4)
            val s = metinOku(dex, dataOff) ?: continue
            // Keeps only class descriptors. Primitives and array types ("[...") are skipped.
            if (!s.startsWith("L") || !s.endsWith(";")) continue
            // With an empty `onekler`, every type is skipped.
            if (onekler.none { s.startsWith(it) }) continue
            sonuc.add(s)
            if (sonuc.size >= enCok) return sonuc
        }
        return sonuc
    }

    /** Tür tanımlayıcısını ("Lfoo/bar/Baz;") Java sınıf adı biçimine çevirir ("foo.bar.Baz"). */
    fun sinifAdi(tur: String): String = tur.removePrefix("L").removeSuffix(";").replace('/', '.')

    private fun metinOku(dex: ByteArray, konum: Int): String? {
        if (konum < BASLIK || konum >= dex.size) return null
        var p = konum
        // The ULEB128 length is not used; the end is found by the zero terminator.
        while (p < dex.size && dex[p].toInt() and 0x80 != 0) p++     // ULEB128 uzunluğunu atla
        p++
        val bas = p
        while (p < dex.size) {
            if (dex[p].toInt() == 0) break
            // Any byte ≥0x80 reads as negative, so only plain-ASCII names are accepted.
            if (dex[p] < 0 || p - bas > EN_UZUN_AD) return null       // geçersiz / çok uzun
            p++
        }
        // The name ran to the end of the file without a terminator.
        if (p >= dex.size) return null
        return String(dex, bas, p - bas, Charsets.UTF_8)
    }
}
