/*
 * Gates actions on a power level: camEngeli gives a localized reason unless the level is 2–4, and
 * izinli allows 0–4 for klimaKapat and otherwise only 2–4 with a blank previous session.
 */
package app.torvetro.arac.byd

import app.input.localize

object KapaliAracKontrolKurali {
    fun camEngeli(guc: Int?): String? = when {
        guc == null -> localize("ae.k.gucYok")
        guc !in 2..4 -> localize("ae.k.camKapali")
        else -> null
    }

    fun izinli(guc: Int?, oncekiOturum: String?, tur: String): Boolean =
        if (tur == "klimaKapat") guc != null && guc in 0..4
        else guc != null && guc in 2..4 && (oncekiOturum.isNullOrBlank())
}
