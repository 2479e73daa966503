package app.util

import app.pinlock.LockData

/**
 * Reads a pair of (salt, hash) out of a lock record for a secret check (PinManager.tryUnlock).
 * Kind 29 is the PIN's pair (pinSalt, pinHash), as verifyPin reads it; kind 30 the recovery code's
 * (codeSalt, codeHash).
 */
class IndexedFunction(private val kind: Int) : (LockData) -> kotlin.Pair<String?, String?> {
    override fun invoke(data: LockData): kotlin.Pair<String?, String?> = when (kind) {
        29 -> data.pinSalt to data.pinHash
        30 -> data.codeSalt to data.codeHash
        else -> throw IllegalArgumentException("IndexedFunction kind $kind")
    }
}
