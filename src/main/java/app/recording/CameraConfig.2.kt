package app.recording

data class Duzen(
    val oem1: Int,
    val oem2: Int?,
    val kirp: Boolean,
) {
    /**
     * For example, (3, null, true) gives "karma:3k".
     */
    fun asList(): String {
        val sb = StringBuilder("karma:")
        sb.append(oem1)
        sb.append(oem2?.toString() ?: "")
        sb.append(if (kirp) "k" else "")
        return sb.toString()
    }

    /**
     * If oem2 equals oem1, "oem:2" replaces "oem:1".
     */
    fun triggerFlush(): Map<Int, String> = buildMap {
        put(oem1, "oem:1")
        val num = oem2
        if (num != null) {
            put(num, "oem:2")
        }
    }
}
