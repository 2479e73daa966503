/*
 * Keeps an on/off switch for the ambient panel, reads the vehicle's setting, light and audio
 * devices through reflection, and, while the switch is on, repeatedly sends ambient-light
 * frequency levels to the amplifier. dongu is the driver: it is restarted by each change of acik,
 * polls power and a full PanelOkumasi, and decides each second whether to write the music mode or
 * hand it back. Besleyici owns the feeding state and a back-off block. The last reading is shared
 * through _okuma, and the switch is persisted in the "torvetro" preferences. hazirla must run
 * before the switch is trusted.
 */
package app.torvetro.arac.byd

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.SystemClock
import app.torvetro.arac.medya.TorvetroBildirimDinleyici
import app.trip.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import app.telemetry.RecognitionUploader

/**
 * BYD ambiyans panelini okur; açıkken amfiyi ortam ışığı frekansıyla besler
 * ve gerektiğinde müzik kipini yazar.
 */
object AmbiyansPaneli {
    /**
     * Class names and permission strings are looked up by reflection; a missing class or method
     * never throws out of this object but turns into null or a "!" text.
     */
    private const val AUDIO = "android.hardware.bydauto.audio.BYDAutoAudioDevice"
    private const val IZIN_AUDIO = "android.permission.BYDAUTO_AUDIO_SET"
    private const val IZIN_SETTING = "android.permission.BYDAUTO_SETTING_SET"
    private const val LIGHT = "android.hardware.bydauto.light.BYDAutoLightDevice"
    private const val SETTING = "android.hardware.bydauto.setting.BYDAutoSettingDevice"
    private const val TANI = "ambiyans.panel"

    /**
     * Guards hazirla so the persisted switch is loaded only once per process.
     */
    @Volatile
    private var yuklendi = false

    // Kararlar AmbiyansPaneliKurali'nda; burada yaşam döngüsü ve yan etkiler var.
    private val _acik = MutableStateFlow(false)
    /**
     * Read-only view for observers; dongu collects it, so every distinct value restarts the loop
     * body.
     */
    val acik = _acik.asStateFlow()

    // Son okuma. null: henüz okunmadı.
    data class PanelOkumasi(
        val gorunur: Int?,   // Ayarlarda görünme bayrağı (music_mode_visible)
        val muzikKipi: Int?,    // SET_MUSIC_MODE_STATE
        val ritim: Int?,    // LIGHT_MUSIC_RHYTHM_MODE
        val dinamik: Int?,    // LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE
        val panel: Int?,    // SET_ATMOSPHERE_LAMP_PANEL_STATE
        val calismaKipi: Int?,  // AUDIO_MEDIA_AUDIO_WORKING_MODE
        val calismaDurumu: Int?,  // AUDIO_MEDIA_AUDIO_WORKING_STATE
        val ialOn: Int?,    // getIALBrightness(1)
        val ialArka: Int?,    // getIALBrightness(2)
        val muzikCaliyor: Boolean?, // AudioManager.isMusicActive
    ) {
        // Builds the one-line diagnostic text compared between polls; null fields print "-" and
        // the Boolean prints as 1/0, e.g. "gor=1 muz=- ... cal=0".
        fun ozet(): String {
            fun f(v: Int?) = v?.toString() ?: "-"
            return "gor=${f(gorunur)} muz=${f(muzikKipi)} rit=${f(ritim)} din=${f(dinamik)}" +
                " pan=${f(panel)} cK=${f(calismaKipi)} cD=${f(calismaDurumu)}" +
                " ial=${f(ialOn)}/${f(ialArka)} cal=${f(muzikCaliyor?.let { if (it) 1 else 0 })}"
        }
    }

    /**
     * Last full reading; stays null until dongu reads with power on, and muzikKipiYaz patches only
     * its muzikKipi.
     */
    private val _okuma = MutableStateFlow<PanelOkumasi?>(null)
    val okuma = _okuma.asStateFlow()

    /**
     * Calls the class's static getInstance(Context) with a BydBaglami wrapper; any failure,
     * including a missing class, yields null.
     */
    private fun aygitAl(u: Context, sinif: String): Any? =
        runCatching {
            Class.forName(sinif).getMethod("getInstance", Context::class.java)
                .invoke(null, BydBaglami(u))
        }.getOrNull()

