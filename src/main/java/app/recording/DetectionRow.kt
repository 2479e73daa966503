/*
 * Row describing one detection interval from startMs to endMs, with five optional string
 * attributes. copy builds a changed row and leaves this one untouched. equals, hashCode and
 * toString all cover the same seven fields, so rows behave consistently as set or map keys.
 */
package app.recording

class DetectionRow(
    val startMs: Long,
    val endMs: Long,
    val image: String?,
    val data: String?,
    val record: String?,
    val source: String?,
    val detection: String?
) {
    /**
     * Each parameter defaults to this row's value, so copy(endMs = 5000L) keeps the other six
     * fields and changes only endMs.
     */
    fun copy(
        startMs: Long = this.startMs,
        endMs: Long = this.endMs,
        image: String? = this.image,
        data: String? = this.data,
        record: String? = this.record,
        source: String? = this.source,
        detection: String? = this.detection
    ): DetectionRow {
        return DetectionRow(startMs, endMs, image, data, record, source, detection)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DetectionRow) {
            return false
        }
        if (startMs != other.startMs) {
            return false
        }
        if (endMs != other.endMs) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (data != other.data) {
            return false
        }
        if (record != other.record) {
            return false
        }
        if (source != other.source) {
            return false
        }
        if (detection != other.detection) {
            return false
        }
        return true
    }

    /**
     * Nullable strings go through Kotlin's Any?.hashCode, which yields 0 for null, so a row whose
     * strings are all null hashes on its two timestamps alone.
     */
    override fun hashCode(): Int {
        var i = startMs.hashCode() * 31 + endMs.hashCode()
        i = i * 31 + image.hashCode()
        i = i * 31 + data.hashCode()
        i = i * 31 + record.hashCode()
        i = i * 31 + source.hashCode()
        i = i * 31 + detection.hashCode()
        return i
    }

    override fun toString(): String {
        return "Satir(bas=${startMs}, son=$endMs, goruntu=$image, veri=$data, kayit=$record, kaynak=" +
                "$source, algilama=$detection)"
    }
}
