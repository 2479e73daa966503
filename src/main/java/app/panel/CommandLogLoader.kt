/*
 * Reads up to three "komut-*.jsonl" files from the external files directory, or internal storage
 * when that is unavailable, in the order SortComparator(4) gives. It keeps the last 400 lines of
 * each file, parses and organizes them with EventLogParser, and returns at most 100 entries. Any
 * failure yields an empty list.
 */
package app.panel

import android.content.Context
import java.io.File

class CommandLogLoader(private val context: Context) {
    fun load() = runCatching {
        val root =
            File(context.getExternalFilesDir(null) ?: context.filesDir, "komutlar")
        root.listFiles()
            ?.filter { it.name.startsWith("komut-") && it.extension == "jsonl" }
            ?.sortedWith(SortComparator(4))
            ?.take(3)
            ?.flatMap { file ->
                // keeps only the last 400 lines of each file
                ArrayDeque<String>().apply {
                    file.bufferedReader().useLines { lines ->
                        lines.forEach { line ->
                            if (size == 400) removeFirst()
                            addLast(line)
                        }
                    }
                }.mapNotNull(EventLogParser::parseLine)
            }
            .orEmpty()
            .let(EventLogParser::organize)
            .take(100)
    }.getOrElse { emptyList() }
}
