/*
 * Pairs an optional DialFile with its list of DialError entries; both take part in equality and
 * hashing.
 */
package app.dial

class ReadResult(
    val dosya: DialFile?,
    val hatalar: List<DialError>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadResult) return false
        if (dosya != other.dosya) return false
        if (hatalar != other.hatalar) return false
        return true
    }

    override fun hashCode(): Int {
        // A null dosya hashes as 0; hatalar hashes by its elements in order.
        var result = dosya?.hashCode() ?: 0
        result = 31 * result + hatalar.hashCode()
        return result
    }

    override fun toString(): String = "OkumaSonucu(dosya=$dosya, hatalar=$hatalar)"
}
