package app.recording

import app.sync.ClipSession
import app.sync.VehicleCloudClient
import org.json.JSONObject

/** KlipReport: "Klip/Bildir" isteğini oturum anahtarıyla gönderir ve yanıtı döndürür. */
internal suspend inline fun reportKlip(payload: JSONObject, session: ClipSession) =
    VehicleCloudClient.requestWithDefaults(
        path = "Klip/Bildir",
        data = payload,
        token = session.key,
        timeout = 20_000,
        attempts = 1
    )
