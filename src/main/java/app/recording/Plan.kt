package app.recording

import app.dial.Box

// Parçalarındaki nedenlerden zaman aralığı çıkarılabilen plan kaydı.
data class Plan(val tur: String, val alt: String?, val zamanMs: Long, val yon: String?, val aci: Int?, val yakinlik: Int?, @JvmField val parcalar: List<RecordedPart>, val kutu: List<Box>?, val kutuZamanMs: Long) {
    // Türe uyan nedenlerin hepsinin önceki süresi pozitifse en erken başlangıç, değilse null.
    val startMs: Long? get() = parcalar.flatMap { it.reasons }.filter { it.category == tur }.takeIf { items -> items.isNotEmpty() && items.all { it.beforeMs > 0L } }?.minOf { it.timeMs - it.beforeMs }
    // Türe uyan nedenlerin hepsinin sonraki süresi pozitifse en geç bitiş, değilse null.
    val endMs: Long? get() = parcalar.flatMap { it.reasons }.filter { it.category == tur }.takeIf { items -> items.isNotEmpty() && items.all { it.afterMs > 0L } }?.maxOf { it.timeMs + it.afterMs }
}
