package video

import app.input.findStartCodeLength

/** Annex B start codes, with the end before the offset (the order hasVideoFrame calls it in). */
object NalScanner {
    /** Length of the start code at offset (4 or 3), 0 when none fits before end. */
    fun startCodeLength(bytes: ByteArray, end: Int, offset: Int): Int = findStartCodeLength(bytes, offset, end)
}
