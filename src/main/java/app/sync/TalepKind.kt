package app.sync

/** Aracın el değiştirdiğini bildiren sinyal; [key] torvetro_devir tercihlerinde saklanır. */
enum class TalepKind(@JvmField val key: String) {
    KANAL("kanal"),
    HTTP("http"),
    YENI_ESLESME("yeniEslesme"),
    KOD("kod"),
    TALEP("talep"),
}
