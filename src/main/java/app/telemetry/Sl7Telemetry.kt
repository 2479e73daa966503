/*
 * Turns vehicle, recording, camera and dial diagnostics into short tagged events and posts them
 * through RecognitionUploader.postEvent, but only when the current platform name is "DILINK5".
 * Each log function gathers readings from shared state, such as ReadingCache.snapshotView,
 * RecordingPolicy, the recording and watch managers and the gauge helper flow, and builds a
 * compact key=value note. It then hands that note to report. report derives a dedup key from the
 * prefix and parts of the note, and posts only when the shared throttle accepts it. logJsonReport
 * also stores the latest producer stage in volatile fields, which buildK7Tag later turns into an
 * age tag.
 */
package app.telemetry

import android.content.Context
import android.os.Build
import android.os.SystemClock
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.SistemBilgisi
import app.torvetro.arac.byd.YardimciOkuma
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.gosterge.GaugeAssistController
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import app.kayit.TextStateHolder
import org.json.JSONObject
import recording.KayitYoneticisi
import app.recording.ModelDownloadException
import recording.NobetYoneticisi
import app.recording.RecordingPolicy
import recording.RecordingUtils
import app.trip.ReadingCache
import app.util.Failure

/**
 * SL7 tani olaylarini raporlar; yalnizca DiLink 5 platformunda calisir.
 */
object Sl7Telemetry {

    /**
     * Shared gate for every report call. acquire receives the prefix, the dedup key, the
     * elapsed-realtime clock and the heartbeat flag, and an event is posted only when it returns
     * true.
     */
    val throttle = TextStateHolder(19)

    @Volatile var lastStageKey: String? = null
    @Volatile var lastStage: String? = null
    @Volatile var lastStageTime = 0L

    /**
     * Every report checks this first, so on any other platform name nothing is posted, though
     * callers may still do their local work before reaching report.
     */
    fun isDilink5(): Boolean {
        return YetenekDeposu.guncel.platform.name == "DILINK5"
    }

    /** Son kurulum asamasini k7 etiketine cevirir. */
    fun buildK7Tag(): String? {
        // Returns null off-platform, before any stage was recorded, or when the stored time is not
        // positive or is later than the current clock.
        if (!isDilink5()) return null
        val etiket = lastStage ?: return null
        val t = lastStageTime
        val now = SystemClock.elapsedRealtime()
        if (etiket.isBlank() || t <= 0 || t > now) {
            return null
        }
        // Yalnizca harf/rakam, en fazla 14 karakter.
        val basti = etiket.filter { it.isLetterOrDigit() }.take(14)
        if (basti.isEmpty()) {
            return null
        }
        // The age is whole seconds since the stage was first seen, capped at 9999. For example,
        // lastStage "ubasladi3" set 12345 ms ago gives "k7=ubasladi3/12".
        val age = ((now - t) / 1000).coerceAtMost(9999L)
        return "k7=${basti}/$age"
    }

    /**
     * Posts a "tani" event with stage as the error code, reason as the hash and the full note as
     * the envelope message. The whole body runs in runCatching, so callers get a Result and never
     * an exception.
     */
    fun report(
        prefix: String,
        stage: String,
        result: String,
        note: String,
        reason: String?
    ) = runCatching {
        if (!isDilink5()) {
            return@runCatching
        }
        // Cutting the note before a marker drops the later fields from the key, so two sl7.kamera
        // notes that differ only from " k=" onward count as the same event. Prefixes not listed
        // here key on stage and reason alone, so their notes never affect throttling.
        val gecerli = when {
            prefix.startsWith("gosterge.sl7") || prefix == "sl7.uretici" ->
                "$stage/$reason/$note"
            prefix.endsWith("Hata") -> "$stage/$reason/$note"
            prefix == "sl7.bagaj" || prefix == "sl7.kaput" ->
                "$stage/$reason/${note.substringBefore(" age=")}"
            prefix == "sl7.kamera" ->
                "$stage/$reason/${note.substringBefore(" k=")}"
            prefix == "sl7.nobet" || prefix == "sl7.kayit" ->
                "$stage/$reason/${note.substringBefore(" v=")}"
            else -> "$stage/$reason"
        }
        // Heartbeat prefixes pass true to the throttle; how that flag changes acceptance is
        // decided inside TextStateHolder.
        val nabiz = prefix == "sl7.nobet" ||
            prefix == "sl7.kayit" ||
            prefix == "sl7.motor" ||
            prefix == "sl7.platform"
        // Uses elapsedRealtime, so throttle timing does not follow wall-clock changes.
        if (throttle.acquire(prefix, gecerli, SystemClock.elapsedRealtime(), nabiz)) {
            RecognitionUploader.postEvent(prefix, "tani", result, hataKodu = stage, hash = reason, zarfMesaj = note)
        }
    }

