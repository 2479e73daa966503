package app.i18n;

import java.util.Map;

/**
 * Bir çeviri tablosunu sağlar: dil kodu => o dilin "anahtar => metin" haritası.
 */
public interface TranslationSource extends LocalizedTexts {

    /** Çeviri tablosu: dil kodu => (anahtar => metin). */
    Map<String, Map<String, String>> getTranslations();
}
