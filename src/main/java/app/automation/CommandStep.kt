/*
 * Value type for one command step, identified by index and type. Equality and hashing use both
 * fields, while the label uses only the index, so equal labels need not mean equal steps.
 */
package app.automation

class CommandStep(val index: Int, val type: String) : DisplayItem {
    override val label: String = "adim:$index"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommandStep) return false
        if (index != other.index) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var i = index.hashCode()
        i = 31 * i + type.hashCode()
        return i
    }

    override fun toString(): String {
        return "Komut(sira=$index, tur=$type)"
    }
}
