package app.actions

/**
 * Mobil veri komutlarının ortak durumu; yazan taraflar `synchronized(RuntimeFlags)` (ya da aynı
 * izleyici olan [lock]) altında yazar.
 */
object RuntimeFlags {
    /** `synchronized(RuntimeFlags)` ile aynı izleyici. */
    val lock: Any get() = this

    /** Son mobil veri kurtarmasının başladığı an (elapsedRealtime); 0 = kayıt yok. */
    @Volatile @JvmField var lastUpdateMs = 0L

    /** Mobil veri istenerek kapatıldıysa true; veri açılınca temizlenir. */
    @Volatile @JvmField var active = false

    /** [active]'in son yazıldığı an (elapsedRealtime). */
    @Volatile @JvmField var lastCheckMs = 0L
}
