/*
 * Value type for an HTTP step made of an index and a list of nullable parts. Equality compares
 * list contents, so two separate lists holding equal elements give equal steps.
 */
package app.automation

class HttpStep(val index: Int, val parts: List<String?>) : DisplayItem {
    override val label: String = "adim:$index"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpStep) return false
        if (index != other.index) return false
        if (parts != other.parts) return false
        return true
    }

    override fun hashCode(): Int {
        var i = index.hashCode()
        i = 31 * i + parts.hashCode()
        return i
    }

    override fun toString(): String {
        return "Http(sira=$index, parcalar=$parts)"
    }
}
