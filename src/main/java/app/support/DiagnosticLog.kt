package app.support

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager
import kotlinx.coroutines.channels.Channel
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Sürecin tanı günlüğü: sayaçlar ve son olaylar bellekte tutulur, [signalChannel] her sinyalinde
 * StartupRecorder [diske] ile tek bir JSON dosyasına yazar.
 */
object DiagnosticLog {

    /** Günlüğün diskteki dosyası. */
    class GunlukDosyasi(val dosya: File)

    /** [hazirla] çağrılana dek null; StartupRecorder dosyayı buradan okur. */
    @Volatile
    var logStore: GunlukDosyasi? = null

    /** Sayaçları, olayları ve okuma sayaçlarını birlikte korur. */
    val kilit: Any = Any()

    /** Ad başına son değer; dosyada üst düzey anahtarlar olarak yazılır. */
    val sayaclar: MutableMap<String, Long> = LinkedHashMap()

    /** En yeni 64 olay, eskiden yeniye. */
    val olaylar: MutableList<JSONObject> = ArrayList()

    /** Ad başına son metin değeri (ör. hata kodu); dosyada üst düzey anahtarlar olarak yazılır. */
    val degerler: MutableMap<String, String> = LinkedHashMap()

    /** Araç okumalarının başarı/hata sayıları (aday./hata. anahtarları). */
    val readCounts: MutableMap<String, Long> = HashMap()

    /** Okuma sayıları en son sayaçlara aktarıldığı an. */
    var lastReportMs: Long = 0L

    /** Bir yazma isteği; birikmiş istekler tek yazmada birleşir. */
    val signalChannel: Channel<Unit> = Channel(Channel.CONFLATED)

    var sonProfil: Int = -1
    var sonDuvarMs: Long = 0L
    var sonCpuMs: Long = 0L

    @Volatile
    var sicaklikYazildi: Boolean = false

    /** Günlük dosyasını ilk çağrıda belirler; sonraki çağrılar bir şey yapmaz. */
    @JvmStatic
    fun hazirla(context: Context) {
        if (logStore != null) return
        synchronized(kilit) {
            if (logStore == null) {
                val klasor = File(context.applicationContext.filesDir, "tani")
                klasor.mkdirs()
                logStore = GunlukDosyasi(File(klasor, "surec.json"))
            }
        }
    }

    @JvmStatic
    fun sayacYaz(deger: Long, ad: String) {
        synchronized(kilit) { sayaclar[ad] = deger }
    }

    @JvmStatic
    fun putValue(deger: String, ad: String) {
        synchronized(kilit) { degerler[ad] = deger }
    }

    /** Adın sayacını bir artırır. */
    @JvmStatic
    fun track(ad: String) {
        synchronized(kilit) { sayaclar[ad] = (sayaclar[ad] ?: 0L) + 1L }
    }

    /** Zaman, ad ve (varsa) ayrıntıyla bir olay ekler; en yeni 64 olay tutulur. */
    @JvmStatic
    fun olayEkle(ad: String, ayrinti: String?) {
        val olay = JSONObject().put("t", System.currentTimeMillis()).put("ad", ad)
        if (ayrinti != null) olay.put("a", ayrinti)
        synchronized(kilit) {
            olaylar.add(olay)
            while (olaylar.size > 64) olaylar.removeAt(0)
        }
    }

    /** Hatayı yalnızca sınıf adıyla olay olarak ekler. */
    @JvmStatic
    fun hataKaydet(ad: String, hata: Throwable) {
        olayEkle(ad, hata.javaClass.simpleName)
    }

    /** Ekranın ve belleğin o anki durumunu sayaçlara yazar. */
    @JvmStatic
    fun recordSystemStatus(context: Context) {
        hazirla(context)
        runCatching {
            val guc = context.getSystemService(PowerManager::class.java)!!
            sayacYaz(if (guc.isInteractive) 1L else 0L, "ekranAcik")
            sayacYaz(if (guc.isDeviceIdleMode) 1L else 0L, "doze")
        }
        runCatching {
            val bilgi = ActivityManager.MemoryInfo()
            context.getSystemService(ActivityManager::class.java)!!.getMemoryInfo(bilgi)
            sayacYaz(bilgi.availMem shr 20, "sistemBosMb")
            sayacYaz(if (bilgi.lowMemory) 1L else 0L, "sistemDusukBellek")
        }
    }

    /** Sayaçları ve olayları dosyaya yazar; dosya henüz belirlenmemişse bir şey yapmaz. */
    @JvmStatic
    fun diske() {
        val depo = logStore ?: return
        val json = JSONObject()
        synchronized(kilit) {
            for ((ad, deger) in sayaclar) json.put(ad, deger)
            for ((ad, deger) in degerler) json.put(ad, deger)
            json.put("olaylar", JSONArray(olaylar.toList()))
        }
        synchronized(depo) {
            val gecici = File(depo.dosya.path + ".yeni")
            gecici.writeText(json.toString(), Charsets.UTF_8)
            if (!gecici.renameTo(depo.dosya)) {
                depo.dosya.writeText(json.toString(), Charsets.UTF_8)
                gecici.delete()
            }
        }
    }
}
