package app.torvetro.messages

import app.telemetry.RecognitionUploader

/**
 * Posts an error message of a flow (code such as "onay.hata", step such as "onay") as a diagnostic
 * event through [RecognitionUploader.postEvent]; returns the support code when one was asked for
 * and given.
 */
object MessageCenter {
    fun post(browserUserAgent: String, userId: String, callbacks: MessageOptions): String? =
        RecognitionUploader.postEvent(
            browserUserAgent, userId, "hata",
            hash = callbacks.payment,
            supportCode = callbacks.password,
            drainOnError = callbacks.isUsername,
        )
}
