package app.input

import app.i18n.AppLanguages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Language lookup through localize: the current language's table, the Turkish fallback, and a key that no table has. */
class LocalizeTest {
    @After
    fun resetLanguage() = AppLanguages.setLanguage("tr")

    @Test
    fun looksUpTheCurrentLanguage() {
        AppLanguages.setLanguage("en")
        assertEquals("Front", localize("etk.kamera.on"))
        AppLanguages.setLanguage("de")
        assertEquals("Vorne", localize("etk.kamera.on"))
    }

    @Test
    fun keyOnlyTheFallbackTableHoldsShowsItsTurkishText() {
        // The cleaning screen's countdown (TemizlikActivity); only FallbackTexts holds the key, and
        // English falls back to the Turkish table.
        AppLanguages.setLanguage("en")
        assertEquals("30 sn", localize("ek.temizlikKalan", "sn" to "30"))
    }

    @Test
    fun missingKeyGivesTheKeyItself() {
        AppLanguages.setLanguage("en")
        assertEquals("etk.kamera.yok", localize("etk.kamera.yok", "n" to 2))
    }
}
