package app.torvetro.ui

import androidx.compose.runtime.mutableStateOf
import app.automation.AutomationRule
import app.automation.Condition
import app.automation.SignalCatalog
import app.automation.Step
import app.automation2.Group
import app.automation2.LocalizedTitles
import app.automation2.OtomasyonTaslagi
import app.automation2.SihirbazAdimi
import app.automation2.StepValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The automation editor's "Kaydet": an incomplete draft is held at its first invalid wizard step and not saved. */
@RunWith(RobolectricTestRunner::class)
class SaveAutomationActionTest {
    @Test
    fun incompleteDraftIsNotSavedAndEachStepSaysWhy() {
        SignalCatalog.loadCatalogs(RuntimeEnvironment.getApplication())
        val rule = AutomationRule(name = " ", triggers = emptySet(), repeatSeconds = 0)
        val draft = OtomasyonTaslagi(rule, Group("ve", emptyList()))
        var saved: AutomationRule? = null
        val progress = mutableStateOf(false)
        val failed = mutableStateOf(false)
        SaveAutomationAction(rule, draft, { saved = it; true }, LocalizedTitles(dil = "tr"), progress, failed).invoke()
        assertTrue(progress.value)
        assertNull(saved)
        assertFalse(failed.value)

        fun keys(step: SihirbazAdimi, d: OtomasyonTaslagi = draft) = StepValidator.validate(step, d).map { it.key }
        assertEquals(SihirbazAdimi.NE_ZAMAN, StepValidator.findInvalidStep(draft))
        assertEquals(listOf("oto5.hata.tetikYok"), keys(SihirbazAdimi.NE_ZAMAN))
        assertEquals(listOf("oto5.hata.adimYok"), keys(SihirbazAdimi.NE_YAPSIN))
        assertEquals(listOf("oto5.hata.tekrar"), keys(SihirbazAdimi.AYARLAR))
        assertEquals(listOf("oto5.hata.ad"), keys(SihirbazAdimi.OZET))

        // An "eger" on a gear the car has not (9), and an "son" closing no block.
        val steps = draft.withOtomasyon(rule.copy(steps = listOf(Step("eger", condition = Condition("vites", "esit", 9.0)), Step("son"), Step("son"))))
        val errors = StepValidator.validate(SihirbazAdimi.NE_YAPSIN, steps)
        assertEquals(listOf("oto5.hata.adimGecersiz", "oto5.hata.blok"), errors.map { it.key })
        assertEquals(1, errors[0].details.toMap()["n"])
    }
}
