/*
 * Lists the possible measurement outcomes, each with a localized full and short label.
 */
package app.torvetro.arac.byd

import app.input.localize

enum class OlcumDurumu {
    CALISIYOR, HAM, ARALIK_DISI, API_HATASI, YOK, OKUNAMADI;
    val etiket: String get() = localize("md.${name}")
    val kisa: String get() = localize("md.${name}.kisa")
}
