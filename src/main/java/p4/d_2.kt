package p4

/** App text helpers merged under a shrunk name. */
object d_2 {
    /** The handover code in its canonical form, or null when it cannot be one (normalizePlate). */
    @JvmStatic
    fun O(code: String?): String? = app.lazy.normalizePlate(code ?: "")

    /**
     * Font(resId, weight) with Kotlin's default-argument mask: bit 2 set means the weight is left
     * at its default (Normal); the style and loading strategy always keep theirs.
     */
    @JvmStatic
    fun a(resId: Int, weight: androidx.compose.ui.text.font.FontWeight?, mask: Int): androidx.compose.ui.text.font.Font =
        if (mask and 2 != 0 || weight == null) androidx.compose.ui.text.font.Font(resId)
        else androidx.compose.ui.text.font.Font(resId, weight)
}
