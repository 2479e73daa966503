@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import app.transfer.SignalingClient as CaptureSession

suspend fun CaptureSession.invokeWithOptionals(text: String? = null, flag: Boolean = false, extra: String? = null, number: Long? = null): Any? {
    return sendSignal(text, flag, extra, number)
}
