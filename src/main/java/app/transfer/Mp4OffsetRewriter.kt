package app.transfer

import app.transfer.Mp4Faststart.Box
import app.transfer.Mp4Faststart.ChunkRange
import app.transfer.Mp4Faststart.UnknownFormatException
import java.nio.ByteBuffer

/**
 * Rewrites the chunk offsets of an stco/co64 table inside [bytes] and records
 * in [remapped] where the first and last chunk moved to.
 */
internal class Mp4OffsetRewriter(
    val bytes: ByteArray,
    val remapped: ArrayList<ChunkRange>,
    val ranges: ArrayList<Box>,
    val minOffset: Long,
    val maxOffset: Long,
    val cutStart: Long,
    val cutEnd: Long,
    val shift: Long,
) : (String, Int, Int) -> Unit {
    override fun invoke(tur: String, boxStart: Int, boxSize: Int) {
        val r = ByteBuffer.wrap(bytes)
        // stco entries are 32-bit, co64 entries 64-bit; the entry count must fit in the box.
        if (boxSize < 8) throw UnknownFormatException("tablo")
        val entries = readUInt32(bytes, boxStart + 4)
        val entrySize = if (tur == "stco") 4 else 8
        // Bounds the count by the table's space: a 24-byte stco box holds at most (24 - 8) / 4 = 4
        // entries.
        if (entries < 0 || entries > (boxSize - 8) / entrySize) {
            throw UnknownFormatException("tablo")
        }
        for (i in 0 until entries.toInt()) {
            val pos = boxStart + 8 + (i.toLong() * entrySize).toInt()
            val offset = if (entrySize == 4) {
                readUInt32(bytes, pos)
            } else {
                val hi = readUInt32(bytes, pos)
                val lo = readUInt32(bytes, pos + 4)
                // Joins the two halves; a set top bit in hi makes the value negative, which is
                // rejected.
                val value = (hi shl 32) or lo
                if (value < 0) throw UnknownFormatException("ofset")
                value
            }
            if (offset < minOffset || offset >= maxOffset) throw UnknownFormatException("ofset")
            // Offsets before the cut move by the shift; offsets after it also close the removed gap.
            // An offset inside the removed range has no new position.
            if (offset < cutStart || offset >= cutEnd) {
                val rewrittenOffset = if (offset < cutStart) {
                    offset + shift
                } else {
                    // After the cut: with cutStart 100, cutEnd 150 and shift 10, offset 200
                    // becomes 10 - 50 + 200 = 160.
                    shift - (cutEnd - cutStart) + offset
                }
                if (entrySize == 4) {
                    // A 32-bit stco entry cannot hold an offset past 0xFFFFFFFF.
                    if (rewrittenOffset > 0xFFFF_FFFFL) throw UnknownFormatException("tasma")
                    r.putInt(pos, rewrittenOffset.toInt())
                } else {
                    r.putLong(pos, rewrittenOffset)
                }
                // Only the first and last chunk are recorded.
                if (i == 0 || i == entries.toInt() - 1) {
                    // first throws NoSuchElementException if no range in ranges contains the
                    // original offset.
                    val block = ranges.first { chunk -> offset >= chunk.offset && offset < chunk.end() }
                    remapped += ChunkRange(offset, rewrittenOffset, block.end())
                }
            } else {
                throw UnknownFormatException("ofset")
            }
        }
    }
}

/** Reads a big-endian unsigned 32-bit value at [offset]. */
internal fun readUInt32(bytes: ByteArray, offset: Int): Long = with(Mp4Faststart) { bytes.readUInt32(offset) }
