package app.sync

import android.os.SystemClock
import app.actions.DataRecovery
import app.input.localize
import app.recording.LocationFix
import app.recording.VehicleState
import app.trip.CarSnapshot
import org.json.JSONObject
import java.io.IOException
import java.util.UUID
import kotlin.math.abs

// Members R8 had merged into VehicleCloudClient's companion; nothing in the tree calls them.

internal fun buildVehicleSnapshot(snapshot: CarSnapshot?): VehicleState {
    // A null snapshot yields a state with every field null.
    return VehicleState(
        gear = snapshot?.gearboxAutoMode()?.code,
        speed = snapshot?.readValue("speed.getCurrentSpeed"),
        gearAt = snapshot
            ?.measureTimes
            ?.get("gearbox.getGearboxAutoModeType"),
        speedAt = snapshot
            ?.measureTimes
            ?.get("speed.getCurrentSpeed"),
        mode = snapshot
            ?.readValue("bodywork.getPowerLevel"),
        modeAt = snapshot
            ?.measureTimes
            ?.get("bodywork.getPowerLevel")
    )
}

internal suspend fun sendJsonRequest(
    path: String,
    data: JSONObject?,
    token: String,
    timeout: Int
): JSONObject {
    // Counts characters of the JSON text, not encoded bytes.
    val dataLength = data?.toString()?.length?.toLong() ?: 0L

    val networkMonitor = NetworkMonitor
    val monitor = networkMonitor.activeMonitor
        ?: throw IOException("kanal yok")
    val reply = monitor.execute(token, path, data, timeout.toLong())
    // Set only after execute returns without throwing.
    DataRecovery.startMs = SystemClock.elapsedRealtime()

    val tracker = TrafficTracker.instance
    val receivedLength = reply.message?.length?.toLong() ?: 0L

    // Recorded before the status check, so failed replies are counted too.
    tracker.recordTransfer(dataLength, receivedLength, path, false)

    // An unparseable or missing body becomes null and is then treated as a failure.
    val response = runCatching {
        JSONObject(reply.message ?: "")
    }.getOrNull()

    val responseCode = reply.code
    val successStatus = responseCode in 200 until 300

    // Success needs a 2xx code, a JSON object body and "success": true.
    if (!successStatus || response == null || !response.optBoolean("success")) {
        val errorMessage = response
            ?.optString("message")
            ?.takeIf { it.isNotBlank() }
            ?: localize("ba.yanitYok", "kod" to reply.code)
        throw ApiException(reply.code, errorMessage, response)
    }

    return response
}

fun buildEventPayload(
    event: EventInfo,
    location: LocationFix?,
    soc: Double?,
    chargeSocket: Double?
): JSONObject {
    // Keeps the first 8 characters of a random UUID.
    val id = UUID.randomUUID().toString().take(8)
    val base = JSONObject().put("surum", 1).put("kimlik", id)
    val timeMs = event.timeMs
    val payload = base.put("zamanMs", timeMs).put("neden", event.reason)

    // The location is only sent when it is valid and at most two minutes old
    if (location != null) {
        val latitude = location.latitude
        val longitude = location.longitude
        val accuracy = location.accuracyMeters
        if (latitude.isFinite() && longitude.isFinite() &&
            abs(latitude) <= 90.0 && abs(longitude) <= 180.0 &&
            accuracy.isFinite() && accuracy >= 0.0
        ) {
            // A fix stamped after the event counts as age 0 rather than negative.
            val ageMs = (timeMs - location.timestampMs).coerceAtLeast(0L)
            if (ageMs <= 120000L) {
                // Age is sent in whole seconds, so 119999 ms becomes 119.
                payload.put("enlem", latitude).put("boylam", longitude).put("konumYasSn", ageMs / 1000)
                    .put("dogrulukMetre", accuracy)
            }
        }
    }

    val validSoc = soc?.takeIf { it.isFinite() && it >= 0.0 && it <= 100.0 }
    if (validSoc != null) {
        // Rounds half up, so 49.5 becomes 50.
        payload.put("soc", Math.round(validSoc).toInt())
    }

    val validSocket = chargeSocket?.takeIf {
        // Only whole numbers from 0 to 15 pass, so 3.0 is sent as 3 and 3.5 is dropped.
        it.isFinite() && it % 1.0 == 0.0 && it >= 0.0 && it <= 15.0
    }
    if (validSocket != null) {
        payload.put("sarjSoketi", validSocket.toInt())
    }

    return payload
}
