package app.torvetro.arac.byd

import android.content.Context
import org.json.JSONObject

/**
 * Uyumluluk raporunun "dilink5" bölümü: DiLink 5 yükleyicilerinin ve araç servisinin bu
 * cihazda bulunup bulunmadığı.
 */
object DiLink5Kesfi {
    fun topla(context: Context): JSONObject {
        val u = context.applicationContext
        return JSONObject()
            .put("tsYok", Dilink5Yukleyici.tsYokMu(u))
            .put("ts", Dilink5Yukleyici.tsYukleyici(u) != null)
            .put("sdk", Dilink5Yukleyici.yukleyici(u) != null)
            .put("sdkKaynak", Dilink5Yukleyici.kaynak() ?: JSONObject.NULL)
            .put("bydauto", Dilink5Yukleyici.bydautoYukleyici(u) != null)
            .put("apk", Dilink5Yukleyici.apkYukleyici(u) != null)
            .put("veri", Dilink5Yukleyici.veriYukleyici(u) != null)
            .put("veriKaynak", Dilink5Yukleyici.veriKaynagi())
            .put("bydYedek", Dilink5Yukleyici.bydYedekMi(u))
            .put("aracServisi", Dilink5Yukleyici.aracServisiBagliMi(u))
    }
}
