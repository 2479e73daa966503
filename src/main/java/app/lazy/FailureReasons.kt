package app.lazy

/** A failure text as a report's failure class: cleaned, at most 24 characters ([app.util.Failure.mapFailureReason]). */
fun mapFailureReason(hata: String): String = app.util.Failure.mapFailureReason(hata)
