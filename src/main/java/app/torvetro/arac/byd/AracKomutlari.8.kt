package app.torvetro.arac.byd

import android.content.Context
import app.input.localize
import gunluk.Gunluk
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Enerji geri kazanım (rejen) seviyesini ayarlayan ve sürüş destek komutlarını
// araca yazan yordamlar; günlük kaydı ve yazım sonrası izleme ile birlikte.
object AracKomutlari {

    /**
     * SupervisorJob keeps one failing monitor from cancelling the others.
     */
    private val izlemeKapsami: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Tür başına çalışan izleme işi; yenisi başlarken eskisi iptal edilir.
    private val izlemeler = ConcurrentHashMap<String, Job>()

    private suspend fun rejenKomutu(context: Context, deger: Int): Sonuc {
        val cihaz = aygitAl(context, "android.hardware.bydauto.setting.BYDAutoSettingDevice")
            ?: return Sonuc("reddedildi", localize("ak.hata"))
        val once = aygitOku(cihaz, "getEnergyFeedback")
        val hedef = SurusAyariKurali.rejenHamHedef(deger, once)
            ?: return Sonuc("reddedildi", localize("surusAyar.rejenOkumaYok"))
        val donus = aygitCagir(cihaz, "android.permission.BYDAUTO_SETTING_SET", "setEnergyFeedback", hedef)
        // Aygıtın yeni değeri uygulaması için kısa bekleme
        delay(600)
        val sonra = aygitOku(cihaz, "getEnergyFeedback")
        // Success needs both the call's reply and the read-back level mapping to the requested
        // value.
        val sonuc = ayarSonucu(donus, SurusAyariKurali.rejen(sonra?.toDouble()) == deger)
        ayarGunlugu(context, "rejenSeviye", deger, "hedef=$hedef once=$once sonra=$sonra donus=$donus", sonuc)
        return sonuc
    }

    private fun surusDestekIzle(context: Context, tur: String, deger: Int?, plan: SurusDestekKomutlari.Plan) {
        if (!SurusDestekKomutlari.Izleme.izlenir(tur)) {
            return
        }
        val applicationContext = context.applicationContext
        // Started lazily so the job is in the map before it can run. A job that finished at once
        // would otherwise call remove before put and leave a stale entry.
        val izleme = izlemeKapsami.launch(start = CoroutineStart.LAZY) {
            SurusDestekKomutlari.Izleme.izle(applicationContext, plan, tur, deger)
        }
        // put returns the job previously stored for this type, which is cancelled here.
        izlemeler.put(tur, izleme)?.cancel()
        // remove(tur, izleme) drops the entry only while it still maps to this job, so a replaced
        // job's completion never removes its successor.
        izleme.invokeOnCompletion { izlemeler.remove(tur, izleme) }
        izleme.start()
    }

    private suspend fun surusDestekKomutu(context: Context, tur: String, deger: Int?): Sonuc {
        val planlar = SurusDestekKomutlari.planlar(tur, deger)
        if (planlar.isEmpty()) {
            return Sonuc("reddedildi", localize("ak.gecersizDeger"))
        }
        // Güç seviyesi 2-4 dışındaysa araç kapalı sayılır ve yazılmaz
        val guc = oku(context, "bodywork.getPowerLevel")
        // A null power level is also outside the list, so an unreadable level is rejected too.
        if (guc !in listOf(2.0, 3.0, 4.0)) {
            val sonuc = Sonuc("reddedildi", localize("adas.aracKapali"))
            Gunluk.yaz(
                "komut.$tur", "komut", "bilgi",
                olay = "aracKapali", ayrinti = "guc=${guc?.toInt() ?: "-"}"
            )
            return sonuc
        }
        // Returned unchanged if every plan is skipped for a missing device, missing hardware or an
        // unreadable state.
        var sonuc = Sonuc("reddedildi", localize("adas.okunamadi"))
        var aygitYok = 0
        for ((sira, plan) in planlar.withIndex()) {
            val cihaz = aygitAl(context, plan.sinif)
            if (cihaz == null) {
                aygitYok++
                continue
            }
            if (plan.donanim != null) {
                val donanim = ozellikOku(cihaz, plan.donanim)
                if (donanim != plan.donanimVar) {
                    ayarGunlugu(context, tur, deger, "donanim=${plan.donanim} desteklenmiyor yazilmadi", sonuc)
                    continue
                }
            }
            val once = destekOku(cihaz, plan)
            // Okunamayan plan yalnızca sonuncuysa yine de denenir
            if (SurusDestekKomutlari.okunabilir(plan, once) || sira >= planlar.lastIndex) {
                val donus = destekYaz(cihaz, plan)
                delay(600)
                val sonra = destekOku(cihaz, plan)
                sonuc = v5Sonucu(donus, SurusDestekKomutlari.dogrulandi(plan, sonra))
                ayarGunlugu(
                    context, tur, deger,
                    "yaz=${plan.yaz} hedef=${plan.ham} once=$once sonra=$sonra donus=$donus", sonuc
                )
                // A reply with '!' or a negative numeric code counts as failure and the next plan
                // is tried. A non-numeric reply or a code of 0 or more starts monitoring and ends
                // the loop.
                if (!donus.contains('!')) {
                    val kod = donus.toIntOrNull()
                    if (kod == null || kod >= 0) {
                        surusDestekIzle(context, tur, deger, plan)
                        return sonuc
                    }
                }
                continue
            }
            ayarGunlugu(context, tur, deger, "oku=${plan.oku} once=$once yazilmadi", sonuc)
        }
        if (aygitYok == planlar.size) {
            Gunluk.yaz("komut.$tur", "komut", "bilgi", olay = "aygitYok")
        }
        return sonuc
    }
}
