package app.stack

/** At most this many frames of a stack are kept for a report. */
private const val MAX_FRAMES = 40

/** At most this many characters per report line. */
private const val LINE_LENGTH = 110

/** The stack's frames as a list, top first, cut to the frames a report keeps. */
fun Array<StackTraceElement>.toFrameList(): List<StackTraceElement> = take(MAX_FRAMES)

/**
 * The frames as report lines: each frame "Class.method:line" (class without its package), frames joined
 * by " < " and wrapped so that no line passes [LINE_LENGTH] characters.
 */
fun List<StackTraceElement>.toLogLines(): List<String> {
    val lines = ArrayList<String>()
    val line = StringBuilder()
    for (frame in this) {
        val text = frame.className.substringAfterLast('.') + "." + frame.methodName + ":" + frame.lineNumber
        if (line.isNotEmpty() && line.length + 3 + text.length > LINE_LENGTH) {
            lines.add(line.toString())
            line.setLength(0)
        }
        if (line.isNotEmpty()) line.append(" < ")
        line.append(text.take(LINE_LENGTH))
    }
    if (line.isNotEmpty()) lines.add(line.toString())
    return lines
}
