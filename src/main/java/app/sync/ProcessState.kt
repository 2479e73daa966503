/*
 * Holds 24-hour restart and task-removal counts, the last close time, the start reason and the
 * access flag, with a custom hash and printed form.
 */
package app.sync

data class ProcessState(
    val restarts24h: Int,
    val taskRemovals24h: Int,
    val lastCloseMs: Long,
    val lastStartReason: String?,
    val accessEnabled: Boolean,
) {
    /**
     * The fields are mixed in a different order from the constructor, and equality still compares
     * all five fields.
     */
    override fun hashCode(): Int {
        var result = accessEnabled.hashCode()
        result = 31 * result + (lastStartReason?.hashCode() ?: 0)
        result = 31 * result + lastCloseMs.hashCode()
        result = 31 * result + restarts24h.hashCode()
        result = 31 * result + taskRemovals24h.hashCode()
        return result
    }

    override fun toString(): String =
        "Surec(erisimEtkin=$accessEnabled, sonBaslamaNedeni=$lastStartReason, sonKapanisMs=$lastCloseMs" +
            ", yenidenBaslatma24s=$restarts24h, gorevKaldirildi24s=$taskRemovals24h)"
}
