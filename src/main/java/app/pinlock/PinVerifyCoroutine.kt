/*
 * Checks a PIN against the stored PIN hash through the controller's tryUnlock, holding the
 * controller's monitor, and reports the result to AppLock.handleResult.
 */
package app.pinlock

suspend fun verifyPin(pin: String): Sonuc {
    val strongHash = AppLock.storedStrongHash ?: return Sonuc.KILIT_YOK
    val previousErrorCode = AppLock.stateFlow.value.errorCode
    val result = try {
        val controller = AppLock.getController()
        synchronized(controller) { controller.tryUnlock({ it.pinSalt to it.pinHash }, { it }, pin) }
    } catch (exception: Exception) {
        Sonuc.KILIT_YOK
    }
    AppLock.handleResult(result, previousErrorCode)
    return result
}
