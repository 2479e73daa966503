package app.torvetro.arac.byd

object SurusAyariKurali {
    val turlar = setOf("surusEco", "surusNormal", "surusSpor", "surusKar", "rejenSeviye")

    /** Güç değerinin açık sayılan üç ham değerden biri olup olmadığı. */
    fun acik(guc: Double?): Boolean = guc in setOf(2.0, 3.0, 4.0)

    /** Ham rejeneratif değerinden 0/1 seviyesine çevirir; bilinmeyen ham değer null döndürür. */
    fun rejen(ham: Double?): Int? = when (ham) {
        2.0, 6.0 -> 0
        3.0, 5.0 -> 1
        else -> null
    }

    /** Seviyeye ve mevcut ham değerin ailesine (2/3 ya da 5/6) göre yazılacak ham hedefi üretir. */
    fun rejenHamHedef(seviye: Int, mevcutHam: Int?): Int? = when {
        // Levels other than 0 and 1 give null whatever the current raw value.
        seviye !in 0..1 -> null
        mevcutHam in setOf(2, 3) -> seviye + 2
        // This family runs in reverse: level 0 writes 6 and level 1 writes 5, matching how rejen
        // reads them back.
        mevcutHam in setOf(5, 6) -> if (seviye == 0) 6 else 5
        else -> null
    }

    /** 0 ile 1 arasında geçiş yapar; başka ya da bilinmeyen seviye null döndürür. */
    fun sonrakiRejenSeviyesi(seviye: Int?): Int? = when (seviye) {
        0 -> 1
        1 -> 0
        else -> null
    }
}
