/*
 * Source position made of two strings; equal, and hashed alike, only when both kod and yol match.
 */
package app.dial

/**
 * Kaynak konumu: kod ve dosya içindeki eleman/özellik yolu; `kod@yol`
 * biçiminde yazılır.
 */
internal class Konum(
    val kod: String,
    val yol: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Konum) return false
        if (kod != other.kod) return false
        if (yol != other.yol) return false
        return true
    }

    /**
     * The hash is 31 * kod.hashCode() + yol.hashCode(), so swapping the two strings usually
     * changes it.
     */
    override fun hashCode(): Int {
        var result = kod.hashCode()
        result = 31 * result + yol.hashCode()
        return result
    }

    override fun toString(): String = "$kod@$yol"
}
