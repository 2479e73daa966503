/*
 * Checks a remote server for newer builds of the app, downloads and verifies them, and installs
 * them either through a user-confirmed PackageInstaller session or through a local adb connection.
 * All state lives in this singleton. The `_durum` flow both feeds the UI and gates each step.
 * `sonHazir`, `hazirDosya` and `hazirSha` remember the last verified APK, so a failed install can
 * fall back to the ready state. The long-running `dongu` loop polls through `denetle`, tracks how
 * long automatic-install conditions have held, replays deferred confirmation screens, times out
 * stalled confirmations, and calls `otomatikBaslat` and then `kur`. Manual requests go
 * `elleGuncelle` → `elleKurulumu` → `denetle` → `kur`. Every install outcome ends in `sonuc`.
 */
package app.torvetro.arac.guncelleme

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.guncelleme.adb.AdbAnahtari
import app.torvetro.arac.guncelleme.adb.AdbIstemci
import app.torvetro.arac.guncelleme.adb.YerelAdb
import app.torvetro.arac.lisans.LisansYoneticisi
import ekran.EkranKurallari
import ekran.EkranModu
import ekranlar.Sekme
import app.actions.UrlSecurity
import ortak.jsonMetni
import app.input.localize
import app.telemetry.RecognitionUploader
import app.trip.CarEvent
import app.trip.EventStore
import trip.GearPosition
import app.trip.ReadingCache
import uzak.UzakBaglanti
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Güncelleme denetleyici.
 *
 * Sunucudan son sürümü sorgular, yeni sürümü indirip doğrular ve uygun koşullarda kurar: izin varsa dokunuşlu
 * (PackageInstaller) kurulumla, sessiz güncelleme açıksa yerel adb üzerinden. Kanal (kararlı/test) bayrağı
 * [KANAL_ANAHTARI] altında saklanır.
 */
object Guncelleyici {

    /**
     * States published to observers. A check moves Guncel → Denetleniyor → one of Guncel, Mevcut,
     * WifiBekliyor, Hata, or Indiriliyor then Hazir. From Hazir, installing moves to Kuruluyor or
     * IzinGerekli, and a failure returns to `sonHazir`.
     */
    sealed interface Durum {
        data object Denetleniyor : Durum
        data object Guncel : Durum
        /**
         * A newer build is known but not downloaded, produced when `denetle` runs with `indir`
         * false. `test` is true when the build came from the model's nested "test" object.
         */
        data class Mevcut(val surumAdi: String, val surumKodu: Int, val notlar: String, val test: Boolean = false) : Durum
        data class Indiriliyor(val surumAdi: String, val yuzde: Int) : Durum
        /**
         * The APK is downloaded and passed `dogrula`. `kur` proceeds only from this state, or from
         * IzinGerekli when `sonHazir` is set.
         */
        data class Hazir(val surumAdi: String, val surumKodu: Int, val notlar: String, val test: Boolean = false) : Durum
        /** Kurulum sürüyor. */
        data class Kuruluyor(val surumAdi: String) : Durum
        /** İndirme için uygun ağ bekleniyor; ağ gelince yeniden denetlenir. */
        data class WifiBekliyor(val surumAdi: String) : Durum
        /** Bilinmeyen kaynaklardan kurulum izni yok; kullanıcı izni ayarlardan vermeli. */
        data object IzinGerekli : Durum
        /**
         * Holds the exception message, or a localized fallback when the exception carries none.
         */
        data class Hata(val mesaj: String) : Durum
    }

    /**
     * The initial value Guncel is what observers see before any check has run.
     */
    internal val _durum = MutableStateFlow<Durum>(Durum.Guncel)
    val durum: StateFlow<Durum> = _durum.asStateFlow()

    /** Aynı anda tek denetim çalışsın. */
    internal val denetimKilidi = Mutex()

    /**
     * Because of the SupervisorJob, a failing launched job does not cancel the scope's other jobs.
     * Nothing shown ever cancels this scope.
     */
    private val kurulumKapsami = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Son hazırlanan sürüm; kurulum başarısız olursa durum buna döner. */
    internal var sonHazir: Durum.Hazir? = null

    /**
     * Set together with `hazirSha` and `sonHazir` at the end of a successful `denetle`. `kur` does
     * nothing while this is null.
     */
    internal var hazirDosya: File? = null

    /** Hazır APK'nın indirme sonrası özeti; kurulumdan önce dosyanın değişmediği buna göre denetlenir. */
    internal var hazirSha: String? = null

    /** Kullanıcıya gösterilecek mesaj. */
    private val _mesaj = MutableStateFlow<String?>(null)
    /**
     * `kur` clears this once its conditions pass. `elleSonucu`, `onayIste`, `onayBekle` and
     * `sonuc` set it.
     */
    val mesaj: StateFlow<String?> = _mesaj.asStateFlow()

    /** Elle başlatılan güncelleme işi sürüyor. */
    internal val elleIsi = AtomicBoolean(false)

    /** Test sürümleri açıkken sunucunun önerdiği test sürümü. */
    private val _test = MutableStateFlow<TestSurumu?>(null)
    /**
     * Null when test versions are disabled, when the model has no test object, or when the offered
     * test build is not newer.
     */
    val test: StateFlow<TestSurumu?> = _test.asStateFlow()

    /** Dokunuşlu kurulumun başladığı an; onay zaman aşımı için. 0: bekleyen dokunuşlu kurulum yok. */
    @Volatile
    private var dokunusluBaslangic = 0L

    /** Ekran izin vermediği için ertelenen kurulum onayı; döngü uygun anda açar. */
    @Volatile
    private var bekleyenOnay: Intent? = null

    /** Test kanalında seçilebilir bir sürüm. */
    data class TestSurumu(val surumAdi: String, val surumKodu: Int, val notlar: String)

    /** Sunucunun yeniden yoklanma aralığı. */
    private const val YOKLAMA_MS = 21_600_000L // 6 saat
    /** Dokunuşlu kurulum onayı için beklenen en uzun süre. */
    private const val ONAY_ZAMAN_ASIMI_MS = 180_000L // 3 dk

    /**
     * Holds the elapsedRealtime of the last automatic attempt or failed install. It throttles
     * `dongu` by DENEME_ARASI_MS. `otomatikDenenenSurum` holds the version code already tried, so
     * `dongu` does not start the same code again.
     */
    private var sonOtomatikDeneme = 0L
    private var otomatikDenenenSurum = 0
    /**
     * 300 MiB, which is 314,572,800 bytes. It is compared against the server-reported "boyut", not
     * against the bytes actually received.
     */
    private const val EN_BUYUK_BOYUT = 300L * 1024 * 1024

