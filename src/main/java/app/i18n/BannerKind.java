/*
 * Builds, once at class load, a fixed table of 31 text keys in 13 languages and exposes it as a
 * lookup by language. The static initializer first pairs each key with a list of texts and
 * collects those pairs into a key-to-list map. It then walks the language codes by position and,
 * for each code, copies the text at that position out of every list into a new key-to-text map.
 * The finished table is reached through the single instance's getTranslations method or through
 * the public static field. A list whose length differs from the language count stops class
 * initialization with an exception.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;
import kotlin.Pair;
import app.util.CollectionUtils;
import app.util.ListUtils;
import app.util.MapBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Final class whose data lives entirely in static fields filled by the static block below, so
 * nothing in it changes after loading and the implicit constructor does no work of its own.
 */
public final class BannerKind implements TranslationSource {
    /**
     * The one instance handed to code that needs a TranslationSource; because the tables are
     * static, it carries no state of its own.
     */
    public static final BannerKind INSTANCE;
    /**
     * Same map object as byKey in the static block: each key maps to its 13 texts in language
     * order. Its declared type is Object, so a reader has to cast it to Map<String, List<String>>
     * before using it.
     */
    public static final Object stringsByKey;
    /**
     * Outer key is a language code such as "tr" or "en", and the inner map goes from text key to
     * that language's text; for example translations["en"]["yo.kapat"] is "Close". It is the last
     * field the static block assigns.
     */
    public static final Map<String, Map<String, String>> translations;

