package nobet

/**
 * State of the watch that relights the screen after a parked blackout: when the car's power came
 * on ([gucAcikMs], elapsedRealtime, 0 while off), the backlight attempts made ([deneme]), how many
 * checks in a row found the screen lit ([isikliSayisi]) and when the last attempt was ([sonDenemeMs]).
 */
data class AcilisHali(
    val gucAcikMs: Long,
    val deneme: Int,
    val isikliSayisi: Int,
    val sonDenemeMs: Long,
)

/** What the watch does now; the ordinals are read by NobetEkranMain.acilisiGozet. */
enum class AcilisEylemi { BEKLE, AC, TAMAM, VAZGEC }

class AcilisKarari(val durum: AcilisHali, val eylem: AcilisEylemi) {
    companion object {
        /** Backlight attempts before giving up. */
        private const val EN_FAZLA_DENEME = 3
        /** Least gap between two backlight attempts (ms). */
        private const val DENEME_ARASI_MS = 5_000L
        /** Checks in a row that must find the screen lit. */
        private const val ISIKLI_ONAY = 2

        /**
         * The next step for power level [guc] (0 off, 1 accessory, 2 on) and screen status [isik]
         * (0 dark, 1 lit) at [simdi]: wait while the car is off or a reading is missing, relight
         * the dark screen with spaced attempts, finish once it stays lit, give up after the attempts.
         */
        @JvmStatic
        fun karar(guc: Double?, isik: Int?, simdi: Long, hali: AcilisHali): AcilisKarari {
            if (guc == null || isik == null) return AcilisKarari(hali, AcilisEylemi.BEKLE)
            if (guc < 1.0) return AcilisKarari(hali.copy(gucAcikMs = 0L, deneme = 0, isikliSayisi = 0), AcilisEylemi.BEKLE)
            val acik = if (hali.gucAcikMs == 0L) hali.copy(gucAcikMs = simdi) else hali
            if (isik == 1) {
                val sayi = acik.isikliSayisi + 1
                val yeni = acik.copy(isikliSayisi = sayi)
                return AcilisKarari(yeni, if (sayi >= ISIKLI_ONAY) AcilisEylemi.TAMAM else AcilisEylemi.BEKLE)
            }
            val karanlik = acik.copy(isikliSayisi = 0)
            if (karanlik.deneme >= EN_FAZLA_DENEME) return AcilisKarari(karanlik, AcilisEylemi.VAZGEC)
            if (karanlik.sonDenemeMs != 0L && simdi - karanlik.sonDenemeMs < DENEME_ARASI_MS) {
                return AcilisKarari(karanlik, AcilisEylemi.BEKLE)
            }
            return AcilisKarari(karanlik.copy(deneme = karanlik.deneme + 1, sonDenemeMs = simdi), AcilisEylemi.AC)
        }
    }
}