    /** Otomatik kurulumdan önce koşulların kesintisiz uygun kalması gereken süre. */
    private const val UYGUN_SURE_MS = 60_000L
    /** İki otomatik kurulum denemesi arasındaki en kısa süre. */
    private const val DENEME_ARASI_MS = 5 * 60_000L
    /**
     * Boolean key in the "guncelleme" preferences, written by `kanalKaydet`.
     */
    private const val KANAL_ANAHTARI = "testKanali"

    /**
     * Result codes stored in the CarEvent records written by `olay`.
     */
    private const val KURULUM_BASLADI = 1
    private const val KURULUM_BASARILI = 2
    private const val KURULUM_BASARISIZ = 3
    private const val KURULUM_ONAY = 4

    /** Güncelleme kanalı tercihleri. */
    private fun kanalTercihi(context: Context) =
        context.applicationContext.getSharedPreferences("guncelleme", Context.MODE_PRIVATE)

    /** Uygulama test kanalından mı kuruldu. */
    fun testKanaliMi(context: Context): Boolean = kanalTercihi(context).getBoolean(KANAL_ANAHTARI, false)

    /** Test sürümleri ayarı değişince önerilen test sürümünü günceller. */
    fun testSecimiDegisti(context: Context, acik: Boolean) {
        // Turning test versions off clears the suggestion at once, without any network access.
        if (!acik) {
            _test.value = null
            return
        }
        val uygulama = context.applicationContext
        // Turning them on fetches the model in the background. A failed fetch returns early and
        // leaves `_test` unchanged.
        kurulumKapsami.launch {
            val model = runCatching { sonModel(uygulama) }.getOrNull() ?: return@launch
            testKaydet(uygulama, model)
        }
    }

    /** Sürüm adı; test kanalındayken rozetle birlikte. */
    fun surumMetni(context: Context): String =
        "0.15.33" + if (testKanaliMi(context)) " · ${localize("te.rozet")}" else ""

    /** Sunucudan son sürüm modelini okur. */
    private fun sonModel(context: Context): JSONObject {
        // The base URL can be overridden with the system property torvetro.guncellemeSunucu, and
        // `sorgu` appends the relative path and query. Any status other than 200 becomes an
        // IOException.
        val baglanti = UrlSecurity.toSafeUrl(System.getProperty("torvetro.guncellemeSunucu", "https://api.guncelleme.example/api/v1/uygulama/") + sorgu(context))
            .openConnection() as HttpURLConnection
        try {
            baglanti.connectTimeout = 10_000
            baglanti.readTimeout = 30_000
            if (baglanti.responseCode != 200) throw IOException(localize("gn.baglantiHatasi"))
            return JSONObject(baglanti.inputStream.bufferedReader().use { it.readText() })
        } finally {
            // Disconnecting in finally releases the connection on the success, error and
            // parse-failure paths alike.
            baglanti.disconnect()
        }
    }

    /** Sunucuyu sorgular; yeni sürüm varsa [indir] açıkken indirip doğrular ve [Durum.Hazir] yapar. */
    suspend fun denetle(context: Context, indir: Boolean = true, test: Boolean = false) {
        // The work runs on IO while holding `denetimKilidi`, so a second caller suspends until the
        // first check finishes rather than overlapping it.
        withContext(Dispatchers.IO) {
            denetimKilidi.withLock {
                // While an install is running the check is skipped, so the Kuruluyor state is not
                // overwritten by Denetleniyor.
                if (_durum.value is Durum.Kuruluyor) return@withLock
                _durum.value = Durum.Denetleniyor
                val model = try {
                    sonModel(context)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    _durum.value = Durum.Hata(e.message ?: localize("gn.baglantiHatasi"))
                    return@withLock
                }
                // Channel and test suggestion are refreshed on every successful fetch, even when
                // nothing newer is offered.
                kanalKaydet(context, model)
                testKaydet(context, model)
                // With `test` the nested "test" object is examined. A missing object yields null
                // and ends as Guncel.
                val secili = if (test) model.optJSONObject("test") else model
                val kod = secili?.optInt("surumKodu") ?: 0
                // optInt returns 0 for a missing key, so a model without "surumKodu" counts as
                // current. Only codes above 328 continue.
                if (secili == null || kod <= 328) {
                    _durum.value = Durum.Guncel
                    return@withLock
                }
                val ad = secili.optString("surumAdi")
                val notlar = secili.optString("notlar")
                // `dongu` polls with `indir` false, so polling only reports Mevcut and never
                // downloads.
                if (!indir) {
                    _durum.value = Durum.Mevcut(ad, kod, notlar, test)
                    return@withLock
                }
                // A missing "boyut" reads as 0 and passes the cap. For example, a reported 400 MiB
                // fails here with code 0 before any network use.
                val boyut = secili.optLong("boyut")
                if (boyut > EN_BUYUK_BOYUT) {
                    _durum.value = Durum.Hata(localize("gn.indirilemedi", "kod" to 0))
                    return@withLock
                }
                // With no suitable download network the state becomes WifiBekliyor. `dongu`
                // re-checks early once `indirmeAgi` returns a network again.
                val wifi = indirmeAgi(context) ?: run {
                    _durum.value = Durum.WifiBekliyor(ad)
                    return@withLock
                }
                // File names include the version code. The ".part" file is renamed to this name
                // only after a complete transfer, so `hedef` exists only for finished downloads.
                val hedef = File(context.filesDir, "guncelleme-$kod.apk")
                try {
                    // The qualified name is required because the Boolean parameter `indir` shadows
                    // the function inside this method.
                    Guncelleyici.indir(kod, ad, boyut, File(context.filesDir, "guncelleme-$kod.part"), hedef, wifi,
                        aracOzeti(context))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    _durum.value = Durum.Hata(e.message ?: localize("gn.indirilemedi", "kod" to 0))
                    return@withLock
                }
                // A file that fails verification is deleted, so it can never become `hazirDosya`.
                dogrula(context, hedef, kod)?.let { hata ->
                    hedef.delete()
                    _durum.value = Durum.Hata(hata)
                    return@withLock
                }
                // The hash recorded here is compared in `sessizKur` to detect changes to the file
                // between download and install.
                hazirSha = ozet(hedef)
                hazirDosya = hedef
                // File and hash are assigned before Hazir is published, so a `kur` call triggered
                // by seeing Hazir finds `hazirDosya` set.
                val hazir = Durum.Hazir(ad, kod, notlar, test)
                sonHazir = hazir
                _durum.value = hazir
            }
        }
    }

