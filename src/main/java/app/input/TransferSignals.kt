@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import app.transfer.SignalingClient as CaptureSession

suspend fun invokeWithOptionals(session: CaptureSession, text: String? = null, flag: Boolean = false, extra: String? = null, number: Long? = null): Any? {
    return session.sendSignal(text, flag, extra, number)
}
