/*
 * Recognizes key names, turns them into "tus:" trigger codes and back, and builds readable button
 * labels. A label comes from a translation in the requested language or Turkish, then from the
 * numbered-code template, and finally from the key name itself.
 */
package app.automation2

import app.automation.KeyEventTracker
import app.i18n.AppLanguages
import app.i18n.Translations2
import java.util.Locale

internal object KeyLabels {

    /**
     * Allows 1 to 40 characters after the prefix.
     */
    @JvmField val keyCodePattern = Regex("KEYCODE_[A-Z0-9_]{1,40}")
    /**
     * The number runs 1–999 with no leading zero, so "KOD_0" and "KOD_007" do not match.
     */
    private val numberedCodePattern = Regex("KOD_([1-9][0-9]{0,2})")

    /**
     * The two media keys come first, then the BYD names, then the other keys.
     */
    val reservedKeyNames =
        listOf("KEYCODE_MEDIA_NEXT", "KEYCODE_MEDIA_PREVIOUS") +
            KeyEventTracker.bydNames.keys +
            listOf(
                "KEYCODE_MEDIA_PLAY_PAUSE", "KEYCODE_VOICE_ASSIST",
                "KEYCODE_CALL", "KEYCODE_ENDCALL"
            )

    /** The key trigger of a key name, as rules store it ("tus:" + name; KeyEventTracker.isKeyTrigger reads it back). */
    @JvmStatic
    fun toTrigger(ad: String): String = "tus:$ad"

    fun isKnownKey(ad: String): Boolean =
        keyCodePattern.matches(ad) || KeyEventTracker.bydNames.containsKey(ad) ||
                numberedCodePattern.matches(ad)

    fun buttonLabel(tetikYaDaAd: String, dil: String): String {
        val ad = tetikYaDaAd.removePrefix("tus:")
        // The Turkish table is the fallback when the language has no entry
        ((Translations2.lookup(dil, "oto5.tus." + ad)
            ?: Translations2.lookup("tr", "oto5.tus." + ad)) as? String)
            ?.let { return it }
        // find, unlike matches, also accepts "KOD_n" inside a longer name, and {n} becomes the
        // digits; "KOD_12" gives the template with 12.
        numberedCodePattern.find(ad)
            ?.let { eslesme ->
                ((Translations2.lookup(dil, "oto5.tus.kod")
                    ?: Translations2.lookup("tr", "oto5.tus.kod")) as? String)
                    ?.replace("{n}", eslesme.groupValues[1])
            }
            ?.let { return it }

        // Fallback: "KEYCODE_MEDIA_NEXT" becomes "media next" and then "Media next".
        return ad
            .removePrefix("KEYCODE_")
            .removePrefix("BYD_")
            .replace('_', ' ')
            .let { metin ->
                val kucuk = metin.lowercase(Locale.ROOT)
                kucuk.replaceFirstChar { harf ->
                    harf.uppercase(
                        Locale.ROOT
                    )
                }
            }
    }

    /**
     * Uses the app's current language code.
     */
    fun defaultLabel(tetikYaDaAd: String): String =
        buttonLabel(tetikYaDaAd, AppLanguages.current.code)

    fun toKeyTrigger(ad: String): String = "tus:" + ad

    fun isKeyTrigger(tetik: String): Boolean = tetik.startsWith(
        "tus:",
        ignoreCase = false
    )
}
