/*
 * Checks a recovery code against the code hash through tryUnlock and reports the result to
 * AppLock; on success it sets pendingFlow.
 */
package app.pinlock

suspend fun recoverCode(code: String): Sonuc {
    val previousErrorCode = AppLock.stateFlow.value.errorCode
    val result = try {
        val controller = AppLock.getController()
        synchronized(controller) {
            controller.tryUnlock(
                { it.codeSalt to it.codeHash },
                { it -> it.copy(remainingWaitMs = 0) },
                PinUtils.normalizeCode(code) ?: "-",
            )
        }
    } catch (exception: Exception) {
        Sonuc.KILIT_YOK
    }

    AppLock.handleResult(result, previousErrorCode)
    if (result == Sonuc.BASARILI) AppLock.pendingFlow.value = "kod"
    return result
}
