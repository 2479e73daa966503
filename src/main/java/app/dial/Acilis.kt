package app.dial

/** Bir topluluk kadranının tek açılış kaydı: başlangıç, çıkış zamanı ve sorunlu bitip bitmediği. */
internal data class Acilis(val baslangic: Long, val cikis: Long, val sorunlu: Boolean) {
    /** The launch guard's English names (SwitchLambda): start, end and suspect. */
    val startedAt: Long get() = baslangic
    val endedAt: Long get() = cikis
    val suspect: Boolean get() = sorunlu
}

/** One launch record under the name the launch guard (SwitchLambda) builds it with. */
internal typealias LaunchRecord = Acilis
