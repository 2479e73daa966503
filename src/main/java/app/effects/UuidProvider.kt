/*
 * Supplies values on demand: kind 0 returns a fresh random UUID string on every call, and every
 * other kind returns null.
 */
package app.effects

import java.util.UUID

class UuidProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0    -> UUID.randomUUID().toString()
        1    -> null
        else -> null
    }

    companion object {
        val uuidProvider = UuidProvider(0)
        val nullProvider = UuidProvider(1)
        val emptyProvider = UuidProvider(2)
    }
}
