package app.torvetro.arac.byd

/**
 * Sabit aralıklı planlama yardımcısı.
 */
object SabitTempo {
    /** Bir sonraki planlı zaman; geride kalınmışsa şimdiden bir aralık sonrası. */
    fun sonraki(planli: Long, aralik: Long, simdi: Long): Long {
        // Missed slots are not replayed. With planli=1000, aralik=500 and simdi=2000 the result is
        // 2500, not 1500.
        val sonraki = planli + aralik
        return if (sonraki <= simdi) simdi + aralik else sonraki
    }
}
