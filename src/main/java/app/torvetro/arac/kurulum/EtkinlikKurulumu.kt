package app.torvetro.arac.kurulum

import android.app.Activity
import app.i18n.AppLanguages
import app.torvetro.ui2.ThemeManager
import app.trip.UnitSelectionHolder
import common.parseUnits

/**
 * Bir etkinliğin açılışta yaptığı ortak kurulum: seçili dil, birimler ve tema
 * (TemizlikActivity ile EvcilActivity'nin onCreate'te yaptığı gibi).
 */
object EtkinlikKurulumu {
    fun kur(etkinlik: Activity) {
        val tercihler = etkinlik.applicationContext.getSharedPreferences("torvetro", Activity.MODE_PRIVATE)
        AppLanguages.setLanguage(tercihler.getString("dil", "otomatik") ?: "otomatik")
        UnitSelectionHolder.set(parseUnits(tercihler.getString("birimler", null)))
        ThemeManager.init(etkinlik)
    }
}
