/*
 * Checks levels for an on/off setting: on is confirmed by a level in 1..5, off by 0.
 */
package app.torvetro.arac.byd

object OrtamIsikKurali {

    const val VARSAYILAN_KADEME = 3

    val KADEMELER = 1..5
    val BOLGELER = listOf(1, 2)

    fun dogrulandi(acik: Boolean, okunan: Int?): Boolean = if (acik) okunan in KADEMELER else okunan == 0

    fun yazmaGerekir(acik: Boolean, okunan: Int?): Boolean = if (acik) okunan !in KADEMELER else okunan != 0

    /**
     * A remembered level outside 1..5, or null, falls back to 3.
     */
    fun acmaKademesi(hatirlanan: Int?): Int = hatirlanan?.takeIf { it in KADEMELER } ?: VARSAYILAN_KADEME

    /**
     * Prefers the read level, then the previous one. For example, okunan 0 and onceki 4 gives 4.
     */
    fun hatirlanacak(okunan: Int?, onceki: Int?): Int? = okunan?.takeIf { it in KADEMELER } ?: onceki?.takeIf { it in KADEMELER }
}
