/*
 * Builds, once when the class loads, a per-language lookup of the texts for one settings option.
 * The entries table keeps each key's texts in one list whose positions follow the language codes
 * in the static block. That block walks the codes with a running index and copies the text at that
 * index from every list into a map for that code. It then collects the code-to-map pairs into
 * translations, and getTranslations serves that same prebuilt map on every call, so nothing is
 * recomputed.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Strings for the "keep rhythm lights steady" option. */
public final class AmbientLightStrings implements TranslationSource {

    /**
     * The shared instance is created before translations is assigned, and this does no harm:
     * getTranslations reads the static field only when called, after class initialization has
     * finished.
     */
    public static final AmbientLightStrings INSTANCE = new AmbientLightStrings();

    // Each key maps to one text per language, in the order of the language list below.
    public static final Object entries =
        MapsKt.mapOf(
            new Pair("amp.baslik", CollectionsKt.listOf(new String[]{"Ritim \u0131\u015f\u0131klar\u0131n\u0131 sabit yak",
                "Keep rhythm lights steady", "Rhythmus-Lichter dauerhaft an", "Luzes de ritmo sempre acesas",
                "Sta\u0142e \u015bwiat\u0142a rytmu",
                "\u0625\u0628\u0642\u0627\u0621 \u0623\u0636\u0648\u0627\u0621 \u0627\u0644\u0625\u064a\u0642\u0627\u0639 \u062b\u0627\u0628\u062a\u0629",
                "\ub9ac\ub4ec \uc870\uba85 \ud56d\uc0c1 \ucf1c\uae30", "Ritmeverlichting constant aan",
                "Luces de ritmo fijas", "Lumi\u00e8res rythmiques fixes",
                "\u0420\u0438\u0442\u043c-\u043f\u043e\u0434\u0441\u0432\u0435\u0442\u043a\u0430 \u043f\u043e\u0441\u0442\u043e\u044f\u043d\u043d\u043e",
                "\u0e44\u0e1f\u0e08\u0e31\u0e07\u0e2b\u0e27\u0e30\u0e15\u0e34\u0e14\u0e04\u0e49\u0e32\u0e07",
                "\u5f8b\u52a8\u706f\u5e38\u4eae"})),
            new Pair("amp.alt", CollectionsKt.listOf(new String[]{"BYD'de ambiyans m\u00fczik ritmi se\u00e7iliyken \u0131\u015f\u0131klar m\u00fczik \u00e7alarken de, m\u00fczik yokken de sabit yanar",
                "With BYD's ambient music rhythm selected, the lights stay steady with or without music",
                "Bei gew\u00e4hltem BYD-Musikrhythmus leuchten die Lichter mit und ohne Musik dauerhaft",
                "Com o ritmo musical da BYD escolhido, as luzes ficam fixas com ou sem m\u00fasica",
                "Gdy w BYD wybrany jest rytm muzyki, \u015bwiat\u0142a \u015bwiec\u0105 stale z muzyk\u0105 i bez niej",
                "\u0639\u0646\u062f \u0627\u062e\u062a\u064a\u0627\u0631 \u0625\u064a\u0642\u0627\u0639 \u0627\u0644\u0645\u0648\u0633\u064a\u0642\u0649 \u0641\u064a BYD \u062a\u0628\u0642\u0649 \u0627\u0644\u0623\u0636\u0648\u0627\u0621 \u062b\u0627\u0628\u062a\u0629 \u0645\u0639 \u0627\u0644\u0645\u0648\u0633\u064a\u0642\u0649 \u0648\u0628\u062f\u0648\u0646\u0647\u0627",
                "BYD \uc74c\uc545 \ub9ac\ub4ec\uc744 \uc120\ud0dd\ud558\uba74 \uc74c\uc545\uc774 \uc788\ub4e0 \uc5c6\ub4e0 \uc870\uba85\uc774 \uacc4\uc18d \ucf1c\uc838 \uc788\uc5b4\uc694",
                "Met BYD's muziekritme gekozen blijven de lampjes constant aan, met of zonder muziek",
                "Con el ritmo musical de BYD elegido, las luces quedan fijas con o sin m\u00fasica",
                "Avec le rythme musical BYD choisi, les lumi\u00e8res restent fixes avec ou sans musique",
                "\u0415\u0441\u043b\u0438 \u0432 BYD \u0432\u044b\u0431\u0440\u0430\u043d \u043c\u0443\u0437\u044b\u043a\u0430\u043b\u044c\u043d\u044b\u0439 \u0440\u0438\u0442\u043c, \u043f\u043e\u0434\u0441\u0432\u0435\u0442\u043a\u0430 \u0433\u043e\u0440\u0438\u0442 \u043f\u043e\u0441\u0442\u043e\u044f\u043d\u043d\u043e \u0438 \u0441 \u043c\u0443\u0437\u044b\u043a\u043e\u0439, \u0438 \u0431\u0435\u0437 \u043d\u0435\u0451",
                "\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e08\u0e31\u0e07\u0e2b\u0e27\u0e30\u0e40\u0e1e\u0e25\u0e07\u0e02\u0e2d\u0e07 BYD \u0e44\u0e1f\u0e08\u0e30\u0e15\u0e34\u0e14\u0e04\u0e49\u0e32\u0e07\u0e17\u0e31\u0e49\u0e07\u0e15\u0e2d\u0e19\u0e21\u0e35\u0e41\u0e25\u0e30\u0e44\u0e21\u0e48\u0e21\u0e35\u0e40\u0e1e\u0e25\u0e07",
                "\u9009\u62e9 BYD \u97f3\u4e50\u5f8b\u52a8\u540e\uff0c\u6709\u65e0\u97f3\u4e50\u706f\u5149\u90fd\u5e38\u4eae"}))
        );

    /**
     * Returns the map built in the static block, from language code to a map of key to text. For
     * example, "en" maps to a map whose "amp.baslik" value is "Keep rhythm lights steady".
     */
    @Override
    public final Map getTranslations() {
        return translations;
    }

    public static final Map translations;

    static {
        // This order must match the order of texts in every entries list. Position 1 is "en", so
        // each key's second text is the English one.
        Iterable languages = CollectionsKt.listOf(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
        int index = 0;
        for (Object element : languages) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String lang = (String) element;
            Object table = entries;
            // Pick this language's text for every key.
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(((Map) table).size()));
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) table).entrySet()) {
                Object key = entry.getKey();
                // Every list must hold exactly 13 texts, one per code above. A shorter or longer
                // list throws here during class initialization, so the class fails to load rather
                // than serving a text from the wrong language.
                if (((List) entry.getValue()).size() != 13) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // With index 2 for "de", each key gets the third text of its list.
                map.put(key, (String) ((List) entry.getValue()).get(index));
            }
            ComposeUtil.addPair(lang, map, pairs);
            index = nextIndex;
        }
        // Turns the collected pairs into the code-keyed map; if a code repeated, only its last map
        // would be kept.
        translations = MapsKt.toMap(pairs);
    }
}
