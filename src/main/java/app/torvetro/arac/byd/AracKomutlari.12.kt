package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import app.torvetro.arac.gosterge.GaugeAssistController
import app.input.localize
import kamera.KayitKamerasi
import kamera.NobetKamerasi
import kotlinx.coroutines.delay
import olaylar.OlayGunlugu

/**
 * Araca BYD aygıtları üzerinden gönderilen komutlar, klima okumaları ve komut günlüğü.
 */
object AracKomutlari {

    var kilidiAcDegeri: Int
        private set

    val CAM_YUZDE: Map<String, CamKontrolu.Cam>

    val DOGRULANMIS: Set<String>

    var kilitleDegeri: Int
        private set

    /** [acOku] ile okunmasına izin verilen klima metotları. */
    internal val AC_OKUMALARI: Set<String>

    /** Motor sesi benzeticisinin okunan durumu [mod] ile aynı mı. */
    private fun hareketSesiKomutuKosulu(cihaz: Any, mod: Int): Boolean {
        val durum = aygitOku(cihaz, "getEngineVoiceSimulatorState")
        // A null reading never matches, so an unreadable state counts as false.
        return durum != null && durum == mod
    }

    /**
     * Yeniden başlatma: önce nöbet ve kayıt durdurulur, komut gönderilir; uygulama
     * 30 sn sonra hâlâ çalışıyorsa yeniden başlatma olmamış sayılır ve durdurulanlar geri açılır.
     */
    private suspend fun yenidenBaslatKomutu(context: Context, kaynak: String): Sonuc {
        // Checked again after the cameras are stopped, because stopping can take up to 15 s each
        // and speed, gear or connection may change meanwhile.
        fun denetim(context: Context): String? {
            val vites = oku(context, "gearbox.getGearboxAutoModeType")
            return YenidenBaslatmaKurali.engel(
                vites?.toInt(),
                BagajKontrolu.hiz(context),
                GaugeAssistController.yerelBaglanti.value.bagli,
                SystemClock.elapsedRealtime(),
            )
        }

        fun geriAc(context: Context) {
            NobetKamerasi.duraklatildi = false
            if (KayitKamerasi.servis != null) {
                KayitKamerasi.baslat(context.applicationContext)
            }
        }

        val tur = "yenidenBaslat"
        denetim(context)?.let { engel ->
            val sonuc = Sonuc("reddedildi", localize(engel))
            ayarGunlugu(context, tur, null, "engel=$engel kaynak=$kaynak", sonuc)
            return sonuc
        }
        // Cameras are stopped before the command is sent. Their results only go into the log
        // details.
        val nobet = NobetKamerasi.durdur(15000L)
        val kayit = KayitKamerasi.durdur(15000L)
        // If a block shows up after stopping, the paused cameras must be reopened before
        // returning, or they stay stopped.
        denetim(context)?.let { engel ->
            geriAc(context)
            val sonuc = Sonuc("reddedildi", localize(engel))
            ayarGunlugu(context, tur, null, "engel=$engel nobet=$nobet kayit=$kayit", sonuc)
            return sonuc
        }
        var gonderildi = false
        // Up to 10 tries, 300 ms apart, so about 3 s in all, waiting for the connection to come
        // up.
        for (i in 0 until 10) {
            if (GaugeAssistController.baglanti.value.bagli &&
                GaugeAssistController.komutlar.gonder("durum", "yenidenBaslat")
            ) {
                gonderildi = true
                break
            }
            delay(300L)
        }
        gunluk(
            context, tur, null, kaynak, "nobet=$nobet kayit=$kayit gonderildi=$gonderildi",
            if (gonderildi) "gonderildi" else "basarisiz",
        )
        if (gonderildi) {
            // If the reboot works, this process ends during the wait. Code after this line only
            // runs when the app is still alive, so the result is always "basarisiz".
            delay(30000L)
        }
        geriAc(context)
        val sonuc = Sonuc("basarisiz", localize("ak8.yb.olmadi"))
        ayarGunlugu(context, tur, null, "nobet=$nobet kayit=$kayit gonderildi=$gonderildi", sonuc)
        return sonuc
    }

