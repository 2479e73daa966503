package app.torvetro.ui

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/** A car profile read from a scene pack's profil.json; [dizin] is the pack folder, null for the built-in one. */
data class FileSource(
    val kimlik: String,
    val dizin: File?,
    val ayna: IntArray,
    val kutu: FloatArray,
    val kabin: Pair<Float, Float>,
    val onTeker: Pair<Float, Float>,
    val arkaTeker: Pair<Float, Float>,
) : ThemeRequest {
    /** The pack folder's path, or the id for the built-in profile; keys caches and asset paths. */
    val resolvedPath: String get() = dizin?.absolutePath ?: kimlik

    fun hasNoDirectory(): Boolean = dizin == null

    /** Changes when another profile (pack folder) is read: keys what is built from the profile (CameraTiltDial). */
    val revision: String get() = resolvedPath

    /** The car's box in the picture (kutu: left, top, right, bottom as fractions) the fitted body must match. */
    override val weights: FloatArray get() = kutu

    /** Opens [relativePath] inside the pack folder; the built-in profile has no files. */
    @Throws(FileNotFoundException::class)
    fun openStream(relativePath: String): FileInputStream =
        FileInputStream(File(dizin ?: throw FileNotFoundException("$kimlik|$relativePath"), relativePath))
}
