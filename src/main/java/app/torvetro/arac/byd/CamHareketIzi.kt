package app.torvetro.arac.byd

/** Bir camın okuma serisini TEK satırlık metinde tutar (`100:7`=100. 100 ms'lik dilimde %7;
 *  `120:?`=o okumada değer yok). Bir satırın taşıyabileceği kadar okumayı sığdırır;
 *  çok uzun seriyi ortadan kısaltarak sığdırır. */
class CamHareketIzi(
    private val cam: String,
    private val komut: Int,
    private val ilk: Int,
) {
    private val okumalar = ArrayList<String>()
    /**
     * Starts at the initial value, so a first reading equal to ilk is never recorded.
     */
    private var onceki: Int? = ilk

    fun ekle(gecenMs: Long, yuzde: Int?) {
        if (yuzde == onceki) return // değişmeyen değeri yazma
        onceki = yuzde
        okumalar.add("${gecenMs / 100}:${yuzde ?: "?"}") // 100 ms'lik dilime indir
    }

    fun metin(son: Int?, enCok: Int = 120): String {
        val bas = "$cam k$komut i$ilk"
        val sonParca = "s${son ?: "?"}"
        val r = ArrayList(okumalar)
        var kesild = false

        // Kısaltılmışsa atılan okumaların yerini ortada "…" ile gösterir
        fun birlesik(): String =
            (listOf(bas) + r.take(r.size / 2) + (if (kesild) listOf("…") else emptyList()) +
                r.drop(r.size / 2) + sonParca).joinToString(" ")

        while (r.isNotEmpty() && birlesik().length > enCok) {
            // Dropping from the middle keeps the earliest and latest readings.
            r.removeAt(r.size / 2) // ortadaki okumayı at
            kesild = true
        }
        // If even the bare header and end exceed enCok once all readings are dropped, the end is
        // cut off.
        return birlesik().take(enCok)
    }
}
