package app.dial

/** Bir topluluk kadranının tek açılış kaydı: başlangıç, çıkış zamanı ve sorunlu bitip bitmediği. */
internal data class Acilis(val baslangic: Long, val cikis: Long, val sorunlu: Boolean)
