package app.holder

/** A one-argument function held as a value (LazyProvider kind 1): calling the holder calls [function]. */
class LazyFunctionHolder(val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}
