package n

/** R8 outline holder under its shrunk name: the hash and string-building steps moved out of its callers. */
object v_2 {
    /** One data-class hash step: adds the long's hash, then multiplies. */
    @JvmStatic
    fun a(hash: Int, value: Long, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** Appends the value and the tail, then builds the string. */
    @JvmStatic
    fun g(builder: StringBuilder, value: Boolean, tail: String): String = builder.append(value).append(tail).toString()

    /** Starts a builder with five pieces. */
    @JvmStatic
    fun j(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    @JvmStatic
    fun appendFour(sb: StringBuilder, a: String, b: String, c: String, d: String) {
        sb.append(a).append(b).append(c).append(d)
    }
}
