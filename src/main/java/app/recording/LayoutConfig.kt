package app.recording

data class LayoutConfig(
    val oem1Code: Int,
    @JvmField
    val oem2Code: Int?,
    val kirpFlag: Boolean,
) {
    /** "Fill the view": the dash camera image is cropped at its edges ([kirpFlag]). */
    val autoFill: Boolean
        get() = kirpFlag

    fun copy(autoFill: Boolean): LayoutConfig = copy(kirpFlag = autoFill)

    /**
     * For example, (3, null, true) gives "karma:3k".
     */
    fun toKarmaKey(): String {
        val sb = StringBuilder("karma:")
        sb.append(oem1Code)
        sb.append(oem2Code?.toString() ?: "")
        sb.append(if (kirpFlag) "k" else "")
        return sb.toString()
    }

    /** The composite source code of this layout ([toKarmaKey]) under the name KarmaAction calls. */
    fun forKarma(): String = toKarmaKey()

    companion object {
        /** The data-class copy as Java callers (ShowHistoryAction) name it: a set bit i of [mask] keeps field i. */
        @JvmStatic
        fun `copy$default`(c: LayoutConfig, oem1Code: Int, oem2Code: Int?, kirpFlag: Boolean, mask: Int): LayoutConfig =
            LayoutConfig(
                if (mask and 1 != 0) c.oem1Code else oem1Code,
                if (mask and 2 != 0) c.oem2Code else oem2Code,
                if (mask and 4 != 0) c.kirpFlag else kirpFlag,
            )
    }

    /**
     * If oem2 equals oem1, "oem:2" replaces "oem:1".
     */
    fun buildOemTable(): Map<Int, String> = buildMap {
        put(oem1Code, "oem:1")
        val num = oem2Code
        if (num != null) {
            put(num, "oem:2")
        }
    }
}
