package app.torvetro.preview

/** A live preview that is drawn again with [refresh] after its input changes. */
fun interface PreviewHandle {
    fun refresh()
}