    /**
     * Şu anda çalan medya oturumlarının paket adları. null: okunamadı.
     */
    internal fun calanOturumlar(u: Context): Set<String>? = runCatching {
        // getActiveSessions is keyed to the notification listener component; if it throws, the
        // result is null, which callers can tell apart from an empty set meaning nothing is
        // playing.
        val yoneten = u.getSystemService(MediaSessionManager::class.java)!!
        val dinleyici = ComponentName(u, TorvetroBildirimDinleyici::class.java)
        yoneten.getActiveSessions(dinleyici)
            .filter { it.playbackState?.state == PlaybackState.STATE_PLAYING }
            .map { it.packageName }
            .toSet()
    }.getOrNull()

    /** Aracın güç seviyesi (getPowerLevel). */
    internal fun gucOku(u: Context): Int? = runCatching {
        (AracOkuyucu(u).oku(
            Metrik("panel.guc", "Güç", Kategori.GOVDE, "bodywork", "getPowerLevel")
        ).ham as? Number)?.toInt()
    }.getOrNull()

    /**
     * Prefixes "!" so error texts are recognisable by the start-with-"!" checks, e.g.
     * "!SecurityException" for the root cause.
     */
    private fun hataMetni(e: Throwable): String =
        "!" + AracOkuyucu.kokHata(e).javaClass.simpleName

    // Özellik kimliği BYDAutoFeatureIds ve iç sınıflarındaki alanlardan okunur; 0 kimlik sayılmaz.
    private fun kimlik(ad: String): Int? = runCatching {
        // Searches the ids class itself first, then its nested classes, returning the first field
        // with a non-zero value; a missing field in one class just moves on to the next.
        val c = Class.forName("android.hardware.bydauto.BYDAutoFeatureIds")
        (listOf(c) + c.declaredClasses).firstNotNullOfOrNull { sinif ->
            runCatching { sinif.getField(ad).getInt(null) }.getOrNull()?.takeIf { it != 0 }
        }
    }.getOrNull()

    // Ayarlar sağlayıcısındaki kullanıcı tablosu; negatif değer yok sayılır.
    private fun kullaniciTablosu(u: Context, ad: String): Int? = runCatching {
        // Nested class name written with an escaped dollar sign because it is an inner class of
        // CarSettings.
        val c = Class.forName("android.provider.CarSettings\$UserTableData")
        val deger = runCatching {
            // Tries the overload with a default of -1 first and falls back to the two-argument
            // one, so an unset key reads as -1 and is dropped below.
            c.getMethod("getSystemInt", ContentResolver::class.java, String::class.java, Int::class.javaPrimitiveType)
                .invoke(null, u.contentResolver, ad, -1) as Int
        }.getOrElse {
            c.getMethod("getSystemInt", ContentResolver::class.java, String::class.java)
                .invoke(null, u.contentResolver, ad) as Int
        }
        // Negative values, including the -1 default, become null.
        deger.takeIf { it >= 0 }
    }.getOrNull()

    /**
     * null when the service is missing or the call throws.
     */
    internal fun muzikCaliyor(u: Context): Boolean? = runCatching {
        u.getSystemService(AudioManager::class.java)?.isMusicActive
    }.getOrNull()

    /**
     * Müzik kipini yazar; aracın dönüşünü metin olarak verir. Hata durumunda
     * "!" ile başlayan bir metin döner.
     */
    private fun muzikKipiGonder(u: Context, deger: Int): String {
        // runCatching is inline, so the "return" below leaves the whole function with "!aygitYok"
        // rather than the lambda.
        return runCatching {
            val aygit = aygitAl(u, SETTING) ?: return "!aygitYok"
            // Falls back to a fixed id when the named field cannot be found.
            val anahtar = kimlik("SET_MUSIC_MODE_STATE_SET") ?: 1276153881

            val olay = Class.forName("android.hardware.bydauto.BYDAutoEventValue")
                .getConstructor().newInstance()
            // The mode is carried in the event value's intValue field.
            olay.javaClass.getField("intValue").setInt(olay, deger)

            val m = aygit.javaClass.getMethod(
                "set", IntArray::class.java, olay.javaClass
            )
            // The set call runs inside komutIzniyle; a null result is reported as "0".
            BydBaglami.komutIzniyle(IZIN_SETTING) {
                m.invoke(aygit, intArrayOf(anahtar), olay)
            }?.toString() ?: "0"
        }.getOrElse { hataMetni(it) }
    }

