package app.dashboard

/** The dial options value that ComponentFactory(0) gives; every field has its default there. */
class DialOptions(
    val flag: Boolean = false,
    val value: Any? = null,
    val bits: Int = 7,
)