    /** Arka plan döngüsü: bekleyen kurulum sonucunu bildirir, sunucuyu yoklar ve koşullar uygunsa otomatik kurar. */
    suspend fun dongu(context: Context) {
        val uygulama = context.applicationContext
        // Önceki oturumda başlatılan kurulum tamamlandıysa bağlantı kurulunca bildirilir.
        val tamamlanan = runCatching { GuncellemeTakibi.tamamlanan(uygulama, System.currentTimeMillis()) }.getOrNull()
        if (tamamlanan != null) {
            var bekleme = 0
            // Waits at most 45 × 2 s = 90 s for the remote link, then reports the success whether
            // or not it connected.
            while (!UzakBaglanti.bagliMi() && bekleme < 45) {
                delay(2_000)
                bekleme++
            }
            runCatching { kurulumBasarili(uygulama, tamamlanan) }
        }
        // The first server poll happens 60 s after the loop starts.
        delay(60_000)
        var sonDenetim = 0L
        var uygunBaslangic = 0L
        while (true) {
            // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch the
            // polling and timeout intervals.
            val simdi = SystemClock.elapsedRealtime()
            val ag = indirmeAgi(uygulama)?.dc
            // `agGeldi` is true when the state is WifiBekliyor, at least 60 s have passed since
            // the last check, and a download network is now available.
            val agGeldi = _durum.value is Durum.WifiBekliyor && simdi - sonDenetim >= 60_000L && ag != null
            // A check runs on the first pass, after YOKLAMA_MS, or when `agGeldi`. It never runs
            // while Hazir or IzinGerekli, so a downloaded build or a pending permission prompt is
            // not replaced by Denetleniyor.
            if ((sonDenetim == 0L || simdi - sonDenetim > YOKLAMA_MS || agGeldi) &&
                _durum.value !is Durum.Hazir && _durum.value !is Durum.IzinGerekli
            ) {
                try {
                    // Polling uses `indir` false. Downloading happens only through
                    // `otomatikBaslat` or a manual request.
                    denetle(uygulama, false)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                }
                // `sonDenetim` advances even after a failed check, so an unreachable server is
                // retried only after YOKLAMA_MS unless `agGeldi` fires.
                sonDenetim = simdi
            }
            val tercihler = uygulama.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
            val otomatik = tercihler.getBoolean("otomatikGuncelle", true)
            // Each bit of the mask permits one cell number from `hucreNo`. The default mask is 27.
            val hucreMaskesi = tercihler.getInt("guncelleHucreleri", 27)
            val zaman = aracZamani()
            // Example: when `hucreNo` returns 3, the mask is tested against 1 shl 3 = 8, and the
            // pass is allowed only if that bit is set. A null cell number makes `uygun` false.
            val uygun = otomatik && ag != null &&
                hucreNo(ag, zaman)?.let { ((1 shl it) and hucreMaskesi) != 0 } == true
            // `uygunBaslangic` marks when `uygun` first became true. Any false pass resets it to
            // 0, so UYGUN_SURE_MS demands an unbroken stretch across the 30 s ticks.
            if (uygun) {
                if (uygunBaslangic == 0L) uygunBaslangic = simdi
            } else {
                uygunBaslangic = 0L
            }
            // Replays a confirmation screen deferred by `onayIste` once the full-screen rule
            // allows it. The volatile field is read into a local and cleared before starting, so
            // the intent is started at most once.
            if (bekleyenOnay != null && EkranKurallari.izinli(EkranModu.TAM_EKRAN, ReadingCache.anlik.value)) {
                val onay = bekleyenOnay
                if (onay != null) {
                    bekleyenOnay = null
                    runCatching { uygulama.startActivity(onay) }
                }
            }
            // Only the touch path sets `dokunusluBaslangic`, so silent installs are never timed
            // out here. After 3 minutes without an outcome, this app's sessions are abandoned and
            // `sonuc` restores `sonHazir`.
            if (_durum.value is Durum.Kuruluyor && dokunusluBaslangic != 0L &&
                simdi - dokunusluBaslangic > ONAY_ZAMAN_ASIMI_MS
            ) {
                dokunusluBaslangic = 0L
                runCatching {
                    uygulama.packageManager.packageInstaller.mySessions.forEach {
                        uygulama.packageManager.packageInstaller.abandonSession(it.sessionId)
                    }
                }
                sonuc(false, localize("gn.onayGelmedi"))
            }
            // Test builds are never installed automatically. Only a non-test Hazir or Mevcut
            // supplies a target code.
            val hedefKod = (_durum.value as? Durum.Hazir)?.takeUnless { it.test }?.surumKodu
                ?: (_durum.value as? Durum.Mevcut)?.takeUnless { it.test }?.surumKodu
            // An automatic attempt needs conditions held for more than 60 s and a code not already
            // attempted.
            if (hedefKod != null && uygun && simdi - uygunBaslangic > UYGUN_SURE_MS &&
                otomatikDenenenSurum != hedefKod
            ) {
                val son = sonOtomatikDeneme
                // At least 5 minutes must separate attempts. A failed install also restarts this
                // window through `sonuc`.
                if (son == 0L || simdi - son > DENEME_ARASI_MS) {
                    sonOtomatikDeneme = simdi
                    otomatikBaslat(uygulama)
                }
            }
            // One pass every 30 s, which is also the granularity of the timeouts above.
            delay(30_000)
        }
    }