    /**
     * Writes, waits, then reads the mode back. Returns true when the readback matches or cannot be
     * read; e.g. writing 2 and reading 1 returns false and logs a warning.
     */
    internal suspend fun muzikKipiYaz(u: Context, deger: Int, neden: String): Boolean {
        val gonderim = muzikKipiGonder(u, deger)
        // Send failures are logged with the return text cut to 60 characters, and nothing is read
        // back.
        if (AmbiyansPaneliKurali.hataMi(gonderim)) {
            tani("komut", "hata", "muzikKipi",
                "yaz=$deger neden=$neden donus=${gonderim.take(60)}")
            return false
        }
        // Gives the device time to apply the write before the readback.
        delay(400)
        val okunan = aygitAl(u, SETTING)?.let { ozellik(it, "SET_MUSIC_MODE_STATE", 1121976384) }
        // Updates the cached reading only if both the readback and an earlier reading exist.
        if (okunan != null) _okuma.value = _okuma.value?.copy(muzikKipi = okunan)
        val uyus = okunan == null || okunan == deger
        tani("komut", if (uyus) "bilgi" else "uyari", "muzikKipi",
            "yaz=$deger neden=$neden donus=$gonderim okunan=${okunan ?: "-"}" +
                " muzik=${muzikCaliyor(u)}")
        return uyus
    }

    /** Geri okumasız, beklemesiz sürüm. */
    internal fun muzikKipiYazAni(u: Context, deger: Int, neden: String): Boolean {
        val gonderim = muzikKipiGonder(u, deger)
        val basarili = !AmbiyansPaneliKurali.hataMi(gonderim)
        tani("komut", if (basarili) "bilgi" else "hata", "muzikKipi",
            "yaz=$deger neden=$neden donus=${gonderim.take(60)}" +
                " okunan=-")
        return basarili
    }

    /**
     * Every field is null independently when its device, property id or call is unavailable, so
     * one failing source does not spoil the others.
     */
    internal fun oku(u: Context): PanelOkumasi {
        val setting = aygitAl(u, SETTING)
        val light = aygitAl(u, LIGHT)
        val audio = aygitAl(u, AUDIO)
        // Görünme bayrağı özellik değil, ayarlar sağlayıcısında bir kayıt.
        val okuma = PanelOkumasi(
            gorunur = kullaniciTablosu(u, "music_mode_visible"),
            muzikKipi = setting?.let { ozellik(it, "SET_MUSIC_MODE_STATE", 1121976384) },
            ritim = light?.let { ozellik(it, "LIGHT_MUSIC_RHYTHM_MODE") },
            dinamik = light?.let { ozellik(it, "LIGHT_DYNAMIC_COLORFUL_SWITHCH_STATE", 679477578) },
            panel = setting?.let { ozellik(it, "SET_ATMOSPHERE_LAMP_PANEL_STATE") },
            calismaKipi = audio?.let { ozellik(it, "AUDIO_MEDIA_AUDIO_WORKING_MODE") },
            calismaDurumu = audio?.let { ozellik(it, "AUDIO_MEDIA_AUDIO_WORKING_STATE") },
            ialOn = setting?.let { okuInt(it, "getIALBrightness", 1) },
            ialArka = setting?.let { okuInt(it, "getIALBrightness", 2) },
            muzikCaliyor = muzikCaliyor(u),
        )
        return okuma
    }

    /**
     * Looks up a method with one int parameter per level and passes the levels boxed; a non-Int
     * result becomes null.
     */
    private fun okuInt(aygit: Any, metot: String, vararg seviye: Int): Int? = runCatching {
        aygit.javaClass.getMethod(
            metot, *kotlin.Array(seviye.size) { Int::class.javaPrimitiveType!! }
        ).invoke(aygit, *seviye.toTypedArray()) as? Int
    }.getOrNull()

    // Kimlik bulunamazsa yedek kullanılır; ikisi de yoksa null.
    private fun ozellik(aygit: Any, ad: String, yedek: Int? = null): Int? = runCatching {
        // The inline runCatching lets "return null" exit ozellik directly when neither the named
        // id nor the fallback exists.
        val id = kimlik(ad) ?: yedek ?: return null
        val baglam = aygit.javaClass.getMethod(
            "get", IntArray::class.java, Class::class.java
        ).invoke(aygit, intArrayOf(id), Int::class.javaPrimitiveType)
        // The get call returns a holder object; its int is read from the field chosen by
        // AracOkuyucu.intAlani.
        AracOkuyucu.intAlani(baglam!!.javaClass).getInt(baglam)
    }.getOrNull()

