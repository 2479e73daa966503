/*
 * Holds three integers, the else value being optional, and gives value equality over all three
 * fields, a matching hash and a labelled string form.
 */
package app.automation2

class Block(
    val ifValue: Int,
    val last: Int,
    val elseValue: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Block) return false
        if (ifValue != other.ifValue) return false
        if (elseValue != other.elseValue) return false
        return last == other.last
    }

    override fun hashCode(): Int {
        var result = ifValue.hashCode()
        // A null elseValue adds 0 to the hash; each step multiplies by 31 before adding the next
        // field, so field order matters.
        result = result * 31 + (elseValue?.hashCode() ?: 0)
        return result * 31 + last.hashCode()
    }

    override fun toString(): String = ("Blok(eger=" + this.ifValue + ", degilse=" + this.elseValue + ", son=" + this.last) + ")"
}
