package app.commands

/** Işık kapısı özeti: başlık, alt metin ve uyarı durumu. */
data class IsikKapiOzeti(val baslik: String, val alt: String?, val uyari: Boolean)
