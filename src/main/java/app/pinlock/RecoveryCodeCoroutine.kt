package app.pinlock

suspend fun recoverCode(code: String): Sonuc {
    val previousErrorCode = PinLockService.stateFlow.value.hataSayisi
    val result = try {
        val controller = PinLockService.getController()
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

    PinLockService.handleResult(result, previousErrorCode)
    // Only a successful code recovery sets pendingFlow to "kod".
    if (result == Sonuc.BASARILI) PinLockService.pendingFlow.value = "kod"
    return result
}
