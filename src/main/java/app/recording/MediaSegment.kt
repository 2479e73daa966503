/*
 * Describes a named media segment; endOffset is offsetUs plus lengthUs, e.g. 1000 + 250 = 1250.
 */
package app.recording

data class MediaSegment(
    val name: String, val startMs: Long,
    val offsetUs: Long, val lengthUs: Long,
) {
    val endOffset: Long get() = offsetUs + lengthUs

    override fun toString(): String =
        "ParcaYeri(ad=$name, baslangicMs=$startMs, ofsetUs=$offsetUs, uzunlukUs=$lengthUs)"
}
