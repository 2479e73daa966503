package app.torvetro.ui

import app.automation.AutomationRule
import app.automation2.OtomasyonTaslagi

/** The draft's selected step position: where the next step goes (ekleKonumu; null appends). */
internal val OtomasyonTaslagi.seciliAdim: Int? get() = ekleKonumu

/** The draft with [rule] in place of its automation (withOtomasyon). */
internal fun OtomasyonTaslagi.withAutomation(rule: AutomationRule): OtomasyonTaslagi = withOtomasyon(rule)