    /** Klima aygıtında yazma komutu çağırır; sonucu metin olarak, hata olursa "!" ile başlayarak döner. */
    internal fun acCagir(context: Context, metot: String, vararg arg: Int): String =
        try {
            val yukleyici = Dilink5Yukleyici
            // On DiLink 5 without the car service, this throws so the caller gets a "!" error
            // string instead of a reflective failure.
            if (yukleyici.dilink5Mi && !yukleyici.aracServisiBagliMi(context)) {
                throw IllegalStateException("dl5AracServisiYok")
            }
            val cihaz = yukleyici.bydSinifi(context, "android.hardware.bydauto.ac.BYDAutoAcDevice")
                .getMethod("getInstance", Context::class.java)
                .invoke(null, BydBaglami(context))
                ?: throw IllegalStateException("Klima aygıtı açılamadı")
            // Every argument is matched as primitive int. A method taking Integer or any other
            // type is not found.
            val turler = Array<Class<*>>(arg.size) { Int::class.javaPrimitiveType!! }
            val method = cihaz.javaClass.getMethod(metot, *turler)
            BydBaglami.komutIzniyle("android.permission.BYDAUTO_AC_SET") {
                method.invoke(cihaz, *arg.toTypedArray())
            }?.toString() ?: "0"
        } catch (t: Throwable) {
            // The root cause is used because reflective calls wrap the real error, for example in
            // InvocationTargetException.
            val kok = AracOkuyucu.kokHata(t)
            "!" + kok.javaClass.simpleName + ": " + kok.message
        }

    /** Klimanın çalışma kipi (1..3); okunamazsa ya da aralık dışındaysa null. */
    fun acCalismaKipi(context: Context): Int? =
        runCatching {
            val cihaz = Dilink5Yukleyici.bydSinifi(context, "android.hardware.bydauto.ac.BYDAutoAcDevice")
                .getMethod("getInstance", Context::class.java)
                .invoke(null, BydBaglami(context))
            ozellikOku(cihaz!!, "AC_AIR_CONDITION_WORK_MODE")
        }.getOrNull()?.takeIf { it in 1..3 }

    /** İzin verilen bir klima okuma metodunu çağırır; sonuç Int değilse ya da hata olursa null. */
    fun acOku(context: Context, metot: String, vararg arg: Int): Int? =
        runCatching {
            // This sits inside runCatching, so a method not in the allowed set returns null
            // instead of throwing.
            require(metot in AC_OKUMALARI)
            val cihaz = Dilink5Yukleyici.bydSinifi(context, "android.hardware.bydauto.ac.BYDAutoAcDevice")
                .getMethod("getInstance", Context::class.java)
                .invoke(null, BydBaglami(context))
            val turler = Array<Class<*>>(arg.size) { Int::class.javaPrimitiveType!! }
            val method = cihaz!!.javaClass.getMethod(metot, *turler)
            method.invoke(cihaz, *arg.toTypedArray()) as? Int
        }.getOrNull()

    internal fun ayarGunlugu(context: Context, tur: String, deger: Int?, ayrinti: String, sonuc: Sonuc) {
        gunluk(context, tur, deger, "geriOkuma", ayrinti, sonuc.durum)
        OlayGunlugu.yaz(
            "komut.$tur",
            "komut",
            if (sonuc.durum == "basarisiz") "hata" else "bilgi",
            durum = sonuc.durum,
            ayrinti = ayrinti.take(110),
        )
    }

    /** Komutu deneme olarak çalıştırır; kilit ve klima süresi için öncesi/sonrası okumaları da raporlar. */
    suspend fun deneme(context: Context, tur: String, deger: Int?): Sonuc {
        val uygulama = context.applicationContext
        kilitKlimaEngeli(uygulama, tur, deger, "deneme")?.let { return it }
        if (tur == "kilitHam" && deger != null) {
            val onceki = kilit(uygulama)
            val gonderim = gonderKilit(uygulama, deger)
            delay(3000L)
            // Two reads 500 ms apart, after 3 s, show whether the lock state settled.
            val sonraki = listOf(kilit(uygulama), run { delay(500L); kilit(uygulama) })
            val sonuc = Sonuc(
                if (gonderim.startsWith("!")) "basarisiz" else "basarili",
                "setDoorLock($deger)=$gonderim kilit $onceki→$sonraki",
            )
            gunluk(uygulama, tur, deger, "deneme", sonuc.mesaj, sonuc.durum)
            return sonuc
        }
        if (tur == "klimaUzakSure" && deger != null) {
            val sure = acCagir(uygulama, "setAcRemoteCtrlTime", deger)
            val baslat = acCagir(uygulama, "start", 0)
            delay(5000L)
            val klima = klimaAcikMi(uygulama)
            val sonuc = Sonuc("basarili", "setAcRemoteCtrlTime($deger)=$sure start=$baslat klima=$klima")
            gunluk(uygulama, tur, deger, "deneme", sonuc.mesaj, sonuc.durum)
            return sonuc
        }
        return calistir(uygulama, tur, deger, "deneme")
    }
}
