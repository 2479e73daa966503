package app.util

import app.pinlock.LockData

/**
 * Reads a pair of (salt, hash) out of a lock record for a secret check (PinManager.tryUnlock).
 * Kind 29 is the PIN's pair (pinSalt, pinHash), as verifyPin reads it.
 */
class IndexedFunction(private val kind: Int) : (LockData) -> kotlin.Pair<String?, String?> {
    override fun invoke(data: LockData): kotlin.Pair<String?, String?> = when (kind) {
        29 -> data.pinSalt to data.pinHash
        else -> throw IllegalArgumentException("IndexedFunction kind $kind")
    }
}
