/*
 * Sends app requests to the cloud service and turns their outcomes into result objects. Calls go
 * through requestWithDefaults, which hands off to the shared cloudInstance's sendWithRetry. That
 * method builds an ApiRequest, runs KadranProxy on the IO dispatcher and retries only on
 * IOException. runWithFallback and shareCommunityResult take the token from CloudSync's key pair
 * and return SuccessResult2 or an error value. uploadBytes posts raw bytes once, with no retry.
 * acquireNetwork waits up to ten seconds for a network of a given transport that has internet
 * capability.
 */
package app.sync

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.input.localize
import app.telemetry.ErrorMapper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.io.IOException

class VehicleCloudClient {
    suspend fun runWithFallback(name: String, onSuccess: (JSONObject) -> Any): Any {
        // Without a key pair no request is made, and the code hesapYok comes back with a null
        // status.
        val account = CloudSync.getKeyPair() ?: return ErrorRecord(null, "hesapYok")

        try {
            val token = account.first
            val response = requestWithDefaults("KadranTasarim/$name", null, token, attempts = 2)
            val result = onSuccess(response)
            return SuccessResult2(result)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: ApiException) {
            // optString yields an empty string when hataKod is absent, and takeIf turns that into
            // null, so a missing code and an empty one are handled alike.
            val errorCode = e.details?.optString("hataKod")
                ?.takeIf { it.isNotEmpty() }
            return ErrorRecord(e.code, errorCode)
        } catch (e: Exception) {
            return ErrorRecord(null, "ag")
        }
    }

    internal suspend fun shareCommunityResult(
        withPayload: Boolean,
        title: (String) -> Any?,
        payloadFor: (String) -> Any?,
        onSuccess: (JSONObject) -> Any?): Any {
        val account = CloudSync.getKeyPair()
        
        if (account == null) {
            return ErrorResult(localize("tp.hata.hesap"), false)
        }

        try {
            val token = account.first
            val deviceId = account.second
            val path = "Topluluk/${title(deviceId)}"
            // A payloadFor result that is not a JSONObject fails this cast, and the generic catch
            // reports that as tp.hata.ag.
            val payload = if (withPayload) payloadFor(deviceId) as JSONObject else null
            // With attempts = 2 a failed I/O call is retried once, after one second.
            val response = requestWithDefaults(path, payload, token, attempts = 2)
            val result = onSuccess(response)
            return SuccessResult2(result)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: ApiException) {
            val errorCode = e.details?.optString("hataKod")
                ?.takeIf { it.isNotEmpty() }
            
            // Branch order matters: server error codes win over HTTP status. For example, status
            // 404 with hataKod paylasimSiniri gives tp.hata.sinir, while status 410 with no code
            // gives tp.hata.kaldirildi.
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
        contentType: String,
        token: String,
        deviceId: String? = null,
        timeoutMs: Int = 8000
    ): JSONObject {
        // Runs on the IO dispatcher; any failure goes straight to the caller because nothing here
        // catches it.
        return withContext(Dispatchers.IO) {
            val parts = Pair(bytes, contentType)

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
                // With the default of three attempts, the first try starts at once, the second
                // after 1000 ms and the third after 2000 ms.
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

                        if (session?.first == token) {
                            // A failing report is swallowed so the original ApiException is still
                            // the one thrown.
                            runCatching {
                                DevirManager.reportHttpError(e.code, errorCode)
                            }
                        }
                    }
                }
                
                throw e
            }
        }
        
        // Reached only after every attempt failed with an IOException, and rethrows the most
        // recent one.
        throw lastError!!
    }

    /**
     * The class holds no state, so these instances act alike; requestWithDefaults uses only
     * cloudInstance.
     */
    companion object {
        val INSTANCE = VehicleCloudClient()
        val cloudInstance = VehicleCloudClient()
        val lokasyonInstance = VehicleCloudClient()
        val sharingInstance = VehicleCloudClient()

        suspend fun requestWithDefaults(
            path: String,
            data: JSONObject? = null,
            token: String = "",
            method: String = if (data == null) "GET" else "POST",
            timeout: Int = 15000,
            attempts: Int = 3
        ): JSONObject {
            return cloudInstance.sendWithRetry(path, data, token, method, timeout, attempts)
        }

        suspend fun acquireNetwork(
            connectivityManager: ConnectivityManager,
            transportType: Int
        ): Pair<Network, NetworkCallbackAdapter>? {
            val request = NetworkRequest.Builder()
                .addTransportType(transportType)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            val available = CompletableDeferred<Network>()
            // The wait below relies on this callback completing available when a network arrives.
            val callback = NetworkCallbackAdapter(0, available)
            connectivityManager.requestNetwork(request, callback)

            // Gives up after ten seconds without a usable network
            val network = try {
                withTimeoutOrNull(10000L) {
                    available.await()
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // The caller was cancelled while waiting: the pending request is released too.
                runCatching { connectivityManager.unregisterNetworkCallback(callback) }
                throw e
            }

            // A timeout leaves the request registered, so it is withdrawn here before null is
            // returned.
            if (network == null) {
                runCatching {
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return null
            }
            // The callback is returned still registered, so the caller can unregister it later;
            // the network request stays active until then.
            return Pair(network, callback)
        }
    }
}
