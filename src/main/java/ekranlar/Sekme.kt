package ekranlar

import app.input.localize

/** The app's system tabs, titled by their shared "sistem." texts. */
enum class Sekme {
    YARDIMCI;

    /** The tab's title in the current language. */
    fun baslik(): String = localize("sistem.$name")
}
