/*
 * Turns dashcam and device status into a debounced recording warning. updateRecordState picks a
 * warning code and waits until it stays unchanged for the debounce period. It then publishes the
 * code through recordInfo, logs changes of reason and queues one kayitYok event per code.
 * PrerollGuard carries the current key, its first-seen time, the codes already reported and the
 * last power state between calls, so calls must come in time order. Power on/off flips and active
 * recording clear reported codes so they can be reported again.
 */
package app.recording

import android.Manifest
import android.content.Context
import app.device.DeviceConditions
import app.support.DeviceStateCache
import app.sync.CloudSync
import app.telemetry.RecognitionUploader
import app.trip.CarEvent
import app.trip.ReadingCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object RecordGuard {

    @Volatile
    var active = false

    /** Uyarı kodu → "kayitYok" olayında gönderilen sayısal neden. */
    val codeToStatus = mapOf(
        "alanYok" to 1,
        "izin" to 2,
        "hata" to 3,
        "kaynakYok" to 4,
        "kart.yok" to 11,
        "kart.klasorYok" to 12,
        "kart.okunamiyor" to 13,
        "kart.yazilamaz" to 14,
        "kart.dolu" to 15,
        "kartYokYalnizKart" to 16,
    )

    val errorCodes = setOf(
        "alanYok", "izin",
        "hata", "kaynakYok",
        "kartYokYalnizKart",
    )

    /** Bekleme süresi, görülen kodlar ve güç durumu geçişleri. */
    val recordState = PrerollGuard()

    /** Geçerli kayıt uyarısı; uyarı yoksa null. */
    val recordInfo = MutableStateFlow<PermissionWarning?>(null)
    val recordInfoFlow: StateFlow<PermissionWarning?> = recordInfo.asStateFlow()

    /**
     * Returns null when no warning is active; eksik is added only for a non-empty missing list,
     * which only izin warnings can have.
     */
    @Throws(JSONException::class)
    fun recordInfoJson(): JSONObject? = recordInfo.value?.let { info ->
        JSONObject().put("neden", info.reason).put("baslangicMs", info.startMs).also {
            if (info.missingPermissions.isNotEmpty()) it.put("eksik", JSONArray(info.missingPermissions))
        }
    }

    /** Kayıt durumunu değerlendirir; uyarıyı yayınlar, yeni bir kod için olay kuyruğa alır. */
    fun updateRecordState(context: Context, status: DashcamStatus, device: DeviceStatus) {
        // One timestamp both restarts and checks the debounce, so a new code cannot confirm in the
        // same call unless debounceMs is zero or less.
        val now = System.currentTimeMillis()
        // The settings block below runs only for izin, kaynakYok, or bekliyor with cardOnly;
        // default-condition settings make it false, which suppresses those codes.
        val code = status.code
        // Kayıt koşulları (ayar maskesi + araç verisi) şu an bir durum etiketi üretmiyorsa true.
        val awaitingPowered = (code in setOf("izin", "kaynakYok") ||
            (code == "bekliyor" && device.cardOnly))
            && DashcamManager.settings.value.let { s ->
                if (s.isDefaultCondition) return@let false
                // preRecord is a bit mask, and values outside 0..15 count as 0; in nobet parking
                // mode while stationary with bit 8 clear, bits 1 and 2 are dropped, e.g. 7 becomes
                // 4.
                var mask = s.preRecord
                val guardMode = RecordingPolicy.state.value.parkingMode == "nobet"
                val stationary = DeviceConditions.isStationary(context)
                if (guardMode && stationary && (mask and 8) == 0) {
                    if (mask < 0 || mask >= 16) mask = 0
                    mask = mask and 3.inv()
                } else if (mask < 0 || mask >= 16) {
                    mask = 0
                }
                val snapshot = ReadingCache.snapshot.value
                val vehicle = VehicleState(
                    snapshot?.gearboxAutoMode()?.code,
                    snapshot?.valueOf("speed.getCurrentSpeed"),
                    snapshot?.updatedAt?.get("gearbox.getGearboxAutoModeType"),
                    snapshot?.updatedAt?.get("speed.getCurrentSpeed"),
                    snapshot?.valueOf("bodywork.getPowerLevel"),
                    snapshot?.updatedAt?.get("bodywork.getPowerLevel"),
                )
                RecordingStatusMessage.conditionStatus(mask, vehicle, System.currentTimeMillis()) == null
            }
        val recording = code == "kaydediyor"
        val usingCard = code == "kaydediyor"
            && device.used == "kart"
        // Null when there is no snapshot or the reading is not a Number; the power-flip handling
        // is then skipped.
        val powerLevel = ReadingCache.snapshot.value?.valueOf("bodywork.getPowerLevel") as? Number
        // alanYok and hata are always reported; kaydediyor with choice kart, used not kart and
        // reason dolu reports kart.dolu, which maps to status 15.
        val reported = when {
            code == "alanYok" || code == "hata" -> code
            (code == "izin" || code == "kaynakYok") && awaitingPowered -> code
            code == "kaydediyor" && device.choice == "kart"
                && device.used != "kart" && device.reason.isNotEmpty() ->
                "kart.${device.reason}"
            code == "bekliyor" && device.cardOnly && awaitingPowered -> "kartYokYalnizKart"
            else -> null
        }
        // Güç açık/kapalı değişince görülen kodlar sıfırlanır, aynı uyarı yeniden bildirilebilir.
        powerLevel?.let { p ->
            val on = p.toDouble() > 0.0
            // The first reading only records the state. A later flip, e.g. level 0 to 12, clears
            // seen codes and key, so the current code restarts its debounce and can queue its
            // event again.
            val prev = recordState.pendingOn
            if (prev != null && on != prev) {
                recordState.seenKeys.clear()
                recordState.key = null
            }
            recordState.pendingOn = on
        }
        // While recording, non-card codes are forgotten so they can be reported again when they
        // return; recording on the card forgets the kart codes likewise.
        if (recording) recordState.seenKeys.removeAll { !it.startsWith("kart") }
        if (usingCard) recordState.seenKeys.removeAll { it.startsWith("kart") }
        // Any change of code, including to null, restarts the debounce clock at now.
        if (reported != recordState.key) {
            recordState.key = reported
            recordState.lastSeenMs = now
        }
        // Kod, bekleme süresi boyunca değişmeden kaldıysa kesinleşir.
        val confirmed = reported != null && now - recordState.lastSeenMs >= recordState.debounceMs
        recordState.confirmed = confirmed
        // Set only on the first confirmed call for a code since it was last cleared. With
        // debounceMs 5000 and first seen at 1000, a call at 4000 gives null, one at 6000 gives the
        // code, and later calls give null.
        val newKey = if (confirmed && reported != null && !recordState.seenKeys.contains(reported)) {
            recordState.seenKeys.add(reported)
            reported
        } else {
            null
        }
        // Rebuilt on every confirmed call regardless of seenKeys; its startMs is when the code
        // first appeared, not when it was confirmed.
        val warning = if (recordState.confirmed && reported != null) {
            val missing = if (reported == "izin") collectMissingPermissions(context) else emptyList()
            PermissionWarning(recordState.lastSeenMs, reported, missing)
        } else {
            null
        }
        // Logs only when the reason changes, including appearing or clearing; a clear goes out as
        // bilgi with hash bitti, and an empty missing list sends no zarfMesaj.
        if (warning?.reason != recordInfo.value?.reason) {
            val marks = warning?.missingPermissions?.joinToString(",")?.takeIf { it.isNotEmpty() }
            RecognitionUploader.postEvent("kayit.uyari", "kayit", if (warning != null) "uyari" else "bilgi", hash = warning?.reason ?: "bitti", zarfMesaj = marks)
        }
        recordInfo.value = warning
        if (newKey != null) {
            // Codes absent from codeToStatus, such as a kart reason not listed there, still
            // publish a warning but queue no event.
            codeToStatus[newKey]?.let { rc ->
                CloudSync.queueEvents(listOf(CarEvent(recordState.lastSeenMs, "kayitYok",
                    rc, null, null, null, null)))
            }
        }
    }

    /** İzin uyarısında listelenen eksik izinlerin adları. */
    fun collectMissingPermissions(context: Context): List<String> {
        // The order is kamera, mikrofon, usttePencere; the microphone is checked only when sound
        // is enabled.
        val missing = mutableListOf<String>()
        val guard = DeviceStateCache
        if (!guard.hasPermissionCached(context, Manifest.permission.CAMERA)) missing.add("kamera")
        if (DashcamManager.settings.value.soundEnabled
            && !guard.hasPermissionCached(context, Manifest.permission.RECORD_AUDIO)) missing.add("mikrofon")
        if (!guard.canDrawOverlaysCached(context)) missing.add("usttePencere")
        return missing
    }
}
