/*
 * Builds, once during class initialization, a table of user-facing texts in thirteen languages for
 * a screen-rotation flow and a recent-apps button, and exposes it through the LocalizedTexts
 * interface. The static block puts one positional text list per language code into an array of
 * pairs and turns that array into a map. It then checks each list against KEYS and zips key i with
 * text i into a per-language map. The finished outer map is stored in TRANSLATIONS, which
 * getTranslations returns on every call; a malformed list fails when the class loads, not at
 * lookup.
 */
package app.i18n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Araç ekranı döndürme akışı ve son uygulamalar düğmesi metinleri.
 */
public final class RotationStrings implements LocalizedTexts {

    /**
     * Shared instance. It is created before KEYS and TRANSLATIONS are assigned, because static
     * initializers run in source order; the implicit constructor reads neither field, but
     * constructor logic that used them would see null.
     */
    public static final RotationStrings INSTANCE = new RotationStrings();

    /**
     * Sabit anahtar sırası; her dildeki çeviri listesi bu sırayla eşleşir.
     */
    public static final List KEYS = B3.q.U(new String[]{"dz.w.dondur", "ed.yatayAd", "ed.dikeyAd", "ed.yatay", "ed.dikey",
            "ed.gonderildi", "ed.olmadi", "ed.yok", "cb.dondur", "cb.son", "cb.sonYok"});

    /**
     * Dil kodu → (anahtar → çeviri).
     */
    public static final LinkedHashMap TRANSLATIONS;

