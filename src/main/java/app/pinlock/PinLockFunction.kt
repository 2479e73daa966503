package app.pinlock

/**
 * The record update PinManager.tryUnlock applies after a right secret. Kind 2 (a PIN check) keeps
 * the record as it is, as verifyPin does.
 */
class PinLockFunction(private val kind: Int) : (LockData) -> LockData {
    override fun invoke(data: LockData): LockData = when (kind) {
        2 -> data
        else -> throw IllegalArgumentException("PinLockFunction kind $kind")
    }
}
