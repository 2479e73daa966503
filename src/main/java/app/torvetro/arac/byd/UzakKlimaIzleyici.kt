/*
 * Watches a confirmed OEM climate session in the background and only logs, sending no commands.
 * baslat stores the start time, duration and temperature in private SharedPreferences and starts
 * the loop, and bitir clears them. The single loop held in dongu polls those keys every 2 s and
 * stays idle while no start time is stored. All three public methods synchronize on the object.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** OEM HVAC denemesinin süre sonunu gözlemleyen izleyici; kendisi komut göndermez. */
object UzakKlimaIzleyici {
    /**
     * SupervisorJob together with runCatching in the loop keeps one failed read from cancelling
     * the scope.
     */
    private val kapsam = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var dongu: Job? = null

    private fun depo(context: Context): SharedPreferences =
        context.getSharedPreferences("torvetro-oem-klima-izleme", Context.MODE_PRIVATE)

    private fun iz(context: Context, mesaj: String) =
        AracKomutlari.gunluk(context, "uzakKlimaSure", null, "yerel", mesaj, "bilgi")

    @Synchronized
    fun baslat(c: Context, ayar: UzakKlimaPaketi.Ayar) {
        // commit writes synchronously, so the loop sees the new start time and a reset asildi on
        // its next pass.
        depo(c).edit()
            .putLong("bas", System.currentTimeMillis())
            .putInt("sureDk", ayar.sureDk)
            .putInt("sicaklik", ayar.sicaklik)
            .putBoolean("asildi", false)
            .commit()
        iz(c, "İzleme başladı; sıcaklık=${ayar.sicaklik} süreDk=${ayar.sureDk}; yalnız OEM süre sonu okunacak")
        surdur(c)
    }

    @Synchronized
    fun bitir(c: Context, neden: String) {
        if (depo(c).getLong("bas", 0L) > 0L) {
            iz(c, "İzleme bırakıldı: $neden")
        }
        // Clearing removes bas, which the loop then reads as no active session.
        depo(c).edit().clear().commit()
    }

    @Synchronized
    fun surdur(c: Context) {
        val mevcut = dongu
        // Only one loop runs; repeat calls while it is active do nothing.
        if (mevcut?.isActive == true) return
        dongu = kapsam.launch {
            while (isActive) {
                runCatching {
                    val depo = depo(c)
                    val baslangic = depo.getLong("bas", 0L)
                    if (baslangic > 0L) {
                        val hedefDk = depo.getInt("sureDk", 0)
                        val guc = Metrikler.bul("bodywork.getPowerLevel")
                            ?.let { AracOkuyucu(c).oku(it).deger }
                        val acik = AracKomutlari.klimaAcikMi(c)
                        val gecenMs = System.currentTimeMillis() - baslangic
                        // A null power reading is not treated as a change; any non-zero level ends
                        // the session.
                        if (guc != null && guc != 0.0) {
                            bitir(c, "gucDegisti:$guc")
                        } else if (acik == false) {
                            iz(c, "Klima kapalı okundu; geçenMs=$gecenMs hedefDk=$hedefDk güç=$guc; izleyici kapatma komutu göndermedi")
                            depo.edit().clear().commit()
                        } else if (gecenMs > hedefDk * 60_000L + 30_000L &&
                            !depo.getBoolean("asildi", false)
                        ) {
                            iz(c, "OEM süre sonu doğrulanamadı; geçenMs=$gecenMs hedefDk=$hedefDk klima=$acik güç=$guc; otomatik komut gönderilmedi")
                            depo.edit().putBoolean("asildi", true).commit()
                        }
                    }
                }
                delay(2_000L)
            }
        }
    }
}
