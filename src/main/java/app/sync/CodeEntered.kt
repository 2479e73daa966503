package app.sync

/** Devir kodu kullanıldı. */
object CodeEntered : RequestStateMarker
