package app.torvetro.arac.guncelleme

/** Bir sürümün notları: sürüm adı, başlık, tarih ve maddeler. */
data class Release(val kod: String, val ad: String, val tarih: String, val maddeler: List<NoteItem>) {
    /** The release's version code. */
    val version: String get() = kod

    /** The release's key in a list of notes: its version name. */
    val id: String get() = kod

    /** The release's note items. */
    val notes: List<NoteItem> get() = maddeler
}
