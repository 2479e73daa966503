/*
 * Runs a polling loop that asks the cloud for a clip task, prepares the requested clip in a
 * background coroutine, and then either reports the prepared clip's metadata or uploads the chunk
 * the cloud asks for. Each round reads the current session from CloudSync, calls Bulut/KlipGorev,
 * and compares the returned isKod with the one the loop holds; a new code discards the earlier
 * preparation through temizle. A permission window in izinGecerlilikSonu is renewed each round and
 * checked before preparing, from inside preparation callbacks, and before each send. Failures are
 * reported to Bulut/KlipHazir with a reason code, then the loop backs off and retries.
 */
package app.recording

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Base64
import app.sync.ApiException
import app.sync.CloudSync
import app.sync.NetworkMonitor
import app.sync.ProbeApproval
import app.sync.VehicleCloudClient
import app.support.DiagnosticLog
import app.trip.AppPreferences
import app.torvetro.arac.lisans.LisansYoneticisi
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Buluttan klip görevini alır, klibi hazırlar ve istenen parçaları buluta gönderir.
 */
class KlipTransferJob(private val context: Context) {
    companion object {
        /** The job's permission check (izinKontrol in invoke) with the job's values passed in; throws "izin" or "agOnayi". */
        @JvmStatic
        fun denetle(
            oturum: Pair<*, *>,
            aracKimligi: ProbeApproval,
            izinGecerlilikSonu: AtomicLong,
            dosya: Boolean,
            context: Context,
            istek: JSONObject,
            prefs: AppPreferences
        ) {
            // Any failed global condition (paused, transfer disabled, sync inactive, invalid
            // license) falls through to the final "izin" throw.
            if (!ClipTransferState.paused && prefs.isClipTransferEnabled() &&
                CloudSync.isActive() && LisansYoneticisi.durum.value.type.isValid()
            ) {
                // Unlike izinKontrol, a null aracKimligi passes here when getAccountId also
                // returns null, since only equality is compared.
                if (oturum == CloudSync.getKeyPair() && aracKimligi == CloudSync.getAccountId() &&
                    SystemClock.elapsedRealtime() < izinGecerlilikSonu.get()
                ) {
                    // The metered-network check applies only to file requests; a request carrying
                    // mobilOnay=true is let through on a metered network.
                    if (dosya && context.getSystemService(ConnectivityManager::class.java).isActiveNetworkMetered &&
                        !istek.optBoolean("mobilOnay")
                    ) {
                        throw IllegalStateException("agOnayi")
                    }
                    return
                }
            }
            throw IllegalStateException("izin")
        }
    }

