package app.torvetro.arac.gosterge

/** The sentry screen job's progress as the helper reports it under "nobetEkran". */
data class StageReport(
    val status: String,
    val ilkArkaIsik: Int,
    val hata: String,
    val adim: String,
    val am: String,
    val adimHata: String,
    val sonIsik: Int,
    val sonEtkin: Int,
    val sonAcc: String,
)
