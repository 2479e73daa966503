package app.torvetro.ui

/** A row button's action that hands the row's [index] to [callback] (the step row's "od.sonrasina"). */
class PostContinuation(
    private val callback: Function1<Any?, Any?>,
    private val index: Int,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}
