/*
 * Uploads a clip's raw bytes as an octet-stream to the cloud client, keyed by clip code and
 * session vehicle code, with 30 s timeout.
 */
package app.recording

import app.sync.ClipSession
import app.sync.VehicleCloudClient

/**
 * Klip verisini sunucuya yükler.
 */
internal class SendDataJob(
    private val session: ClipSession,
    private val klipCode: String,
    private val payload: ByteArray,
) {
    suspend fun send() = VehicleCloudClient.cloudInstance.uploadBytes(
        "Klip/Veri?kod=" + klipCode + "&aracKod=" + session.vehicleCode, payload,
        "application/octet-stream", session.key, timeoutMs = 30_000,
    )
}
