package app.torvetro.arac.byd

/** Bulunulan araçta desteklenen özellikler. */
data class Yetenekler(
    val yakit: Boolean,
    val enerjiModu: Boolean,
    val socKoruma: Boolean,
    val aracGorseli: Boolean,
    val kamera360: Boolean,
    val gostergeAktarimi: Boolean,
    val camKontrolu: Boolean,
    val dusukBataryaUyarisi: Boolean,
)
