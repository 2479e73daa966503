/*
 * Closes a recording session. It stops the recorder, frees the wake lock, refreshes storage on the
 * main thread and recomputes used bytes. It then writes a telemetry entry, unless the session
 * ended in the waiting state with no sensor error. Afterwards it clears the failure counters on a
 * clean end and reports the final state through DashcamManager.logEvent.
 */
package app.recording

import android.content.Context
import android.os.PowerManager
import android.os.SystemClock
import app.input.buildSoundSummary
import app.lazy.mapFailureReason
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Oturum bitişi: kaydediciyi durdurur, kilidi bırakır, oturum özetini günlüğe yazar ve son durumu bildirir. */
internal suspend fun SessionEndCoroutine(
    recorderRef: Ref.ObjectRef<CameraHandle?>,
    wakeLock: PowerManager.WakeLock,
    currentUsed: Ref.IntRef,
    context: Context,
    startElapsed: Long,
    reasonRef: Ref.ObjectRef<String>,
    sensorRef: Ref.BooleanRef,
    hataPersist: Ref.ObjectRef<String>,
    notifyUser: RecordingSettings,
    storage: StorageLocation,
    waitTotalMs: RuntimeStats,
) {
            recorderRef.element?.runLoop()
            // Releasing a wake lock that is not held throws, so it is checked first.
            if (wakeLock.isHeld) {
                wakeLock.release()
            }
            withContext(Dispatchers.Main) { ContextInitCoroutine(context) }
            currentUsed.element = DashcamManager.getUsedBytes(context)
            // Whole seconds by integer division, so 2500 ms elapsed gives 2.
            val sureSaniye = (SystemClock.elapsedRealtime() - startElapsed) / 1000

            // Hata yoksa ve hâlâ "bekliyor" durumundaysa oturum günlüğe yazılmaz.
            if (reasonRef.element != "bekliyor" || sensorRef.element) {
                TelemetryLogger.run {
                    val hata = sensorRef.element
                    // On a sensor error the stored error text replaces the reason, and either one
                    // is cut to its first 80 characters.
                    val sonlandir = if (hata) hataPersist.element else reasonRef.element
                    val tm = DashcamManager.lastCheckMs
                    val ses = notifyUser.soundEnabled
                    val hKonum = if (storage.isCard()) "kart" else "dahili"
                    val hSinif = if (sensorRef.element) mapFailureReason(hataPersist.element) else ""
                    incrementCounter("oturum"); if (hata) incrementCounter("oturumHata")
                    val saat = JSONObject().put("neden", sonlandir.take(80))
                        .put("sureSn", sureSaniye).put("kare", tm)
                        .put("ses", ses)
                    if (hSinif.isNotEmpty()) saat.put("sinif", hSinif.take(20))
                    if (hKonum.isNotEmpty()) saat.put("yer", hKonum.take(12))
                    writeEntry(if (hata) "oturumHata" else "oturum", saat, immediate = true)
                    // A failure while building the sound summary is swallowed, so the session end
                    // still reaches the status report below.
                    runCatching { buildSoundSummary(waitTotalMs, sureSaniye) }
                }
            }

            if (!sensorRef.element) {
                DashcamManager.failCount = 0
                DashcamManager.audioFailureCount = 0
            }
            // Bilinmeyen nedenler "bekliyor" olarak bildirilir.
            DashcamManager.logEvent(
                when {
                    sensorRef.element -> "hata"
                    // A sensor error takes priority over any reason, so the status is "hata" even
                    // when the reason is in COMPLIANCE.
                    reasonRef.element in CameraConfig.COMPLIANCE -> reasonRef.element
                    else -> "bekliyor"
                },
                notifyUser,
                currentUsed.element,
                hataPersist.element,
            )
        }
