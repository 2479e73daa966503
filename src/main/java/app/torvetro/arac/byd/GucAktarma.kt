package app.torvetro.arac.byd

/**
 * Aracın güç aktarma türü.
 */
enum class GucAktarma {

    /** Tam elektrikli. */
    EV,

    /** Şarj edilebilir hibrit. */
    PHEV,

    /** Henüz bilinmiyor. */
    BILINMIYOR
}
