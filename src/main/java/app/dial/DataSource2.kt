package app.dial

/** Anlık görünümü veren soyut kaynak. */
abstract class DataSource2 {
    /**
     * Each implementation decides how the current appearance is produced.
     */
    abstract val snapshot: Appearance

    /** The parser's name for [snapshot]. */
    val appearance: Appearance get() = snapshot
}
