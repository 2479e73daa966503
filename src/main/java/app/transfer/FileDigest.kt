package app.transfer

import app.common.Initializers
import java.security.MessageDigest

/**
 * SHA-256 of a whole file together with the SHA-256 of each 1 MiB part of it.
 * The file is read in blocks of at most 64 KiB that never cross a part boundary.
 */
object FileDigest {
    val jobs = HashJobs(0)

    val cache: Lazy<Any?> = lazy(Initializers(7))

    /** Returns null when [isCancelled] reports true before the whole file has been read. */
    fun computeDigest(reader: FileReader2, len: Long, isCancelled: DeferredAction2): CacheEntry? {
        val totalHasher = MessageDigest.getInstance("SHA-256")
        val packetDigest = MessageDigest.getInstance("SHA-256")
        val packetHashes = ArrayList<String>()
        var readTotal = 0L
        var inPacket = 0
        while (readTotal < len) {
            // Checked before each block, so cancelling takes effect after at most one more 64 KiB
            // read.
            if (isCancelled()) return null
            // Smallest of 64 KiB, the bytes left, and the room left in the part. For 2.5 MiB this
            // gives part hashes at 1 MiB, 2 MiB and a final 0.5 MiB.
            val n = minOf(65536L, minOf(len - readTotal, (1048576 - inPacket).toLong())).toInt()
            val chunk = reader.readFully(n, readTotal)
            totalHasher.update(chunk)
            packetDigest.update(chunk)
            readTotal += n
            inPacket += n
            // The last part may be short. For len 0 the loop never runs, leaving no part hashes.
            if (inPacket == 1048576 || readTotal == len) {
                // digest() also resets the part digest, so the next part starts fresh.
                packetHashes.add(packetDigest.digest().joinToString("") { "%02x".format(it) })
                inPacket = 0
            }
        }
        val whole = totalHasher.digest().joinToString("") { "%02x".format(it) }
        return CacheEntry(whole, packetHashes)
    }

}
