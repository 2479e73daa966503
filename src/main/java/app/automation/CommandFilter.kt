/*
 * Decides which vehicle command types the current platform can run. destekliMi rejects types that
 * Dilink5Komutlari blocks on DiLink 5, and screen rotation unless EkranDonusuKurali reports known
 * support. filterSupportedTypes applies this check to a list of types. supportedActionNames
 * applies it to a rule's steps.
 */
package app.automation

import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.EkranDonusuKurali
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu

object CommandFilter {

    // Only filters on DiLink 5; other platforms get null.
    fun filterSupportedTypes(turler: ArrayList<String>): List<String>? {
        val platform = YetenekDeposu.guncel.platform
        if (platform != Platform.DILINK5) return null
        return turler.filter { destekliMi(it, null) }.distinct()
    }

    /**
     * Collects the distinct parsed types of "arac" steps whose command destekliMi rejects.
     */
    fun supportedActionNames(otomasyon: AutomationRule): List<String> = otomasyon.steps
        .filter { it.isUnsupportedVehicleAction(::destekliMi) }
        .mapNotNull { CommandParser.parse(it.value)?.type }
        .distinct()

    fun Step.isUnsupportedVehicleAction(destekli: (String, Int?) -> Boolean): Boolean =
        type == "arac" && CommandParser.parse(value)?.let { !destekli(it.type, it.value) } == true

    fun destekliMi(tur: String, deger: Int?): Boolean {
        if (YetenekDeposu.guncel.platform == Platform.DILINK5) {
            if (Dilink5Komutlari.platformEngeli(tur, deger) != null) return false
        }
        if (tur == "ekranDondur" && !EkranDonusuKurali.bilinenDestek()) return false
        return true
    }
}
