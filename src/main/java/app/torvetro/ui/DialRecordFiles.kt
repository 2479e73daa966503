package app.torvetro.ui

import android.content.Context
import app.dial.DialFile
import app.dial.DialParser
import java.io.File

/**
 * Scans the stored dial records (the .json designs in the "kadranlar" folder) into their list rows:
 * the same scan ScanFilesCoroutine does.
 */
internal fun scanFiles(context: Context) = ScanFilesCoroutine(context).scan()

/**
 * Loads one stored dial record by its base name ("kadranlar/<name>.json", the names ScanFilesCoroutine lists),
 * parsed with DialParser; null when the file is missing, unreadable or does not parse.
 */
internal fun loadRecord(context: Context, name: String): DialFile? = runCatching {
    val file = File(dial.DialStorage.directory(context), "$name.json")
    if (!file.isFile) null else DialParser.parse(file.readText(Charsets.UTF_8)).dosya
}.getOrNull()
