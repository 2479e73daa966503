package app.sync

/** Deniz seviyesine göre rakım (metre) ve ölçüm zamanı (ms). */
class GpsFix2(@JvmField val metre: Double, @JvmField val zaman: Long)
