/*
 * Evidence record spanning startMs to endMs, with an optional layer and required status and source
 * strings; equality and hashing cover all five fields.
 */
package app.recording

class Evidence2(
    val startMs: Long,
    val endMs: Long,
    val layer: String?,
    val status: String,
    val source: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Evidence2) {
            return false
        }
        if (startMs != other.startMs) {
            return false
        }
        if (endMs != other.endMs) {
            return false
        }
        if (layer != other.layer) {
            return false
        }
        if (status != other.status) {
            return false
        }
        if (source != other.source) {
            return false
        }
        return true
    }

    /**
     * Folds the five field hashes with multiplier 31 in declaration order; a null layer
     * contributes 0 through Any?.hashCode.
     */
    override fun hashCode(): Int {
        val i = 31
        val i1 = ((startMs.hashCode() * i + endMs.hashCode()) * i + layer.hashCode()) * i + status.hashCode()
        return i1 * i + source.hashCode()
    }

    override fun toString(): String {
        return "Kanit(bas=$startMs, son=$endMs, katman=$layer, durum=$status, kaynak=$source)"
    }
}
