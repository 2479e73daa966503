/*
 * Immutable snapshot of a camera inventory at timeMs, with value equality over all four fields.
 * The lists compare element by element through List.equals, so two snapshots built from different
 * list instances with the same contents are equal. A null panorama equals only another null and
 * adds 0 to the hash.
 */
package app.recording

class CameraInventoryState(
    val timeMs: Long,
    val sources: List<*>,
    val packages: List<*>,
    val panorama: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CameraInventoryState) {
            return false
        }
        if (timeMs != other.timeMs) {
            return false
        }
        if (sources != other.sources) {
            return false
        }
        if (packages != other.packages) {
            return false
        }
        if (panorama != other.panorama) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var i1 = timeMs.hashCode() * 31
        i1 = (i1 + sources.hashCode()) * 31
        i1 = (i1 + packages.hashCode()) * 31
        i1 += panorama?.hashCode() ?: 0
        return i1
    }

    override fun toString(): String {
        return "KameraEnvanterDurumu(zamanMs=$timeMs, kaynaklar=$sources, paketler=$packages, panorama=$panorama)"
    }
}