    /**
     * Any failure while posting is swallowed so diagnostics never break the caller; neden is sent
     * as the hash value.
     */
    internal fun tani(adim: String, sonuc: String, neden: String, ayrinti: String?) {
        runCatching {
            RecognitionUploader.postEvent(TANI, adim, sonuc, hash = neden, zarfMesaj = ayrinti)
        }
    }

    /**
     * hazirla runs first so the comparison uses the persisted value and a later hazirla cannot
     * overwrite this change.
     */
    fun ayarla(c: Context, yeni: Boolean) {
        hazirla(c)
        if (_acik.value == yeni) return
        // Persists the switch before publishing it, so a restart resumes the same state.
        c.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
            .edit().putBoolean("ambiyansPaneli.sabit", yeni).apply()
        _acik.value = yeni
        val okuma = _okuma.value
        val durum = if (yeni) "acildi" else "kapandi"
        tani("tani", "bilgi", durum, okuma?.ozet())
    }

    // Açık/kapalı durumu her değiştiğinde döngü yeniden başlar.
    suspend fun dongu(c: Context) {
        // Uses the application context because the loop and Besleyici keep it for as long as the
        // loop runs.
        val u = c.applicationContext
        hazirla(u)
        // collectLatest cancels the running block when acik changes; its finally then stops
        // feeding and hands back the music mode.
        _acik.collectLatest { acik ->
            val besleyici = Besleyici(u)
            val g = AppPreferences(u)
            // Ownership of the music mode starts from the stored flag, so a mode taken before a
            // restart can still be handed back.
            var muzikKipiBizde = g.prefs.getBoolean("ambiyansPaneli.muzikKipiBizde", false)
            // The negative starting times make the first pass pass every interval check, since
            // elapsedRealtime is never negative; e.g. simdi=0 gives 0-(-20000)=20000, enough for
            // the 20 s read.
            var sonKipDenemesi = -1_000L
            var sonLog: String? = null
            // BYD müziği sürerken kipi bir kez yazdık mı; müzik bitince sıfırlanır.
            var kipKapatildi = false
            var gucDegeri: Int? = null
            var bydBesliyor = false
            var sonOkuma = -20_000L
            var gucOkNot = -2_000L
            try {
                while (true) {
                    val simdi = SystemClock.elapsedRealtime()
                    // On other platforms feeding is stopped and the platform is checked again a
                    // minute later.
                    if (YetenekDeposu.guncel.platform != Platform.DILINK3) {
                        besleyici.durdur("platform"); delay(60_000); continue
                    }
                    // Power is read at most every 2 s; the cached value is reused in between.
                    if (simdi - gucOkNot >= 2_000) { gucDegeri = gucOku(u); gucOkNot = simdi }
                    val gucVar = AmbiyansPaneliKurali.gucAcik(gucDegeri)

                    // Güç açıkken en fazla 20 sn'de bir tam okuma.
                    if (gucVar && simdi - sonOkuma >= 20_000) {
                        val okuma = oku(u)
                        _okuma.value = okuma
                        val ozet = okuma.ozet()
                        // Logs only when the summary changes; the first reading is tagged "okuma",
                        // later changes "degisti".
                        if (ozet != sonLog) {
                            tani("tani", "bilgi", if (sonLog == null) "okuma" else "degisti", ozet)
                            sonLog = ozet
                        }
                        sonOkuma = simdi
                        // A reading of 1 while we own the mode means it was set back elsewhere, so
                        // ownership is dropped.
                        if (muzikKipiBizde && okuma.muzikKipi == 1) {
                            muzikKipiBizde = false
                            g.setAmbientMusicVisible(false)
                            tani("komut", "bilgi", "muzikKipi", "kullaniciActi")
                        }
                    }
                    // Clearing the summary when power is off makes the next reading log again as
                    // "okuma".
                    if (!gucVar) sonLog = null
                    // Mode decisions run at most once per second, only with power on and the panel
                    // open or the mode still owned.
                    if (gucVar && (acik || muzikKipiBizde) && simdi - sonKipDenemesi >= 1_000) {
                        sonKipDenemesi = simdi
                        val muzik = muzikCaliyor(u)
                        val bydCalar = AmbiyansPaneliKurali.bydKaynagiCaliyor(muzik, calanOturumlar(u))
                        // Once the source stops playing, the mode may be taken again on the next
                        // playback.
                        if (!bydCalar) kipKapatildi = false
                        if (AmbiyansPaneliKurali.kipGeriYazilmali(muzikKipiBizde, acik, bydCalar)) {
                            // The reason records whether the switch is off or the music ended;
                            // ownership is cleared only if the write of 1 succeeds.
                            if (muzikKipiYaz(u, 1, if (!acik) "kapali" else "muzikBitti")) {
                                muzikKipiBizde = false
                                g.setAmbientMusicVisible(false)
                            }
                        } else if (AmbiyansPaneliKurali.kipKapatilmali(
                                muzikKipiBizde, acik, _okuma.value?.muzikKipi, bydCalar, kipKapatildi)) {
                            // Ownership and the flag are set before the write and rolled back if
                            // it fails.
                            muzikKipiBizde = true
                            kipKapatildi = true
                            g.setAmbientMusicVisible(true)
                            if (muzikKipiYaz(u, 2, "bydMuzik")) {
                                // After a successful write of 2, feeding stops and the loop pauses
                                // 600 ms before continuing.
                                besleyici.durdur("muzikKipi")
                                delay(600)
                            } else {
                                muzikKipiBizde = false
                                g.setAmbientMusicVisible(false)
                            }
                        }
                        // Feeding is left to the vehicle only when we do not own the mode.
                        bydBesliyor =
                            !muzikKipiBizde && AmbiyansPaneliKurali.bydBesliyor(_okuma.value?.muzikKipi, bydCalar)
                    }
                    // While we own the mode, the target is 1, the value it will be handed back as,
                    // not the 2 we wrote.
                    val kipHedef = if (muzikKipiBizde) 1
                                   else _okuma.value?.muzikKipi
                    if (AmbiyansPaneliKurali.beslenmeli(
                            acik, gucVar, kipHedef, _okuma.value?.gorunur,
                            besleyici.engelli(simdi), bydBesliyor)) {
                        // While feeding, the loop repeats about every 50 ms, so frequencies are
                        // sent roughly 20 times a second.
                        besleyici.besle(simdi, _okuma.value)
                        delay(50)
                    } else {
                        // The first matching condition names the stop reason in the log.
                        val sebep = when {
                            !acik -> "kapali"
                            !gucVar -> "guc"
                            bydBesliyor -> "bydMuzik"
                            else -> "kosul"
                        }
                        besleyici.durdur(sebep)
                        // Polls every second while the vehicle feeds or we own the mode, otherwise
                        // every 2 s.
                        delay(if (bydBesliyor || muzikKipiBizde) 1_000 else 2_000)
                    }
                }
            } finally {
                // Uses the non-suspending write because the block may be cancelled, and a delay
                // here would throw.
                besleyici.durdur("bitti")
                // Kipi biz yazdıysak çıkarken geri bırak.
                if (muzikKipiBizde &&
                        muzikKipiYazAni(u, 1, "bitti")) {
                    g.setAmbientMusicVisible(false)
                }
            }
        }
    }

