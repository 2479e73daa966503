package app.transfer

/** ICE toplamasının durumu: bitti, başarısız ya da beklemeye devam. */
enum class WaitDecision { TAMAM, BASARISIZ, BEKLE }