    static {
        // Thirteen slots, one per language code; each index 0 through 12 is filled exactly once
        // below, and an unfilled slot would leave a null in the array handed to B3.D_2.N.
        kotlin.Pair[] pairs = new kotlin.Pair[13];
        // Each language list must keep the KEYS order exactly: entry 0 pairs with "dz.w.dondur",
        // entry 6 with "ed.olmadi", entry 10 with "cb.sonYok". Inserting or dropping one string
        // therefore shifts every later pairing, as well as tripping the size check below.
        List trTexts = B3.q.U(new String[]{"Ekran\u0131 d\u00f6nd\u00fcr", "Yatay", "Dikey", "Ekran yatay.",
                "Ekran dikey.",
                "D\u00f6nd\u00fcrme g\u00f6nderildi. Ekran\u0131n d\u00f6nd\u00fc\u011f\u00fcn\u00fc kontrol et.",
                "Ekran d\u00f6nd\u00fcr\u00fclemedi ({kod}).", "Bu arac\u0131n ekran\u0131 d\u00f6nm\u00fcyor.",
                "Ekran\u0131 d\u00f6nd\u00fcr", "Son uygulamalar",
                "Son uygulamalar a\u00e7\u0131lamad\u0131: Yolda\u015f yard\u0131mc\u0131s\u0131 ba\u011fl\u0131 olmal\u0131."});
        // The pair's first element is the language code that becomes an outer key of TRANSLATIONS;
        // the second is the positional text list for that code.
        pairs[0] = new kotlin.Pair("tr", trTexts);
        // In every list the first and ninth strings are identical, so "dz.w.dondur" and
        // "cb.dondur" resolve to the same label in each language.
        List enTexts = B3.q.U(new String[]{"Rotate screen", "Landscape", "Portrait", "Screen is landscape.",
                "Screen is portrait.", "Rotation sent. Check that the screen turned.",
                "Screen could not be rotated ({kod}).", "This car's screen does not rotate.", "Rotate screen",
                "Recent apps", "Recent apps could not be opened: the Yolda\u015f helper must be connected."});
        pairs[1] = new kotlin.Pair("en", enTexts);
        // The seventh entry of every list, keyed as "ed.olmadi", carries the literal token {kod};
        // this class performs no substitution, so the token reaches callers unchanged and must be
        // filled in wherever the text is used.
        List deTexts = B3.q.U(new String[]{"Bildschirm drehen", "Quer", "Hoch", "Bildschirm ist quer.",
                "Bildschirm ist hoch.", "Drehung gesendet. Pr\u00fcfe, ob sich der Bildschirm gedreht hat.",
                "Bildschirm konnte nicht gedreht werden ({kod}).", "Der Bildschirm dieses Autos dreht sich nicht.",
                "Bildschirm drehen", "Letzte Apps",
                "Letzte Apps konnten nicht ge\u00f6ffnet werden: Der Yolda\u015f-Helfer muss verbunden sein."});
        pairs[2] = new kotlin.Pair("de", deTexts);
        List ptTexts = B3.q.U(new String[]{"Girar ecr\u00e3", "Horizontal", "Vertical", "Ecr\u00e3 na horizontal.",
                "Ecr\u00e3 na vertical.", "Rota\u00e7\u00e3o enviada. Verifica se o ecr\u00e3 girou.",
                "N\u00e3o foi poss\u00edvel girar o ecr\u00e3 ({kod}).", "O ecr\u00e3 deste carro n\u00e3o gira.",
                "Girar ecr\u00e3", "Apps recentes",
                "N\u00e3o foi poss\u00edvel abrir as apps recentes: o assistente Yolda\u015f tem de estar ligado."});
        pairs[3] = new kotlin.Pair("pt", ptTexts);
        List plTexts = B3.q.U(new String[]{"Obr\u00f3\u0107 ekran", "Poziomo", "Pionowo", "Ekran poziomo.",
                "Ekran pionowo.", "Wys\u0142ano obr\u00f3t. Sprawd\u017a, czy ekran si\u0119 obr\u00f3ci\u0142.",
                "Nie uda\u0142o si\u0119 obr\u00f3ci\u0107 ekranu ({kod}).", "Ekran tego auta si\u0119 nie obraca.",
                "Obr\u00f3\u0107 ekran", "Ostatnie aplikacje",
                "Nie uda\u0142o si\u0119 otworzy\u0107 ostatnich aplikacji: pomocnik Yolda\u015f musi by\u0107 po\u0142\u0105czony."});
        pairs[4] = new kotlin.Pair("pl", plTexts);
        List arTexts = B3.q.U(new String[]{"\u062a\u062f\u0648\u064a\u0631 \u0627\u0644\u0634\u0627\u0634\u0629",
                "\u0623\u0641\u0642\u064a", "\u0639\u0645\u0648\u062f\u064a",
                "\u0627\u0644\u0634\u0627\u0634\u0629 \u0623\u0641\u0642\u064a\u0629.",
                "\u0627\u0644\u0634\u0627\u0634\u0629 \u0639\u0645\u0648\u062f\u064a\u0629.",
                "\u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u062a\u062f\u0648\u064a\u0631. \u062a\u062d\u0642\u0651\u0642 \u0645\u0646 \u062f\u0648\u0631\u0627\u0646 \u0627\u0644\u0634\u0627\u0634\u0629.",
                "\u062a\u0639\u0630\u0651\u0631 \u062a\u062f\u0648\u064a\u0631 \u0627\u0644\u0634\u0627\u0634\u0629 ({kod}).",
                "\u0634\u0627\u0634\u0629 \u0647\u0630\u0647 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0644\u0627 \u062a\u062f\u0648\u0631.",
                "\u062a\u062f\u0648\u064a\u0631 \u0627\u0644\u0634\u0627\u0634\u0629",
                "\u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0623\u062e\u064a\u0631\u0629",
                "\u062a\u0639\u0630\u0651\u0631 \u0641\u062a\u062d \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0623\u062e\u064a\u0631\u0629: \u064a\u062c\u0628 \u0623\u0646 \u064a\u0643\u0648\u0646 \u0645\u0633\u0627\u0639\u062f Yolda\u015f \u0645\u062a\u0635\u0644\u064b\u0627."});
        pairs[5] = new kotlin.Pair("ar", arTexts);
        List koTexts = B3.q.U(new String[]{"\ud654\uba74 \ud68c\uc804", "\uac00\ub85c", "\uc138\ub85c",
                "\ud654\uba74\uc774 \uac00\ub85c\uc608\uc694.", "\ud654\uba74\uc774 \uc138\ub85c\uc608\uc694.",
                "\ud68c\uc804\uc744 \ubcf4\ub0c8\uc5b4\uc694. \ud654\uba74\uc774 \ub3cc\uc558\ub294\uc9c0 \ud655\uc778\ud558\uc138\uc694.",
                "\ud654\uba74\uc744 \ud68c\uc804\ud558\uc9c0 \ubabb\ud588\uc5b4\uc694 ({kod}).",
                "\uc774 \ucc28\ub7c9\uc758 \ud654\uba74\uc740 \ud68c\uc804\ud558\uc9c0 \uc54a\uc544\uc694.",
                "\ud654\uba74 \ud68c\uc804", "\ucd5c\uadfc \uc571",
                "\ucd5c\uadfc \uc571\uc744 \uc5f4\uc9c0 \ubabb\ud588\uc5b4\uc694: Yolda\u015f \ub3c4\uc6b0\ubbf8\uac00 \uc5f0\uacb0\ub418\uc5b4 \uc788\uc5b4\uc57c \ud574\uc694."});
        pairs[6] = new kotlin.Pair("ko", koTexts);
        List nlTexts = B3.q.U(new String[]{"Scherm draaien", "Liggend", "Staand", "Scherm staat liggend.",
                "Scherm staat staand.", "Draaiing verstuurd. Controleer of het scherm draaide.",
                "Scherm kon niet worden gedraaid ({kod}).", "Het scherm van deze auto draait niet.", "Scherm draaien",
                "Recente apps", "Recente apps konden niet worden geopend: de Yolda\u015f-helper moet verbonden zijn."});
        pairs[7] = new kotlin.Pair("nl", nlTexts);
        List esTexts = B3.q.U(new String[]{"Girar pantalla", "Horizontal", "Vertical", "Pantalla en horizontal.",
                "Pantalla en vertical.", "Giro enviado. Comprueba que la pantalla ha girado.",
                "No se pudo girar la pantalla ({kod}).", "La pantalla de este coche no gira.", "Girar pantalla",
                "Apps recientes",
                "No se pudieron abrir las apps recientes: el asistente de Yolda\u015f debe estar conectado."});
        pairs[8] = new kotlin.Pair("es", esTexts);
        List frTexts = B3.q.U(new String[]{"Faire pivoter l\u2019\u00e9cran", "Paysage", "Portrait",
                "\u00c9cran en paysage.", "\u00c9cran en portrait.",
                "Rotation envoy\u00e9e. V\u00e9rifiez que l\u2019\u00e9cran a pivot\u00e9.",
                "Impossible de faire pivoter l\u2019\u00e9cran ({kod}).",
                "L\u2019\u00e9cran de cette voiture ne pivote pas.", "Faire pivoter l\u2019\u00e9cran",
                "Apps r\u00e9centes",
                "Impossible d\u2019ouvrir les apps r\u00e9centes : l\u2019assistant Yolda\u015f doit \u00eatre connect\u00e9."});
        pairs[9] = new kotlin.Pair("fr", frTexts);
        List ruTexts = B3.q.U(new String[]{"\u041f\u043e\u0432\u0435\u0440\u043d\u0443\u0442\u044c \u044d\u043a\u0440\u0430\u043d",
                "\u0413\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u043e",
                "\u0412\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u043e",
                "\u042d\u043a\u0440\u0430\u043d \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u044b\u0439.",
                "\u042d\u043a\u0440\u0430\u043d \u0432\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u044b\u0439.",
                "\u041f\u043e\u0432\u043e\u0440\u043e\u0442 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435, \u0447\u0442\u043e \u044d\u043a\u0440\u0430\u043d \u043f\u043e\u0432\u0435\u0440\u043d\u0443\u043b\u0441\u044f.",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u0432\u0435\u0440\u043d\u0443\u0442\u044c \u044d\u043a\u0440\u0430\u043d ({kod}).",
                "\u042d\u043a\u0440\u0430\u043d \u044d\u0442\u043e\u0433\u043e \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u043d\u0435 \u043f\u043e\u0432\u043e\u0440\u0430\u0447\u0438\u0432\u0430\u0435\u0442\u0441\u044f.",
                "\u041f\u043e\u0432\u0435\u0440\u043d\u0443\u0442\u044c \u044d\u043a\u0440\u0430\u043d",
                "\u041d\u0435\u0434\u0430\u0432\u043d\u0438\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u043d\u0435\u0434\u0430\u0432\u043d\u0438\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f: \u0434\u043e\u043b\u0436\u0435\u043d \u0431\u044b\u0442\u044c \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d \u043f\u043e\u043c\u043e\u0449\u043d\u0438\u043a Yolda\u015f."});
        pairs[10] = new kotlin.Pair("ru", ruTexts);
        List thTexts = B3.q.U(new String[]{"\u0e2b\u0e21\u0e38\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d",
                "\u0e41\u0e19\u0e27\u0e19\u0e2d\u0e19", "\u0e41\u0e19\u0e27\u0e15\u0e31\u0e49\u0e07",
                "\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e41\u0e19\u0e27\u0e19\u0e2d\u0e19",
                "\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e41\u0e19\u0e27\u0e15\u0e31\u0e49\u0e07",
                "\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e2b\u0e21\u0e38\u0e19\u0e41\u0e25\u0e49\u0e27 \u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e27\u0e48\u0e32\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2b\u0e21\u0e38\u0e19\u0e41\u0e25\u0e49\u0e27",
                "\u0e2b\u0e21\u0e38\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 ({kod})",
                "\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e04\u0e31\u0e19\u0e19\u0e35\u0e49\u0e2b\u0e21\u0e38\u0e19\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49",
                "\u0e2b\u0e21\u0e38\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d",
                "\u0e41\u0e2d\u0e1b\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14",
                "\u0e40\u0e1b\u0e34\u0e14\u0e41\u0e2d\u0e1b\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49: \u0e15\u0e49\u0e2d\u0e07\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e15\u0e31\u0e27\u0e0a\u0e48\u0e27\u0e22 Yolda\u015f"});
        pairs[11] = new kotlin.Pair("th", thTexts);
        List zhTexts = B3.q.U(new String[]{"\u65cb\u8f6c\u5c4f\u5e55", "\u6a2a\u5c4f", "\u7ad6\u5c4f",
                "\u5c4f\u5e55\u4e3a\u6a2a\u5c4f\u3002", "\u5c4f\u5e55\u4e3a\u7ad6\u5c4f\u3002",
                "\u5df2\u53d1\u9001\u65cb\u8f6c\u6307\u4ee4\u3002\u8bf7\u786e\u8ba4\u5c4f\u5e55\u5df2\u65cb\u8f6c\u3002",
                "\u5c4f\u5e55\u65e0\u6cd5\u65cb\u8f6c\uff08{kod}\uff09\u3002",
                "\u6b64\u8f66\u7684\u5c4f\u5e55\u4e0d\u652f\u6301\u65cb\u8f6c\u3002", "\u65cb\u8f6c\u5c4f\u5e55",
                "\u6700\u8fd1\u5e94\u7528",
                "\u65e0\u6cd5\u6253\u5f00\u6700\u8fd1\u5e94\u7528\uff1a\u9700\u8981\u8fde\u63a5 Yolda\u015f \u52a9\u624b\u3002"});
        // Last of the thirteen pairs. Adding a language means enlarging the array created above
        // and filling the new index; storing past its end would throw
        // ArrayIndexOutOfBoundsException during class initialization.
        pairs[12] = new kotlin.Pair("zh", zhTexts);
        // B3.D_2.N combines the pairs into a map from language code to text list. The loop below
        // walks that map's entries, so the insertion order of TRANSLATIONS follows this map's
        // iteration order.
        Map byLanguage = B3.D_2.N(pairs);
        // The initial capacity of the result map is derived by B3.D_2.L from the number of
        // languages.
        LinkedHashMap result = new LinkedHashMap<>(B3.D_2.L(byLanguage.size()));
        // Her dilin listesi KEYS ile aynı uzunlukta olmalı; anahtarlarla eşlenip haritaya çevrilir.
        for (Map.Entry entry : (Set<Map.Entry>) byLanguage.entrySet()) {
            Object language = entry.getKey();
            // Unchecked cast from the raw entry value; every value placed in the pairs above is a
            // List, so it holds for the shown data.
            List texts = (List) entry.getValue();
            // The length is checked per language before any zipping, so a list of 10 strings
            // against the 11 keys stops here, before B3.p_2.k1 ever sees it.
            int size = texts.size();
            List keys = KEYS;
            if (size != keys.size()) {
                // Thrown inside a static initializer, this surfaces as ExceptionInInitializerError
                // on first use of the class, and later accesses get NoClassDefFoundError. The
                // message does not name the offending language, so the failing list has to be
                // found by counting entries.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Pairs KEYS and the texts by position through B3.p_2.k1, converts the outcome with
            // B3.D_2.U, and stores it under the language code. Because the codes come from a map's
            // entry set, each code is put once.
            result.put(language, B3.D_2.U(B3.p_2.k1(keys, texts)));
        }
        // Assigned only after all thirteen languages have passed the length check, so a partly
        // built table is never published through this field.
        TRANSLATIONS = result;
    }

    /**
     * Returns the very map held in TRANSLATIONS on each call, not a copy, so every caller sees the
     * same instance built when the class loaded.
     */
    @Override
    public final Map getTranslations() {
        return TRANSLATIONS;
    }
}
