package components

/** A connection a screen holds and starts once it is set up (StartConnectionJob). */
fun interface Connection {
    fun start()
}
