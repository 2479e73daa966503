/*
 * Builds, once when the class loads, the per-language texts for the release notes screen. Each of
 * the ten keys in entries holds a list of texts ordered like the language codes in the static
 * block, and that block enforces thirteen texts per list. The block walks the codes with a running
 * index and takes the text at that index from every key's list into a new insertion-ordered map.
 * It collects one code-to-map pair per language into translations, which getTranslations returns
 * unchanged. The "{surum}" placeholder in the "sn.kurulu" texts stays literal here, because
 * nothing in this class fills it in.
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

/**
 * Translated strings for the release notes screen.
 */
public final class ReleaseNotesStrings implements TranslationSource {

    /**
     * The singleton is created before entries and translations are assigned, since static
     * initializers run in textual order. Its construction reads neither field, and getTranslations
     * reads translations only when called later.
     */
    public static final ReleaseNotesStrings INSTANCE = new ReleaseNotesStrings();

    // Each key maps to one text per language, in the order of the language list below.
    public static final Object entries =
        MapsKt.mapOf(
            new Pair("sn.baslik", CollectionsKt.listOf(new String[]{"S\u00fcr\u00fcm notlar\u0131", "Release notes", "Versionshinweise",
                "Notas de vers\u00e3o", "Informacje o wersji",
                "\u0645\u0644\u0627\u062d\u0638\u0627\u062a \u0627\u0644\u0625\u0635\u062f\u0627\u0631",
                "\ub9b4\ub9ac\uc2a4 \ub178\ud2b8", "Versienotities", "Notas de la versi\u00f3n", "Notes de version",
                "\u041f\u0440\u0438\u043c\u0435\u0447\u0430\u043d\u0438\u044f \u043a \u0432\u044b\u043f\u0443\u0441\u043a\u0443",
                "\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e23\u0e38\u0e48\u0e19",
                "\u7248\u672c\u8bf4\u660e"})),
            new Pair("sn.yenilikler", CollectionsKt.listOf(new String[]{"Yenilikler", "What's new", "Neuigkeiten", "Novidades", "Co nowego",
                "\u0627\u0644\u062c\u062f\u064a\u062f", "\uc0c8\ub85c\uc6b4 \uae30\ub2a5", "Wat is er nieuw",
                "Novedades", "Nouveaut\u00e9s", "\u0427\u0442\u043e \u043d\u043e\u0432\u043e\u0433\u043e",
                "\u0e21\u0e35\u0e2d\u0e30\u0e44\u0e23\u0e43\u0e2b\u0e21\u0e48", "\u65b0\u529f\u80fd"})),
            new Pair("sn.kurulu", CollectionsKt.listOf(new String[]{"Yolda\u015f {surum} kurulu", "Yolda\u015f {surum} installed",
                "Yolda\u015f {surum} installiert", "Yolda\u015f {surum} instalado", "Zainstalowano Yolda\u015f {surum}",
                "Yolda\u015f {surum} \u0645\u062b\u0628\u0651\u062a", "Yolda\u015f {surum} \uc124\uce58\ub428",
                "Yolda\u015f {surum} ge\u00efnstalleerd", "Yolda\u015f {surum} instalado",
                "Yolda\u015f {surum} install\u00e9",
                "\u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d Yolda\u015f {surum}",
                "\u0e15\u0e34\u0e14\u0e15\u0e31\u0e49\u0e07 Yolda\u015f {surum} \u0e41\u0e25\u0e49\u0e27",
                "\u5df2\u5b89\u88c5 Yolda\u015f {surum}"})),
            new Pair("sn.ayarAlt", CollectionsKt.listOf(new String[]{"Her s\u00fcr\u00fcmde neler de\u011fi\u015fti",
                "What changed in each version", "Was sich in jeder Version ge\u00e4ndert hat",
                "O que mudou em cada vers\u00e3o", "Co zmieni\u0142o si\u0119 w ka\u017cdej wersji",
                "\u0645\u0627 \u0627\u0644\u0630\u064a \u062a\u063a\u064a\u0651\u0631 \u0641\u064a \u0643\u0644 \u0625\u0635\u062f\u0627\u0631",
                "\ubc84\uc804\ubcc4 \ubcc0\uacbd \uc0ac\ud56d", "Wat er per versie is veranderd",
                "Qu\u00e9 ha cambiado en cada versi\u00f3n", "Ce qui a chang\u00e9 \u00e0 chaque version",
                "\u0427\u0442\u043e \u0438\u0437\u043c\u0435\u043d\u0438\u043b\u043e\u0441\u044c \u0432 \u043a\u0430\u0436\u0434\u043e\u0439 \u0432\u0435\u0440\u0441\u0438\u0438",
                "\u0e2a\u0e34\u0e48\u0e07\u0e17\u0e35\u0e48\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e43\u0e19\u0e41\u0e15\u0e48\u0e25\u0e30\u0e23\u0e38\u0e48\u0e19",
                "\u6bcf\u4e2a\u7248\u672c\u7684\u53d8\u66f4\u5185\u5bb9"})),
            new Pair("sn.yeni", CollectionsKt.listOf(new String[]{"Yeni", "New", "Neu", "Novo", "Nowe", "\u062c\u062f\u064a\u062f",
                "\uc0c8 \ubc84\uc804", "Nieuw", "Nuevo", "Nouveau", "\u041d\u043e\u0432\u043e\u0435",
                "\u0e43\u0e2b\u0e21\u0e48", "\u65b0"})),
            new Pair("sn.yukleniyor", CollectionsKt.listOf(new String[]{"Y\u00fckleniyor\u2026", "Loading\u2026", "Wird geladen\u2026",
                "Carregando\u2026", "Wczytywanie\u2026",
                "\u062c\u0627\u0631\u064d \u0627\u0644\u062a\u062d\u0645\u064a\u0644\u2026",
                "\ubd88\ub7ec\uc624\ub294 \uc911\u2026", "Laden\u2026", "Cargando\u2026", "Chargement\u2026",
                "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430\u2026",
                "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e42\u0e2b\u0e25\u0e14\u2026", "\u6b63\u5728\u52a0\u8f7d\u2026"})),
            new Pair("sn.hata", CollectionsKt.listOf(new String[]{"S\u00fcr\u00fcm notlar\u0131 al\u0131namad\u0131. \u0130nternet ba\u011flant\u0131s\u0131n\u0131 denetle.",
                "Couldn't load release notes. Check the internet connection.",
                "Versionshinweise konnten nicht geladen werden. Pr\u00fcfe die Internetverbindung.",
                "N\u00e3o foi poss\u00edvel carregar as notas. Verifique a conex\u00e3o com a internet.",
                "Nie uda\u0142o si\u0119 wczyta\u0107 informacji o wersji. Sprawd\u017a po\u0142\u0105czenie z internetem.",
                "\u062a\u0639\u0630\u0631 \u062a\u062d\u0645\u064a\u0644 \u0645\u0644\u0627\u062d\u0638\u0627\u062a \u0627\u0644\u0625\u0635\u062f\u0627\u0631. \u062a\u062d\u0642\u0651\u0642 \u0645\u0646 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a.",
                "\ub9b4\ub9ac\uc2a4 \ub178\ud2b8\ub97c \ubd88\ub7ec\uc624\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc778\ud130\ub137 \uc5f0\uacb0\uc744 \ud655\uc778\ud558\uc138\uc694.",
                "Versienotities konden niet worden geladen. Controleer de internetverbinding.",
                "No se pudieron cargar las notas de la versi\u00f3n. Comprueba la conexi\u00f3n a internet.",
                "Impossible de charger les notes de version. V\u00e9rifiez la connexion Internet.",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u044c \u043f\u0440\u0438\u043c\u0435\u0447\u0430\u043d\u0438\u044f \u043a \u0432\u044b\u043f\u0443\u0441\u043a\u0443. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043a \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0443.",
                "\u0e42\u0e2b\u0e25\u0e14\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e23\u0e38\u0e48\u0e19\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e2d\u0e34\u0e19\u0e40\u0e17\u0e2d\u0e23\u0e4c\u0e40\u0e19\u0e47\u0e15",
                "\u65e0\u6cd5\u52a0\u8f7d\u7248\u672c\u8bf4\u660e\u3002\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u3002"})),
            new Pair("sn.tekrar", CollectionsKt.listOf(new String[]{"Tekrar dene", "Try again", "Erneut versuchen", "Tentar novamente",
                "Spr\u00f3buj ponownie", "\u0623\u0639\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629",
                "\ub2e4\uc2dc \uc2dc\ub3c4", "Opnieuw proberen", "Reintentar", "R\u00e9essayer",
                "\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c",
                "\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07", "\u91cd\u8bd5"})),
            new Pair("sn.bos", CollectionsKt.listOf(new String[]{"Hen\u00fcz s\u00fcr\u00fcm notu yok.", "No release notes yet.",
                "Noch keine Versionshinweise.", "Ainda n\u00e3o h\u00e1 notas de vers\u00e3o.",
                "Brak informacji o wersji.",
                "\u0644\u0627 \u062a\u0648\u062c\u062f \u0645\u0644\u0627\u062d\u0638\u0627\u062a \u0625\u0635\u062f\u0627\u0631 \u0628\u0639\u062f.",
                "\uc544\uc9c1 \ub9b4\ub9ac\uc2a4 \ub178\ud2b8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.",
                "Nog geen versienotities.", "A\u00fan no hay notas de la versi\u00f3n.",
                "Pas encore de notes de version.",
                "\u041f\u0440\u0438\u043c\u0435\u0447\u0430\u043d\u0438\u0439 \u043a \u0432\u044b\u043f\u0443\u0441\u043a\u0443 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442.",
                "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e23\u0e38\u0e48\u0e19",
                "\u6682\u65e0\u7248\u672c\u8bf4\u660e\u3002"})),
            new Pair("sn.son", CollectionsKt.listOf(new String[]{"\u0130lk s\u00fcr\u00fcmlere ula\u015ft\u0131n.",
                "You've reached the first versions.", "Du bist bei den ersten Versionen angekommen.",
                "Voc\u00ea chegou \u00e0s primeiras vers\u00f5es.", "To ju\u017c pierwsze wersje.",
                "\u0648\u0635\u0644\u062a \u0625\u0644\u0649 \u0627\u0644\u0625\u0635\u062f\u0627\u0631\u0627\u062a \u0627\u0644\u0623\u0648\u0644\u0649.",
                "\uccab \ubc84\uc804\uae4c\uc9c0 \ubaa8\ub450 \ubcf4\uc558\uc2b5\ub2c8\ub2e4.",
                "Je bent bij de eerste versies.", "Has llegado a las primeras versiones.",
                "Vous avez atteint les premi\u00e8res versions.",
                "\u0412\u044b \u0434\u043e\u0448\u043b\u0438 \u0434\u043e \u043f\u0435\u0440\u0432\u044b\u0445 \u0432\u0435\u0440\u0441\u0438\u0439.",
                "\u0e16\u0e36\u0e07\u0e23\u0e38\u0e48\u0e19\u0e41\u0e23\u0e01\u0e46 \u0e41\u0e25\u0e49\u0e27",
                "\u5df2\u5230\u6700\u65e9\u7684\u7248\u672c\u3002"})));

