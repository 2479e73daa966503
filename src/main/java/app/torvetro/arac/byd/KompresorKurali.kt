/*
 * Reads the compressor state from the run mode when a heat pump is present, and from the raw 0/1
 * compressor flag otherwise. destekli gates yanik, and hedefte checks whether a requested state
 * has been reached.
 */
package app.torvetro.arac.byd

/**
 * Klima kompresörü canlı durumunun yorumu ve hedef doğrulaması.
 */
object KompresorKurali {
    fun destekli(isiPompasi: Boolean, kompresorHam: Int?, calismaKipi: Int?): Boolean =
        if (isiPompasi) calismaKipi in 1..3 else kompresorHam in 0..1

    /**
     * Any deger other than 1 counts as off and is checked without klimaAcik. On also needs
     * klimaAcik to be exactly true, so a null climate state fails.
     */
    fun hedefte(
        isiPompasi: Boolean,
        deger: Int,
        kompresorHam: Int?,
        calismaKipi: Int?,
        klimaAcik: Boolean?
    ): Boolean = if (deger == 1) {
        klimaAcik == true && if (isiPompasi) calismaKipi in 2..3 else kompresorHam == 1
    } else {
        if (isiPompasi) calismaKipi == 1 else kompresorHam == 0
    }

    /** Kompresör çalışıyor mu; klima kapalıysa false, durum desteklenmiyorsa null. */
    fun yanik(isiPompasi: Boolean, kompresorHam: Int?, calismaKipi: Int?, klimaAcik: Boolean?): Boolean? =
        if (!destekli(isiPompasi, kompresorHam, calismaKipi)) null
        else klimaAcik != false && if (isiPompasi) calismaKipi in 2..3 else kompresorHam == 1
}
