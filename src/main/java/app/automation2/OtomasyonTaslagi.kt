package app.automation2

import app.automation.AutomationRule

/** Düzenlenmekte olan bir otomasyonun taslağı. */
data class OtomasyonTaslagi(
    val otomasyon: AutomationRule,
    val agac: Group,
    val adim: SihirbazAdimi = SihirbazAdimi.NE_ZAMAN,
    val ziyaret: Set<SihirbazAdimi> = setOf(SihirbazAdimi.NE_ZAMAN),
    val yeni: Boolean = true,
    val kaydedinceEtkin: Boolean = false,
    val ekleKonumu: Int? = null,
) {
    /** Ağacı [kok] ile değiştirir; otomasyon bu ağaçtan kurulamıyorsa null döner. */
    fun withRoot(kok: Group): OtomasyonTaslagi? {
        // The rule is rebuilt from the new tree, so agac and otomasyon change together.
        val state = TreeOps.buildStyledResult(otomasyon, kok)
        // With no else branch, any new result state must be handled here.
        return when (state) {
            is OkState -> copy(otomasyon = state.automation, agac = kok)
            is UnsupportedState -> null
            else -> null
        }
    }

    fun withOtomasyon(o: AutomationRule): OtomasyonTaslagi = copy(otomasyon = o)

    /** The condition tree under the name the dispatch lambdas use. */
    val root: Group get() = agac

    /** As [withOtomasyon], under the name the dispatch lambdas use. */
    fun withRule(rule: AutomationRule): OtomasyonTaslagi = withOtomasyon(rule)
}