    /** Mozaik/kamera/AVM/kapali ozet payload'u. */
    fun logSnapshot(
        epochDay: Long,
        nobetAdi: String,
        kod: String,
        kaynak: String,
        hata: String
    ) = runCatching {
        if (!isDilink5()) return@runCatching
        // The snapshot may be null; every value derived from it then falls back to -1, or to
        // whatever ageSeconds returns for a null time.
        val snapshot = ReadingCache.snapshotView.value
        val now = System.currentTimeMillis()
        val plan = RecordingPolicy.policyState.value
        // Gear mode code, or -1 when there is no snapshot or no mode.
        val vites = snapshot?.gearboxAutoMode()?.code ?: -1
        // Olcumun yasi (sn).
        fun yasi(met: String): Long = RecordingUtils.ageSeconds(now, snapshot?.measureTimes?.get(met))
        // Aralik disindaki degerler -1 olur.
        fun bucket(met: String, kap: Double): Int =
            snapshot?.readValue(met)?.takeIf { it in 0.0..kap }?.toInt() ?: -1
        // Speed is kept only in 0..999 and truncated, so 87.6 becomes 87, while 1200 or a negative
        // value becomes -1. Power level uses the range 0..4.
        val hiz = bucket("speed.getCurrentSpeed", 999.0)
        val pay = bucket("bodywork.getPowerLevel", 4.0)
        // Collapses the source into four groups: the exact value "sl7:mozaik", anything starting
        // with "camera2:" or "avm:", and everything else as "yok".
        val kaynakGrubu = when {
            kaynak == "sl7:mozaik" -> "sl7"
            kaynak.startsWith("camera2:") -> "camera2"
            kaynak.startsWith("avm:") -> "avm"
            else -> "yok"
        }
        val detay = buildString {
            append("src=").append(kaynakGrubu)
            append(" plan=").append(plan.drivingMode).append('/').append(plan.parkingMode)
            append(" kap=").append(1)
            append(" v=").append(vites)
            append(" h=").append(hiz)
            append(" vy=").append(yasi("gearbox.getGearboxAutoModeType"))
            append(" hy=").append(yasi("speed.getCurrentSpeed"))
            append(" g=").append(pay)
            append(" gy=").append(yasi("bodywork.getPowerLevel"))
            append(" y=").append(if (GaugeAssistController.helperStateFlow.value.connected) 1 else 0)
            // The day number is clamped to 0..999999999. As the last field, it is what report
            // strips from the sl7.kamera dedup key. For sl7.nobet and sl7.kayit the key is cut
            // earlier, at " v=", leaving only src, plan and kap.
            append(" k=").append(epochDay.coerceIn(0L, 999999999L))
        }
        // The stage code picks the result level: "hata" is an error, the four listed running
        // states are info, and any other code is a warning. An empty error text gives a null
        // reason; otherwise Failure.mapFailureReason maps it.
        report(
            prefix = "sl7.$nobetAdi",
            stage = kod,
            result = if (kod == "hata") {
                "hata"
            } else if (kod in arrayOf("kaydediyor", "izliyor", "kapali", "basliyor")) {
                "bilgi"
            } else {
                "uyari"
            },
            note = detay,
            reason = if (hata.isEmpty()) null else Failure.mapFailureReason(hata)
        )
    }

