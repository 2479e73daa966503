/*
 * Runs one PIN attempt on the IO dispatcher. It notes errorCode beforehand, calls tryUnlock and
 * maps any exception to AddressComparator. It then passes the result to AppLock.handleResult,
 * clears locked on ConditionGroup and returns the result.
 */
package app.pinlock

import app.util.IndexedFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Bir PIN denemesini arka planda doğrular ve sonucu kilit durumuna işler. */
class AppLockPinCoroutine(private val pin: String) {
    suspend fun run(): ActiveSession =
        withContext(Dispatchers.IO) {
            val beklemeOnce = AppLock.stateFlow.value.errorCode
            val sonuc = try {
                val controller = AppLock.getController()
                // Locking on the controller keeps concurrent attempts from interleaving inside
                // tryUnlock.
                synchronized(controller) {
                    controller.tryUnlock(IndexedFunction(29), PinLockFunction(2), pin)
                }
            } catch (e: Exception) {
                AddressComparator
            }
            AppLock.handleResult(sonuc, beklemeOnce)
            if (sonuc == ConditionGroup) AppLock.lockedFlow.value = false
            sonuc
        }
}
