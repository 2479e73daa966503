package app.recording

/** Stages of a clip job, in order; [code] is what the job file stores under "asama". */
enum class KlipState(val code: String) {
    BILDIRILECEK("bildirilecek"),
    BEKLIYOR("bekliyor"),
    YUKLE("yukle"),
    KAPAK("kapak"),
    VERI("veri"),
    TAMAM("tamam"),
    VAZGECILDI("vazgecildi"),
    ;

    /** Position in the job's order (SortComparator kind 21). */
    fun rank(): Int = ordinal
}
