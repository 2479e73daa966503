package ayar

/** Colours of the legacy warning screen, stored by name under "uyariRengi"; labels are kr.<name>. */
enum class DelayEmitter(val argb: Long) {
    KIRMIZI(0xFFE53935),
    KEHRIBAR(0xFFFFB300),
    MAVI(0xFF1E88E5),
    BEYAZ(0xFFFFFFFF),
}
