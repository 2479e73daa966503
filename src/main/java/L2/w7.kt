package L2

/** R8-merged helpers under their shrunk name: the argument check failure of the inline classes. */
object w7 {
    @JvmStatic
    fun r0(message: String): Nothing = throw IllegalArgumentException(message)
}
