package dashboard

import B3.p_2
import app.torvetro.ui.DriveMode
import org.json.JSONArray
import org.json.JSONObject

data class KartDuzeni(
    val profil: DuzenProfili,
    val park: List<CardType>,
    val surus: List<CardType>,
    val sarj: List<CardType>,
    val ozel: Boolean,
) {
    /**
     * [kip]in listesini [liste]den, yalnız o kipi destekleyen kartlarla yeniden
     * kurar ve dizilimi özel yapar; diğer iki liste olduğu gibi kalır.
     */
    fun listeyiKur(kip: DriveMode, liste: ArrayList<CardType>): KartDuzeni {
        // Cards whose kipler lack this mode are dropped, so a rebuilt list can be shorter than its
        // input.
        val uygun = p_2.p0(liste).filter { kip in it.flags }
        val yeni = p_2.Y0(uygun, 12)
        return when (kip) {
            // ozel is set even if the resulting list equals the old one.
            DriveMode.PARK -> copy(park = yeni, ozel = true)
            DriveMode.SURUS -> copy(surus = yeni, ozel = true)
            DriveMode.SARJ -> copy(sarj = yeni, ozel = true)
        }
    }

    /**
     * Cards and profile are stored by anahtar, so renaming a key orphans saved layouts.
     */
    fun json(): JSONObject =
        JSONObject()
            .put("profil", profil.anahtar)
            .put("ozel", ozel)
            .put("park", JSONArray(park.map { it.anahtar }))
            .put("surus", JSONArray(surus.map { it.anahtar }))
            .put("sarj", JSONArray(sarj.map { it.anahtar }))

    fun liste(kip: DriveMode): List<CardType> =
        when (kip) {
            DriveMode.PARK -> park
            DriveMode.SURUS -> surus
            DriveMode.SARJ -> sarj
        }

    /**
     * [kart]ı, [kip] listesinde [adim] ötedeki kartla yer değiştirir.
     * Kart listede yoksa ya da hedef sınır dışındaysa dizilim değişmez.
     */
    fun tasi(kip: DriveMode, kart: CardType, adim: Int): KartDuzeni {
        val liste = p_2.f1(liste(kip))
        val eski = liste.indexOf(kart)
        // A negative adim moves toward the start. For example, moving C by -1 in [A, B, C] gives
        // [A, C, B].
        val yeni = adim + eski
        if (eski >= 0 && yeni >= 0 && yeni < liste.size) {
            val diger = liste[yeni]
            liste[yeni] = liste[eski]
            liste[eski] = diger
            // Rebuilding filters by mode and marks the layout as custom.
            return listeyiKur(kip, liste)
        }
        return this
    }
}
