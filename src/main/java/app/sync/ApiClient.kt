package app.sync

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import app.actions.DataRecovery
import app.input.localize
import app.recording.VehicleState
import app.telemetry.ErrorMapper
import app.trip.CarSnapshot
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.io.IOException
import java.util.UUID
import kotlin.math.abs

class ApiClient {
    suspend fun runWithFallback(name: String, onSuccess: (JSONObject) -> Any): Any {
        // Returns before any request when no key pair is stored.
        val account = CloudSync.getKeyPair() ?: return ErrorRecord(null, "hesapYok")

        try {
            val token = account.first
            val response = requestWithDefaults("KadranTasarim/$name", null, token, attempts = 2)
            val result = onSuccess(response)
            return SuccessResult(result)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: ApiException) {
            // optString gives "" for a missing key, so takeIf turns that into null.
            val errorCode = e.details?.optString("hataKod")
                ?.takeIf { it.isNotEmpty() }
            return ErrorRecord(e.code, errorCode)
        } catch (e: Exception) {
            return ErrorRecord(null, "ag")
        }
    }

    internal suspend fun shareCommunityResult(
        withPayload: Boolean,
        title: (String) -> String,
        payloadFor: (String) -> JSONObject,
        onSuccess: (JSONObject) -> Any): Any {
        val account = CloudSync.getKeyPair()
        
        if (account == null) {
            return ErrorResult(localize("tp.hata.hesap"), false)
        }

        try {
            val token = account.first
            val deviceId = account.second
            val path = "Topluluk/${title(deviceId)}"
            val payload = if (withPayload) payloadFor(deviceId) else null
            val response = requestWithDefaults(path, payload, token, attempts = 2)
            val result = onSuccess(response)
            return ShareSuccess(result)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: ApiException) {
            val errorCode = e.details?.optString("hataKod")
                ?.takeIf { it.isNotEmpty() }
            
            // Error codes are checked before HTTP statuses, so a specific code wins over 401, 404
            // or 429. A 410 maps to "removed" even without a code.
            val errorMessage = when {
                errorCode == "paylasimYok" -> "tp.hata.yok"
                errorCode == "paylasimKaldirildi" || e.code == 410 ->
                    "tp.hata.kaldirildi"
                errorCode == "paylasimSiniri" -> "tp.hata.sinir"
                errorCode == "aracGerekli" -> "tp.hata.aracGerekli"
                errorCode == "LISANS_YOK" -> "tp.hata.lisans"
                errorCode == "otomasyonGecersiz" -> "tp.hata.gecersiz"
                e.code == 401 -> "tp.hata.oturum"
                e.code == 404 -> "tp.hata.yok"
                e.code == 429 -> "tp.hata.cok"
                else -> "tp.hata.genel"
            }
            
            // Removed or missing shares are flagged so the caller can hide them
            val giz = errorCode == "paylasimKaldirildi" || errorCode == "paylasimYok" || e.code == 410
            
            return ErrorResult(localize(errorMessage), giz)
        } catch (e: Exception) {
            return ErrorResult(localize("tp.hata.ag"), false)
        }
    }

    internal suspend fun uploadBytes(
        path: String,
        bytes: ByteArray,
        fileName: String,
        token: String,
        deviceId: String? = null,
        timeoutMs: Int = 8000
    ): JSONObject {
        // Runs the upload on the IO dispatcher with an 8 s default timeout and no retry.
        return withContext(Dispatchers.IO) {
            val parts = Pair(bytes, fileName)

            val request = ApiRequest(
                parts = parts,
                path = path,
                method = "POST",
                data = null,
                timeout = timeoutMs,
                token = token,
                deviceId = deviceId
            )
            val response = KadranProxy(request)

            response
        }
    }

