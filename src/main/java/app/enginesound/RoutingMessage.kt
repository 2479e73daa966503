/*
 * Immutable message record with a timestamp, package name, title and optional text and subtitle;
 * equality and hash include timeMs, so identical content at different times counts as distinct.
 */
package app.enginesound

class RoutingMessage(
    val timeMs: Long,
    @JvmField
    val packageName: String,
    val title: String,
    val text: String?,
    val subtitle: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutingMessage) return false
        if (packageName != other.packageName) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (subtitle != other.subtitle) return false
        return timeMs == other.timeMs
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (subtitle?.hashCode() ?: 0)
        return result * 31 + timeMs.hashCode()
    }

    /**
     * Null text or subtitle prints as null; labels are Turkish.
     */
    override fun toString(): String =
        "Yonlendirme(paket=" + packageName + ", baslik=" + title + ", metin=" + text + ", alt=" + subtitle +
            ", zamanMs=" + timeMs + ")"
}
