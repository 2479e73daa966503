package app.license.auto

/** Eşleme durumu sorgusunun sonucu. */
sealed interface OpenResult