    fun logError(source: String, asama: String, error: Throwable) {
        // Cancellations are not reported, including coroutine cancellation, which uses this class
        // on the JVM.
        if (error is CancellationException) return
        // Neden zincirinde en fazla 6 adim inilir.
        val kok = generateSequence(error) { it.cause }.take(6).last()
        // Order matters here. SocketTimeoutException, UnknownHostException and SSLException are
        // all IOException subclasses, so they must be tested before the io branch or they would be
        // reported as "io".
        val ex = when (kok) {
            is ClassNotFoundException -> "sinifYok"
            is UnsatisfiedLinkError -> "yerelYok"
            is SocketTimeoutException -> "agSure"
            is UnknownHostException -> "dns"
            is SSLException -> "tls"
            is SecurityException -> "yetki"
            is IllegalArgumentException -> "arguman"
            is IllegalStateException -> "durum"
            is IOException -> "io"
            else -> "diger"
        }
        val connectHelper = kok.message.orEmpty()
        val fetchContext = kok.message.orEmpty()
        val is1734ConnectFailure = "connectHelper" in connectHelper && "1734" in fetchContext
        // Only a ModelDownloadException carries a status code, and only values in 100..599 are
        // kept; anything else is reported as h=0.
        val httpKodu = (kok as? ModelDownloadException)?.statusCode?.takeIf { it in 100..599 } ?: 0
        // The reason is built from the original error, while ex, c and h describe the element
        // found in the cause chain.
        report(
            prefix = "sl7.$source",
            stage = asama,
            result = "hata",
            note = "ex=$ex c=${if (is1734ConnectFailure) 1734 else 0} h=$httpKodu",
            reason = RecordingUtils.failureMessage(error)
        )
    }

    /** Kaput/bagaj kapi kodlarini ve motor nabzini raporlar. */
    fun logDoorAndEngineStatus() {
        runCatching {
            if (!isDilink5()) {
                return@runCatching
            }
            logSummary()
            val snapshot = ReadingCache.snapshotView.value
            // Door indices 5 and 6 are read through the metric "bodywork.getDoorState(n)" and
            // labelled kaput and bagaj.
            for ((kapiKodu, kapiAdi) in listOf(5 to "kaput", 6 to "bagaj")) {
                val metrik = "bodywork.getDoorState($kapiKodu)"
                val sonuc = snapshot?.results?.get(metrik)
                // Gecerli bir tam sayi degilse -99.
                val ham = (sonuc?.ham as? Number)?.toDouble()
                    ?.takeIf {
                        // Accepts only finite whole numbers in -10..65535. For example, 2.0
                        // becomes 2, while 1.5, NaN or a missing reading becomes -99.
                        !it.isInfinite() && !it.isNaN() && it == it.toInt().toDouble() &&
                            it in -10.0..65535.0
                    }
                    ?.toInt() ?: -99
                val zaman = snapshot?.measureTimes?.get(metrik)
                val now = System.currentTimeMillis()
                // Age in seconds, capped at 9999; it is -1 when the time is missing, non-positive
                // or later than now.
                val yas = if (zaman != null && zaman > 0L && zaman <= now) {
                    ((now - zaman) / 1000).coerceAtMost(9999L)
                } else {
                    -1L
                }
                // Only codes 1 and 2 count as known. Every other value, including -99, produces a
                // warning whose src flag is 1 when the reading came from
                // "dilink5.caradapter.body".
                if (ham !in listOf(1, 2)) {
                    report(
                        prefix = "sl7.$kapiAdi",
                        stage = "kodBilinmiyor",
                        result = "uyari",
                        note = "raw=$ham age=$yas src=${if (sonuc?.kaynak == "dilink5.caradapter.body") 1 else 0}",
                        reason = null
                    )
                }
            }
            val now = System.currentTimeMillis()
            val kayit = KayitYoneticisi.durum.value
            val nobet = NobetYoneticisi.durum.value
            val kayitYasi = RecordingUtils.ageSeconds(now, kayit.sonNabiz)
            val nobetYasi = RecordingUtils.ageSeconds(now, nobet.sonNabiz)
            // Ready only when both heartbeats are 0..30 s old and the watch manager is active. For
            // example, ky=12 with ny=31, or an inactive watch, gives nabizEksik with a warning.
            val eksik = !(kayitYasi in 0L until 31L && nobetYasi in 0L until 31L && NobetYoneticisi.aktif)
            report(
                prefix = "sl7.motor",
                stage = if (eksik) "nabizEksik" else "hazir",
                result = if (!eksik) "bilgi" else "uyari",
                note = "ky=$kayitYasi ny=$nobetYasi nobet=${if (NobetYoneticisi.aktif) 1 else 0} " +
                    "model=${if (NobetYoneticisi.modelHazir.value) 1 else 0} " +
                    "y=${if (GaugeAssistController.helperStateFlow.value.connected) 1 else 0}",
                reason = null
            )
        }
    }

