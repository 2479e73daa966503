/*
 * Bundles two name lookups, both returning null by default, with a language code.
 */
package app.automation2

import app.i18n.AppLanguages

class LocalizedTitles(
    val uygulamaAdi: (String) -> String? = { null },
    val akisAdi: (String) -> String? = { null },
    val dil: String = AppLanguages.current.code,
)
