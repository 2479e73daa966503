package app.transfer

import app.kayit.RecordingHelper

/**
 * Gives the recorder a byte array of at least the asked size for a sample copy, from the shared sample pool
 * ([pool], filled by SampleRecycler) when one is free, else a new one. Pooled arrays may be longer than the sample,
 * so the sample's length travels separately.
 */
class SampleBufferProvider(val helper: RecordingHelper, val kind: Int) : (Boolean, Int) -> ByteArray {

    override fun invoke(isKey: Boolean, size: Int): ByteArray = take(size) ?: ByteArray(size)

    companion object {
        /** The most arrays the pool holds. */
        const val POOL_LIMIT = 64

        val pool = ArrayDeque<ByteArray>()

        fun take(size: Int): ByteArray? = synchronized(pool) {
            val index = pool.indexOfFirst { it.size >= size }
            if (index < 0) null else pool.removeAt(index)
        }

        fun give(array: ByteArray) {
            synchronized(pool) { if (pool.size < POOL_LIMIT) pool.addLast(array) }
        }
    }
}
