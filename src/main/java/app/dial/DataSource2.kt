package app.dial

/** Anlık görünümü veren soyut kaynak. */
abstract class DataSource2 {
    /**
     * Each implementation decides how the current appearance is produced.
     */
    abstract val snapshot: Appearance

    /** [snapshot] as LambdaDispatcher calls it (a function, so under another JVM name than the property's getter). */
    @JvmName("currentSnapshot")
    fun getSnapshot(): Appearance = snapshot

    /** The parser's name for [snapshot]. */
    val appearance: Appearance get() = snapshot
}