    /** Platform ve okuma yuzeyi ozetini raporlar. */
    fun logPlatformInfo(context: Context) {
        val appContext = context.applicationContext
        // The surface is "ts" unless tsYokMu reports it missing, in which case it is "yardimci";
        // the same flag feeds ts= in the note.
        val tsYok = Dilink5Yukleyici.tsYokMu(appContext)
        val bydYedek = Dilink5Yukleyici.bydYedekMi(appContext)
        val tsVar = !tsYok
        val sdkVar = SistemBilgisi.sinifVarMi("android.hardware.bydauto.BYDAutoFeatureIds")
        // getPackageInfo throws when the package is not installed, and runCatching turns that into
        // false.
        val dataCollect = runCatching {
            appContext.packageManager.getPackageInfo("com.byd.data.collect", 0)
            true
        }.getOrDefault(false)
        val bagaj = File("/system/app/BydAutoService/BydAutoService.apk").isFile
        val tsJar = File("/system/framework/ts-androidauto-adapter.jar").isFile
        // Arac tipinin ilk 3 karakteri, yalnizca harf/rakam.
        val vtip = SistemBilgisi.ozellik("ro.vehicle.type")
            .take(3).filter { it.isLetterOrDigit() }.ifEmpty { "-" }
        val yuzey = if (!tsYok) "ts" else "yardimci"
        // Yedek okuyucu varsa hiz olcumu denenir.
        val hiz = if (bydYedek) runCatching {
            val okuyucu = AracOkuyucu(appContext)
            // The !! makes a missing metric definition throw, and getOrElse then reports "hata/"
            // plus the exception's simple class name, up to 32 characters. On success, the value
            // is the reading's state name plus the error text before its first colon, up to 32
            // characters.
            val s = okuyucu.oku(Metrikler.bul("speed.getCurrentSpeed")!!)
            s.durum.name + (s.hata?.let { "/" + it.substringBefore(':').take(32) } ?: "")
        }.getOrElse { "hata/" + it.javaClass.simpleName.take(32) } else "-"
        val durum = if (yuzey == "yok") "uyari" else "bilgi"
        val bacakKaynagi = Dilink5Yukleyici.veriKaynagi()
        report(
            prefix = "sl7.platform",
            stage = yuzey,
            result = durum,
            note = "vt=$vtip sdk=${Build.VERSION.SDK_INT} ts=${if (tsVar) 1 else 0} byd=${if (sdkVar) 1 else 0} yedek=${if (bydYedek) 1 else 0} vk=$bacakKaynagi dc=${if (dataCollect) 1 else 0} bas=${if (bagaj) 1 else 0} tsjar=${if (tsJar) 1 else 0} hiz=$hiz",
            reason = null
        )
    }

    /** Yardimci okuma ozetini ve hiz olcumunun durumunu raporlar. */
    fun logSummary() {
        runCatching {
            // TS okumasi aktifken yardimci ozeti raporlanmaz.
            if (!isDilink5() || Dilink5Yukleyici.tsOkumaMi) {
                return@runCatching
            }
            // The speed result comes straight from the cached snapshot. The note shows "-" for its
            // state and source when the snapshot or the result is missing.
            val hizSonuc = ReadingCache.snapshotView.value?.results?.get("speed.getCurrentSpeed")
            report(
                prefix = "sl7.platform",
                stage = "yardimciOzet",
                result = "bilgi",
                note = buildString {
                    append(YardimciOkuma.ozet())
                    append(" hiz=").append(hizSonuc?.durum?.name ?: "-")
                    // Kaynagin yalnizca son parcasi.
                    append(" kaynak=").append(hizSonuc?.kaynak?.substringAfterLast('.') ?: "-")
                },
                reason = null
            )
        }
    }

