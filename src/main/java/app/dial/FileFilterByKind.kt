/*
 * FileFilter whose acceptance rule is chosen by the integer kind given at construction. It can be
 * used with File.listFiles.
 */
package app.dial

import app.telemetry.DayLogStore
import java.io.File
import java.io.FileFilter

internal class FileFilterByKind(private val id: Int) : FileFilter {
    override fun accept(pathName: File): Boolean = when (id) {
        // Kinds 0 and 1 both accept only regular files whose name ends in .json. The else branch
        // tests only the name suffix, so a directory named x.json also passes there.
        0 -> pathName.isFile && pathName.getName().endsWith(".json")
        1 -> pathName.isFile && pathName.getName().endsWith(".json")
        2 -> pathName.isDirectory
        3 -> pathName.isFile
        4 -> pathName.getName().endsWith(".jpg")
        5 -> pathName.getName().contains("thermal_zone")
        // Regex.matches requires the whole file name to match DayLogStore.filePattern, not just a
        // part of it.
        6 -> pathName.isFile && DayLogStore.filePattern.matches(pathName.getName())
        else -> pathName.getName().endsWith(".json")
    }
}
