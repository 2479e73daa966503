package app.loader

import android.content.Context
import app.dial.DataSource
import app.dial.DataSource2
import app.dial.DialParser
import dial.DialStorage
import java.io.File

/**
 * Loads a stored community dial (DialStorage's folder, "<id>.json", as DialImportTask stores it)
 * for the read plan: its parts in drawing order and the data sources it reads. Null when the file
 * is missing or no longer parses.
 */
object DialLoader {
    fun load(c: Context, id: String): LoadedDial? {
        val file = File(DialStorage.directory(c), "$id.json")
        if (!file.isFile) return null
        val dial = DialParser.parse(file.readText(Charsets.UTF_8)).dosya ?: return null
        return LoadedDial(
            dial.parts,
            dial.records.filterIsInstance<DataSource>().map { SignalZone(it.keys) },
        )
    }
}

/** A loaded dial: [layouts] its parts, bottom layer first; [zones] one per data source it reads. */
class LoadedDial(val layouts: List<DataSource2>, val zones: List<SignalZone>)

/** The raw vehicle signal keys one data source of a dial needs. */
class SignalZone(val signals: List<String>)