    /**
     * Satisfies TranslationSource by returning the static table, so every call on INSTANCE yields
     * the same map object; nothing is rebuilt per call.
     */
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        return translations;
    }

    static {
        // Created inside the static block and published as INSTANCE before any list is built; each
        // static final field is assigned exactly once in this block.
        BannerKind bannerKind = new BannerKind();
        INSTANCE = bannerKind;
        // Holds one pair per text key. Its length of 31 equals the highest index written (30) plus
        // one, so adding a key means growing this array and filling the new slot; otherwise an
        // unwritten slot stays null when the array is passed on.
        Pair[] entryArr = new Pair[31];
        // Each list gives one key's texts in the fixed language order: position 0 belongs to "tr",
        // 1 to "en", and so on up to 12 for "zh". The size check in the loop below requires
        // exactly 13 entries.
        List list1 = ListUtils.listOf("Yolculuk tamamland\u0131", "Trip complete", "Fahrt beendet", "Viagem conclu\u00edda", "Podr\u00f3\u017c zako\u0144czona", "\u0627\u0643\u062a\u0645\u0644\u062a \u0627\u0644\u0631\u062d\u0644\u0629", "\uc8fc\ud589 \uc644\ub8cc", "Rit voltooid", "Viaje completado", "Trajet termin\u00e9", "\u041f\u043e\u0435\u0437\u0434\u043a\u0430 \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u0430", "\u0e17\u0e23\u0e34\u0e1b\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2a\u0e34\u0e49\u0e19", "\u884c\u7a0b\u7ed3\u675f");
        // Slots 0 to 12 are filled right after each list is built; the later keys are held in
        // locals and placed together further down.
        entryArr[0] = new Pair("yo.baslik", list1);
        List list2 = ListUtils.listOf("T\u00fcm yolculuklar", "All trips", "Alle Fahrten", "Todas as viagens", "Wszystkie podr\u00f3\u017ce", "\u0643\u0644 \u0627\u0644\u0631\u062d\u0644\u0627\u062a", "\uc804\uccb4 \uc8fc\ud589", "Alle ritten", "Todos los viajes", "Tous les trajets", "\u0412\u0441\u0435 \u043f\u043e\u0435\u0437\u0434\u043a\u0438", "\u0e17\u0e23\u0e34\u0e1b\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14", "\u5168\u90e8\u884c\u7a0b");
        entryArr[1] = new Pair("yo.tumu", list2);
        List list3 = ListUtils.listOf("Kapat", "Close", "Schlie\u00dfen", "Fechar", "Zamknij", "\u0625\u063a\u0644\u0627\u0642", "\ub2eb\uae30", "Sluiten", "Cerrar", "Fermer", "\u0417\u0430\u043a\u0440\u044b\u0442\u044c", "\u0e1b\u0e34\u0e14", "\u5173\u95ed");
        entryArr[2] = new Pair("yo.kapat", list3);
        List list4 = ListUtils.listOf("S\u00fcre", "Duration", "Dauer", "Dura\u00e7\u00e3o", "Czas", "\u0627\u0644\u0645\u062f\u0629", "\uc2dc\uac04", "Duur", "Duraci\u00f3n", "Dur\u00e9e", "\u0412\u0440\u0435\u043c\u044f", "\u0e23\u0e30\u0e22\u0e30\u0e40\u0e27\u0e25\u0e32", "\u65f6\u957f");
        entryArr[3] = new Pair("yo.sure", list4);
        // Two languages may share the same text, as "pt" and "pl" both use "Bateria" here.
        // Repeated values inside one list cause no trouble, because lookup goes by position, not
        // by value.
        List list5 = ListUtils.listOf("Batarya", "Battery", "Akku", "Bateria", "Bateria", "\u0627\u0644\u0628\u0637\u0627\u0631\u064a\u0629", "\ubc30\ud130\ub9ac", "Accu", "Bater\u00eda", "Batterie", "\u0411\u0430\u0442\u0430\u0440\u0435\u044f", "\u0e41\u0e1a\u0e15\u0e40\u0e15\u0e2d\u0e23\u0e35\u0e48", "\u7535\u6c60");
        entryArr[4] = new Pair("yo.batarya", list5);
        List list6 = ListUtils.listOf("T\u00fcketim", "Consumption", "Verbrauch", "Consumo", "Zu\u017cycie", "\u0627\u0644\u0627\u0633\u062a\u0647\u0644\u0627\u0643", "\uc18c\ube44", "Verbruik", "Consumo", "Consommation", "\u0420\u0430\u0441\u0445\u043e\u0434", "\u0e2d\u0e31\u0e15\u0e23\u0e32\u0e2a\u0e34\u0e49\u0e19\u0e40\u0e1b\u0e25\u0e37\u0e2d\u0e07", "\u80fd\u8017");
        entryArr[5] = new Pair("yo.tuketim", list6);
        List list7 = ListUtils.listOf("Benzin", "Fuel", "Kraftstoff", "Combust\u00edvel", "Paliwo", "\u0627\u0644\u0648\u0642\u0648\u062f", "\uc5f0\ub8cc", "Brandstof", "Combustible", "Carburant", "\u0422\u043e\u043f\u043b\u0438\u0432\u043e", "\u0e19\u0e49\u0e33\u0e21\u0e31\u0e19", "\u71c3\u6cb9");
        entryArr[6] = new Pair("yo.benzin", list7);
        List list8 = ListUtils.listOf("Ortalama h\u0131z", "Average speed", "\u00d8 Geschwindigkeit", "Velocidade m\u00e9dia", "\u015arednia pr\u0119dko\u015b\u0107", "\u0645\u062a\u0648\u0633\u0637 \u0627\u0644\u0633\u0631\u0639\u0629", "\ud3c9\uade0 \uc18d\ub3c4", "Gem. snelheid", "Velocidad media", "Vitesse moyenne", "\u0421\u0440\u0435\u0434\u043d\u044f\u044f \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c", "\u0e04\u0e27\u0e32\u0e21\u0e40\u0e23\u0e47\u0e27\u0e40\u0e09\u0e25\u0e35\u0e48\u0e22", "\u5e73\u5747\u8f66\u901f");
        entryArr[7] = new Pair("yo.ortalama", list8);
        List list9 = ListUtils.listOf("En y\u00fcksek h\u0131z", "Top speed", "H\u00f6chstgeschwindigkeit", "Velocidade m\u00e1xima", "Pr\u0119dko\u015b\u0107 maks.", "\u0623\u0639\u0644\u0649 \u0633\u0631\u0639\u0629", "\ucd5c\uace0 \uc18d\ub3c4", "Topsnelheid", "Velocidad m\u00e1xima", "Vitesse maximale", "\u041c\u0430\u043a\u0441\u0438\u043c\u0430\u043b\u044c\u043d\u0430\u044f \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c", "\u0e04\u0e27\u0e32\u0e21\u0e40\u0e23\u0e47\u0e27\u0e2a\u0e39\u0e07\u0e2a\u0e38\u0e14", "\u6700\u9ad8\u8f66\u901f");
        entryArr[8] = new Pair("yo.enYuksek", list9);
        List list10 = ListUtils.listOf("En y\u00fcksek g\u00fc\u00e7", "Peak power", "Spitzenleistung", "Pot\u00eancia m\u00e1xima", "Moc szczytowa", "\u0623\u0639\u0644\u0649 \u0642\u062f\u0631\u0629", "\ucd5c\ub300 \ucd9c\ub825", "Piekvermogen", "Potencia m\u00e1xima", "Puissance maximale", "\u041f\u0438\u043a\u043e\u0432\u0430\u044f \u043c\u043e\u0449\u043d\u043e\u0441\u0442\u044c", "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e2a\u0e39\u0e07\u0e2a\u0e38\u0e14", "\u5cf0\u503c\u529f\u7387");
        entryArr[9] = new Pair("yo.guc", list10);
        List list11 = ListUtils.listOf("S\u00fcr\u00fc\u015f puan\u0131", "Driving score", "Fahrwertung", "Pontua\u00e7\u00e3o", "Ocena jazdy", "\u062a\u0642\u064a\u064a\u0645 \u0627\u0644\u0642\u064a\u0627\u062f\u0629", "\uc8fc\ud589 \uc810\uc218", "Rijscore", "Puntuaci\u00f3n de conducci\u00f3n", "Score de conduite", "\u041e\u0446\u0435\u043d\u043a\u0430 \u0432\u043e\u0436\u0434\u0435\u043d\u0438\u044f", "\u0e04\u0e30\u0e41\u0e19\u0e19\u0e01\u0e32\u0e23\u0e02\u0e31\u0e1a\u0e02\u0e35\u0e48", "\u9a7e\u9a76\u8bc4\u5206");
        entryArr[10] = new Pair("yo.puan", list11);
        List list12 = ListUtils.listOf("Geri kazan\u0131lan", "Recovered", "R\u00fcckgewonnen", "Recuperado", "Odzyskano", "\u0627\u0644\u0645\u0633\u062a\u0631\u062c\u064e\u0639", "\ud68c\uc0dd", "Teruggewonnen", "Recuperado", "R\u00e9cup\u00e9r\u00e9", "\u0420\u0435\u043a\u0443\u043f\u0435\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u043e", "\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e17\u0e35\u0e48\u0e44\u0e14\u0e49\u0e04\u0e37\u0e19", "\u56de\u6536\u80fd\u91cf");
        entryArr[11] = new Pair("yo.rejen", list12);
        List list13 = ListUtils.listOf("Sert h\u0131zlanma", "Hard acceleration", "Starke Beschleunigung", "Acelera\u00e7\u00e3o brusca", "Ostre przyspieszenie", "\u062a\u0633\u0627\u0631\u0639 \u062d\u0627\u062f", "\uae09\uac00\uc18d", "Hard optrekken", "Aceleraci\u00f3n brusca", "Acc\u00e9l\u00e9ration brusque", "\u0420\u0435\u0437\u043a\u0438\u0439 \u0440\u0430\u0437\u0433\u043e\u043d", "\u0e40\u0e23\u0e48\u0e07\u0e41\u0e23\u0e07", "\u6025\u52a0\u901f");
        entryArr[12] = new Pair("yo.sertHizlanma", list13);
        List list14 = ListUtils.listOf("Park edince", "After parking", "Nach dem Parken", "Ao estacionar", "Po zaparkowaniu", "\u0628\u0639\u062f \u0627\u0644\u0631\u0643\u0646", "\uc8fc\ucc28 \ud6c4", "Na het parkeren", "Al aparcar", "Apr\u00e8s le stationnement", "\u041f\u043e\u0441\u043b\u0435 \u043f\u0430\u0440\u043a\u043e\u0432\u043a\u0438", "\u0e2b\u0e25\u0e31\u0e07\u0e08\u0e2d\u0e14", "\u9a7b\u8f66\u540e");
        // From here on each pair waits in a local (entry, entry2 through entry18) and is stored
        // later. entry goes to slot 13 and entryN to slot 12 + N, so entry18 lands in slot 30.
        // Keeping that mapping is what leaves no slot empty.
        Pair entry = new Pair("yo.ayarBolum", list14);
        List list15 = ListUtils.listOf("Yolculuk \u00f6zeti", "Trip summary", "Fahrtzusammenfassung", "Resumo da viagem", "Podsumowanie podr\u00f3\u017cy", "\u0645\u0644\u062e\u0635 \u0627\u0644\u0631\u062d\u0644\u0629", "\uc8fc\ud589 \uc694\uc57d", "Ritoverzicht", "Resumen del viaje", "R\u00e9sum\u00e9 du trajet", "\u0418\u0442\u043e\u0433\u0438 \u043f\u043e\u0435\u0437\u0434\u043a\u0438", "\u0e2a\u0e23\u0e38\u0e1b\u0e17\u0e23\u0e34\u0e1b", "\u884c\u7a0b\u6458\u8981");
        Pair entry2 = new Pair("yo.ayar", list15);
        // A longer help text. The loop copies every text verbatim, so punctuation, the letter P
        // and sentence breaks reach the per-language maps unchanged.
        List list16 = ListUtils.listOf("P'ye al\u0131nca son s\u00fcr\u00fc\u015f\u00fcn \u00f6zeti ekranda a\u00e7\u0131l\u0131r. Kapal\u0131yken yolculuk yine kaydedilir.", "Shows a summary of your last drive when you shift to P. When off, trips are still saved.", "Beim Schalten auf P erscheint eine Zusammenfassung der letzten Fahrt. Ausgeschaltet werden Fahrten trotzdem gespeichert.", "Ao engrenar P, aparece o resumo da \u00faltima condu\u00e7\u00e3o. Desligado, as viagens continuam a ser guardadas.", "Po prze\u0142\u0105czeniu na P pojawia si\u0119 podsumowanie ostatniej jazdy. Po wy\u0142\u0105czeniu podr\u00f3\u017ce nadal s\u0105 zapisywane.", "\u0639\u0646\u062f \u0627\u0644\u062a\u062d\u0648\u064a\u0644 \u0625\u0644\u0649 P \u064a\u0638\u0647\u0631 \u0645\u0644\u062e\u0635 \u0622\u062e\u0631 \u0642\u064a\u0627\u062f\u0629. \u0639\u0646\u062f \u0627\u0644\u0625\u064a\u0642\u0627\u0641 \u062a\u064f\u062d\u0641\u0638 \u0627\u0644\u0631\u062d\u0644\u0627\u062a \u0643\u0645\u0627 \u0647\u064a.", "P\ub85c \ubc14\uafb8\uba74 \ub9c8\uc9c0\ub9c9 \uc8fc\ud589 \uc694\uc57d\uc774 \ud654\uba74\uc5d0 \ub098\ud0c0\ub0a9\ub2c8\ub2e4. \uaebc\ub3c4 \uc8fc\ud589 \uae30\ub85d\uc740 \uc800\uc7a5\ub429\ub2c8\ub2e4.", "Bij schakelen naar P verschijnt een overzicht van je laatste rit. Uitgeschakeld worden ritten nog steeds opgeslagen.", "Al poner P aparece el resumen del \u00faltimo trayecto. Si lo desactivas, los viajes se siguen guardando.", "En passant sur P, un r\u00e9sum\u00e9 du dernier trajet s\u2019affiche. D\u00e9sactiv\u00e9, les trajets restent enregistr\u00e9s.", "\u041f\u0440\u0438 \u043f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0438 \u043d\u0430 P \u043f\u043e\u044f\u0432\u043b\u044f\u044e\u0442\u0441\u044f \u0438\u0442\u043e\u0433\u0438 \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0435\u0439 \u043f\u043e\u0435\u0437\u0434\u043a\u0438. \u0415\u0441\u043b\u0438 \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c, \u043f\u043e\u0435\u0437\u0434\u043a\u0438 \u0432\u0441\u0451 \u0440\u0430\u0432\u043d\u043e \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u044e\u0442\u0441\u044f.", "\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e40\u0e02\u0e49\u0e32\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c P \u0e2a\u0e23\u0e38\u0e1b\u0e01\u0e32\u0e23\u0e02\u0e31\u0e1a\u0e04\u0e23\u0e31\u0e49\u0e07\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14\u0e08\u0e30\u0e40\u0e1b\u0e34\u0e14\u0e1a\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e1b\u0e34\u0e14\u0e44\u0e27\u0e49 \u0e17\u0e23\u0e34\u0e1b\u0e08\u0e30\u0e22\u0e31\u0e07\u0e04\u0e07\u0e16\u0e39\u0e01\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01", "\u6302\u5165 P \u6321\u65f6\u5c4f\u5e55\u4e0a\u4f1a\u663e\u793a\u4e0a\u6b21\u9a7e\u9a76\u7684\u6458\u8981\u3002\u5173\u95ed\u540e\u884c\u7a0b\u4ecd\u4f1a\u88ab\u8bb0\u5f55\u3002");
        Pair entry3 = new Pair("yo.ayarAlt", list16);
        List list17 = ListUtils.listOf("Yolculuk ne zaman bitsin", "When a trip ends", "Wann eine Fahrt endet", "Quando a viagem termina", "Kiedy ko\u0144czy si\u0119 podr\u00f3\u017c", "\u0645\u062a\u0649 \u062a\u0646\u062a\u0647\u064a \u0627\u0644\u0631\u062d\u0644\u0629", "\uc8fc\ud589 \uc885\ub8cc \uc2dc\uc810", "Wanneer een rit eindigt", "Cu\u00e1ndo termina el viaje", "Fin du trajet", "\u041a\u043e\u0433\u0434\u0430 \u0437\u0430\u043a\u0430\u043d\u0447\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043f\u043e\u0435\u0437\u0434\u043a\u0430", "\u0e17\u0e23\u0e34\u0e1b\u0e2a\u0e34\u0e49\u0e19\u0e2a\u0e38\u0e14\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e43\u0e14", "\u884c\u7a0b\u4f55\u65f6\u7ed3\u675f");
        Pair entry4 = new Pair("yo.bitis", list17);
        List list18 = ListUtils.listOf("Yolculuk saya\u00e7lar\u0131, t\u00fcketim ve \u00f6zet buna g\u00f6re b\u00f6l\u00fcn\u00fcr.", "Trip counters, consumption and the summary are split by this.", "Danach werden Fahrtz\u00e4hler, Verbrauch und Zusammenfassung aufgeteilt.", "Os contadores, o consumo e o resumo da viagem s\u00e3o divididos assim.", "Wed\u0142ug tego dzielone s\u0105 liczniki, zu\u017cycie i podsumowanie podr\u00f3\u017cy.", "\u062a\u064f\u0642\u0633\u064e\u0651\u0645 \u0639\u062f\u0627\u062f\u0627\u062a \u0627\u0644\u0631\u062d\u0644\u0629 \u0648\u0627\u0644\u0627\u0633\u062a\u0647\u0644\u0627\u0643 \u0648\u0627\u0644\u0645\u0644\u062e\u0635 \u0648\u0641\u0642\u064b\u0627 \u0644\u0647\u0630\u0627.", "\uc8fc\ud589 \uae30\ub85d, \uc18c\ube44\ub7c9, \uc694\uc57d\uc774 \uc774 \uae30\uc900\uc73c\ub85c \ub098\ub269\ub2c8\ub2e4.", "Ritteller, verbruik en overzicht worden hierop gesplitst.", "Los contadores, el consumo y el resumen del viaje se dividen seg\u00fan esto.", "Les compteurs, la consommation et le r\u00e9sum\u00e9 du trajet sont d\u00e9coup\u00e9s ainsi.", "\u041f\u043e \u044d\u0442\u043e\u043c\u0443 \u043f\u0440\u0430\u0432\u0438\u043b\u0443 \u0434\u0435\u043b\u044f\u0442\u0441\u044f \u0441\u0447\u0451\u0442\u0447\u0438\u043a\u0438, \u0440\u0430\u0441\u0445\u043e\u0434 \u0438 \u0438\u0442\u043e\u0433\u0438 \u043f\u043e\u0435\u0437\u0434\u043a\u0438.", "\u0e15\u0e31\u0e27\u0e19\u0e31\u0e1a \u0e2d\u0e31\u0e15\u0e23\u0e32\u0e2a\u0e34\u0e49\u0e19\u0e40\u0e1b\u0e25\u0e37\u0e2d\u0e07 \u0e41\u0e25\u0e30\u0e2a\u0e23\u0e38\u0e1b\u0e17\u0e23\u0e34\u0e1b\u0e08\u0e30\u0e41\u0e1a\u0e48\u0e07\u0e15\u0e32\u0e21\u0e19\u0e35\u0e49", "\u884c\u7a0b\u8ba1\u6570\u3001\u80fd\u8017\u548c\u6458\u8981\u6309\u6b64\u5212\u5206\u3002");
        Pair entry5 = new Pair("yo.bitisAlt", list18);
        List list19 = ListUtils.listOf("P'ye al\u0131nca", "When shifting to P", "Beim Schalten auf P", "Ao engrenar P", "Po prze\u0142\u0105czeniu na P", "\u0639\u0646\u062f \u0627\u0644\u062a\u062d\u0648\u064a\u0644 \u0625\u0644\u0649 P", "P\ub85c \ubc14\uafc0 \ub54c", "Bij schakelen naar P", "Al poner P", "En passant sur P", "\u041f\u0440\u0438 \u043f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0438 \u043d\u0430 P", "\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e40\u0e02\u0e49\u0e32\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c P", "\u6302\u5165 P \u6321\u65f6");
        // Keys may contain several dots: "yo.bitis", "yo.bitis.p" and "yo.bitis.p.alt" are three
        // separate flat keys. The maps built below are one level deep, with no nesting between
        // such keys.
        Pair entry6 = new Pair("yo.bitis.p", list19);
        List list20 = ListUtils.listOf("P'de 10 sn durunca yolculuk biter; yeniden yola \u00e7\u0131k\u0131nca yenisi ba\u015flar.", "The trip ends after 10 s in P; driving off again starts a new one.", "Nach 10 s in P endet die Fahrt; beim Weiterfahren beginnt eine neue.", "A viagem termina ap\u00f3s 10 s em P; ao voltar a andar come\u00e7a outra.", "Podr\u00f3\u017c ko\u0144czy si\u0119 po 10 s na P; ruszenie zaczyna now\u0105.", "\u062a\u0646\u062a\u0647\u064a \u0627\u0644\u0631\u062d\u0644\u0629 \u0628\u0639\u062f 10 \u062b\u0648\u0627\u0646\u064d \u0641\u064a P\u060c \u0648\u062a\u0628\u062f\u0623 \u0631\u062d\u0644\u0629 \u062c\u062f\u064a\u062f\u0629 \u0639\u0646\u062f \u0627\u0644\u0627\u0646\u0637\u0644\u0627\u0642 \u0645\u062c\u062f\u062f\u064b\u0627.", "P\uc5d0\uc11c 10\ucd08\uac00 \uc9c0\ub098\uba74 \uc8fc\ud589\uc774 \ub05d\ub098\uace0, \ub2e4\uc2dc \ucd9c\ubc1c\ud558\uba74 \uc0c8 \uc8fc\ud589\uc774 \uc2dc\uc791\ub429\ub2c8\ub2e4.", "De rit eindigt na 10 s in P; wegrijden start een nieuwe.", "El viaje termina tras 10 s en P; al volver a arrancar empieza otro.", "Le trajet se termine apr\u00e8s 10 s sur P ; en repartant, un nouveau commence.", "\u041f\u043e\u0435\u0437\u0434\u043a\u0430 \u0437\u0430\u043a\u0430\u043d\u0447\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0447\u0435\u0440\u0435\u0437 10 \u0441 \u043d\u0430 P; \u043f\u0440\u0438 \u043d\u0430\u0447\u0430\u043b\u0435 \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u044f \u043d\u0430\u0447\u0438\u043d\u0430\u0435\u0442\u0441\u044f \u043d\u043e\u0432\u0430\u044f.", "\u0e17\u0e23\u0e34\u0e1b\u0e08\u0e1a\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e17\u0e35\u0e48 P 10 \u0e27\u0e34\u0e19\u0e32\u0e17\u0e35 \u0e2d\u0e2d\u0e01\u0e23\u0e16\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07\u0e08\u0e30\u0e40\u0e23\u0e34\u0e48\u0e21\u0e17\u0e23\u0e34\u0e1b\u0e43\u0e2b\u0e21\u0e48", "\u5728 P \u6321\u505c\u7559 10 \u79d2\u540e\u884c\u7a0b\u7ed3\u675f\uff0c\u518d\u6b21\u51fa\u53d1\u5c06\u5f00\u59cb\u65b0\u884c\u7a0b\u3002");
        Pair entry7 = new Pair("yo.bitis.p.alt", list20);
        List list21 = ListUtils.listOf("Ara\u00e7 kapan\u0131nca", "When the car is switched off", "Beim Ausschalten des Autos", "Ao desligar o carro", "Po wy\u0142\u0105czeniu auta", "\u0639\u0646\u062f \u0625\u0637\u0641\u0627\u0621 \u0627\u0644\u0633\u064a\u0627\u0631\u0629", "\ucc28\ub7c9 \uc804\uc6d0\uc744 \ub04c \ub54c", "Bij uitschakelen van de auto", "Al apagar el coche", "\u00c0 l\u2019arr\u00eat de la voiture", "\u041f\u0440\u0438 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0438 \u043c\u0430\u0448\u0438\u043d\u044b", "\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e14\u0e31\u0e1a\u0e23\u0e16", "\u8f66\u8f86\u7184\u706b\u65f6");
        Pair entry8 = new Pair("yo.bitis.kapanis", list21);
        List list22 = ListUtils.listOf("P'de beklemek yolculu\u011fu bitirmez; arac\u0131 kapat\u0131nca biter. Mola hat\u0131rlatmas\u0131 P'de durunca yine s\u0131f\u0131rlan\u0131r.", "Waiting in P does not end the trip; switching the car off does. The break reminder still resets when you stop in P.", "Warten in P beendet die Fahrt nicht; erst das Ausschalten. Die Pausenerinnerung wird beim Halten in P trotzdem zur\u00fcckgesetzt.", "Esperar em P n\u00e3o termina a viagem; desligar o carro termina. O lembrete de pausa continua a reiniciar ao parar em P.", "Post\u00f3j na P nie ko\u0144czy podr\u00f3\u017cy; ko\u0144czy j\u0105 wy\u0142\u0105czenie auta. Przypomnienie o przerwie nadal zeruje si\u0119 na P.", "\u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0631 \u0641\u064a P \u0644\u0627 \u064a\u064f\u0646\u0647\u064a \u0627\u0644\u0631\u062d\u0644\u0629\u060c \u0628\u0644 \u0625\u0637\u0641\u0627\u0621 \u0627\u0644\u0633\u064a\u0627\u0631\u0629. \u064a\u064f\u0639\u0627\u062f \u0636\u0628\u0637 \u062a\u0630\u0643\u064a\u0631 \u0627\u0644\u0627\u0633\u062a\u0631\u0627\u062d\u0629 \u0639\u0646\u062f \u0627\u0644\u062a\u0648\u0642\u0641 \u0641\u064a P \u0643\u0627\u0644\u0645\u0639\u062a\u0627\u062f.", "P\uc5d0\uc11c \uae30\ub2e4\ub824\ub3c4 \uc8fc\ud589\uc740 \ub05d\ub098\uc9c0 \uc54a\uace0 \uc804\uc6d0\uc744 \ub044\uba74 \ub05d\ub0a9\ub2c8\ub2e4. \ud734\uc2dd \uc54c\ub9bc\uc740 P\uc5d0\uc11c \uba48\ucd94\uba74 \uadf8\ub300\ub85c \ucd08\uae30\ud654\ub429\ub2c8\ub2e4.", "Wachten in P be\u00ebindigt de rit niet; uitschakelen wel. De pauzeherinnering wordt bij stoppen in P nog steeds gereset.", "Esperar en P no termina el viaje; apagar el coche s\u00ed. El recordatorio de descanso se reinicia igualmente al parar en P.", "Attendre sur P ne termine pas le trajet ; l\u2019arr\u00eat de la voiture, si. Le rappel de pause se r\u00e9initialise toujours \u00e0 l\u2019arr\u00eat sur P.", "\u041e\u0436\u0438\u0434\u0430\u043d\u0438\u0435 \u043d\u0430 P \u043d\u0435 \u0437\u0430\u0432\u0435\u0440\u0448\u0430\u0435\u0442 \u043f\u043e\u0435\u0437\u0434\u043a\u0443, \u0430 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043c\u0430\u0448\u0438\u043d\u044b \u0437\u0430\u0432\u0435\u0440\u0448\u0430\u0435\u0442. \u041d\u0430\u043f\u043e\u043c\u0438\u043d\u0430\u043d\u0438\u0435 \u043e \u043f\u0435\u0440\u0435\u0440\u044b\u0432\u0435 \u043f\u043e-\u043f\u0440\u0435\u0436\u043d\u0435\u043c\u0443 \u0441\u0431\u0440\u0430\u0441\u044b\u0432\u0430\u0435\u0442\u0441\u044f \u043d\u0430 P.", "\u0e01\u0e32\u0e23\u0e23\u0e2d\u0e17\u0e35\u0e48 P \u0e44\u0e21\u0e48\u0e17\u0e33\u0e43\u0e2b\u0e49\u0e17\u0e23\u0e34\u0e1b\u0e08\u0e1a \u0e17\u0e23\u0e34\u0e1b\u0e08\u0e1a\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e14\u0e31\u0e1a\u0e23\u0e16 \u0e01\u0e32\u0e23\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e43\u0e2b\u0e49\u0e1e\u0e31\u0e01\u0e22\u0e31\u0e07\u0e23\u0e35\u0e40\u0e0b\u0e47\u0e15\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e2b\u0e22\u0e38\u0e14\u0e17\u0e35\u0e48 P", "\u5728 P \u6321\u7b49\u5f85\u4e0d\u4f1a\u7ed3\u675f\u884c\u7a0b\uff0c\u7184\u706b\u624d\u4f1a\u3002\u5728 P \u6321\u505c\u8f66\u65f6\u4f11\u606f\u63d0\u9192\u7167\u5e38\u91cd\u7f6e\u3002");
        Pair entry9 = new Pair("yo.bitis.kapanis.alt", list22);
        List list23 = ListUtils.listOf("Yolculuk s\u00fcr\u00fcyor", "Trip in progress", "Fahrt l\u00e4uft", "Viagem em curso", "Podr\u00f3\u017c trwa", "\u0627\u0644\u0631\u062d\u0644\u0629 \u0645\u0633\u062a\u0645\u0631\u0629", "\uc8fc\ud589 \uc911", "Rit loopt nog", "Viaje en curso", "Trajet en cours", "\u041f\u043e\u0435\u0437\u0434\u043a\u0430 \u043f\u0440\u043e\u0434\u043e\u043b\u0436\u0430\u0435\u0442\u0441\u044f", "\u0e17\u0e23\u0e34\u0e1b\u0e22\u0e31\u0e07\u0e14\u0e33\u0e40\u0e19\u0e34\u0e19\u0e2d\u0e22\u0e39\u0e48", "\u884c\u7a0b\u8fdb\u884c\u4e2d");
        Pair entry10 = new Pair("yo.araBaslik", list23);
        List list24 = ListUtils.listOf("\u00d6ncekiyle birle\u015ftir", "Merge with previous", "Mit vorheriger zusammenf\u00fchren", "Juntar com a anterior", "Po\u0142\u0105cz z poprzedni\u0105", "\u062f\u0645\u062c \u0645\u0639 \u0627\u0644\u0633\u0627\u0628\u0642\u0629", "\uc774\uc804 \uc8fc\ud589\uacfc \ud569\uce58\uae30", "Samenvoegen met vorige", "Unir con el anterior", "Fusionner avec le pr\u00e9c\u00e9dent", "\u041e\u0431\u044a\u0435\u0434\u0438\u043d\u0438\u0442\u044c \u0441 \u043f\u0440\u0435\u0434\u044b\u0434\u0443\u0449\u0435\u0439", "\u0e23\u0e27\u0e21\u0e01\u0e31\u0e1a\u0e17\u0e23\u0e34\u0e1b\u0e01\u0e48\u0e2d\u0e19\u0e2b\u0e19\u0e49\u0e32", "\u4e0e\u4e0a\u4e00\u6bb5\u5408\u5e76");
        Pair entry11 = new Pair("yo.b.oncekiyle", list24);
        List list25 = ListUtils.listOf("Ay\u0131r", "Split", "Trennen", "Separar", "Rozdziel", "\u0641\u0635\u0644", "\ubd84\ub9ac", "Splitsen", "Separar", "S\u00e9parer", "\u0420\u0430\u0437\u0434\u0435\u043b\u0438\u0442\u044c", "\u0e41\u0e22\u0e01", "\u62c6\u5206");
        Pair entry12 = new Pair("yo.b.ayir", list25);
        // The {n} token sits at a different place in different languages. It opens the "tr" and
        // "en" texts but ends the "pl" and "ru" ones. Whatever fills it in has to find the token
        // rather than assume a position, since the loop copies the text unchanged.
        List list26 = ListUtils.listOf("{n} yolculuk birle\u015fik", "{n} trips merged", "{n} Fahrten zusammengef\u00fchrt", "{n} viagens juntas", "Po\u0142\u0105czone podr\u00f3\u017ce: {n}", "\u0631\u062d\u0644\u0627\u062a \u0645\u062f\u0645\u062c\u0629: {n}", "{n}\uac1c \uc8fc\ud589 \ud569\uce68", "{n} ritten samengevoegd", "{n} viajes unidos", "{n} trajets fusionn\u00e9s", "\u041e\u0431\u044a\u0435\u0434\u0438\u043d\u0435\u043d\u043e \u043f\u043e\u0435\u0437\u0434\u043e\u043a: {n}", "\u0e23\u0e27\u0e21 {n} \u0e17\u0e23\u0e34\u0e1b", "\u5df2\u5408\u5e76 {n} \u6bb5\u884c\u7a0b");
        Pair entry13 = new Pair("yo.b.adet", list26);
        // Same token scheme as the key above; in the "ko" text the token sits in the middle,
        // between words.
        List list27 = ListUtils.listOf("{n} yolculuk", "{n} trips", "{n} Fahrten", "{n} viagens", "Podr\u00f3\u017ce: {n}", "\u0631\u062d\u0644\u0627\u062a: {n}", "\uc8fc\ud589 {n}\uac1c", "{n} ritten", "{n} viajes", "{n} trajets", "\u041f\u043e\u0435\u0437\u0434\u043e\u043a: {n}", "{n} \u0e17\u0e23\u0e34\u0e1b", "{n} \u6bb5\u884c\u7a0b");
        Pair entry14 = new Pair("yo.b.kisa", list27);
        List list28 = ListUtils.listOf("En \u00e7ok 7 g\u00fcn i\u00e7indeki yolculuklar birle\u015ftirilebilir.", "Only trips within 7 days can be merged.", "Nur Fahrten innerhalb von 7 Tagen lassen sich zusammenf\u00fchren.", "S\u00f3 \u00e9 poss\u00edvel juntar viagens dentro de 7 dias.", "Mo\u017cna \u0142\u0105czy\u0107 tylko podr\u00f3\u017ce z okresu 7 dni.", "\u064a\u0645\u0643\u0646 \u062f\u0645\u062c \u0627\u0644\u0631\u062d\u0644\u0627\u062a \u062e\u0644\u0627\u0644 7 \u0623\u064a\u0627\u0645 \u0641\u0642\u0637.", "7\uc77c \uc774\ub0b4\uc758 \uc8fc\ud589\ub9cc \ud569\uce60 \uc218 \uc788\uc2b5\ub2c8\ub2e4.", "Alleen ritten binnen 7 dagen kunnen worden samengevoegd.", "Solo se pueden unir viajes dentro de 7 d\u00edas.", "Seuls les trajets sur 7 jours peuvent \u00eatre fusionn\u00e9s.", "\u041e\u0431\u044a\u0435\u0434\u0438\u043d\u044f\u0442\u044c \u043c\u043e\u0436\u043d\u043e \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u043e\u0435\u0437\u0434\u043a\u0438 \u0432 \u043f\u0440\u0435\u0434\u0435\u043b\u0430\u0445 7 \u0434\u043d\u0435\u0439.", "\u0e23\u0e27\u0e21\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e17\u0e23\u0e34\u0e1b\u0e20\u0e32\u0e22\u0e43\u0e19 7 \u0e27\u0e31\u0e19", "\u53ea\u80fd\u5408\u5e76 7 \u5929\u5185\u7684\u884c\u7a0b\u3002");
        Pair entry15 = new Pair("yo.b.cokUzun", list28);
        // Like every other entry, this message has no placeholder and is copied as-is into each
        // language's map.
        List list29 = ListUtils.listOf("Sunucuya ula\u015f\u0131lamad\u0131. Biraz sonra yeniden dene.", "Couldn't reach the server. Try again shortly.", "Server nicht erreichbar. Bitte gleich erneut versuchen.", "N\u00e3o foi poss\u00edvel contactar o servidor. Tente novamente daqui a pouco.", "Nie uda\u0142o si\u0119 po\u0142\u0105czy\u0107 z serwerem. Spr\u00f3buj za chwil\u0119.", "\u062a\u0639\u0630\u0651\u0631 \u0627\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u0627\u0644\u062e\u0627\u062f\u0645. \u062d\u0627\u0648\u0644 \u0645\u0631\u0629 \u0623\u062e\u0631\u0649 \u0628\u0639\u062f \u0642\u0644\u064a\u0644.", "\uc11c\ubc84\uc5d0 \uc5f0\uacb0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc138\uc694.", "Server niet bereikbaar. Probeer het zo opnieuw.", "No se pudo conectar con el servidor. Int\u00e9ntalo de nuevo en un momento.", "Serveur injoignable. R\u00e9essayez dans un instant.", "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u0432\u044f\u0437\u0430\u0442\u044c\u0441\u044f \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c. \u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443 \u043f\u043e\u0437\u0436\u0435.", "\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e40\u0e0b\u0e34\u0e23\u0e4c\u0e1f\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e25\u0e2d\u0e07\u0e43\u0e2b\u0e21\u0e48\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07\u0e43\u0e19\u0e2d\u0e35\u0e01\u0e2a\u0e31\u0e01\u0e04\u0e23\u0e39\u0e48", "\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002");
        Pair entry16 = new Pair("yo.b.hata", list29);
        List list30 = ListUtils.listOf("Ara\u00e7 kapan\u0131nca biter", "Ends when the car is switched off", "Endet beim Ausschalten des Autos", "Termina ao desligar o carro", "Ko\u0144czy si\u0119 po wy\u0142\u0105czeniu auta", "\u062a\u0646\u062a\u0647\u064a \u0639\u0646\u062f \u0625\u0637\u0641\u0627\u0621 \u0627\u0644\u0633\u064a\u0627\u0631\u0629", "\ucc28\ub7c9 \uc804\uc6d0\uc744 \ub044\uba74 \uc885\ub8cc", "Eindigt bij uitschakelen van de auto", "Termina al apagar el coche", "Se termine \u00e0 l\u2019arr\u00eat de la voiture", "\u0417\u0430\u0432\u0435\u0440\u0448\u0438\u0442\u0441\u044f \u043f\u0440\u0438 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0438 \u043c\u0430\u0448\u0438\u043d\u044b", "\u0e2a\u0e34\u0e49\u0e19\u0e2a\u0e38\u0e14\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e14\u0e31\u0e1a\u0e23\u0e16", "\u8f66\u8f86\u7184\u706b\u65f6\u7ed3\u675f");
        Pair entry17 = new Pair("yo.araAlt", list30);
        // The last key built; its pair goes into the final slot, 30.
        List list31 = ListUtils.listOf("Sert fren", "Hard braking", "Starkes Bremsen", "Travagem brusca", "Ostre hamowanie", "\u0641\u0631\u0645\u0644\u0629 \u062d\u0627\u062f\u0629", "\uae09\uc81c\ub3d9", "Hard remmen", "Frenada brusca", "Freinage brusque", "\u0420\u0435\u0437\u043a\u043e\u0435 \u0442\u043e\u0440\u043c\u043e\u0436\u0435\u043d\u0438\u0435", "\u0e40\u0e1a\u0e23\u0e01\u0e01\u0e30\u0e17\u0e31\u0e19\u0e2b\u0e31\u0e19", "\u6025\u5239\u8f66");
        Pair entry18 = new Pair("yo.sertFren", list31);
        // Stores the held pairs in slots 13 to 30 in the order their locals were created, so the
        // array order follows the order in which the keys are written above.
        entryArr[13] = entry;
        entryArr[14] = entry2;
        entryArr[15] = entry3;
        entryArr[16] = entry4;
        entryArr[17] = entry5;
        entryArr[18] = entry6;
        entryArr[19] = entry7;
        entryArr[20] = entry8;
        entryArr[21] = entry9;
        entryArr[22] = entry10;
        entryArr[23] = entry11;
        entryArr[24] = entry12;
        entryArr[25] = entry13;
        entryArr[26] = entry14;
        entryArr[27] = entry15;
        entryArr[28] = entry16;
        entryArr[29] = entry17;
        entryArr[30] = entry18;
        // Turns the filled array into the key-to-list map that the loop reads from. All 31 key
        // strings are distinct, so the map can hold one entry per pair with none replacing
        // another.
        Map<String, List<String>> byKey = MapBuilder.mapOf(entryArr);
        // Published before the per-language maps are built; both names refer to the same map
        // object.
        stringsByKey = byKey;
        // Each key holds one text per language, in the order of this language list.
        Iterable<String> languages = ListUtils.listOf("tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh");
        // Collects the per-language results and is sized from the language list, with 10 as the
        // fallback the helper takes; toMap at the end turns it into the final table.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(languages, 10));
        // Position of the current language in the code list; it selects the matching text from
        // each key's list.
        int i = 0;
        // Walks the language codes in list order. That order is what binds each code to a position
        // in every text list, so reordering the codes without reordering every list would give
        // each language another language's texts.
        for (Object obj : languages) {
            // Computed up front and written back into i only at the end of the body, so every read
            // of i within one pass sees the same index.
            int next = i + 1;
            // i begins at 0 and grows by one per language, so here it runs from 0 to 12 and is
            // never negative. The check only fires if the counter had wrapped past
            // Integer.MAX_VALUE.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
            }
            // The loop variable is declared as Object, so the code needs the cast to String.
            String language = (String) obj;
            // A fresh map for each language, sized from byKey's 31 keys through mapCapacity. As a
            // LinkedHashMap it keeps keys in the order byKey yields them.
            Map<String, String> localized = new LinkedHashMap<>(MapBuilder.mapCapacity(byKey.size()));
            // Every language receives every key: 13 passes over 31 keys make 403 lookups in total.
            for (Map.Entry<String, List<String>> keyEntry : byKey.entrySet()) {
                // The key exactly as written in its pair, for example "yo.b.ayir"; the same string
                // object becomes a key in all 13 language maps.
                String key = keyEntry.getKey();
                // Each key's list must hold exactly 13 texts, one per language. Without this check
                // a short list would fail at get(i) only when a later language reached past its
                // end, and a long list would keep surplus texts no language ever reads. The check
                // runs again in every language pass, so a wrong list is already caught during the
                // first pass, "tr".
                if (keyEntry.getValue().size() != 13) {
                    // Thrown from the static initializer, so the JVM wraps it in
                    // ExceptionInInitializerError, the class fails to load, and no half-built
                    // table ever becomes visible.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Worked case: for "en", i is 1, so "yo.kapat" maps to the second text of its
                // list, "Close". For "tr", i is 0 and the first text, "Kapat", is taken.
                localized.put(key, keyEntry.getValue().get(i));
            }
            // Passes the language code, its finished map and the collecting list to
            // ComposeUtil.addEntry; toMap later turns that list into the final table.
            ComposeUtil.addEntry(language, localized, arrayList);
            // Advances to the position of the next language code.
            i = next;
        }
        // Turns the collected per-language results into the language-to-map table returned by
        // getTranslations. This is the last static field assigned, so once class loading succeeds
        // the table is complete for all 13 codes.
        translations = MapBuilder.toMap(arrayList);
    }
}