    /**
     * Kamera ve kadran tani JSON ozetlerini raporlar.
     */
    fun logJsonReport(json: JSONObject) {
        runCatching {
            if (!isDilink5()) {
                return@runCatching
            }
            // Posts an environment event only when sl7KameraTani has an env key; the note shows -1
            // if that value cannot be read as a number.
            json.optJSONObject("sl7KameraTani")?.takeIf { it.has("env") }?.let { env ->
                report(
                    prefix = "sl7.ortam",
                    stage = "yardimci",
                    result = "bilgi",
                    note = "rev=2 shell=1 env=${env.optInt("env", -1)}",
                    reason = null
                )
            }
            // Only the four listed states are recorded. Any other durum, including a missing one
            // (optString gives ""), is ignored.
            json.optJSONObject("sl7KameraTani")?.let { cam ->
                val durum = cam.optString("durum")
                if (durum in arrayOf("basladi", "kapandi", "bitti", "hata")) {
                    // The key joins "u", the state and the stage number; durum "basladi" with
                    // asama 3 gives "ubasladi3".
                    val anahtar = "u$durum${cam.optInt("asama")}"
                    // The time is set only when the key changes. Repeated reports of the same
                    // stage keep the first time, so buildK7Tag's age keeps growing.
                    if (anahtar != lastStageKey) {
                        lastStageKey = anahtar
                        lastStage = anahtar
                        lastStageTime = SystemClock.elapsedRealtime()
                    }
                    // "bitti" is reported with result "hata", the same as "hata" itself.
                    report(
                        prefix = "sl7.uretici",
                        stage = durum,
                        result = if (durum in arrayOf("hata", "bitti")) "hata" else "bilgi",
                        note = "n=${cam.optInt("n")} asama=${cam.optInt("asama")} " +
                            "kanal=${cam.optInt("kanal", -1)} " +
                            "rc=${cam.optInt("rc")} exit=${cam.optInt("exit", -1)} " +
                            "kc=${cam.optInt("kc", -1)} kz=${cam.optInt("kz", -1)}",
                        reason = null
                    )
                }
            }
            // Dial diagnostics are reported only when n is positive.
            json.optJSONObject("sl7KadranTani")?.let { disp ->
                if (disp.optInt("n") > 0) {
                    // The stage name is sanitized with a limit of 400, then matches of
                    // LogSanitizer.unsafeChars are removed, and the result is cut to 24
                    // characters. An empty result becomes "bilinmiyor".
                    val itemId = LogSanitizer.unsafeChars.replace(
                        LogSanitizer.sanitizeText(
                            400,
                            disp.optString("asama")
                        ) ?: "",
                        ""
                    ).take(24)
                        .ifEmpty { "bilinmiyor" }
                    // A blank hataKod, including a missing one, gives a null reason. tur is passed
                    // through sanitizeWithFallback with limit 28 and fallback "yok".
                    report(
                        prefix = "gosterge.sl7Durum",
                        stage = itemId,
                        result = if (disp.optBoolean("hata")) "hata" else "bilgi",
                        note = "n=${disp.optInt("n")} " +
                            "yontem=sl7 cmd=${disp.optInt("cmd", -1)} " +
                            "geri=${disp.optInt("geri", -1)} " +
                            "tur=${LogSanitizer.sanitizeWithFallback(28, disp.optString("tur"), "yok")}",
                        reason = disp.optString("hataKod").let { code ->
                            if (code.isBlank()) {
                                null
                            } else {
                                code
                            }
                        }
                    )
                    // One alan object yields two events: the target and source sizes with id,
                    // stack and rotation, and then the crop rectangle with scale and mode.
                    disp.optJSONObject("alan")?.let { cropItem ->
                        report(
                            prefix = "gosterge.sl7Ekran",
                            stage = "geometri",
                            result = "bilgi",
                            note = "n=${disp.optInt("n")} yontem=sl7 " +
                                "id=${cropItem.optInt("id")} " +
                                "stack=${cropItem.optInt("stack")} " +
                                "hedef=${cropItem.optInt("w")}x${cropItem.optInt("h")} " +
                                "kaynak=${cropItem.optInt("bw")}x${cropItem.optInt("bh")} " +
                                "rot=${cropItem.optInt("rot")}",
                            reason = null
                        )
                        report(
                            prefix = "gosterge.sl7Alan",
                            stage = "geometri",
                            result = "bilgi",
                            note = "n=${disp.optInt("n")} yontem=sl7 " +
                                "x=${cropItem.optInt("x")} y=${cropItem.optInt("y")} " +
                                "w=${cropItem.optInt("aw")} h=${cropItem.optInt("ah")} " +
                                "olcek=${cropItem.optInt("olcek")} kip=${cropItem.optInt("kip")}",
                            reason = null
                        )
                    }
                }
            }
        }
    }
}
