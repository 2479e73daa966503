package app.climate.ui

/** Bölge otomasyonu için son "içeride" onayı: anı ve o anki kilometre okuması. */
internal data class Action(val timeMs: Long, val distanceKm: Double?)
