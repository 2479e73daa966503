package lock

import app.pinlock.AppLock
import kotlinx.coroutines.flow.StateFlow

/** The app's PIN lock as the panels check it before running a car command. */
object LockManager {
    /** The lock now in force (there is one app lock). */
    val current: LockManager get() = this

    /** True while the PIN lock keeps the app shut: AppLock's lock flow (set when the lock engages, cleared by a right PIN). */
    val locked: StateFlow<Boolean> get() = AppLock.locked
}
