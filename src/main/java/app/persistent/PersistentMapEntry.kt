/*
 * An immutable key and value pair that equals any Map.Entry with equal key and value; its hash is
 * key hash xor value hash, with null counting as 0.
 */
package app.persistent

/**
 * Read-only map entry.
 */
open class PersistentMapEntry(final override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?> {
    final override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

    final override fun hashCode(): Int = (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)

    final override fun toString(): String = "$key=$value"
}
