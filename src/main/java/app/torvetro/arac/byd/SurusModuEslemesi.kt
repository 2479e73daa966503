package app.torvetro.arac.byd

/**
 * Sürüş modunu kaynaklardan tek bir katalog kimliğine indiren saf çözücü.
 * Öncelik: zemin > CAN > lamba > operasyon.
 */
object SurusModuEslemesi {

    /** Tek çözülmüş karar: hangi kimlik + hangi kaynak sağlamış. */
    data class Cozum(val katalog: Int?, val kaynak: String)

    /** Çözücünün okuduğu ham sinyaller. */
    data class Kaynaklar(
        val operasyon: Int? = null,
        val ecoLamba: Int? = null,
        val normalLamba: Int? = null,
        val sporLamba: Int? = null,
        val zemin: Int? = null,
        val can: Int? = null,
    )

    /** CAN ham değerini katalog kimliğine çevirir. */
    fun candan(ham: Int?): Int? = when (ham) {
        /**
         * Only 1..7 map. Zero or anything else gives null, so resolution falls through to the
         * lamp.
         */
        1, 5 -> 2
        2, 6 -> 3
        3, 4, 7 -> 1
        else -> null
    }

    /**
     * Lamba bitlerinden kimlik çıkarır. Ayrı spor/normal lamba değeri yoksa
     * eco lamba değerinin 6 bitlik üst alanları kullanılır; yalnızca tek bir
     * lamba yanıyorsa sonuç döner.
     */
    fun lambadan(k: Kaynaklar): Int? {
        fun yanik(bit: Int): Boolean = bit == 1

        // With no eco value above zero the lamp gives nothing, even if the spor or normal values
        // are set.
        val ecoM = k.ecoLamba?.takeIf { it > 0 } ?: return null
        val eco = yanik(ecoM and 0x3F)
        // A field counts as lit only when it equals exactly 1. For example, ecoM 0x41 lights both
        // eco and spor.
        val spor = yanik(k.sporLamba?.takeIf { it > 0 }?.and(0xF) ?: ((ecoM shr 6) and 0x3F))
        val normal = yanik(k.normalLamba?.takeIf { it > 0 }?.and(0xF) ?: ((ecoM shr 12) and 0x3F))
        // Zero or several lit lamps give null, so 0x41 yields nothing.
        return listOfNotNull(
            if (normal) 1 else null,
            if (eco) 2 else null,
            if (spor) 3 else null,
        ).singleOrNull()
    }

    /** Operasyon değerini kimliğe çevirir; son komut eco ise 1 eco sayılır. */
    fun operasyondan(ham: Int?, sonKomutEco: Boolean = false): Int? = when (ham) {
        1 -> if (sonKomutEco) 2 else 1
        2 -> 3
        else -> null
    }

    /** Kaynakları öncelik sırasıyla dener. */
    fun coz(k: Kaynaklar, sonKomutEco: Boolean = false): Cozum {
        // A zemin value of 2 overrides every other source.
        if (k.zemin == 2) return Cozum(4, "zemin")
        candan(k.can)?.let { return Cozum(it, "can") }
        lambadan(k)?.let { return Cozum(it, "lamba") }
        // A result of 2 only comes from sonKomutEco, so it is labelled sonKomut.
        operasyondan(k.operasyon, sonKomutEco)?.let { return Cozum(it, if (it == 2) "sonKomut" else "operasyon") }
        return Cozum(null, "yok")
    }
}
