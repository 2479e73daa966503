package app.torvetro.arac.byd

/**
 * Güç denemesinin saf karar kuralları.
 */
object GucDenemeKurallari {

    /**
     * Vites 1 ve hız sonlu ve tam olarak 0 ise araç duruyor sayılır.
     */
    fun duruyorMu(vites: Double?, hiz: Double?): Boolean {
        // NaN and infinite speeds fail isFinite and count as moving, as does a null speed.
        val hareketsiz = hiz != null && hiz.isFinite() && hiz == 0.0
        // The gear must be exactly 1.0. A null gear never counts as stopped.
        return vites == 1.0 && hareketsiz
    }

    /**
     * [ac] ise 0'dan 1..4 aralığına, değilse 1..4 aralığından 0'a geçişi tanır.
     */
    fun degisim(
        ac: Boolean,
        once: Int?,
        sonra: Int?
    ): Boolean = if (ac) once == 0 && sonra in 1..4
    else once in 1..4 && sonra == 0

    /** double→Int: NaN/∞ ve kesirli değerler düşer, sınır dışı değerler null. */
    fun guc(deger: Double?): Int? = deger
        ?.takeIf { it.isFinite() && it in 0.0..4.0 && it % 1.0 == 0.0 }
        ?.toInt()
}