    /**
     * Hands back the prebuilt map, so all callers share one instance. For "en", its "sn.yeni"
     * value is "New" and its "sn.tekrar" value is "Try again".
     */
    @Override
    public final Map getTranslations() {
        return translations;
    }

    /**
     * Assigned only at the end of the static block, once every language map is complete.
     */
    public static final Map translations;

    static {
        // These 13 codes fix the column order of every entries list: "tr" is column 0, "en" column
        // 1, and so on through "zh" at column 12. Adding a language means appending its code here,
        // appending its text to every list, and raising the 13 in the size check, all together.
        Iterable languages = CollectionsKt.listOf(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh"});
        // Sized from the list's length, 13; the fallback of 10 applies only to an iterable that is
        // not a collection.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
        // Running position of the current code, and the column read from each entries list.
        int index = 0;
        for (Object element : languages) {
            int nextIndex = index + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE elements; with 13
            // codes this branch is never taken.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The code for this pass, used only as the key of the pair built below.
            String lang = (String) element;
            // entries is declared as Object, so it is cast to Map before use.
            Object table = entries;
            // Pick this language's text for every key.
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(((Map) table).size()));
            // Iterates keys in the insertion order of entries, so each language map lists keys
            // from "sn.baslik" through "sn.son". The map above is presized by mapCapacity so that
            // its ten entries fit without rehashing.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) table).entrySet()) {
                Object key = entry.getKey();
                // This check runs for every key in every language, 130 times for 10 keys and 13
                // codes. Any list that does not hold exactly 13 texts throws
                // IllegalArgumentException during class initialization. A missing translation
                // therefore stops the class from loading instead of shifting later languages onto
                // the wrong texts.
                if (((List) entry.getValue()).size() != 13) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Reads the list at the current index. For "pt" at index 3, "sn.yeni" maps to
                // "Novo" and "sn.tekrar" maps to "Tentar novamente".
                map.put(key, (String) ((List) entry.getValue()).get(index));
            }
            // The pairs list, as filled here, is what toMap turns into translations below.
            ComposeUtil.addPair(lang, map, pairs);
            // Advances only after the language is handled, which keeps index equal to the position
            // of the next code on the next pass.
            index = nextIndex;
        }
        // Converts the 13 collected pairs into the code-keyed map; if a code repeated, its later
        // map would replace the earlier one.
        translations = MapsKt.toMap(pairs);
    }
}
