package app.automation

/**
 * Progress of the latest run of one automation: its outcome ("calisiyor", "tamam", "hata", "iptal",
 * "atlandi" ...), the current step of [total], the countdown of a waiting step and where it started.
 */
data class ProcessStatus @JvmOverloads constructor(
    @JvmField val code: String,
    @JvmField val outcome: String? = null,
    @JvmField val step: Int = 0,
    @JvmField val total: Int = 0,
    @JvmField val updatedMs: Long = 0L,
    @JvmField val remainingSeconds: Int = 0,
    @JvmField val target: String = "",
    @JvmField val kind: String = "",
    @JvmField val detail: String? = null,
    @JvmField val source: String? = null,
    @JvmField val startedMs: Long = 0L,
    /** The run code ("calismaKod") of the run this status tells about. */
    @JvmField val runCode: String = "",
) {
    /** The copy under the status card's names: [message] is the outcome, [updatedAtMs] the update time. */
    fun copy(message: String?, updatedAtMs: Long, detail: String?): ProcessStatus =
        copy(outcome = message, updatedMs = updatedAtMs, detail = detail)

    override fun toString(): String =
        "Durum(kod=$code, sonuc=$outcome, adim=$step, toplam=$total, guncellemeMs=$updatedMs, kalanSn=$remainingSeconds, " +
            "hedef=$target, tur=$kind, ayrinti=$detail, kaynak=$source, baslangicMs=$startedMs)"
}