    /**
     * Runs until the scope stops being active, or until cancellation or an exception escapes the
     * inner loop; every exit path goes through temizle.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val uygulamaContext = context.applicationContext
        val prefs = AppPreferences(uygulamaContext)
        val klipRepository = ConfigHolder.itemStore(uygulamaContext)

        // İzin, elapsedRealtime bu değere ulaşana kadar geçerli sayılır
        val izinGecerlilikSonu = AtomicLong()
        // Empty means no task has been accepted yet, so errors before the first valid task are not
        // reported to the cloud.
        var isKod = ""
        // Keeps the result of kayit.handle() referenced while a file preparation runs; it is
        // dropped when temizle resets the job.
        var kayitTutucu: Any? = null
        var hazirlik: Deferred<PreparedClip>? = null
        var hazirKlip: PreparedClip? = null
        // Ensures Bulut/KlipHazir is sent at most once per prepared clip, even though the cloud
        // keeps returning hazirlanacak on later rounds.
        var hazirBildirildi = false

        // Runs under NonCancellable so the state is still reset when called from a coroutine that
        // is being cancelled, as in the outer catch.
        suspend fun temizle() {
            withContext(NonCancellable) {
                hazirlik?.cancel()
                hazirlik = null
                kayitTutucu = null
                hazirKlip = null
                hazirBildirildi = false
            }
        }

        fun lisansAktif(): Boolean {
            if (prefs.isClipTransferEnabled()) {
                if (CloudSync.isActive() && LisansYoneticisi.durum.value.type.isValid()) {
                    return true
                }
            }
            return false
        }

        // Throws "izin" unless the job is not paused, the license is active, the session and
        // account match the current CloudSync values, and the window has not expired; file
        // requests on a metered network without mobilOnay throw "agOnayi" instead. It is re-run
        // from preparation callbacks so a long preparation stops once any of these conditions
        // lapses.
        fun izinKontrol(
            oturum: Pair<String, String>?,
            aracKimligi: ProbeApproval?,
            dosya: Boolean,
            istek: JSONObject
        ) {
            if (!ClipTransferState.paused && lisansAktif()) {
                if (oturum == CloudSync.getKeyPair() && aracKimligi != null &&
                    aracKimligi == CloudSync.getAccountId() &&
                    SystemClock.elapsedRealtime() < izinGecerlilikSonu.get()
                ) {
                    if (dosya) {
                        val olcumluAg = uygulamaContext.getSystemService(ConnectivityManager::class.java)
                            .isActiveNetworkMetered
                        val mobilOnay = istek.optBoolean("mobilOnay")
                        if (olcumluAg && !mobilOnay) {
                            throw IllegalStateException("agOnayi")
                        }
                    }
                    return
                }
            }
            throw IllegalStateException("izin")
        }

        // Reads isKod when called, not when defined, so bodies always carry the current task code.
        fun govde(aracKod: String, aracParmakIzi: String): JSONObject =
            JSONObject().put("aracKod", aracKod).put("aracParmakIzi", aracParmakIzi).put("isKod", isKod)

        try {
            while (scope.isActive) {
                val oturum = CloudSync.getKeyPair()
                // With no session or license, any preparation is dropped and the loop idles,
                // checking again every 5 seconds.
                if (oturum == null || !lisansAktif()) {
                    temizle()
                    ClipIdle.onIdle(uygulamaContext)
                    delay(5_000L)
                    continue
                }
                val (token, aracKod) = oturum
                val aracKimligi = CloudSync.getAccountId()
                val aracParmakIzi = LisansYoneticisi.parmakIzi(uygulamaContext)
                try {
                    // Taken before the request so the 12-second window is measured from when the
                    // task was asked for, not from when the answer arrived.
                    val baslangic = SystemClock.elapsedRealtime()
                    val gorevCevabi = VehicleCloudClient.requestWithDefaults(
                        "Bulut/KlipGorev",
                        JSONObject().put("aracKod", aracKod).put("aracParmakIzi", aracParmakIzi).put("surum", 1),
                        token,
                        timeout = 4000,
                        attempts = 1
                    )
                    val model = gorevCevabi.optJSONObject("model")
                    if (model == null) {
                        temizle()
                        ClipIdle.onIdle(uygulamaContext)
                        // Bağlantı türüne göre bir sonraki sorguya kadar bekle
                        val bekleme = when (NetworkMonitor.currentMode().ordinal) {
                            0 -> 10_000L
                            2 -> 60_000L
                            else -> 900_000L
                        }
                        delay(bekleme)
                        continue
                    }

                    val yeniKod = model.getString("isKod")
                    // The code must be exactly 32 lowercase hex characters; anything else is
                    // treated as a generic "hata" failure.
                    if (!Regex("[a-f0-9]{32}").matches(yeniKod)) {
                        throw IllegalStateException("hata")
                    }
                    if (yeniKod != isKod) {
                        // Yeni iş: önceki hazırlığı bırak
                        temizle()
                        isKod = yeniKod
                        ClipTransferState.reset()
                    }

                    // A request started at elapsedRealtime 50_000 stays permitted until 62_000, so
                    // preparation callbacks fail if no new round renews the window in time.
                    izinGecerlilikSonu.set(baslangic + 12_000L)
                    val istek = model.getJSONObject("istek")
                    val dosya = istek.getString("tur") == "dosya"
                    izinKontrol(oturum, aracKimligi, dosya, istek)

                    // Preparation starts only once per task; later rounds for the same isKod reuse
                    // the running Deferred.
                    if (hazirlik == null) {
                        ClipTransferState.progress.value = ClipTransferState("hazirlaniyor")
                        if (!dosya) {
                            hazirlik = scope.async(Dispatchers.IO) {
                                klipRepository.prepareClip(istek) {
                                    izinKontrol(oturum, aracKimligi, dosya, istek)
                                }
                            }
                        } else {
                            val klipKod = istek.getJSONObject("klip").getString("kod")
                            // A file request needs a stored record under the clip code; otherwise
                            // the task fails with "kayitYok", which the cloud receives as the
                            // reason.
                            if (ClipFiles.hasRecord(klipKod)) {
                                val kayit = klipRepository.find(klipKod)
                                    ?: throw IllegalStateException("kayitYok")
                                kayitTutucu = kayit.handle()
                                hazirlik = scope.async(Dispatchers.IO) {
                                    ClipFiles.prepare(uygulamaContext, istek, kayit) {
                                        izinKontrol(oturum, aracKimligi, dosya, istek)
                                    }
                                }
                            } else {
                                throw IllegalStateException("kayitYok")
                            }
                        }
                    }

                    // Never null here: the block above either assigned a preparation or threw.
                    val bekleyen = hazirlik!!
                    // await is called only once the Deferred is complete, so the loop never
                    // suspends on preparation; a failed preparation rethrows here and is handled
                    // by the catch below.
                    if (bekleyen.isCompleted && hazirKlip == null) {
                        hazirKlip = bekleyen.await()
                    }

                    val paket = hazirKlip
                    if (paket != null) {
                        izinKontrol(oturum, aracKimligi, dosya, istek)
                        // Ready notification takes precedence over chunk upload in a round; all
                        // keys of paket.info are merged into the base body.
                        if (model.optBoolean("hazirlanacak") && !hazirBildirildi) {
                            val hazirGovde = govde(aracKod, aracParmakIzi)
                            val anahtarlar = paket.info.keys()
                            while (anahtarlar.hasNext()) {
                                val anahtar = anahtarlar.next()
                                hazirGovde.put(anahtar, paket.info.get(anahtar))
                            }
                            VehicleCloudClient.requestWithDefaults(
                                "Bulut/KlipHazir",
                                hazirGovde,
                                token,
                                timeout = 4000,
                                attempts = 1
                            )
                            hazirBildirildi = true
                        } else if (model.optBoolean("parcaGerekli") && paket.file != null) {
                            val klip = paket.info.getJSONObject("klip")
                            // A hash mismatch between the cloud's clip and the prepared clip
                            // aborts with "ozet" before any bytes are read.
                            if (model.getJSONObject("klip").getString("sha256") != klip.getString("sha256")) {
                                throw IllegalStateException("ozet")
                            }
                            val offset = model.getLong("offset")
                            // The cloud chooses the offset; the chunk length is decided by
                            // readChunk from the clip size and offset.
                            val parca = ClipFiles.readChunk(paket.file, klip.getLong("boyut"), offset)
                            // Rechecked after the read so that a permission change during reading
                            // stops the upload before the chunk is sent.
                            izinKontrol(oturum, aracKimligi, dosya, istek)
                            val parcaGovde = govde(aracKod, aracParmakIzi)
                                .put("offset", offset)
                                .put("veri", Base64.encodeToString(parca, Base64.NO_WRAP))
                                .put("sha256", ClipFiles.sha256Hex(parca))
                            VehicleCloudClient.requestWithDefaults(
                                "Bulut/KlipParca",
                                parcaGovde,
                                token,
                                timeout = 4000,
                                attempts = 1
                            )
                            // Progress is the end of the sent chunk: offset 1_048_576 with a
                            // 65_536-byte chunk shows 1_114_112 of boyut.
                            ClipTransferState.progress.value =
                                ClipTransferState("aktariliyor", offset + parca.size, klip.getLong("boyut"))
                            DiagnosticLog.sayacYaz(parca.size.toLong(), "klip.sonParcaBayt")
                        }
                    }
                    // Half-second pause between rounds while a task is active, so the cloud is
                    // polled about twice per second.
                    delay(500L)
                } catch (e: Exception) {
                    // Cancellation is rethrown so the job stops instead of being reported and
                    // retried.
                    if (e is CancellationException) {
                        throw e
                    }
                    if (isKod.length > 0) {
                        // Only the listed reason codes reach the cloud; any other message, or
                        // none, is sent as "hata".
                        val neden = e.message?.takeIf {
                            it in setOf("kayitYok", "ozet", "alan", "agOnayi", "izin", "mesgul", "sicak", "kopya")
                        } ?: "hata"
                        // A failing report is swallowed so the backoff and cleanup below still
                        // run.
                        runCatching {
                            VehicleCloudClient.requestWithDefaults(
                                "Bulut/KlipHazir",
                                govde(aracKod, aracParmakIzi).put("neden", neden),
                                token,
                                timeout = 4000,
                                attempts = 1
                            )
                        }
                    }
                    DiagnosticLog.olayEkle("klipAktarimDurdu", e.javaClass.simpleName)
                    temizle()
                    // Responses 401, 403 or 404 back off for 60 s; all other failures retry after
                    // 5 s.
                    val bekleme = if (e is ApiException && e.code in setOf(401, 403, 404)) 60_000L else 5_000L
                    delay(bekleme)
                }
            }
        } catch (e: Throwable) {
            // Cleans up on cancellation or any escaping error, then lets it propagate to the
            // caller.
            temizle()
            throw e
        }
        // Reached when the scope becomes inactive and the loop ends normally.
        temizle()
    }
}
