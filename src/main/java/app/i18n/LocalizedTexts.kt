package app.i18n

/**
 * A translation table: language code => (key => text, or a plural map). Java tables implement it through
 * getTranslations(), Kotlin tables override [translations]; TranslationSource is one of them.
 */
interface LocalizedTexts {
    val translations: Map<String, *>
}