    /**
     * Loads the persisted switch, defaulting to off, only on the first call.
     */
    fun hazirla(c: Context) {
        if (yuklendi) return
        yuklendi = true
        _acik.value = c.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
            .getBoolean("ambiyansPaneli.sabit", false)
    }

    /**
     * Amfiyi ortam ışığı frekansıyla besler. Üst üste hatalarda beslemeyi
     * bir süreliğine engeller.
     */
    class Besleyici(private val u: Context) {
        /**
         * Audio device, looked up on the first feed and then cached.
         */
        private var aygit: Any? = null
        /**
         * True between the first successful start of feeding and durdur.
         */
        private var besleniyor = false
        private var baslangicMs = 0L
        /**
         * Time of the last working-mode write, used for the 5 s refresh.
         */
        private var bildirimMs = 0L
        /**
         * Frequency sends since feeding started, reported on stop.
         */
        private var sayac = 0
        /**
         * Feeding is blocked while simdi is below this time.
         */
        private var engelBitisMs = 0L
        /**
         * Counts failures in a row; a successful send resets it.
         */
        private var ardisikHata = 0

        /**
         * Both ids must be found by name, since there is no fallback; otherwise "yok" is returned
         * without any write. Both ids are set in one call with the value [2, deger].
         */
        private fun calismaYaz(aygit: Any, deger: Int): String = runCatching {
            val k1 = kimlik("AUDIO_MEDIA_AUDIO_WORKING_MODE_SET")
            val k2 = kimlik("AUDIO_MEDIA_AUDIO_WORKING_STATE_SET")
            if (k1 == null || k2 == null) return@runCatching "yok"
            val v = Class.forName("android.hardware.bydauto.BYDAutoEventValue")
                .getConstructor().newInstance()
            v.javaClass.getField("intArrayValue").set(v, intArrayOf(2, deger))
            val m = aygit.javaClass.getMethod(
                "set", IntArray::class.java, v.javaClass)
            BydBaglami.komutIzniyle(IZIN_AUDIO) {
                m.invoke(aygit, intArrayOf(k1, k2), v)
            }?.toString() ?: "0"
        }.getOrElse { hataMetni(it) }

