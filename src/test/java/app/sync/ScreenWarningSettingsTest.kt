package app.sync

import app.i18n.AppLanguages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The screen warning while parked: own texts per class or the language's default, and the duration written within 5..30 s. */
class ScreenWarningSettingsTest {
    @After
    fun resetLanguage() = AppLanguages.setLanguage("tr")

    @Test
    fun warningTextFallsBackToTheLanguageAndDurationIsBounded() {
        AppLanguages.setLanguage("en")
        val ayar = ScreenWarningSettings(enabled = true, animalName = "Kedi var", durationSec = 45)
        assertEquals("Heads up: person detected", ayar.getWarning("kisi"))
        assertEquals("Kedi var", ayar.getWarning("hayvan"))
        assertEquals("", ayar.getWarning("bisiklet"))
        val json = ayar.toJson()
        assertEquals(30, json.getInt("sureSn"))
        assertEquals(5, ayar.copy(durationSec = 2).toJson().getInt("sureSn"))
        assertEquals("Kedi var", json.getJSONObject("siniflar").getString("hayvan"))
        assertEquals(true, json.getBoolean("acik"))
    }
}