    /** Hazır sürümü indirir (gerekirse) ve koşullar uygunsa kurar. */
    private suspend fun otomatikBaslat(context: Context) {
        // When the state is not Hazir (for example Mevcut), or holds a test build, a full check
        // with download produces a non-test Hazir first.
        val mevcut = _durum.value as? Durum.Hazir
        if (mevcut == null || mevcut.test) {
            try {
                denetle(context, true)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
        }
        // If the check ended in WifiBekliyor, Hata or Guncel, this returns without marking the
        // code as attempted, so `dongu` may try again later.
        val hazir = (_durum.value as? Durum.Hazir)?.takeUnless { it.test } ?: return
        val tercihler = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
        val otomatik = tercihler.getBoolean("otomatikGuncelle", true)
        val hucreMaskesi = tercihler.getInt("guncelleHucreleri", 27)
        val ag = indirmeAgi(context)?.dc
        val zaman = aracZamani()
        val uygun = otomatik && ag != null &&
            hucreNo(ag, zaman)?.let { ((1 shl it) and hucreMaskesi) != 0 } == true
        // Conditions are re-evaluated because the download may have taken long enough for them to
        // change.
        if (!uygun) return
        // The code is marked before `kur`, so `dongu` will not start it again even if `kur`
        // returns early.
        otomatikDenenenSurum = hazir.surumKodu
        kur(context)
    }

    /** Araçtan ya da telefondan elle istenen güncellemeyi değerlendirir ve uygunsa arka planda başlatır. */
    suspend fun elleGuncelle(context: Context, uzaktan: Boolean, test: Boolean = false): AracKomutlari.Sonuc {
        val uygulama = context.applicationContext
        // A test request is rejected outright unless the testSurumleri setting is on.
        if (test && !uygulama.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
                .getBoolean("testSurumleri", false)
        ) {
            return elleSonucu(uzaktan, AracKomutlari.Sonuc("reddedildi", localize("ts.kapali")))
        }
        // `suruyor` covers a running install or download and the manual job flag. When it holds,
        // no model is fetched and the decision is ZATEN_SURUYOR.
        val suruyor = _durum.value is Durum.Kuruluyor || _durum.value is Durum.Indiriliyor || elleIsi.get()
        var model: JSONObject? = null
        if (!suruyor) {
            model = try {
                withContext(Dispatchers.IO) { sonModel(uygulama) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return elleSonucu(uzaktan, AracKomutlari.Sonuc("basarisiz", localize("gn.baglantiHatasi")))
            }
            testKaydet(uygulama, model)
        }
        val secili = if (test) model?.optJSONObject("test") else model
        // A test request with no newer test build reports success with the "none available"
        // message rather than a failure.
        if (test && !suruyor && (secili == null || secili.optInt("surumKodu") <= 328)) {
            return elleSonucu(uzaktan, AracKomutlari.Sonuc("basarili", localize("ts.yok")))
        }
        val hedefKod = secili?.optInt("surumKodu") ?: 0
        val tercihler = uygulama.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
        val zaman = aracZamani()
        val elleSurusteIzin = tercihler.getBoolean("elleSurusteIzin", false)
        val sessiz = tercihler.getBoolean("sessizGuncelleme", false)
        // When the requested code is already downloaded, no network is needed to proceed.
        val hazirAyni = (_durum.value as? Durum.Hazir)?.surumKodu == hedefKod
        val agVar = suruyor || indirmeAgi(uygulama) != null
        // The first matching branch wins. For example, a remote request while driving with
        // `sessiz` off yields SURUS_YASAK, not SESSIZ_KAPALI.
        val karar = when {
            suruyor -> ElleKarar.ZATEN_SURUYOR
            hedefKod <= 328 -> ElleKarar.ZATEN_GUNCEL
            // Only KAPALI and ACIK_DURUYOR permit a manual update without elleSurusteIzin.
            // BILINMIYOR counts as not permitted.
            zaman != AracZamani.KAPALI && zaman != AracZamani.ACIK_DURUYOR && !elleSurusteIzin -> ElleKarar.SURUS_YASAK
            // A request that arrives from the phone is accepted only with sessizGuncelleme on.
            uzaktan && !sessiz -> ElleKarar.SESSIZ_KAPALI
            !hazirAyni && !agVar -> ElleKarar.AG_YOK
            else -> ElleKarar.BASLA
        }
        val sonuc = when (karar) {
            ElleKarar.ZATEN_SURUYOR -> AracKomutlari.Sonuc("basarili", localize("gn.zatenSuruyor"))
            ElleKarar.ZATEN_GUNCEL ->
                AracKomutlari.Sonuc("basarili", localize("gn.telefonZatenGuncel", "surum" to "0.15.33"))
            ElleKarar.SURUS_YASAK -> AracKomutlari.Sonuc("reddedildi", localize("gn.elleSurusteYok"))
            ElleKarar.SESSIZ_KAPALI -> AracKomutlari.Sonuc("reddedildi", localize("gn.telefonSessizKapali"))
            ElleKarar.AG_YOK -> AracKomutlari.Sonuc("reddedildi", localize("gn.telefonAgYok"))
            ElleKarar.BASLA -> {
                // The compareAndSet claims the manual job. A concurrent request that loses the
                // race reports "already running", and the flag is released in finally when the
                // launched job ends.
                if (!elleIsi.compareAndSet(false, true)) {
                    return elleSonucu(uzaktan, AracKomutlari.Sonuc("basarili", localize("gn.zatenSuruyor")))
                }
                val surumAdi = secili?.optString("surumAdi") ?: ""
                kurulumKapsami.launch {
                    try {
                        elleKurulumu(uygulama, surumAdi, uzaktan, test)
                    } finally {
                        elleIsi.set(false)
                    }
                }
                // Returns as soon as the job is launched. The actual outcome appears later through
                // `durum` and `mesaj`.
                AracKomutlari.Sonuc(
                    "basarili",
                    localize(if (test) "ts.basladi" else "gn.telefondanBasladi", "surum" to surumAdi),
                )
            }
        }
        return elleSonucu(uzaktan, sonuc)
    }

    /** Denetimi çalıştırır, indirmenin bitmesini bekler ve hazır sürümü elle kurar. */
    internal suspend fun elleKurulumu(context: Context, surumAdi: String, uzaktan: Boolean, testSecili: Boolean = false) {
        // The event is tagged "telefon" or "arac" depending on `uzaktan`, with the target name
        // and, for test builds, the channel.
        RecognitionUploader.postEvent("guncelleme.elle", "uygulama", "bilgi", hash = if (uzaktan) "telefon" else "arac", zarfMesaj = "hedef=$surumAdi${if (testSecili) " kanal=test" else ""}")
        try {
            // Errors from the check are ignored here, and the result is read from `_durum`
            // instead.
            denetle(context, true, testSecili)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
        // Denetim ya da indirme sürüyorsa en çok 90 × 2 sn beklenir.
        var deneme = 0
        // Waits at most 90 × 2 s = 180 s.
        while ((_durum.value is Durum.Denetleniyor || _durum.value is Durum.Indiriliyor) && deneme < 90) {
            delay(2_000)
            deneme++
        }
        val hazir = _durum.value as? Durum.Hazir
        if (hazir == null) {
            // When no build is ready, for example after Guncel, Hata or WifiBekliyor, a warning
            // event carries the state's class name cut to 40 characters.
            RecognitionUploader.postEvent("guncelleme.elle", "uygulama", "uyari", hash = "hazirDegil", zarfMesaj = _durum.value.javaClass.simpleName.take(40))
            return
        }
        // Marked as attempted so `dongu` does not start the same code automatically afterwards.
        otomatikDenenenSurum = hazir.surumKodu
        kur(context, true)
    }

    private fun elleSonucu(uzaktan: Boolean, sonuc: AracKomutlari.Sonuc): AracKomutlari.Sonuc {
        // Yalnız araçtan istenen sonuç ekranda mesaj olarak gösterilir.
        if (!uzaktan) _mesaj.value = sonuc.mesaj
        return sonuc
    }

    /** APK'yı [wifi] ağı üzerinden [parca]'ya indirir, tamamlanınca [hedef] adına taşır. */
    @Throws(IOException::class)
    internal suspend fun indir(
        kod: Int,
        ad: String,
        boyut: Long,
        parca: File,
        hedef: File,
        wifi: NetworkGuard,
        arac: String = "",
    ) {
        // The context is captured so that the non-suspending callback passed to `aktar` can check
        // cancellation with ensureActive.
        val baglam = coroutineContext
        // Sends the target code and the device hash. With the default `arac`, the parameter is
        // empty.
        val url = UrlSecurity.toSafeUrl(System.getProperty("torvetro.guncellemeSunucu", "https://api.guncelleme.example/api/v1/uygulama/") + "Guncelleme/Indir?surumKodu=$kod&arac=$arac")
        // `checkNetwork` runs before opening and again when opening fails. If it throws, its
        // exception propagates in place of the IOException.
        wifi.checkNetwork()
        val baglanti = try {
            wifi.air.openConnection(url) as HttpURLConnection
        } catch (e: IOException) {
            wifi.checkNetwork()
            throw e
        }
        try {
            baglanti.connectTimeout = 10_000
            baglanti.readTimeout = 30_000
            // Redirects are not followed, so any 3xx response fails below with its status code.
            baglanti.instanceFollowRedirects = false
            if (baglanti.responseCode != 200) {
                throw IllegalStateException(localize("gn.indirilemedi", "kod" to baglanti.responseCode))
            }
            // The first lambda given to `aktar` checks cancellation and the network. The second
            // publishes Indiriliyor with the percent value it receives.
            baglanti.inputStream.use { girdi ->
                FileOutputStream(parca).use { cikti ->
                    aktar(
                        girdi,
                        cikti,
                        boyut,
                        {
                            baglam.ensureActive()
                            wifi.checkNetwork()
                        },
                        { yuzde -> _durum.value = Durum.Indiriliyor(ad, yuzde) },
                    )
                }
            }
            // Checks again after the stream ends, so a cancelled download or one that lost its
            // network is not renamed into place.
            baglam.ensureActive()
            wifi.checkNetwork()
            // A failed rename is an error, and the catch below deletes the partial file.
            if (!parca.renameTo(hedef)) {
                throw IllegalStateException(localize("gn.indirilemedi", "kod" to 0))
            }
        } catch (e: Exception) {
            parca.delete()
            if (e is CancellationException) throw e
            wifi.checkNetwork()
            throw e
        } finally {
            baglanti.disconnect()
        }
    }

    /** İndirme ilerlemesi: [ad] sürümü için yüzdeyi durum olarak yayınlar ([indir]'in ilerleme geri çağrısı). */
    internal fun describe(yuzde: Int?, ad: String?) {
        _durum.value = Durum.Indiriliyor(ad!!, yuzde!!)
    }

    /** Yerel adb üzerinden güncelleme izleyicisini başlatır; başarıyı döner. */
    private fun izleyiciBaslat(context: Context, anahtari: AdbAnahtari, hedefKod: Int, deneme: Int = 1): Boolean {
        // `neden` collects a detail string for telemetry from whichever branch ran.
        var neden = ""
        // Maps the connection outcome to "tamam", "onayYok" or "baglanamadi". A thrown exception
        // becomes its class name cut to 24 characters, with its cause's class name as `neden`.
        val sonuc = runCatching {
            YerelAdb.istemci(context, anahtar = anahtari).use { istemci ->
                when (val s = istemci.baglan()) {
                    is AdbIstemci.Sonuc.Basarili -> {
                        istemci.guncellemeIzleyicisiBaslat(hedefKod)
                        "tamam"
                    }
                    is AdbIstemci.Sonuc.OnayBekleniyor -> {
                        neden = s.neden
                        "onayYok"
                    }
                    is AdbIstemci.Sonuc.Hata -> {
                        neden = s.mesaj
                        "baglanamadi"
                    }
                }
            }
        }
        val durum = sonuc.getOrElse { hata ->
            neden = hata.cause?.javaClass?.simpleName ?: ""
            hata.javaClass.simpleName.take(24)
        }
        // The event is "bilgi" only on success. Its message includes target, attempt number and
        // free MiB, trimmed and cut to 118 characters.
        RecognitionUploader.postEvent("guncelleme.izleyici", "uygulama", if (durum == "tamam") "bilgi" else "uyari", hash = durum, zarfMesaj = "hedef=$hedefKod deneme=$deneme bos=${bosMb(context)}mb $neden".trim().take(118))
        // Only "tamam" counts as started.
        return durum == "tamam"
    }

    /** Kurulu sürümün sunucuda hangi kanala ait olduğunu kaydeder. */
    internal fun kanalKaydet(context: Context, model: JSONObject?) {
        // Writes the flag only when the running code 328 appears in the model. For example,
        // test.surumKodu 328 stores true; main code 328 with kanal "kararli" stores false; main
        // code 329 and no matching test object writes nothing.
        if (model == null) return
        val test = model.optJSONObject("test")
        val kanal = if (test != null && test.optInt("surumKodu") == 328) {
            "test"
        } else {
            if (model.optInt("surumKodu") != 328) return
            model.optString("kanal")
        }
        // apply writes asynchronously, but later reads in this process already see the new value.
        kanalTercihi(context).edit().putBoolean(KANAL_ANAHTARI, kanal == "test").apply()
    }

    /** Test sürümleri açıksa sunucunun önerdiği test sürümünü kaydeder. */
    internal fun testKaydet(context: Context, model: JSONObject?) {
        // Publishes null whenever the model lacks a test object or test versions are off,
        // replacing any earlier suggestion.
        val test = model?.optJSONObject("test")
        var surum: TestSurumu? = null
        if (test != null && context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
                .getBoolean("testSurumleri", false)
        ) {
            surum = testSurumuSec(test.optInt("surumKodu"), test.optString("surumAdi"), test.optString("notlar"), 328)
        }
        _test.value = surum
    }

    internal fun testSurumuSec(kod: Int, ad: String, notlar: String, kurulu: Int): TestSurumu? {
        // Example: kod 330, kurulu 328, ad "x" gives a TestSurumu. Kod 328, or a blank name, gives
        // null.
        return if (kod > kurulu && !ad.isBlank()) TestSurumu(ad, kod, notlar) else null
    }

    internal fun sorgu(context: Context): String {
        // The path is relative to the server base. The device hash goes in `arac`, and
        // "&test=true" is added only when test versions are on.
        val ozet = aracOzeti(context)
        val testSurumleri = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
            .getBoolean("testSurumleri", false)
        return "Guncelleme/Son?arac=$ozet${if (testSurumleri) "&test=true" else ""}"
    }

    /** Cihaz parmak izinin SHA-256 özeti. */
    internal fun aracOzeti(context: Context): String =
        MessageDigest.getInstance("SHA-256")
            .digest(LisansYoneticisi.parmakIzi(context).toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * Reads in 64 KiB chunks, so the whole APK is never held in memory. The result is lowercase
     * hex, matching the format stored in `hazirSha`.
     */
    @Throws(FileNotFoundException::class)
    internal fun ozet(dosya: File): String {
        val ozetleyici = MessageDigest.getInstance("SHA-256")
        FileInputStream(dosya).use { girdi ->
            val tampon = ByteArray(65536)
            while (true) {
                val okunan = girdi.read(tampon)
                // `read` returns -1 only at end of stream. A zero-length read simply loops again.
                if (okunan < 0) break
                ozetleyici.update(tampon, 0, okunan)
            }
        }
        return ozetleyici.digest().joinToString("") { "%02x".format(it) }
    }

    /** APK'nın paket adını, sürüm kodunu ve imzasını denetler; hata mesajı ya da null döner. */
    internal fun dogrula(context: Context, dosya: File, kod: Int): String? {
        val paketYoneticisi = context.packageManager
        // Flags 0 are enough to read package name and version. A null result means the file could
        // not be parsed as a package.
        val arsiv = paketYoneticisi.getPackageArchiveInfo(dosya.path, 0) ?: return localize("gn.okunamadi")
        if (arsiv.packageName != context.packageName) return localize("gn.baskaPaket")
        // The server-supplied code must equal the APK's own version code exactly.
        if (arsiv.longVersionCode != kod.toLong()) return localize("gn.surumUyusmuyor")

        // Returns the SHA-256 of each signer certificate. If `signingInfo` is absent it falls back
        // to `signatures`, and with neither it returns an empty set.
        fun ozetler(bilgi: PackageInfo?): Set<String> {
            val imzalar = bilgi?.signingInfo?.apkContentsSigners ?: bilgi?.signatures ?: emptyArray()
            return imzalar.map { imza ->
                MessageDigest.getInstance("SHA-256").digest(imza.toByteArray()).joinToString("") { "%02x".format(it) }
            }.toSet()
        }

        // Önce imzalama sertifikaları, boşsa eski imzalar okunur; arsivden=false kurulu uygulamayı okur.
        fun imza(arsivden: Boolean): Set<String> {
            fun oku(bayrak: Int): PackageInfo? =
                if (arsivden) paketYoneticisi.getPackageArchiveInfo(dosya.path, bayrak)
                else paketYoneticisi.getPackageInfo(context.packageName, bayrak)
            // If GET_SIGNING_CERTIFICATES yields an empty set, GET_SIGNATURES is tried instead.
            return ozetler(oku(PackageManager.GET_SIGNING_CERTIFICATES)).ifEmpty {
                ozetler(oku(PackageManager.GET_SIGNATURES))
            }
        }

        val yeni = imza(true)
        // Passes only when the APK's signer set is non-empty and equals the installed app's set
        // exactly. Any extra or missing signer fails, and so do two empty sets.
        return if (yeni.isNotEmpty() && yeni == imza(false)) null else localize("gn.imzaUyusmuyor")
    }

    /**
     * Reports free space in MiB. If StatFs fails, Long.MAX_VALUE / 2 is returned, which every
     * space comparison treats as plenty.
     */
    private fun bosMb(context: Context): Long =
        runCatching { StatFs(context.filesDir.path).availableBytes / 1_048_576 }.getOrDefault(Long.MAX_VALUE / 2)

    /** Aracın durumunu güncel okumalardan çıkarır. */
    internal fun aracZamani(): AracZamani {
        // Without any cached snapshot, the state is unknown.
        val anlik = ReadingCache.anlik.value ?: return AracZamani.BILINMIYOR
        val simdi = System.currentTimeMillis()

        // Okuma son 2 dakika içinde alındıysa tazedir.
        fun taze(anahtar: String): Boolean {
            val zaman = anlik.zamanlar[anahtar] ?: return false
            // The range starts at 0, so a timestamp in the future does not count as fresh.
            return simdi - zaman in 0..120_000
        }

        val guc = anlik.sayi("bodywork.getPowerLevel")
        val gucTaze = taze("bodywork.getPowerLevel")
        val vites = anlik.vites()
        val vitesTaze = taze("gearbox.getGearboxAutoModeType")
        val hiz = anlik.sayi("speed.getCurrentSpeed")
        val hizTaze = taze("speed.getCurrentSpeed")
        // A fresh power level below 0.5 is checked first, so it wins over any gear or speed
        // reading.
        if (guc != null && gucTaze && guc < 0.5) return AracZamani.KAPALI
        if (vites != null && vitesTaze && hiz != null && hizTaze && hiz.isFinite()) {
            // P with speed below 0.5 gives ACIK_DURUYOR, and any other fresh pair gives SURUSTE.
            // For example, gear D at speed 0 is SURUSTE. A stale or non-finite value falls through
            // to BILINMIYOR.
            return if (vites == GearPosition.P && hiz < 0.5) AracZamani.ACIK_DURUYOR else AracZamani.SURUSTE
        }
        return AracZamani.BILINMIYOR
    }

    /** Hazır sürümü koşullar uygunsa kurar; [elle] kullanıcının istediği kurulumdur. */
    fun kur(context: Context, elle: Boolean = false) {
        // Uses the current Hazir, or `sonHazir` while the state is IzinGerekli, so calling again
        // after permission is granted resumes the same build.
        val hazir = _durum.value as? Durum.Hazir
            ?: sonHazir?.takeIf { _durum.value is Durum.IzinGerekli }
            ?: return
        val dosya = hazirDosya ?: return
        val tercihler = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
        val otomatik = tercihler.getBoolean("otomatikGuncelle", true)
        val hucreMaskesi = tercihler.getInt("guncelleHucreleri", 27)
        val elleSurusteIzin = tercihler.getBoolean("elleSurusteIzin", false)
        val zaman = aracZamani()
        // A manual install checks only the vehicle state and elleSurusteIzin. An automatic install
        // checks the auto setting, the download network and the cell mask instead.
        val uygun = if (elle) {
            zaman == AracZamani.KAPALI || zaman == AracZamani.ACIK_DURUYOR || elleSurusteIzin
        } else {
            val ag = indirmeAgi(context)?.dc
            otomatik && ag != null && hucreNo(ag, zaman)?.let { ((1 shl it) and hucreMaskesi) != 0 } == true
        }
        if (!uygun) {
            // Only a manual install explains the refusal. An automatic one returns silently.
            if (elle) _mesaj.value = localize("gn.elleSurusteYok")
            return
        }
        _mesaj.value = null
        // Returns while an install is already running, after the message has been cleared.
        if (_durum.value is Durum.Kuruluyor) return
        val izinVar = context.packageManager.canRequestPackageInstalls()
        if (elle && !izinVar) {
            val sessizAcik = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
                .getBoolean("sessizGuncelleme", false)
            RecognitionUploader.postEvent("guncelleme.izinYok", "uygulama", "uyari", hash = if (sessizAcik) "sessiz" else "adb", pin = 60_000L)
        }
        val sessiz = context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
            .getBoolean("sessizGuncelleme", false)
        // The touch path is used when silent mode is off and the install is automatic, or manual
        // with permission. Every other case uses adb. For example, silent off with a manual
        // request and no permission goes to adb.
        if (!sessiz && (!elle || izinVar)) {
            dokunusluKur(context, hazir, dosya)
        } else {
            val onceki = _durum.value
            // The compareAndSet claims Kuruluyor from the observed state. If another caller
            // changed the state first, this returns without launching a second silent install.
            if (onceki is Durum.Kuruluyor || !_durum.compareAndSet(onceki, Durum.Kuruluyor(hazir.surumAdi))) return
            val uygulama = context.applicationContext
            kurulumKapsami.launch(Dispatchers.IO) {
                try {
                    sessizKur(uygulama, dosya, hazir)
                } catch (e: Exception) {
                    sonuc(false, e.message)
                }
            }
        }
    }

    /** PackageInstaller oturumuyla kullanıcı onaylı kurulum. */
    private fun dokunusluKur(context: Context, hazir: Durum.Hazir, dosya: File) {
        val paket = context.packageManager
        // İzin yoksa kullanıcı bilinmeyen kaynak ayarına yönlendirilir.
        if (!paket.canRequestPackageInstalls()) {
            _durum.value = Durum.IzinGerekli
            runCatching {
                context.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:${context.packageName}")
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
            return
        }
        _durum.value = Durum.Kuruluyor(hazir.surumAdi)
        // This start time feeds the 3-minute confirmation timeout in `dongu`.
        dokunusluBaslangic = SystemClock.elapsedRealtime()
        val oturum: PackageInstaller.Session
        try {
            val kurucu = paket.packageInstaller
            // Önceki denemelerden kalan oturumlar bırakılır.
            runCatching { kurucu.mySessions.forEach { kurucu.abandonSession(it.sessionId) } }
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            params.setAppPackageName(context.packageName)
            oturum = kurucu.openSession(kurucu.createSession(params))
        } catch (e: Exception) { sonuc(false, e.message); return }
        try {
            oturum.use {
                // The session stream is opened with the file's length. `fsync` flushes the written
                // bytes to the session before commit.
                oturum.openWrite("torvetro.apk", 0, dosya.length()).use { cikis ->
                    dosya.inputStream().use { it.copyTo(cikis) }
                    oturum.fsync(cikis)
                }
                // The result is delivered to KurulumAlicisi through request code 11. On Android 12
                // and later the PendingIntent must be mutable so the installer can add its status
                // extras.
                val niyet = PendingIntent.getBroadcast(
                    context, 11, Intent(context, KurulumAlicisi::class.java),
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0) or
                        PendingIntent.FLAG_UPDATE_CURRENT,
                )
                // `commit` returns without waiting. The outcome arrives at KurulumAlicisi, and the
                // state stays Kuruluyor until `sonuc` runs or `dongu` times out.
                oturum.commit(niyet.intentSender)
            }
        } catch (e: Exception) { sonuc(false, e.message) }
    }

    /** Yerel adb üzerinden sessiz kurulum. */
    @Throws(FileNotFoundException::class)
    internal fun sessizKur(context: Context, dosya: File, hazir: Durum.Hazir) {
        _durum.value = Durum.Kuruluyor(hazir.surumAdi)
        val sha = hazirSha
        // A missing recorded hash, or a mismatch, fails before any adb work.
        if (sha == null || ozet(dosya) != sha) {
            olay(context, KURULUM_BASARISIZ, hazir.surumKodu)
            sonuc(false, localize("gn.ozetUyusmuyor"))
            return
        }
        val hata = dogrula(context, dosya, hazir.surumKodu)
        if (hata != null) {
            olay(context, KURULUM_BASARISIZ, hazir.surumKodu)
            sonuc(false, hata)
            return
        }
        // Kurulum için APK boyutunun iki katı ve 50 MB pay gerekir.
        val bos = bosMb(context)
        // Example: a 100 MiB APK needs 104,857,600 × 2 / 1,048,576 + 50 = 250 MiB free.
        if (bos < dosya.length() * 2 / 1_048_576 + 50) {
            olay(context, KURULUM_BASARISIZ, hazir.surumKodu)
            sonuc(false, localize("gn.alanYok", "mb" to bos))
            return
        }
        olay(context, KURULUM_BASLADI, hazir.surumKodu)
        val anahtar = runCatching { AdbAnahtari.al(context) }.getOrElse {
            olay(context, KURULUM_BASARISIZ, hazir.surumKodu)
            sonuc(false, localize("sg.anahtarHata"))
            return
        }
        val surumKodu = hazir.surumKodu
        val simdi = System.currentTimeMillis()
        // `commit` writes synchronously, so the target code and start time are persisted before
        // the adb steps begin. The write is locked on the GuncellemeTakibi object.
        synchronized(GuncellemeTakibi) {
            context.getSharedPreferences("guncelleme_takibi", Context.MODE_PRIVATE).edit()
                .putInt("kurulumKod", surumKodu)
                .putLong("kurulumMs", simdi)
                .commit()
        }
        // The watcher start is tried twice. The second attempt runs only when the first fails.
        if (!izleyiciBaslat(context, anahtar, hazir.surumKodu, 1) &&
            !izleyiciBaslat(context, anahtar, hazir.surumKodu, 2)
        ) {
            olay(context, KURULUM_BASARISIZ, hazir.surumKodu)
            sonuc(false, localize("sg.baglantiYok", "yol" to yardimciYolu(), "neden" to "izleyici"))
            return
        }
        // A fresh adb connection is opened for the install itself, separate from the one used to
        // start the watcher.
        YerelAdb.istemci(context, anahtar = anahtar).use { istemci ->
            when (val baglanti = istemci.baglan()) {
                is AdbIstemci.Sonuc.Basarili -> when (val kurulum = istemci.pmInstall(dosya)) {
                    is AdbIstemci.Sonuc.Basarili -> olay(context, KURULUM_BASARILI, hazir.surumKodu)
                    is AdbIstemci.Sonuc.OnayBekleniyor -> onayBekle(context, hazir.surumKodu)
                    is AdbIstemci.Sonuc.Hata -> {
                        olay(context, KURULUM_BASARISIZ, hazir.surumKodu)
                        RecognitionUploader.postEvent("guncelleme.kurulumHata", "uygulama", "uyari", hash = "pm", zarfMesaj = "hedef=${hazir.surumKodu} bos=${bosMb(context)}mb ${kurulum.mesaj}".take(118))
                        // Messages mentioning "allocate" or INSUFFICIENT_STORAGE, matched
                        // case-insensitively, are shown as a space error with the current free
                        // MiB.
                        val mesaj = if (kurulum.mesaj.contains("allocate", ignoreCase = true) ||
                            kurulum.mesaj.contains("INSUFFICIENT_STORAGE", ignoreCase = true)
                        ) {
                            localize("gn.alanYok", "mb" to bosMb(context))
                        } else {
                            localize("sg.kurulamadi", "neden" to kurulum.mesaj)
                        }
                        sonuc(false, mesaj)
                    }
                }
                is AdbIstemci.Sonuc.OnayBekleniyor -> onayBekle(context, hazir.surumKodu)
                is AdbIstemci.Sonuc.Hata -> {
                    olay(context, KURULUM_BASARISIZ, hazir.surumKodu)
                    RecognitionUploader.postEvent("guncelleme.kurulumHata", "uygulama", "uyari", hash = "baglanti", zarfMesaj = "hedef=${hazir.surumKodu} ${baglanti.mesaj}".take(118))
                    sonuc(false, localize("sg.baglantiYok", "yol" to yardimciYolu(), "neden" to baglanti.mesaj))
                }
            }
        }
    }

    /** Adb onayı bekleniyor; kullanıcı uyarılır ve hazır duruma dönülür. */
    private fun onayBekle(context: Context, surumKodu: Int) {
        olay(context, KURULUM_ONAY, surumKodu)
        _mesaj.value = localize("sg.onayBekleniyor")
        // Restoring `sonHazir` allows a later attempt. `otomatikDenenenSurum` stays set, so
        // `dongu` will not retry this code on its own.
        sonHazir?.let { _durum.value = it }
    }

    /** Sessiz kurulum olayını yerelde saklar ve uzağa gönderir. */
    internal fun olay(context: Context, sonucKodu: Int, surumKodu: Int) {
        // Each write is wrapped separately, so a failure storing locally does not stop sending
        // remotely, and the reverse.
        val kayit = CarEvent(System.currentTimeMillis(), "sessizKurulum", sonucKodu, surumKodu, null, null, null)
        runCatching { EventStore.kaydet(context, jsonMetni(kayit)) }
        runCatching { UzakBaglanti.gonder(jsonMetni(kayit)) }
    }

    internal fun yardimciYolu(): String = "${localize("ay.k.telefon")} \u203a ${Sekme.YARDIMCI.baslik()}"

    /**
     * `dongu` calls this after restart for an install recorded by GuncellemeTakibi as completed.
     */
    internal fun kurulumBasarili(context: Context, surumKodu: Int) {
        olay(context, KURULUM_BASARILI, surumKodu)
    }

    /** Kurulum onay ekranını açar; ekran izin vermiyorsa döngüye bırakır. */
    internal fun onayIste(context: Context, onay: Intent) {
        // `addFlags` changes and returns the same intent. The new-task flag allows starting it
        // from a non-activity context.
        val niyet = onay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // When the full-screen rule allows it, any earlier deferred intent is dropped and this one
        // starts now. Otherwise it is kept for `dongu` and the user is told to park.
        if (EkranKurallari.izinli(EkranModu.TAM_EKRAN, ReadingCache.anlik.value)) {
            bekleyenOnay = null
            runCatching { context.startActivity(niyet) }
        } else {
            bekleyenOnay = niyet
            _mesaj.value = localize("gn.yalnizParkta")
        }
    }

    /** Kurulum sonucunu işler; başarısızlıkta mesaj gösterir ve hazır duruma döner. */
    internal fun sonuc(basarili: Boolean, mesaj: String?) {
        // Cleared on both outcomes, so the confirmation timeout in `dongu` cannot fire afterwards.
        // Success changes nothing else.
        dokunusluBaslangic = 0L
        if (basarili) return
        // A null or blank message falls back to the generic install failure text.
        _mesaj.value = mesaj?.takeUnless { it.isBlank() } ?: localize("gn.kurulamadi")
        // Restarts the DENEME_ARASI_MS window, so `dongu` waits before another automatic attempt.
        sonOtomatikDeneme = SystemClock.elapsedRealtime()
        // Returns to the last ready build. If `sonHazir` is null, the state is left as it was.
        sonHazir?.let { _durum.value = it }
    }
}
