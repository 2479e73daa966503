package app.mapper

/** A mapping function held as a value (LazyProvider kind 2): [map] and invoke apply [mapping] to a value. */
class LazyMapper(val mapping: (Any?) -> Any?) : (Any?) -> Any? {
    fun map(value: Any?): Any? = mapping(value)

    override fun invoke(value: Any?): Any? = map(value)
}
