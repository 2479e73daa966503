package app.animation

/** The outlined toString tail of the data classes that read it here: appends the last field and the closing text. */
object StringBuilderUtils {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Float, tail: String): String = builder.append(value).append(tail).toString()
}