        /**
         * Sends the levels from AmbiyansPaneliKurali.seviyeler() on every call.
         */
        private fun frekansYaz(aygit: Any): String = runCatching {
            val m = aygit.javaClass.getMethod(
                "setAmbientLightFreq", IntArray::class.java)
            BydBaglami.komutIzniyle(IZIN_AUDIO) {
                m.invoke(aygit, AmbiyansPaneliKurali.seviyeler())
            }?.toString() ?: "0"
        }.getOrElse { hataMetni(it) }

        // 20 ardışık hatada ya da "!" ile başlayan dönüşte beslemeyi 10 dk engeller.
        private fun hata(simdi: Long, neden: String, donus: String?) {
            // A missing device passes a null return, so it only counts toward 20; e.g. a failure
            // at simdi=100000 blocks feeding until 700000.
            if (++ardisikHata >= 20 || donus?.startsWith("!") == true) {
                tani("komut", "hata", neden, "donus=${donus?.take(60) ?: ""} sayac=$sayac")
                durdur("hata")
                engelBitisMs = simdi + 600_000L
                ardisikHata = 0
            }
        }

        /**
         * Callers should check engelli first, because besle itself ignores the block.
         */
        fun besle(simdi: Long, okuma: PanelOkumasi?) {
            val aygit = this.aygit
                ?: aygitAl(u, AUDIO)?.also { this.aygit = it }
            // Without a device, the failure is counted and nothing is sent.
            if (aygit == null) { hata(simdi, "aygitYok", null); return }

            // Çalışma kipi ilk beslemede ve sonra 5 sn'de bir yeniden yazılır.
            if (!besleniyor || simdi - bildirimMs >= 5000) {
                val calisma = calismaYaz(aygit, 1)
                // The first call writes mode 1, sends one frequency, logs the start and returns; a
                // failed first send still leaves besleniyor true.
                if (!besleniyor) {
                    besleniyor = true
                    baslangicMs = simdi
                    sayac = 0
                    val frekans = frekansYaz(aygit)
                    bildirimMs = simdi
                    tani("komut", if (AmbiyansPaneliKurali.hataMi(frekans)) "hata" else "bilgi",
                        "basladi",
                        "calisma=$calisma frekans=$frekans seviye=15 muzik=${muzikCaliyor(u)} ${okuma?.ozet() ?: ""}")
                    if (AmbiyansPaneliKurali.hataMi(frekans)) { hata(simdi, "frekans", frekans); return }
                    sayac++
                    return
                }
                // On later 5 s refreshes, only the timestamp moves, and the frequency is still
                // sent below.
                bildirimMs = simdi
            }
            val frekans = frekansYaz(aygit)
            if (AmbiyansPaneliKurali.hataMi(frekans)) hata(simdi, "frekans", frekans)
            else { ardisikHata = 0; sayac++ }
        }

        /**
         * Does nothing unless feeding is active, so repeated stops log once.
         */
        fun durdur(neden: String) {
            if (!besleniyor) return
            besleniyor = false
            val muzik = muzikCaliyor(u)
            // Working mode 2 is written only when AmbiyansPaneliKurali.durdurGonderilir allows it
            // for the current music state.
            val calisma = if (AmbiyansPaneliKurali.durdurGonderilir(muzik)) {
                aygit?.let { calismaYaz(it, 2) } ?: "aygitYok"
            } else "yazilmadi"
            // Whole seconds since the start; e.g. 12345 ms gives 12.
            val sure = (SystemClock.elapsedRealtime() - baslangicMs) / 1000
            tani("komut", "bilgi", "durdu",
                "neden=$neden sure=${sure}sn sayac=$sayac muzik=$muzik calisma=$calisma")
        }

        /**
         * True until the 10-minute block set by hata expires.
         */
        fun engelli(simdi: Long): Boolean = simdi < engelBitisMs
    }
}
