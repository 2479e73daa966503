package p4

/** App text helpers merged under a shrunk name. */
object d_2 {
    /** The handover code in its canonical form, or null when it cannot be one (normalizePlate). */
    @JvmStatic
    fun O(code: String?): String? = app.lazy.normalizePlate(code ?: "")
}
