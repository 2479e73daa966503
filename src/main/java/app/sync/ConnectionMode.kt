package app.sync

/**
 * Bağlantı hali. Sıra anlamlıdır: KlipTransferJob bekleme süresini ordinal ile seçer
 * (0 -> 10 sn, 2 -> 60 sn, diğerleri -> 15 dk).
 */
enum class ConnectionMode {
    /** Doğrulanmış internet, ölçülmeyen ağ. */
    CANLI,
    /** Ağ yok ya da internet yeteneği yok. */
    YOK,
    /** Doğrulanmış internet, ölçülen (mobil) ağ. */
    OLCULU,
    /** Ağ var, internet henüz doğrulanmadı. */
    DOGRULANMAMIS,
}
