package app.automation

/** Kilit komutu içeren bir otomasyonun bekleme süresiyle birlikte özeti. */
class LockStateFilter(
    val automation: AutomationRule,
    delaySeconds: Double?
) {

    /** Otomasyon bir araç kilit komutu içeriyor ve koşullarında kilit durumu kullanılıyorsa true. */
    val locksDoors: Boolean = automation.steps.any { it.type == "arac" && it.value in lockActions } &&
        automation.collectConditionKeys().contains("kilit")

    /** Yalnızca [locksDoors] true iken ve sonlu bir değerse tutulur. */
    @Volatile var delaySeconds: Double? =
        if (delaySeconds != null && locksDoors && !delaySeconds.isInfinite() && !delaySeconds.isNaN()) delaySeconds else null

    companion object {
        /**
         * Both locking and unlocking count, so a rule that only unlocks still sets locksDoors when
         * it also checks the lock state.
         */
        val lockActions = setOf("kilitle", "kilidiAc")
    }
}
