package app.transfer

import app.sync.VehicleCloudClient
import org.json.JSONObject

/**
 * Stand-in: the cloud route and the field names of a transfer session's signaling are shown
 * nowhere in the tree; this sends one signal of session [text] to the vehicle cloud with the
 * session token and returns the cloud's answer.
 */
open class SignalingClient(val token: String) {
    open suspend fun sendSignal(text: String?, flag: Boolean, extra: String?, number: Long?): Any? {
        val body = JSONObject().put("oturum", text).put("son", flag).put("veri", extra).put("sira", number)
        return VehicleCloudClient.requestWithDefaults("Bulut/Sinyal", body, token)
    }
}
