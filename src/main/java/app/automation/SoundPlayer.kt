package app.automation

import android.content.Context
import java.io.File

/** The automation sounds kept as files: where they are and which of them can be played ("sesCal" plays "dosya:<name>"). */
object SoundPlayer {
    /** The folders the sound files are read from: the app's "sesler" folder, where StepExecutor looks up "dosya:" sounds. */
    @JvmStatic
    fun soundDirs(context: Context): List<File> = listOf(File(context.filesDir, "sesler"))

    /** The plain (not hidden) files in [dirs], by name. */
    @JvmStatic
    fun collectPlayableFiles(dirs: List<File>): List<File> =
        dirs.flatMap { it.listFiles()?.toList().orEmpty() }
            .filter { it.isFile && !it.name.startsWith(".") }
            .sortedBy { it.name.lowercase() }
}
