package app.torvetro.ui

import app.i18n.AppLanguages
import java.text.Normalizer

/**
 * The text as the settings search compares it: lower case in the app language's locale, accents
 * and other combining marks dropped (so "Şarj" and "sarj", "Güç" and "guc" match), dotless ı as i.
 */
fun String.normalizeSearchText(): String =
    Normalizer.normalize(lowercase(AppLanguages.current.locale), Normalizer.Form.NFD)
        .replace(Regex("\\p{Mn}+"), "")
        .replace('ı', 'i')
