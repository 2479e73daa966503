package app.buffers

import app.transfer.SampleBufferProvider

/**
 * The shared sample pool as the encoder takes from it (RecordingHelper.bytePool): an array of at least the asked
 * size from [SampleBufferProvider]'s pool (which SampleRecycler fills), else a new one. The array may be longer than
 * the sample, so the sample's length travels separately.
 */
object BytePool {
    fun acquire(size: Int): ByteArray = SampleBufferProvider.take(size) ?: ByteArray(size)
}
