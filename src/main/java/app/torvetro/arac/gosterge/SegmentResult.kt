/*
 * Bundles an enabled flag, a set of parts and an optional record string.
 */
package app.torvetro.arac.gosterge

data class SegmentResult(
    val enabled: Boolean,
    val parts: Set<*>,
    val record: String?,
) {

    override fun toString(): String {
        return "Sonuc(etkin=${enabled}, parcalar=${parts}, kayit=${record})"
    }

}
