/*
 * Sends one `Klip/KanitMuhru` request whose JSON payload carries the device's vehicle code and
 * credential, the given code and nonce, and the video digest as nested JSON. It then returns
 * whatever JSONObject or null the cloud client yields.
 */
package app.transfer

import app.sync.VehicleCloudClient
import org.json.JSONObject

/** Arac kimligi, kod, nonce ve ozet ile `Klip/KanitMuhru` istegini gonderir. */
class ProofSealCall(
    private val credentials: DeviceAuth,
    private val code: String,
    private val nonce: String,
    private val digest: VideoMetadata,
) {
    suspend operator fun invoke(): JSONObject? {
        val payload = JSONObject()
            .put("aracKod", credentials.vehicleCode)
            .put("aracParmakIzi", credentials.credential)
            .put("kod", code)
            .put("nonce", nonce)
            .put("ozet", digest.toJson())

        // The session token goes with the request, along with a timeout of 4_000 and two attempts.
        // The nullable result comes straight from the client, and the call does not inspect it.
        return VehicleCloudClient.requestWithDefaults(
            "Klip/KanitMuhru",
            payload,
            credentials.token,
            timeout = 4_000,
            attempts = 2,
        )
    }
}