    suspend fun sendWithRetry(
        path: String,
        data: JSONObject?,
        token: String = "",
        method: String = if (data == null) "GET" else "POST",
        timeout: Int = 15000,
        attempts: Int = 3
    ): JSONObject {
        var lastError: IOException? = null
        
        // Only I/O failures are retried, waiting one more second before each new attempt
        for (i in 0 until attempts) {
            if (i > 0) {
                // Waits 1000 ms × i, so three attempts pause 1 s and then 2 s, at most 3 s in
                // total.
                delay(1000L * i)
            }
            
            try {
                return withContext(Dispatchers.IO) {
                    val request = ApiRequest(
                        token = token,
                        path = path,
                        method = method,
                        data = data,
                        timeout = timeout,
                        parts = null,
                        deviceId = null
                    )
                    val response = KadranProxy(request)

                    response
                }
            } catch (e: IOException) {
                lastError = e
                continue
            } catch (e: ApiException) {
                if (token.isNotEmpty()) {
                    val errorCode = ErrorMapper.extractErrorCode(e)

                    if (errorCode == "aracDevredildi") {
                        val session = CloudSync.currentSession()

                        // Only a transfer error for the token of the current session is reported.
                        // runCatching keeps a failing report from replacing the original
                        // exception.
                        if (session?.first == token) {
                            runCatching {
                                DevirManager.reportHttpError(e.code, errorCode)
                            }
                        }
                    }
                }
                
                throw e
            }
        }
        
        // Reached only when every attempt failed with IOException. With attempts of zero or less
        // the loop never runs, lastError stays null and this throws NullPointerException.
        throw lastError!!
    }

    companion object {
        val INSTANCE = ApiClient()
        val cloudInstance = ApiClient()
        val lokasyonInstance = ApiClient()
        val sharingInstance = ApiClient()

        internal fun buildVehicleSnapshot(snapshot: CarSnapshot?): VehicleState {
            // A null snapshot yields a state with every field null.
            return VehicleState(
                gear = snapshot?.gearboxAutoMode()?.mode,
                speedKmh = snapshot?.readValue("speed.getCurrentSpeed"),
                gearTs = snapshot
                    ?.measureTimes
                    ?.get("gearbox.getGearboxAutoModeType"),
                speedTs = snapshot
                    ?.measureTimes
                    ?.get("speed.getCurrentSpeed"),
                batterySoc = snapshot
                    ?.readValue("bodywork.getPowerLevel"),
                batteryTs = snapshot
                    ?.measureTimes
                    ?.get("bodywork.getPowerLevel")
            )
        }

        fun findByCode(code: String): TalepDurum {
            return TalepDurum.entries.find {
                // Entries with an empty code never match. Unknown codes fall back to BILINMIYOR.
                it.code.isNotEmpty() && it.code == code
            } ?: TalepDurum.BILINMIYOR
        }

        suspend fun requestWithDefaults(
            path: String,
            data: JSONObject? = null,
            token: String = "",
            method: String = if (data == null) "GET" else "POST",
            timeout: Int = 15000,
            attempts: Int = 3
        ): JSONObject {
            // Always routed through cloudInstance, whichever instance the caller uses.
            return cloudInstance.sendWithRetry(path, data, token, method, timeout, attempts)
        }

        suspend fun acquireNetwork(
            connectivityManager: ConnectivityManager,
            transportType: Int
        ): Pair<Network, NetworkWaitCallback>? {
            val request = NetworkRequest.Builder()
                .addTransportType(transportType)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            val available = CompletableDeferred<Network>()
            val callback = NetworkWaitCallback(available, 0)
            connectivityManager.requestNetwork(request, callback)

            // Gives up after ten seconds without a usable network
            val network = withTimeoutOrNull(10000L) {
                available.await()
            }

            if (network == null) {
                runCatching {
                    // Releases the pending request on timeout, ignoring any failure. On success
                    // the caller receives the callback and must unregister it.
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return null
            }
            return Pair(network, callback)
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
                    val ageMs = (timeMs - location.timeMs).coerceAtLeast(0L)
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
    }
}
