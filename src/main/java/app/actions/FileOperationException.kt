/*
 * An IOException whose message is the file, then " -> " and the second file if one is given, then
 * ": " and the reason if given, or a message used as is.
 */
package app.actions

import java.io.File
import java.io.IOException

open class FileOperationException : IOException {

    constructor(file: File, other: File?, reason: String?) : super(
        StringBuilder(file.toString()).apply {
            if (other != null) {
                append(" -> $other")
            }
            if (reason != null) {
                append(": $reason")
            }
        }.toString()
    )

    constructor(message: String) : super(message)
}
