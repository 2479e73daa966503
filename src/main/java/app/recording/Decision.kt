/*
 * Value object carrying a priority, a reason and an optional detail; a no-argument Decision gets
 * priority 0, the default reason string and no detail.
 */
package app.recording

class Decision(
    val priority: Int = 0,
    val reason: String = "hazir",
    val detail: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Decision) {
            return false
        }
        if (priority != other.priority) {
            return false
        }
        if (reason != other.reason) {
            return false
        }
        if (detail != other.detail) {
            return false
        }
        return true
    }

    /**
     * Folds all three fields with multiplier 31; a null detail adds 0, so Decision() hashes to the
     * reason's hash times 31.
     */
    override fun hashCode(): Int {
        val i = 31
        var i1 = priority.hashCode() * i
        i1 = (i1 + reason.hashCode()) * 31
        i1 += detail?.hashCode() ?: 0
        return i1
    }

    override fun toString(): String {
        return "Karar(yon=$priority, neden=$reason, gizli=$detail)"
    }
}
