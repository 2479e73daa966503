package app.torvetro.ui

import java.io.File

/** A car profile read from a scene pack's profil.json; [dizin] is the pack folder, null for the built-in one. */
data class FileSource(
    val kimlik: String,
    val dizin: File?,
    val ayna: IntArray,
    val kutu: FloatArray,
    val kabin: Pair<Float, Float>,
    val onTeker: Pair<Float, Float>,
    val arkaTeker: Pair<Float, Float>,
)
