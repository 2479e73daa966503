package format

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object HashUtils {
    @JvmStatic
    fun buildLabel(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): StringBuilder = StringBuilder().append(p0).append(p1).append(p2).append(p3).append(p4)
}
