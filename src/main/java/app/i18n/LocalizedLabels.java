/*
 * Supplies a fixed set of UI texts in thirteen languages, keyed by string identifiers, and hands
 * them out as one map per language through getTranslations. All data is static and is built once
 * during class initialization. Four shared action lists come first, then a builder gathers every
 * key with its list of thirteen texts into labelTable. The static block then walks the language
 * codes in order and checks that every list has exactly thirteen entries. For the language at
 * position i it collects the i-th text of every key into a map, and those maps are combined into
 * translations.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;
import app.collections.Iterables;
import app.collections.Lists;
import app.collections.Maps;
import kotlin.collections.builders.MapBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instances carry no state of their own; every piece of data here is static. INSTANCE, and any
 * other instance made through the implicit public constructor, therefore returns the same
 * translations map. Every list in this type follows one positional scheme: positions 0 to 12 match
 * the language codes listed in the static block. A text's position, not its content, decides which
 * language receives it, so inserting or removing one item shifts every later language by one slot.
 */
public final class LocalizedLabels implements LocalizedTexts {
    /**
     * Created during class initialization, and because Java runs static initializers in textual
     * order, it exists before the static block fills labelTable and translations. getTranslations
     * reads the static field at each call, so the instance returns the finished map once
     * initialization has completed.
     */
    public static final LocalizedLabels INSTANCE = new LocalizedLabels();
    /**
     * Thirteen texts for the open action, one per language position; position 1 holds "Open". The
     * loop in the static block stores this same list object under the key ending in 1 for both
     * group names, so an edit here changes both keys at once. Positions 3 and 8 both hold "Abrir";
     * equal texts in two languages are allowed, because only the count of thirteen is checked.
     * This field and the three after it must stay declared above the static block, since Java
     * rejects reading a static field by simple name in an initializer placed before its
     * declaration.
     */
    public static final List openLabels = Lists.listOf(new String[]{"A\u00e7", "Open", "\u00d6ffnen", "Abrir", "Otw\u00f3rz",
            "\u0641\u062a\u062d", "\uc5f4\uae30", "Openen", "Abrir", "Ouvrir",
            "\u041e\u0442\u043a\u0440\u044b\u0442\u044c", "\u0e40\u0e1b\u0e34\u0e14", "\u6253\u5f00"});
    /**
     * Close action texts, with position 1 holding "Close". The loop stores this list under the key
     * ending in 2 for both groups, so "cb.tavan2" and "cb.perde2" share one list and always show
     * the same words in every language.
     */
    public static final List closeLabels = Lists.listOf(new String[]{"Kapat", "Close", "Schlie\u00dfen", "Fechar", "Zamknij",
            "\u0625\u063a\u0644\u0627\u0642", "\ub2eb\uae30", "Sluiten", "Cerrar", "Fermer",
            "\u0417\u0430\u043a\u0440\u044b\u0442\u044c", "\u0e1b\u0e34\u0e14", "\u5173\u95ed"});
    /**
     * Half-open action texts, with position 1 holding "Half open", stored by the loop under the
     * keys ending in 3. Like the other shared lists it needs exactly thirteen items, or the size
     * check fails on the first key that points to it and class initialization stops.
     */
    public static final List halfOpenLabels = Lists.listOf(new String[]{"Yar\u0131m a\u00e7", "Half open", "Halb \u00f6ffnen",
            "Abrir a meio", "Otw\u00f3rz do po\u0142owy", "\u0641\u062a\u062d \u062c\u0632\u0626\u064a",
            "\uc808\ubc18 \uc5f4\uae30", "Half openen", "Abrir a medias", "Ouvrir \u00e0 moiti\u00e9",
            "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u043d\u0430\u043f\u043e\u043b\u043e\u0432\u0438\u043d\u0443",
            "\u0e40\u0e1b\u0e34\u0e14\u0e04\u0e23\u0e36\u0e48\u0e07\u0e2b\u0e19\u0e36\u0e48\u0e07", "\u534a\u5f00"});
    /**
     * Stop action texts, with position 1 holding "Stop", mapped by the loop to the keys ending in
     * 4. A thirteen-item count in all four shared lists is a precondition for the whole static
     * block, since one short or long shared list fails the check for two keys at once.
     */
    public static final List stopLabels = Lists.listOf(new String[]{"Durdur", "Stop", "Stopp", "Parar", "Zatrzymaj",
            "\u0625\u064a\u0642\u0627\u0641", "\uc815\uc9c0", "Stoppen", "Detener", "Arr\u00eater",
            "\u041e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c", "\u0e2b\u0e22\u0e38\u0e14", "\u505c\u6b62"});
    /**
     * Maps each key to its list of thirteen texts and is filled once from the builder in the
     * static block. The per-language maps are cut from it one column at a time, so the order
     * inside each list is what ties a text to a language.
     */
    public static final Map labelTable;
    /**
     * Maps each language code to that language's key-to-text map; the static block assigns it
     * last, and getTranslations hands it out. It is only assigned when every list has passed the
     * size check, so it never holds a partial set of languages.
     */
    public static final Map translations;

    static {
        // Collects every key and list before labelTable is built, with each put below adding one
        // key. All keys here are distinct, so no entry overwrites another. A repeated key would
        // keep only the later list, because a map put replaces the earlier value without any
        // error.
        MapBuilder labelTable2 = new MapBuilder();
        // Heading text for the first group, with position 1 holding "Sunroof". This group's action
        // keys come from the loop below and reuse the four shared action lists instead of
        // group-specific wording.
        labelTable2.put("cb.tavan",
                Lists.listOf(new String[]{"A\u00e7\u0131l\u0131r tavan", "Sunroof", "Schiebedach", "Teto solar", "Szyberdach",
                "\u0627\u0644\u0633\u0642\u0641 \u0627\u0644\u0645\u062a\u062d\u0631\u0643", "\uc120\ub8e8\ud504",
                "Schuifdak", "Techo solar", "Toit ouvrant", "\u041b\u044e\u043a",
                "\u0e0b\u0e31\u0e19\u0e23\u0e39\u0e1f", "\u5929\u7a97"}));
        // Heading text for the second group, with position 1 holding "Sunshade". The loop gives
        // this group the same four action lists as the first group, so the open, close, half-open
        // and stop texts read identically under both headings.
        labelTable2.put("cb.perde",
                Lists.listOf(new String[]{"Tavan perdesi", "Sunshade", "Sonnenrollo", "Cortina do teto", "Roleta dachu",
                "\u0633\u062a\u0627\u0631\u0629 \u0627\u0644\u0633\u0642\u0641", "\uc120\uc250\uc774\ub4dc",
                "Zonnescherm", "Cortinilla", "Rideau pare-soleil",
                "\u0428\u0442\u043e\u0440\u043a\u0430 \u043b\u044e\u043a\u0430",
                "\u0e21\u0e48\u0e32\u0e19\u0e1a\u0e31\u0e07\u0e41\u0e14\u0e14", "\u906e\u9633\u5e18"}));
        // Runs twice, once per group name, and adds four keys each time, eight keys in all. For
        // the group "perde" it maps "cb.perde2" to closeLabels, "cb.perde3" to halfOpenLabels and
        // "cb.perde4" to stopLabels, plus the key from the concat call to openLabels. Adding a
        // name to this list adds four more keys, all pointing at the same shared lists.
        for (String group : (List<String>) Lists.listOf(new String[]{"tavan", "perde"})) {
            // The key for the open list comes from ComposeUtil.concat, called with "cb.", the
            // group name and "1". The next three lines build their keys with the + operator
            // instead.
            labelTable2.put(ComposeUtil.concat("cb.", group, "1"), openLabels);
            // For the group "tavan", "cb." + "tavan" + "2" gives "cb.tavan2", mapped to the shared
            // close list. The map stores a reference to the list object, so both groups point at
            // the same list.
            labelTable2.put("cb." + group + "2", closeLabels);
            // Suffix 3 maps to the half-open list; for the group "tavan" the key is "cb.tavan3",
            // and for "perde" it is "cb.perde3".
            labelTable2.put("cb." + group + "3", halfOpenLabels);
            // Suffix 4 maps to the stop list. This completes the four action keys for the current
            // group before the loop moves on to the next name.
            labelTable2.put("cb." + group + "4", stopLabels);
        }
        // Label for the restart action, with position 1 holding "Restart the head unit". The keys
        // after it with the "ak8.yb." prefix hold the outcome and refusal messages for this
        // action, and "oto8.ah.yenidenBaslat" near the end of the block holds its longer help
        // text.
        labelTable2.put("cb.yenidenBaslat",
                Lists.listOf(new String[]{"Multimedyay\u0131 yeniden ba\u015flat", "Restart the head unit",
                "Infotainment neu starten", "Reiniciar o multim\u00e9dia", "Uruchom ponownie multimedia",
                "\u0625\u0639\u0627\u062f\u0629 \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0648\u0633\u0627\u0626\u0637 \u0627\u0644\u0645\u062a\u0639\u062f\u062f\u0629",
                "\uba40\ud2f0\ubbf8\ub514\uc5b4 \ub2e4\uc2dc \uc2dc\uc791", "Multimedia opnieuw starten",
                "Reiniciar el sistema multimedia", "Red\u00e9marrer le syst\u00e8me multim\u00e9dia",
                "\u041f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043c\u0443\u043b\u044c\u0442\u0438\u043c\u0435\u0434\u0438\u0439\u043d\u0443\u044e \u0441\u0438\u0441\u0442\u0435\u043c\u0443",
                "\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e23\u0e30\u0e1a\u0e1a\u0e21\u0e31\u0e25\u0e15\u0e34\u0e21\u0e35\u0e40\u0e14\u0e35\u0e22",
                "\u91cd\u542f\u591a\u5a92\u4f53\u4e3b\u673a"}));
        // Message for when gear or speed could not be read, so the restart was skipped, as
        // position 1 states. It covers both readings in one sentence, while the stop-the-car group
        // further down has separate keys for an unreadable power level and an unreadable gear.
        labelTable2.put("ak8.yb.okunamadi",
                Lists.listOf(new String[]{"Vites ya da h\u0131z okunamad\u0131; multimedya yeniden ba\u015flat\u0131lmad\u0131.",
                "Gear or speed could not be read; the head unit was not restarted.",
                "Gang oder Geschwindigkeit nicht lesbar; Infotainment wurde nicht neu gestartet.",
                "N\u00e3o foi poss\u00edvel ler a mudan\u00e7a ou a velocidade; o multim\u00e9dia n\u00e3o foi reiniciado.",
                "Nie odczytano biegu ani pr\u0119dko\u015bci; multimedia nie zosta\u0142y uruchomione ponownie.",
                "\u062a\u0639\u0630\u0651\u0631\u062a \u0642\u0631\u0627\u0621\u0629 \u0646\u0627\u0642\u0644 \u0627\u0644\u062d\u0631\u0643\u0629 \u0623\u0648 \u0627\u0644\u0633\u0631\u0639\u0629\u061b \u0644\u0645 \u064a\u064f\u0639\u062f \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0648\u0633\u0627\u0626\u0637 \u0627\u0644\u0645\u062a\u0639\u062f\u062f\u0629.",
                "\uae30\uc5b4\ub098 \uc18d\ub3c4\ub97c \uc77d\uc9c0 \ubabb\ud574 \uba40\ud2f0\ubbf8\ub514\uc5b4\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.",
                "Versnelling of snelheid niet leesbaar; multimedia niet opnieuw gestart.",
                "No se pudo leer la marcha o la velocidad; el sistema multimedia no se reinici\u00f3.",
                "Rapport ou vitesse illisible ; le syst\u00e8me multim\u00e9dia n\u2019a pas \u00e9t\u00e9 red\u00e9marr\u00e9.",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0442\u044c \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0443 \u0438\u043b\u0438 \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c; \u043c\u0443\u043b\u044c\u0442\u0438\u043c\u0435\u0434\u0438\u0439\u043d\u0430\u044f \u0441\u0438\u0441\u0442\u0435\u043c\u0430 \u043d\u0435 \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0449\u0435\u043d\u0430.",
                "\u0e2d\u0e48\u0e32\u0e19\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c\u0e2b\u0e23\u0e37\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e40\u0e23\u0e47\u0e27\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e23\u0e30\u0e1a\u0e1a\u0e21\u0e31\u0e25\u0e15\u0e34\u0e21\u0e35\u0e40\u0e14\u0e35\u0e22",
                "\u65e0\u6cd5\u8bfb\u53d6\u6321\u4f4d\u6216\u8f66\u901f\uff1b\u672a\u91cd\u542f\u591a\u5a92\u4f53\u4e3b\u673a\u3002"}));
        // Position 1 says the restart happens only in P. The stopped-car condition is stated
        // separately under "ak8.yb.durGerekli", so each of the two conditions has its own message
        // rather than one combined text.
        labelTable2.put("ak8.yb.pGerekli",
                Lists.listOf(new String[]{"Multimedya yaln\u0131z vites P'deyken yeniden ba\u015flat\u0131l\u0131r.",
                "The head unit is restarted only in P.", "Das Infotainment wird nur in P neu gestartet.",
                "O multim\u00e9dia s\u00f3 \u00e9 reiniciado em P.",
                "Multimedia uruchamiane s\u0105 ponownie tylko na biegu P.",
                "\u064a\u064f\u0639\u0627\u062f \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0648\u0633\u0627\u0626\u0637 \u0627\u0644\u0645\u062a\u0639\u062f\u062f\u0629 \u0639\u0644\u0649 P \u0641\u0642\u0637.",
                "\uba40\ud2f0\ubbf8\ub514\uc5b4\ub294 P\ub2e8\uc5d0\uc11c\ub9cc \ub2e4\uc2dc \uc2dc\uc791\ud569\ub2c8\ub2e4.",
                "Multimedia wordt alleen in P opnieuw gestart.", "El sistema multimedia solo se reinicia en P.",
                "Le syst\u00e8me multim\u00e9dia ne red\u00e9marre qu\u2019en P.",
                "\u041c\u0443\u043b\u044c\u0442\u0438\u043c\u0435\u0434\u0438\u0439\u043d\u0430\u044f \u0441\u0438\u0441\u0442\u0435\u043c\u0430 \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u043a\u0430\u0435\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u0432 P.",
                "\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e23\u0e30\u0e1a\u0e1a\u0e21\u0e31\u0e25\u0e15\u0e34\u0e21\u0e35\u0e40\u0e14\u0e35\u0e22\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c P",
                "\u4ec5\u5728 P \u6321\u65f6\u624d\u4f1a\u91cd\u542f\u591a\u5a92\u4f53\u4e3b\u673a\u3002"}));
        // Message for the stopped-car condition of the restart; position 1 ends with "(speed 0)".
        // The zero is literal text in every language, and nothing here inserts a value into these
        // strings, so a different threshold in that wording means editing all thirteen strings.
        labelTable2.put("ak8.yb.durGerekli",
                Lists.listOf(new String[]{"Multimedya yaln\u0131z ara\u00e7 dururken (h\u0131z 0) yeniden ba\u015flat\u0131l\u0131r.",
                "The head unit is restarted only when the car is stopped (speed 0).",
                "Das Infotainment wird nur im Stand (Geschwindigkeit 0) neu gestartet.",
                "O multim\u00e9dia s\u00f3 \u00e9 reiniciado com o carro parado (velocidade 0).",
                "Multimedia uruchamiane s\u0105 ponownie tylko na postoju (pr\u0119dko\u015b\u0107 0).",
                "\u064a\u064f\u0639\u0627\u062f \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0648\u0633\u0627\u0626\u0637 \u0627\u0644\u0645\u062a\u0639\u062f\u062f\u0629 \u0641\u0642\u0637 \u0648\u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0645\u062a\u0648\u0642\u0641\u0629 (\u0627\u0644\u0633\u0631\u0639\u0629 0).",
                "\uba40\ud2f0\ubbf8\ub514\uc5b4\ub294 \ucc28\uac00 \uc815\uc9c0\ud588\uc744 \ub54c(\uc18d\ub3c4 0)\ub9cc \ub2e4\uc2dc \uc2dc\uc791\ud569\ub2c8\ub2e4.",
                "Multimedia wordt alleen bij stilstand (snelheid 0) opnieuw gestart.",
                "El sistema multimedia solo se reinicia con el coche parado (velocidad 0).",
                "Le syst\u00e8me multim\u00e9dia ne red\u00e9marre que voiture \u00e0 l\u2019arr\u00eat (vitesse 0).",
                "\u041c\u0443\u043b\u044c\u0442\u0438\u043c\u0435\u0434\u0438\u0439\u043d\u0430\u044f \u0441\u0438\u0441\u0442\u0435\u043c\u0430 \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u043a\u0430\u0435\u0442\u0441\u044f, \u0442\u043e\u043b\u044c\u043a\u043e \u043a\u043e\u0433\u0434\u0430 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u0441\u0442\u043e\u0438\u0442 (\u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c 0).",
                "\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e23\u0e30\u0e1a\u0e1a\u0e21\u0e31\u0e25\u0e15\u0e34\u0e21\u0e35\u0e40\u0e14\u0e35\u0e22\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e23\u0e16\u0e2b\u0e22\u0e38\u0e14\u0e19\u0e34\u0e48\u0e07 (\u0e04\u0e27\u0e32\u0e21\u0e40\u0e23\u0e47\u0e27 0)",
                "\u4ec5\u5728\u8f66\u8f86\u9759\u6b62\uff08\u8f66\u901f 0\uff09\u65f6\u624d\u4f1a\u91cd\u542f\u591a\u5a92\u4f53\u4e3b\u673a\u3002"}));
        // Says the head unit has just started and will not be restarted in the first 10 minutes.
        // The figure 10 is written into each of the thirteen texts, so changing it means thirteen
        // separate edits.
        labelTable2.put("ak8.yb.yeniAcildi",
                Lists.listOf(new String[]{"Multimedya yeni a\u00e7\u0131ld\u0131; ilk 10 dakikada yeniden ba\u015flat\u0131lmaz.",
                "The head unit has just started; it is not restarted in the first 10 minutes.",
                "Das Infotainment wurde gerade gestartet; in den ersten 10 Minuten kein Neustart.",
                "O multim\u00e9dia acabou de arrancar; n\u00e3o \u00e9 reiniciado nos primeiros 10 minutos.",
                "Multimedia w\u0142a\u015bnie si\u0119 uruchomi\u0142y; nie s\u0105 restartowane przez pierwsze 10 minut.",
                "\u0628\u062f\u0623\u062a \u0627\u0644\u0648\u0633\u0627\u0626\u0637 \u0627\u0644\u0645\u062a\u0639\u062f\u062f\u0629 \u0644\u0644\u062a\u0648\u061b \u0644\u0627 \u064a\u064f\u0639\u0627\u062f \u062a\u0634\u063a\u064a\u0644\u0647\u0627 \u0641\u064a \u0623\u0648\u0644 10 \u062f\u0642\u0627\u0626\u0642.",
                "\uba40\ud2f0\ubbf8\ub514\uc5b4\uac00 \ubc29\uae08 \uc2dc\uc791\ub418\uc5b4 \ucc98\uc74c 10\ubd84 \ub3d9\uc548\uc740 \ub2e4\uc2dc \uc2dc\uc791\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.",
                "Multimedia is net gestart; de eerste 10 minuten geen herstart.",
                "El sistema multimedia acaba de arrancar; no se reinicia en los primeros 10 minutos.",
                "Le syst\u00e8me multim\u00e9dia vient de d\u00e9marrer ; il n\u2019est pas red\u00e9marr\u00e9 pendant les 10 premi\u00e8res minutes.",
                "\u041c\u0443\u043b\u044c\u0442\u0438\u043c\u0435\u0434\u0438\u0439\u043d\u0430\u044f \u0441\u0438\u0441\u0442\u0435\u043c\u0430 \u0442\u043e\u043b\u044c\u043a\u043e \u0447\u0442\u043e \u0437\u0430\u043f\u0443\u0441\u0442\u0438\u043b\u0430\u0441\u044c; \u0432 \u043f\u0435\u0440\u0432\u044b\u0435 10 \u043c\u0438\u043d\u0443\u0442 \u043e\u043d\u0430 \u043d\u0435 \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u043a\u0430\u0435\u0442\u0441\u044f.",
                "\u0e23\u0e30\u0e1a\u0e1a\u0e21\u0e31\u0e25\u0e15\u0e34\u0e21\u0e35\u0e40\u0e14\u0e35\u0e22\u0e40\u0e1e\u0e34\u0e48\u0e07\u0e40\u0e1b\u0e34\u0e14 \u0e08\u0e30\u0e44\u0e21\u0e48\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e43\u0e19 10 \u0e19\u0e32\u0e17\u0e35\u0e41\u0e23\u0e01",
                "\u591a\u5a92\u4f53\u4e3b\u673a\u521a\u521a\u542f\u52a8\uff1b\u524d 10 \u5206\u949f\u5185\u4e0d\u4f1a\u91cd\u542f\u3002"}));
        // Message for the restart group saying the helper named in the text is not connected. The
        // parallel keys "ak8.wf.yardimciYok" and "ak8.mv.yardimciYok" describe the same situation
        // for the Wi-Fi and mobile data groups with different endings, so each group's wording is
        // edited on its own.
        labelTable2.put("ak8.yb.yardimciYok",
                Lists.listOf(new String[]{"Yolda\u015f yard\u0131mc\u0131s\u0131 ba\u011fl\u0131 de\u011fil; multimedya yeniden ba\u015flat\u0131lamad\u0131.",
                "The Yolda\u015f helper is not connected; the head unit could not be restarted.",
                "Der Yolda\u015f-Helfer ist nicht verbunden; Infotainment konnte nicht neu gestartet werden.",
                "O assistente Yolda\u015f n\u00e3o est\u00e1 ligado; o multim\u00e9dia n\u00e3o p\u00f4de ser reiniciado.",
                "Pomocnik Yolda\u015f nie jest po\u0142\u0105czony; nie mo\u017cna uruchomi\u0107 ponownie multimedi\u00f3w.",
                "\u0645\u0633\u0627\u0639\u062f Yolda\u015f \u063a\u064a\u0631 \u0645\u062a\u0635\u0644\u061b \u062a\u0639\u0630\u0651\u0631\u062a \u0625\u0639\u0627\u062f\u0629 \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0648\u0633\u0627\u0626\u0637 \u0627\u0644\u0645\u062a\u0639\u062f\u062f\u0629.",
                "Yolda\u015f \ub3c4\uc6b0\ubbf8\uac00 \uc5f0\uacb0\ub418\uc9c0 \uc54a\uc544 \uba40\ud2f0\ubbf8\ub514\uc5b4\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                "De Yolda\u015f-helper is niet verbonden; multimedia kon niet opnieuw starten.",
                "El asistente de Yolda\u015f no est\u00e1 conectado; no se pudo reiniciar el sistema multimedia.",
                "L\u2019assistant Yolda\u015f n\u2019est pas connect\u00e9 ; le syst\u00e8me multim\u00e9dia n\u2019a pas pu \u00eatre red\u00e9marr\u00e9.",
                "\u041f\u043e\u043c\u043e\u0449\u043d\u0438\u043a Yolda\u015f \u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d; \u043c\u0443\u043b\u044c\u0442\u0438\u043c\u0435\u0434\u0438\u0439\u043d\u0443\u044e \u0441\u0438\u0441\u0442\u0435\u043c\u0443 \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c.",
                "\u0e15\u0e31\u0e27\u0e0a\u0e48\u0e27\u0e22 Yolda\u015f \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d \u0e08\u0e36\u0e07\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e23\u0e30\u0e1a\u0e1a\u0e21\u0e31\u0e25\u0e15\u0e34\u0e21\u0e35\u0e40\u0e14\u0e35\u0e22\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49",
                "Yolda\u015f \u52a9\u624b\u672a\u8fde\u63a5\uff1b\u65e0\u6cd5\u91cd\u542f\u591a\u5a92\u4f53\u4e3b\u673a\u3002"}));
        // Reports that the restart did not happen and that two features were switched back on;
        // position 1 reads "sentry and recording were turned back on". It pairs with the help text
        // at "oto8.ah.yenidenBaslat", which says those features are stopped before the restart.
        labelTable2.put("ak8.yb.olmadi",
                Lists.listOf(new String[]{"Multimedya yeniden ba\u015flamad\u0131; n\u00f6bet\u00e7i ve kay\u0131t geri a\u00e7\u0131ld\u0131.",
                "The head unit did not restart; sentry and recording were turned back on.",
                "Das Infotainment ist nicht neu gestartet; W\u00e4chter und Aufnahme laufen wieder.",
                "O multim\u00e9dia n\u00e3o reiniciou; sentinela e grava\u00e7\u00e3o foram religados.",
                "Multimedia nie uruchomi\u0142y si\u0119 ponownie; wartownik i nagrywanie wznowione.",
                "\u0644\u0645 \u064a\u064f\u0639\u062f \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0648\u0633\u0627\u0626\u0637 \u0627\u0644\u0645\u062a\u0639\u062f\u062f\u0629\u061b \u0623\u064f\u0639\u064a\u062f \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u062d\u0627\u0631\u0633 \u0648\u0627\u0644\u062a\u0633\u062c\u064a\u0644.",
                "\uba40\ud2f0\ubbf8\ub514\uc5b4\uac00 \ub2e4\uc2dc \uc2dc\uc791\ub418\uc9c0 \uc54a\uc544 \uacbd\ube44\uc640 \ub179\ud654\ub97c \ub2e4\uc2dc \ucf30\uc2b5\ub2c8\ub2e4.",
                "Multimedia is niet opnieuw gestart; bewaking en opname staan weer aan.",
                "El sistema multimedia no se reinici\u00f3; Centinela y la grabaci\u00f3n se volvieron a activar.",
                "Le syst\u00e8me multim\u00e9dia n\u2019a pas red\u00e9marr\u00e9 ; Sentinelle et l\u2019enregistrement ont \u00e9t\u00e9 r\u00e9activ\u00e9s.",
                "\u041c\u0443\u043b\u044c\u0442\u0438\u043c\u0435\u0434\u0438\u0439\u043d\u0430\u044f \u0441\u0438\u0441\u0442\u0435\u043c\u0430 \u043d\u0435 \u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u043b\u0430\u0441\u044c; \u043e\u0445\u0440\u0430\u043d\u0430 \u0438 \u0437\u0430\u043f\u0438\u0441\u044c \u0441\u043d\u043e\u0432\u0430 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u044b.",
                "\u0e23\u0e30\u0e1a\u0e1a\u0e21\u0e31\u0e25\u0e15\u0e34\u0e21\u0e35\u0e40\u0e14\u0e35\u0e22\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17 \u0e40\u0e1b\u0e34\u0e14\u0e42\u0e2b\u0e21\u0e14\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16\u0e41\u0e25\u0e30\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e01\u0e25\u0e31\u0e1a\u0e41\u0e25\u0e49\u0e27",
                "\u591a\u5a92\u4f53\u4e3b\u673a\u672a\u91cd\u542f\uff1b\u54e8\u5175\u6a21\u5f0f\u548c\u5f55\u50cf\u5df2\u91cd\u65b0\u5f00\u542f\u3002"}));
        // Label for turning Wi-Fi on, with position 1 holding "Turn Wi-Fi on". The "ak8.wf." keys
        // that follow hold the outcome messages for this action and for the off action on the next
        // key.
        labelTable2.put("cb.wifiAc",
                Lists.listOf(new String[]{"Wi-Fi'\u0131 a\u00e7", "Turn Wi-Fi on", "WLAN einschalten", "Ligar o Wi-Fi",
                "W\u0142\u0105cz Wi-Fi", "\u062a\u0634\u063a\u064a\u0644 Wi-Fi", "Wi-Fi \ucf1c\uae30", "Wifi aanzetten",
                "Activar Wi-Fi", "Activer le Wi-Fi", "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c Wi-Fi",
                "\u0e40\u0e1b\u0e34\u0e14 Wi-Fi", "\u5f00\u542f Wi-Fi"}));
        // Label for turning Wi-Fi off, with position 1 holding "Turn Wi-Fi off". Position 2 uses
        // "WLAN" and position 7 uses "Wifi", while most other positions keep "Wi-Fi" as written,
        // so a search for one spelling will not find every language.
        labelTable2.put("cb.wifiKapat",
                Lists.listOf(new String[]{"Wi-Fi'\u0131 kapat", "Turn Wi-Fi off", "WLAN ausschalten", "Desligar o Wi-Fi",
                "Wy\u0142\u0105cz Wi-Fi", "\u0625\u064a\u0642\u0627\u0641 Wi-Fi", "Wi-Fi \ub044\uae30",
                "Wifi uitzetten", "Desactivar Wi-Fi", "D\u00e9sactiver le Wi-Fi",
                "\u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c Wi-Fi", "\u0e1b\u0e34\u0e14 Wi-Fi",
                "\u5173\u95ed Wi-Fi"}));
        // Already-on message for Wi-Fi, with position 1 holding "Wi-Fi is already on.". Its text
        // at position 12 is the same string as the text at position 12 of "ak8.wf.acildi". That is
        // allowed, because only keys must be unique, not texts.
        labelTable2.put("ak8.wf.zatenAcik",
                Lists.listOf(new String[]{"Wi-Fi zaten a\u00e7\u0131k.", "Wi-Fi is already on.", "WLAN ist bereits an.",
                "O Wi-Fi j\u00e1 est\u00e1 ligado.", "Wi-Fi jest ju\u017c w\u0142\u0105czone.",
                "Wi-Fi \u064a\u0639\u0645\u0644 \u0628\u0627\u0644\u0641\u0639\u0644.",
                "Wi-Fi\uac00 \uc774\ubbf8 \ucf1c\uc838 \uc788\uc5b4\uc694.", "Wifi staat al aan.",
                "El Wi-Fi ya est\u00e1 activado.", "Le Wi-Fi est d\u00e9j\u00e0 activ\u00e9.",
                "Wi-Fi \u0443\u0436\u0435 \u0432\u043a\u043b\u044e\u0447\u0451\u043d.",
                "Wi-Fi \u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
                "Wi-Fi \u5df2\u5f00\u542f\u3002"}));
        // Already-off message for Wi-Fi, with position 1 holding "Wi-Fi is already off.". It
        // follows the same pattern as "ak8.mv.zatenKapali" and "ak8.bt.zatenKapali" in the mobile
        // data and Bluetooth groups.
        labelTable2.put("ak8.wf.zatenKapali",
                Lists.listOf(new String[]{"Wi-Fi zaten kapal\u0131.", "Wi-Fi is already off.", "WLAN ist bereits aus.",
                "O Wi-Fi j\u00e1 est\u00e1 desligado.", "Wi-Fi jest ju\u017c wy\u0142\u0105czone.",
                "Wi-Fi \u0645\u062a\u0648\u0642\u0641 \u0628\u0627\u0644\u0641\u0639\u0644.",
                "Wi-Fi\uac00 \uc774\ubbf8 \uaebc\uc838 \uc788\uc5b4\uc694.", "Wifi staat al uit.",
                "El Wi-Fi ya est\u00e1 desactivado.", "Le Wi-Fi est d\u00e9j\u00e0 d\u00e9sactiv\u00e9.",
                "Wi-Fi \u0443\u0436\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d.",
                "Wi-Fi \u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
                "Wi-Fi \u5df2\u5173\u95ed\u3002"}));
        // Not-connected message for the Wi-Fi group. Position 1 ends with "the Wi-Fi command was
        // not sent", which sets it apart from the restart group's message, whose text says the
        // head unit could not be restarted.
        labelTable2.put("ak8.wf.yardimciYok",
                Lists.listOf(new String[]{"Yolda\u015f yard\u0131mc\u0131s\u0131 ba\u011fl\u0131 de\u011fil; Wi-Fi komutu g\u00f6nderilmedi.",
                "The Yolda\u015f helper is not connected; the Wi-Fi command was not sent.",
                "Der Yolda\u015f-Helfer ist nicht verbunden; WLAN-Befehl nicht gesendet.",
                "O assistente Yolda\u015f n\u00e3o est\u00e1 ligado; o comando de Wi-Fi n\u00e3o foi enviado.",
                "Pomocnik Yolda\u015f nie jest po\u0142\u0105czony; polecenie Wi-Fi nie zosta\u0142o wys\u0142ane.",
                "\u0645\u0633\u0627\u0639\u062f Yolda\u015f \u063a\u064a\u0631 \u0645\u062a\u0635\u0644\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0623\u0645\u0631 Wi-Fi.",
                "Yolda\u015f \ub3c4\uc6b0\ubbf8\uac00 \uc5f0\uacb0\ub418\uc9c0 \uc54a\uc544 Wi-Fi \uba85\ub839\uc744 \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "De Yolda\u015f-helper is niet verbonden; wifi-opdracht niet verstuurd.",
                "El asistente de Yolda\u015f no est\u00e1 conectado; no se envi\u00f3 el comando de Wi-Fi.",
                "L\u2019assistant Yolda\u015f n\u2019est pas connect\u00e9 ; la commande Wi-Fi n\u2019a pas \u00e9t\u00e9 envoy\u00e9e.",
                "\u041f\u043e\u043c\u043e\u0449\u043d\u0438\u043a Yolda\u015f \u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d; \u043a\u043e\u043c\u0430\u043d\u0434\u0430 Wi-Fi \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430.",
                "\u0e15\u0e31\u0e27\u0e0a\u0e48\u0e27\u0e22 Yolda\u015f \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07 Wi-Fi",
                "Yolda\u015f \u52a9\u624b\u672a\u8fde\u63a5\uff1b\u672a\u53d1\u9001 Wi-Fi \u6307\u4ee4\u3002"}));
        // Success message after turning Wi-Fi on, with position 1 holding "Wi-Fi turned on.". At
        // position 12 it holds the same string as the already-on key, so in that language both
        // outcomes display identically.
        labelTable2.put("ak8.wf.acildi",
                Lists.listOf(new String[]{"Wi-Fi a\u00e7\u0131ld\u0131.", "Wi-Fi turned on.", "WLAN eingeschaltet.",
                "Wi-Fi ligado.", "Wi-Fi w\u0142\u0105czone.", "\u062a\u0645 \u062a\u0634\u063a\u064a\u0644 Wi-Fi.",
                "Wi-Fi\ub97c \ucf30\uc5b4\uc694.", "Wifi aangezet.", "Wi-Fi activado.", "Wi-Fi activ\u00e9.",
                "Wi-Fi \u0432\u043a\u043b\u044e\u0447\u0451\u043d.",
                "\u0e40\u0e1b\u0e34\u0e14 Wi-Fi \u0e41\u0e25\u0e49\u0e27", "Wi-Fi \u5df2\u5f00\u542f\u3002"}));
        // Success message after turning Wi-Fi off, with position 1 holding "Wi-Fi turned off.". As
        // with the on pair, its position 12 string equals that of "ak8.wf.zatenKapali".
        labelTable2.put("ak8.wf.kapandi",
                Lists.listOf(new String[]{"Wi-Fi kapand\u0131.", "Wi-Fi turned off.", "WLAN ausgeschaltet.",
                "Wi-Fi desligado.", "Wi-Fi wy\u0142\u0105czone.", "\u062a\u0645 \u0625\u064a\u0642\u0627\u0641 Wi-Fi.",
                "Wi-Fi\ub97c \uaed0\uc5b4\uc694.", "Wifi uitgezet.", "Wi-Fi desactivado.", "Wi-Fi d\u00e9sactiv\u00e9.",
                "Wi-Fi \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d.",
                "\u0e1b\u0e34\u0e14 Wi-Fi \u0e41\u0e25\u0e49\u0e27", "Wi-Fi \u5df2\u5173\u95ed\u3002"}));
        // Says the Wi-Fi command was sent but the state did not change. It is a sibling of
        // "ak8.mv.degismedi" and "ak8.bt.degismedi", whose texts follow the same sentence shape
        // and differ only in the feature they name.
        labelTable2.put("ak8.wf.degismedi",
                Lists.listOf(new String[]{"Wi-Fi komutu g\u00f6nderildi ama durum de\u011fi\u015fmedi.",
                "The Wi-Fi command was sent but the state did not change.",
                "WLAN-Befehl gesendet, Zustand aber unver\u00e4ndert.",
                "O comando de Wi-Fi foi enviado, mas o estado n\u00e3o mudou.",
                "Polecenie Wi-Fi wys\u0142ano, ale stan si\u0119 nie zmieni\u0142.",
                "\u0623\u064f\u0631\u0633\u0644 \u0623\u0645\u0631 Wi-Fi \u0644\u0643\u0646 \u0627\u0644\u062d\u0627\u0644\u0629 \u0644\u0645 \u062a\u062a\u063a\u064a\u0631.",
                "Wi-Fi \uba85\ub839\uc744 \ubcf4\ub0c8\uc9c0\ub9cc \uc0c1\ud0dc\uac00 \ubc14\ub00c\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "Wifi-opdracht verstuurd, maar de status veranderde niet.",
                "Se envi\u00f3 el comando de Wi-Fi, pero el estado no cambi\u00f3.",
                "La commande Wi-Fi a \u00e9t\u00e9 envoy\u00e9e, mais l\u2019\u00e9tat n\u2019a pas chang\u00e9.",
                "\u041a\u043e\u043c\u0430\u043d\u0434\u0430 Wi-Fi \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430, \u043d\u043e \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043d\u0435 \u0438\u0437\u043c\u0435\u043d\u0438\u043b\u043e\u0441\u044c.",
                "\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07 Wi-Fi \u0e41\u0e25\u0e49\u0e27 \u0e41\u0e15\u0e48\u0e2a\u0e16\u0e32\u0e19\u0e30\u0e44\u0e21\u0e48\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19",
                "\u5df2\u53d1\u9001 Wi-Fi \u6307\u4ee4\uff0c\u4f46\u72b6\u6001\u672a\u6539\u53d8\u3002"}));
        // Label for turning mobile data on, with position 1 holding "Turn mobile data on". It
        // opens the mobile data group, whose "ak8.mv." keys mirror the Wi-Fi keys one for one.
        labelTable2.put("cb.mobilVeriAc",
                Lists.listOf(new String[]{"Mobil veriyi a\u00e7", "Turn mobile data on", "Mobile Daten einschalten",
                "Ligar os dados m\u00f3veis", "W\u0142\u0105cz dane kom\u00f3rkowe",
                "\u062a\u0634\u063a\u064a\u0644 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062c\u0648\u0627\u0644",
                "\ubaa8\ubc14\uc77c \ub370\uc774\ud130 \ucf1c\uae30", "Mobiele data aanzetten",
                "Activar datos m\u00f3viles", "Activer les donn\u00e9es mobiles",
                "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435",
                "\u0e40\u0e1b\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d",
                "\u5f00\u542f\u79fb\u52a8\u6570\u636e"}));
        // Label for turning mobile data off, with position 1 holding "Turn mobile data off". It is
        // paired with the on label above in the same way as the two Wi-Fi labels.
        labelTable2.put("cb.mobilVeriKapat",
                Lists.listOf(new String[]{"Mobil veriyi kapat", "Turn mobile data off", "Mobile Daten ausschalten",
                "Desligar os dados m\u00f3veis", "Wy\u0142\u0105cz dane kom\u00f3rkowe",
                "\u0625\u064a\u0642\u0627\u0641 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062c\u0648\u0627\u0644",
                "\ubaa8\ubc14\uc77c \ub370\uc774\ud130 \ub044\uae30", "Mobiele data uitzetten",
                "Desactivar datos m\u00f3viles", "D\u00e9sactiver les donn\u00e9es mobiles",
                "\u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435",
                "\u0e1b\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d",
                "\u5173\u95ed\u79fb\u52a8\u6570\u636e"}));
        // Already-on message for mobile data, with position 1 holding "Mobile data is already
        // on.". Its position 12 string equals that of "ak8.mv.acildi", the same overlap the Wi-Fi
        // and Bluetooth groups show.
        labelTable2.put("ak8.mv.zatenAcik",
                Lists.listOf(new String[]{"Mobil veri zaten a\u00e7\u0131k.", "Mobile data is already on.",
                "Mobile Daten sind bereits an.", "Os dados m\u00f3veis j\u00e1 est\u00e3o ligados.",
                "Dane kom\u00f3rkowe s\u0105 ju\u017c w\u0142\u0105czone.",
                "\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062c\u0648\u0627\u0644 \u062a\u0639\u0645\u0644 \u0628\u0627\u0644\u0641\u0639\u0644.",
                "\ubaa8\ubc14\uc77c \ub370\uc774\ud130\uac00 \uc774\ubbf8 \ucf1c\uc838 \uc788\uc5b4\uc694.",
                "Mobiele data staat al aan.", "Los datos m\u00f3viles ya est\u00e1n activados.",
                "Les donn\u00e9es mobiles sont d\u00e9j\u00e0 activ\u00e9es.",
                "\u041c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0443\u0436\u0435 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u044b.",
                "\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d\u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
                "\u79fb\u52a8\u6570\u636e\u5df2\u5f00\u542f\u3002"}));
        // Already-off message for mobile data, with position 1 holding "Mobile data is already
        // off."; its position 12 string equals that of "ak8.mv.kapandi".
        labelTable2.put("ak8.mv.zatenKapali",
                Lists.listOf(new String[]{"Mobil veri zaten kapal\u0131.", "Mobile data is already off.",
                "Mobile Daten sind bereits aus.", "Os dados m\u00f3veis j\u00e1 est\u00e3o desligados.",
                "Dane kom\u00f3rkowe s\u0105 ju\u017c wy\u0142\u0105czone.",
                "\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062c\u0648\u0627\u0644 \u0645\u062a\u0648\u0642\u0641\u0629 \u0628\u0627\u0644\u0641\u0639\u0644.",
                "\ubaa8\ubc14\uc77c \ub370\uc774\ud130\uac00 \uc774\ubbf8 \uaebc\uc838 \uc788\uc5b4\uc694.",
                "Mobiele data staat al uit.", "Los datos m\u00f3viles ya est\u00e1n desactivados.",
                "Les donn\u00e9es mobiles sont d\u00e9j\u00e0 d\u00e9sactiv\u00e9es.",
                "\u041c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0443\u0436\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u044b.",
                "\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
                "\u79fb\u52a8\u6570\u636e\u5df2\u5173\u95ed\u3002"}));
        // Not-connected message for the mobile data group; position 1 ends with "the mobile data
        // command was not sent". It is the third of the three per-group not-connected keys.
        labelTable2.put("ak8.mv.yardimciYok",
                Lists.listOf(new String[]{"Yolda\u015f yard\u0131mc\u0131s\u0131 ba\u011fl\u0131 de\u011fil; mobil veri komutu g\u00f6nderilmedi.",
                "The Yolda\u015f helper is not connected; the mobile data command was not sent.",
                "Der Yolda\u015f-Helfer ist nicht verbunden; Befehl f\u00fcr mobile Daten nicht gesendet.",
                "O assistente Yolda\u015f n\u00e3o est\u00e1 ligado; o comando de dados m\u00f3veis n\u00e3o foi enviado.",
                "Pomocnik Yolda\u015f nie jest po\u0142\u0105czony; polecenie danych kom\u00f3rkowych nie zosta\u0142o wys\u0142ane.",
                "\u0645\u0633\u0627\u0639\u062f Yolda\u015f \u063a\u064a\u0631 \u0645\u062a\u0635\u0644\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0623\u0645\u0631 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062c\u0648\u0627\u0644.",
                "Yolda\u015f \ub3c4\uc6b0\ubbf8\uac00 \uc5f0\uacb0\ub418\uc9c0 \uc54a\uc544 \ubaa8\ubc14\uc77c \ub370\uc774\ud130 \uba85\ub839\uc744 \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "De Yolda\u015f-helper is niet verbonden; opdracht voor mobiele data niet verstuurd.",
                "El asistente de Yolda\u015f no est\u00e1 conectado; no se envi\u00f3 el comando de datos m\u00f3viles.",
                "L\u2019assistant Yolda\u015f n\u2019est pas connect\u00e9 ; la commande de donn\u00e9es mobiles n\u2019a pas \u00e9t\u00e9 envoy\u00e9e.",
                "\u041f\u043e\u043c\u043e\u0449\u043d\u0438\u043a Yolda\u015f \u043d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d; \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445 \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430.",
                "\u0e15\u0e31\u0e27\u0e0a\u0e48\u0e27\u0e22 Yolda\u015f \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d",
                "Yolda\u015f \u52a9\u624b\u672a\u8fde\u63a5\uff1b\u672a\u53d1\u9001\u79fb\u52a8\u6570\u636e\u6307\u4ee4\u3002"}));
        // Success message after turning mobile data on, with position 1 holding "Mobile data
        // turned on.".
        labelTable2.put("ak8.mv.acildi",
                Lists.listOf(new String[]{"Mobil veri a\u00e7\u0131ld\u0131.", "Mobile data turned on.",
                "Mobile Daten eingeschaltet.", "Dados m\u00f3veis ligados.", "Dane kom\u00f3rkowe w\u0142\u0105czone.",
                "\u062a\u0645 \u062a\u0634\u063a\u064a\u0644 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062c\u0648\u0627\u0644.",
                "\ubaa8\ubc14\uc77c \ub370\uc774\ud130\ub97c \ucf30\uc5b4\uc694.", "Mobiele data aangezet.",
                "Datos m\u00f3viles activados.", "Donn\u00e9es mobiles activ\u00e9es.",
                "\u041c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u044b.",
                "\u0e40\u0e1b\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d\u0e41\u0e25\u0e49\u0e27",
                "\u79fb\u52a8\u6570\u636e\u5df2\u5f00\u542f\u3002"}));
        // Success message after turning mobile data off, with position 1 holding "Mobile data
        // turned off.".
        labelTable2.put("ak8.mv.kapandi",
                Lists.listOf(new String[]{"Mobil veri kapand\u0131.", "Mobile data turned off.",
                "Mobile Daten ausgeschaltet.", "Dados m\u00f3veis desligados.",
                "Dane kom\u00f3rkowe wy\u0142\u0105czone.",
                "\u062a\u0645 \u0625\u064a\u0642\u0627\u0641 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062c\u0648\u0627\u0644.",
                "\ubaa8\ubc14\uc77c \ub370\uc774\ud130\ub97c \uaed0\uc5b4\uc694.", "Mobiele data uitgezet.",
                "Datos m\u00f3viles desactivados.", "Donn\u00e9es mobiles d\u00e9sactiv\u00e9es.",
                "\u041c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u044b.",
                "\u0e1b\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d\u0e41\u0e25\u0e49\u0e27",
                "\u79fb\u52a8\u6570\u636e\u5df2\u5173\u95ed\u3002"}));
        // Says the mobile data command was sent but the state did not change; position 1 spells
        // this out in full, in the same form as the Wi-Fi and Bluetooth keys of this kind.
        labelTable2.put("ak8.mv.degismedi",
                Lists.listOf(new String[]{"Mobil veri komutu g\u00f6nderildi ama durum de\u011fi\u015fmedi.",
                "The mobile data command was sent but the state did not change.",
                "Befehl f\u00fcr mobile Daten gesendet, Zustand aber unver\u00e4ndert.",
                "O comando de dados m\u00f3veis foi enviado, mas o estado n\u00e3o mudou.",
                "Polecenie danych kom\u00f3rkowych wys\u0142ano, ale stan si\u0119 nie zmieni\u0142.",
                "\u0623\u064f\u0631\u0633\u0644 \u0623\u0645\u0631 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062c\u0648\u0627\u0644 \u0644\u0643\u0646 \u0627\u0644\u062d\u0627\u0644\u0629 \u0644\u0645 \u062a\u062a\u063a\u064a\u0631.",
                "\ubaa8\ubc14\uc77c \ub370\uc774\ud130 \uba85\ub839\uc744 \ubcf4\ub0c8\uc9c0\ub9cc \uc0c1\ud0dc\uac00 \ubc14\ub00c\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "Opdracht voor mobiele data verstuurd, maar de status veranderde niet.",
                "Se envi\u00f3 el comando de datos m\u00f3viles, pero el estado no cambi\u00f3.",
                "La commande de donn\u00e9es mobiles a \u00e9t\u00e9 envoy\u00e9e, mais l\u2019\u00e9tat n\u2019a pas chang\u00e9.",
                "\u041a\u043e\u043c\u0430\u043d\u0434\u0430 \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430, \u043d\u043e \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043d\u0435 \u0438\u0437\u043c\u0435\u043d\u0438\u043b\u043e\u0441\u044c.",
                "\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d\u0e41\u0e25\u0e49\u0e27 \u0e41\u0e15\u0e48\u0e2a\u0e16\u0e32\u0e19\u0e30\u0e44\u0e21\u0e48\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19",
                "\u5df2\u53d1\u9001\u79fb\u52a8\u6570\u636e\u6307\u4ee4\uff0c\u4f46\u72b6\u6001\u672a\u6539\u53d8\u3002"}));
        // Label for turning Bluetooth on, with position 1 holding "Turn Bluetooth on". The
        // Bluetooth group that follows has two keys the Wi-Fi and mobile data groups lack:
        // "ak8.bt.yok" and "ak8.bt.reddetti".
        labelTable2.put("cb.bluetoothAc",
                Lists.listOf(new String[]{"Bluetooth'u a\u00e7", "Turn Bluetooth on", "Bluetooth einschalten",
                "Ligar o Bluetooth", "W\u0142\u0105cz Bluetooth", "\u062a\u0634\u063a\u064a\u0644 Bluetooth",
                "\ube14\ub8e8\ud22c\uc2a4 \ucf1c\uae30", "Bluetooth aanzetten", "Activar Bluetooth",
                "Activer le Bluetooth", "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c Bluetooth",
                "\u0e40\u0e1b\u0e34\u0e14 Bluetooth", "\u5f00\u542f Bluetooth"}));
        // Label for turning Bluetooth off, with position 1 holding "Turn Bluetooth off".
        labelTable2.put("cb.bluetoothKapat",
                Lists.listOf(new String[]{"Bluetooth'u kapat", "Turn Bluetooth off", "Bluetooth ausschalten",
                "Desligar o Bluetooth", "Wy\u0142\u0105cz Bluetooth", "\u0625\u064a\u0642\u0627\u0641 Bluetooth",
                "\ube14\ub8e8\ud22c\uc2a4 \ub044\uae30", "Bluetooth uitzetten", "Desactivar Bluetooth",
                "D\u00e9sactiver le Bluetooth", "\u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c Bluetooth",
                "\u0e1b\u0e34\u0e14 Bluetooth", "\u5173\u95ed Bluetooth"}));
        // Already-on message for Bluetooth, with position 1 holding "Bluetooth is already on.";
        // its position 12 string equals that of "ak8.bt.acildi".
        labelTable2.put("ak8.bt.zatenAcik",
                Lists.listOf(new String[]{"Bluetooth zaten a\u00e7\u0131k.", "Bluetooth is already on.",
                "Bluetooth ist bereits an.", "O Bluetooth j\u00e1 est\u00e1 ligado.",
                "Bluetooth jest ju\u017c w\u0142\u0105czony.",
                "\u0627\u0644\u0628\u0644\u0648\u062a\u0648\u062b \u064a\u0639\u0645\u0644 \u0628\u0627\u0644\u0641\u0639\u0644.",
                "\ube14\ub8e8\ud22c\uc2a4\uac00 \uc774\ubbf8 \ucf1c\uc838 \uc788\uc5b4\uc694.",
                "Bluetooth staat al aan.", "El Bluetooth ya est\u00e1 activado.",
                "Le Bluetooth est d\u00e9j\u00e0 activ\u00e9.",
                "Bluetooth \u0443\u0436\u0435 \u0432\u043a\u043b\u044e\u0447\u0451\u043d.",
                "Bluetooth \u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
                "Bluetooth \u5df2\u5f00\u542f\u3002"}));
        // Already-off message for Bluetooth, with position 1 holding "Bluetooth is already off.";
        // its position 12 string equals that of "ak8.bt.kapandi".
        labelTable2.put("ak8.bt.zatenKapali",
                Lists.listOf(new String[]{"Bluetooth zaten kapal\u0131.", "Bluetooth is already off.",
                "Bluetooth ist bereits aus.", "O Bluetooth j\u00e1 est\u00e1 desligado.",
                "Bluetooth jest ju\u017c wy\u0142\u0105czony.",
                "\u0627\u0644\u0628\u0644\u0648\u062a\u0648\u062b \u0645\u062a\u0648\u0642\u0641 \u0628\u0627\u0644\u0641\u0639\u0644.",
                "\ube14\ub8e8\ud22c\uc2a4\uac00 \uc774\ubbf8 \uaebc\uc838 \uc788\uc5b4\uc694.",
                "Bluetooth staat al uit.", "El Bluetooth ya est\u00e1 desactivado.",
                "Le Bluetooth est d\u00e9j\u00e0 d\u00e9sactiv\u00e9.",
                "Bluetooth \u0443\u0436\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d.",
                "Bluetooth \u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
                "Bluetooth \u5df2\u5173\u95ed\u3002"}));
        // Message for when no Bluetooth was found in the car, so the command was not sent, as
        // position 1 says. This case differs from the not-connected messages of the other groups,
        // because it names the car's Bluetooth rather than a helper.
        labelTable2.put("ak8.bt.yok",
                Lists.listOf(new String[]{"Ara\u00e7ta Bluetooth bulunamad\u0131; komut g\u00f6nderilmedi.",
                "No Bluetooth found in the car; the command was not sent.",
                "Kein Bluetooth im Auto gefunden; Befehl nicht gesendet.",
                "N\u00e3o foi encontrado Bluetooth no carro; o comando n\u00e3o foi enviado.",
                "Nie znaleziono Bluetooth w aucie; polecenie nie zosta\u0142o wys\u0142ane.",
                "\u0644\u0645 \u064a\u064f\u0639\u062b\u0631 \u0639\u0644\u0649 Bluetooth \u0641\u064a \u0627\u0644\u0633\u064a\u0627\u0631\u0629\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0627\u0644\u0623\u0645\u0631.",
                "\ucc28\ub7c9\uc5d0\uc11c \ube14\ub8e8\ud22c\uc2a4\ub97c \ucc3e\uc9c0 \ubabb\ud574 \uba85\ub839\uc744 \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "Geen Bluetooth gevonden in de auto; opdracht niet verstuurd.",
                "No se encontr\u00f3 Bluetooth en el coche; no se envi\u00f3 el comando.",
                "Aucun Bluetooth trouv\u00e9 dans la voiture ; la commande n\u2019a pas \u00e9t\u00e9 envoy\u00e9e.",
                "Bluetooth \u0432 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d; \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430.",
                "\u0e44\u0e21\u0e48\u0e1e\u0e1a Bluetooth \u0e43\u0e19\u0e23\u0e16 \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07",
                "\u8f66\u5185\u672a\u627e\u5230 Bluetooth\uff1b\u672a\u53d1\u9001\u6307\u4ee4\u3002"}));
        // Says the platform did not accept the Bluetooth command, as position 1 states. It is
        // distinct from "ak8.bt.degismedi", where the command went out but the state stayed the
        // same.
        labelTable2.put("ak8.bt.reddetti",
                Lists.listOf(new String[]{"Android Bluetooth komutunu kabul etmedi.",
                "Android did not accept the Bluetooth command.", "Android hat den Bluetooth-Befehl nicht angenommen.",
                "O Android n\u00e3o aceitou o comando de Bluetooth.",
                "Android nie przyj\u0105\u0142 polecenia Bluetooth.",
                "\u0644\u0645 \u064a\u0642\u0628\u0644 Android \u0623\u0645\u0631 Bluetooth.",
                "Android\uac00 \ube14\ub8e8\ud22c\uc2a4 \uba85\ub839\uc744 \ubc1b\uc544\ub4e4\uc774\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "Android heeft de Bluetooth-opdracht niet geaccepteerd.",
                "Android no acept\u00f3 el comando de Bluetooth.",
                "Android n\u2019a pas accept\u00e9 la commande Bluetooth.",
                "Android \u043d\u0435 \u043f\u0440\u0438\u043d\u044f\u043b \u043a\u043e\u043c\u0430\u043d\u0434\u0443 Bluetooth.",
                "Android \u0e44\u0e21\u0e48\u0e22\u0e2d\u0e21\u0e23\u0e31\u0e1a\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07 Bluetooth",
                "Android \u672a\u63a5\u53d7 Bluetooth \u6307\u4ee4\u3002"}));
        // Success message after turning Bluetooth on, with position 1 holding "Bluetooth turned
        // on.".
        labelTable2.put("ak8.bt.acildi",
                Lists.listOf(new String[]{"Bluetooth a\u00e7\u0131ld\u0131.", "Bluetooth turned on.",
                "Bluetooth eingeschaltet.", "Bluetooth ligado.", "Bluetooth w\u0142\u0105czony.",
                "\u062a\u0645 \u062a\u0634\u063a\u064a\u0644 Bluetooth.",
                "\ube14\ub8e8\ud22c\uc2a4\ub97c \ucf30\uc5b4\uc694.", "Bluetooth aangezet.", "Bluetooth activado.",
                "Bluetooth activ\u00e9.", "Bluetooth \u0432\u043a\u043b\u044e\u0447\u0451\u043d.",
                "\u0e40\u0e1b\u0e34\u0e14 Bluetooth \u0e41\u0e25\u0e49\u0e27", "Bluetooth \u5df2\u5f00\u542f\u3002"}));
        // Success message after turning Bluetooth off, with position 1 holding "Bluetooth turned
        // off.".
        labelTable2.put("ak8.bt.kapandi",
                Lists.listOf(new String[]{"Bluetooth kapand\u0131.", "Bluetooth turned off.", "Bluetooth ausgeschaltet.",
                "Bluetooth desligado.", "Bluetooth wy\u0142\u0105czony.",
                "\u062a\u0645 \u0625\u064a\u0642\u0627\u0641 Bluetooth.",
                "\ube14\ub8e8\ud22c\uc2a4\ub97c \uaed0\uc5b4\uc694.", "Bluetooth uitgezet.", "Bluetooth desactivado.",
                "Bluetooth d\u00e9sactiv\u00e9.", "Bluetooth \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d.",
                "\u0e1b\u0e34\u0e14 Bluetooth \u0e41\u0e25\u0e49\u0e27", "Bluetooth \u5df2\u5173\u95ed\u3002"}));
        // Says the Bluetooth command was sent but the state did not change, matching the sentence
        // shape of the Wi-Fi and mobile data keys of this kind.
        labelTable2.put("ak8.bt.degismedi",
                Lists.listOf(new String[]{"Bluetooth komutu g\u00f6nderildi ama durum de\u011fi\u015fmedi.",
                "The Bluetooth command was sent but the state did not change.",
                "Bluetooth-Befehl gesendet, Zustand aber unver\u00e4ndert.",
                "O comando de Bluetooth foi enviado, mas o estado n\u00e3o mudou.",
                "Polecenie Bluetooth wys\u0142ano, ale stan si\u0119 nie zmieni\u0142.",
                "\u0623\u064f\u0631\u0633\u0644 \u0623\u0645\u0631 Bluetooth \u0644\u0643\u0646 \u0627\u0644\u062d\u0627\u0644\u0629 \u0644\u0645 \u062a\u062a\u063a\u064a\u0631.",
                "\ube14\ub8e8\ud22c\uc2a4 \uba85\ub839\uc744 \ubcf4\ub0c8\uc9c0\ub9cc \uc0c1\ud0dc\uac00 \ubc14\ub00c\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "Bluetooth-opdracht verstuurd, maar de status veranderde niet.",
                "Se envi\u00f3 el comando de Bluetooth, pero el estado no cambi\u00f3.",
                "La commande Bluetooth a \u00e9t\u00e9 envoy\u00e9e, mais l\u2019\u00e9tat n\u2019a pas chang\u00e9.",
                "\u041a\u043e\u043c\u0430\u043d\u0434\u0430 Bluetooth \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430, \u043d\u043e \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043d\u0435 \u0438\u0437\u043c\u0435\u043d\u0438\u043b\u043e\u0441\u044c.",
                "\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07 Bluetooth \u0e41\u0e25\u0e49\u0e27 \u0e41\u0e15\u0e48\u0e2a\u0e16\u0e32\u0e19\u0e30\u0e44\u0e21\u0e48\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19",
                "\u5df2\u53d1\u9001 Bluetooth \u6307\u4ee4\uff0c\u4f46\u72b6\u6001\u672a\u6539\u53d8\u3002"}));
        // Label for the screen action, with position 1 holding "Rotate screen". Its help text is
        // "oto8.ah.ekranDondur", and its refusal messages are the two "ak8.ed." keys further down.
        labelTable2.put("cb.ekranDondur",
                Lists.listOf(new String[]{"Ekran\u0131 d\u00f6nd\u00fcr", "Rotate screen", "Bildschirm drehen",
                "Girar ecr\u00e3", "Obr\u00f3\u0107 ekran",
                "\u062a\u062f\u0648\u064a\u0631 \u0627\u0644\u0634\u0627\u0634\u0629", "\ud654\uba74 \ud68c\uc804",
                "Scherm draaien", "Girar pantalla", "Faire pivoter l\u2019\u00e9cran",
                "\u041f\u043e\u0432\u0435\u0440\u043d\u0443\u0442\u044c \u044d\u043a\u0440\u0430\u043d",
                "\u0e2b\u0e21\u0e38\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d", "\u65cb\u8f6c\u5c4f\u5e55"}));
        // Short option label, with position 1 holding "Toggle" and positions 3 and 8 both holding
        // "Alternar". The help text at "oto8.ah.ekranDondur" names this option word in each
        // language, for example "Toggle switches to the other orientation" at position 1. Renaming
        // the option in one language therefore means editing the help text at the same position
        // too.
        labelTable2.put("cb.ekranDondurCevir",
                Lists.listOf(new String[]{"\u00c7evir", "Toggle", "Wechseln", "Alternar", "Prze\u0142\u0105cz",
                "\u062a\u0628\u062f\u064a\u0644", "\uc804\ud658", "Wisselen", "Alternar", "Basculer",
                "\u041f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0438\u0442\u044c", "\u0e2a\u0e25\u0e31\u0e1a",
                "\u5207\u6362"}));
        // Help text for the screen action. Position 1 covers landscape or portrait, the Toggle
        // option, doing nothing when the screen is already that way, and the limit to cars with a
        // rotating screen. These are the longest strings in the table, but each is still a single
        // item at its language position, and the size check counts them like any other.
        labelTable2.put("oto8.ah.ekranDondur",
                Lists.listOf(new String[]{"Ekran\u0131 yatay ya da dikey yapar; \u00c7evir, o anki y\u00f6n\u00fcn tersine d\u00f6nd\u00fcr\u00fcr. Ekran zaten istenen y\u00f6ndeyse bir \u015fey yapmaz. Yaln\u0131z ekran\u0131 d\u00f6nen ara\u00e7larda.",
                "Turns the screen landscape or portrait; Toggle switches to the other orientation. Does nothing if the screen is already that way. Only on cars with a rotating screen.",
                "Stellt den Bildschirm quer oder hoch; Wechseln dreht ihn in die andere Lage. Tut nichts, wenn er schon so steht. Nur bei Autos mit drehbarem Bildschirm.",
                "P\u00f5e o ecr\u00e3 na horizontal ou na vertical; Alternar gira-o para a outra posi\u00e7\u00e3o. N\u00e3o faz nada se o ecr\u00e3 j\u00e1 estiver assim. S\u00f3 em carros com ecr\u00e3 rotativo.",
                "Ustawia ekran poziomo lub pionowo; Prze\u0142\u0105cz obraca go do drugiej pozycji. Nic nie robi, je\u015bli ekran ju\u017c tak stoi. Tylko w autach z obracanym ekranem.",
                "\u064a\u062c\u0639\u0644 \u0627\u0644\u0634\u0627\u0634\u0629 \u0623\u0641\u0642\u064a\u0629 \u0623\u0648 \u0639\u0645\u0648\u062f\u064a\u0629\u061b \u00ab\u062a\u0628\u062f\u064a\u0644\u00bb \u064a\u062f\u064a\u0631\u0647\u0627 \u0625\u0644\u0649 \u0627\u0644\u0648\u0636\u0639 \u0627\u0644\u0622\u062e\u0631. \u0644\u0627 \u064a\u0641\u0639\u0644 \u0634\u064a\u0626\u064b\u0627 \u0625\u0630\u0627 \u0643\u0627\u0646\u062a \u0627\u0644\u0634\u0627\u0634\u0629 \u0643\u0630\u0644\u0643 \u0628\u0627\u0644\u0641\u0639\u0644. \u0641\u064a \u0627\u0644\u0633\u064a\u0627\u0631\u0627\u062a \u0630\u0627\u062a \u0627\u0644\u0634\u0627\u0634\u0629 \u0627\u0644\u062f\u0648\u0651\u0627\u0631\u0629 \u0641\u0642\u0637.",
                "\ud654\uba74\uc744 \uac00\ub85c \ub610\ub294 \uc138\ub85c\ub85c \ubc14\uafc9\ub2c8\ub2e4. \uc804\ud658\uc740 \uc9c0\uae08\uacfc \ubc18\ub300 \ubc29\ud5a5\uc73c\ub85c \ub3cc\ub9bd\ub2c8\ub2e4. \uc774\ubbf8 \uadf8 \ubc29\ud5a5\uc774\uba74 \uc544\ubb34\uac83\ub3c4 \ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ud68c\uc804 \ud654\uba74\uc774 \uc788\ub294 \ucc28\ub7c9\uc5d0\uc11c\ub9cc \ub429\ub2c8\ub2e4.",
                "Zet het scherm liggend of staand; Wisselen draait het naar de andere stand. Doet niets als het scherm al zo staat. Alleen bij auto\u2019s met een draaibaar scherm.",
                "Pone la pantalla en horizontal o en vertical; Alternar la gira a la otra posici\u00f3n. No hace nada si la pantalla ya est\u00e1 as\u00ed. Solo en coches con pantalla giratoria.",
                "Met l\u2019\u00e9cran en paysage ou en portrait ; Basculer le fait pivoter dans l\u2019autre sens. Ne fait rien si l\u2019\u00e9cran est d\u00e9j\u00e0 ainsi. Uniquement sur les voitures \u00e0 \u00e9cran pivotant.",
                "\u0414\u0435\u043b\u0430\u0435\u0442 \u044d\u043a\u0440\u0430\u043d \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u044b\u043c \u0438\u043b\u0438 \u0432\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u044b\u043c; \u00ab\u041f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u00bb \u043f\u043e\u0432\u043e\u0440\u0430\u0447\u0438\u0432\u0430\u0435\u0442 \u0435\u0433\u043e \u0432 \u0434\u0440\u0443\u0433\u043e\u0435 \u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435. \u041d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u0434\u0435\u043b\u0430\u0435\u0442, \u0435\u0441\u043b\u0438 \u044d\u043a\u0440\u0430\u043d \u0443\u0436\u0435 \u0442\u0430\u043a \u0441\u0442\u043e\u0438\u0442. \u0422\u043e\u043b\u044c\u043a\u043e \u0432 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f\u0445 \u0441 \u043f\u043e\u0432\u043e\u0440\u043e\u0442\u043d\u044b\u043c \u044d\u043a\u0440\u0430\u043d\u043e\u043c.",
                "\u0e1b\u0e23\u0e31\u0e1a\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e40\u0e1b\u0e47\u0e19\u0e41\u0e19\u0e27\u0e19\u0e2d\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e41\u0e19\u0e27\u0e15\u0e31\u0e49\u0e07 \u0e2a\u0e25\u0e31\u0e1a\u0e08\u0e30\u0e2b\u0e21\u0e38\u0e19\u0e44\u0e1b\u0e2d\u0e35\u0e01\u0e41\u0e19\u0e27\u0e2b\u0e19\u0e36\u0e48\u0e07 \u0e2b\u0e32\u0e01\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e41\u0e19\u0e27\u0e19\u0e31\u0e49\u0e19\u0e41\u0e25\u0e49\u0e27\u0e08\u0e30\u0e44\u0e21\u0e48\u0e17\u0e33\u0e2d\u0e30\u0e44\u0e23 \u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e23\u0e16\u0e17\u0e35\u0e48\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2b\u0e21\u0e38\u0e19\u0e44\u0e14\u0e49",
                "\u5c06\u5c4f\u5e55\u8bbe\u4e3a\u6a2a\u5c4f\u6216\u7ad6\u5c4f\uff1b\u201c\u5207\u6362\u201d\u4f1a\u8f6c\u5230\u53e6\u4e00\u65b9\u5411\u3002\u82e5\u5c4f\u5e55\u5df2\u662f\u8be5\u65b9\u5411\u5219\u4e0d\u6267\u884c\u4efb\u4f55\u64cd\u4f5c\u3002\u4ec5\u9002\u7528\u4e8e\u5c4f\u5e55\u53ef\u65cb\u8f6c\u7684\u8f66\u8f86\u3002"}));
        // Refusal when the screen is already landscape, with position 1 holding "The screen is
        // already landscape; nothing was sent.". It matches the help text's statement that nothing
        // happens when the screen is already in place.
        labelTable2.put("ak8.ed.zatenYatay",
                Lists.listOf(new String[]{"Ekran zaten yatay; komut g\u00f6nderilmedi.",
                "The screen is already landscape; nothing was sent.",
                "Der Bildschirm ist bereits quer; nichts gesendet.",
                "O ecr\u00e3 j\u00e1 est\u00e1 na horizontal; nada foi enviado.",
                "Ekran jest ju\u017c poziomo; nic nie wys\u0142ano.",
                "\u0627\u0644\u0634\u0627\u0634\u0629 \u0623\u0641\u0642\u064a\u0629 \u0628\u0627\u0644\u0641\u0639\u0644\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0634\u064a\u0621.",
                "\ud654\uba74\uc774 \uc774\ubbf8 \uac00\ub85c\uc5ec\uc11c \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "Het scherm staat al liggend; niets verstuurd.",
                "La pantalla ya est\u00e1 en horizontal; no se envi\u00f3 nada.",
                "L\u2019\u00e9cran est d\u00e9j\u00e0 en paysage ; rien n\u2019a \u00e9t\u00e9 envoy\u00e9.",
                "\u042d\u043a\u0440\u0430\u043d \u0443\u0436\u0435 \u0433\u043e\u0440\u0438\u0437\u043e\u043d\u0442\u0430\u043b\u044c\u043d\u044b\u0439; \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e.",
                "\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e41\u0e19\u0e27\u0e19\u0e2d\u0e19\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27 \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07",
                "\u5c4f\u5e55\u5df2\u662f\u6a2a\u5c4f\uff1b\u672a\u53d1\u9001\u6307\u4ee4\u3002"}));
        // Refusal when the screen is already portrait, with position 1 holding "The screen is
        // already portrait; nothing was sent.". It mirrors the landscape key above.
        labelTable2.put("ak8.ed.zatenDikey",
                Lists.listOf(new String[]{"Ekran zaten dikey; komut g\u00f6nderilmedi.",
                "The screen is already portrait; nothing was sent.",
                "Der Bildschirm ist bereits hoch; nichts gesendet.",
                "O ecr\u00e3 j\u00e1 est\u00e1 na vertical; nada foi enviado.",
                "Ekran jest ju\u017c pionowo; nic nie wys\u0142ano.",
                "\u0627\u0644\u0634\u0627\u0634\u0629 \u0639\u0645\u0648\u062f\u064a\u0629 \u0628\u0627\u0644\u0641\u0639\u0644\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0634\u064a\u0621.",
                "\ud654\uba74\uc774 \uc774\ubbf8 \uc138\ub85c\uc5ec\uc11c \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "Het scherm staat al staand; niets verstuurd.",
                "La pantalla ya est\u00e1 en vertical; no se envi\u00f3 nada.",
                "L\u2019\u00e9cran est d\u00e9j\u00e0 en portrait ; rien n\u2019a \u00e9t\u00e9 envoy\u00e9.",
                "\u042d\u043a\u0440\u0430\u043d \u0443\u0436\u0435 \u0432\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u044b\u0439; \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e.",
                "\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e41\u0e19\u0e27\u0e15\u0e31\u0e49\u0e07\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27 \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07",
                "\u5c4f\u5e55\u5df2\u662f\u7ad6\u5c4f\uff1b\u672a\u53d1\u9001\u6307\u4ee4\u3002"}));
        // Label for the pedestrian sound action, with position 1 holding "Pause pedestrian warning
        // sound". Its matching state message "ak8.ys.zatenKapali" also speaks of the sound being
        // paused.
        labelTable2.put("cb.yayaSesiKapat",
                Lists.listOf(new String[]{"Yaya uyar\u0131 sesini duraklat", "Pause pedestrian warning sound",
                "Fu\u00dfg\u00e4ngerwarnton pausieren", "Pausar o som de aviso a pe\u00f5es",
                "Wstrzymaj d\u017awi\u0119k ostrzegania pieszych",
                "\u0625\u064a\u0642\u0627\u0641 \u0635\u0648\u062a \u062a\u0646\u0628\u064a\u0647 \u0627\u0644\u0645\u0634\u0627\u0629 \u0645\u0624\u0642\u062a\u064b\u0627",
                "\ubcf4\ud589\uc790 \uacbd\uace0\uc74c \uc77c\uc2dc \uc911\uc9c0", "Voetgangerswaarschuwing pauzeren",
                "Pausar el sonido de aviso a peatones", "Suspendre le son d\u2019alerte pi\u00e9tons",
                "\u041f\u0440\u0438\u043e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0437\u0432\u0443\u043a \u0434\u043b\u044f \u043f\u0435\u0448\u0435\u0445\u043e\u0434\u043e\u0432",
                "\u0e2b\u0e22\u0e38\u0e14\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e04\u0e19\u0e40\u0e14\u0e34\u0e19\u0e40\u0e17\u0e49\u0e32\u0e0a\u0e31\u0e48\u0e27\u0e04\u0e23\u0e32\u0e27",
                "\u6682\u505c\u4f4e\u901f\u884c\u4eba\u63d0\u793a\u97f3"}));
        // Label for turning the pedestrian sound back on, with position 1 holding "Turn pedestrian
        // warning sound on".
        labelTable2.put("cb.yayaSesiAc",
                Lists.listOf(new String[]{"Yaya uyar\u0131 sesini a\u00e7", "Turn pedestrian warning sound on",
                "Fu\u00dfg\u00e4ngerwarnton einschalten", "Ligar o som de aviso a pe\u00f5es",
                "W\u0142\u0105cz d\u017awi\u0119k ostrzegania pieszych",
                "\u062a\u0634\u063a\u064a\u0644 \u0635\u0648\u062a \u062a\u0646\u0628\u064a\u0647 \u0627\u0644\u0645\u0634\u0627\u0629",
                "\ubcf4\ud589\uc790 \uacbd\uace0\uc74c \ucf1c\uae30", "Voetgangerswaarschuwing aanzetten",
                "Activar el sonido de aviso a peatones", "Activer le son d\u2019alerte pi\u00e9tons",
                "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0437\u0432\u0443\u043a \u0434\u043b\u044f \u043f\u0435\u0448\u0435\u0445\u043e\u0434\u043e\u0432",
                "\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e04\u0e19\u0e40\u0e14\u0e34\u0e19\u0e40\u0e17\u0e49\u0e32",
                "\u5f00\u542f\u4f4e\u901f\u884c\u4eba\u63d0\u793a\u97f3"}));
        // Says the car is not on, so the pedestrian sound command was not sent, as position 1
        // states. The refusal rests on the car's power state, unlike the other "ak8.ys." keys,
        // which describe the sound itself.
        labelTable2.put("ak8.ys.aracKapali",
                Lists.listOf(new String[]{"Ara\u00e7 a\u00e7\u0131k de\u011fil; yaya sesi komutu g\u00f6nderilmedi.",
                "The car is not on; the pedestrian sound command was not sent.",
                "Das Auto ist nicht eingeschaltet; Befehl f\u00fcr den Fu\u00dfg\u00e4ngerton nicht gesendet.",
                "O carro n\u00e3o est\u00e1 ligado; o comando do som para pe\u00f5es n\u00e3o foi enviado.",
                "Auto nie jest w\u0142\u0105czone; polecenia d\u017awi\u0119ku dla pieszych nie wys\u0142ano.",
                "\u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0644\u064a\u0633\u062a \u0642\u064a\u062f \u0627\u0644\u062a\u0634\u063a\u064a\u0644\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0623\u0645\u0631 \u0635\u0648\u062a \u0627\u0644\u0645\u0634\u0627\u0629.",
                "\ucc28\ub7c9\uc774 \ucf1c\uc838 \uc788\uc9c0 \uc54a\uc544 \ubcf4\ud589\uc790 \uacbd\uace0\uc74c \uba85\ub839\uc744 \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc5b4\uc694.",
                "De auto staat niet aan; voetgangersgeluid-opdracht niet verstuurd.",
                "El coche no est\u00e1 encendido; no se envi\u00f3 el comando del sonido para peatones.",
                "La voiture n\u2019est pas allum\u00e9e ; la commande du son pi\u00e9tons n\u2019a pas \u00e9t\u00e9 envoy\u00e9e.",
                "\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u043d\u0435 \u0432\u043a\u043b\u044e\u0447\u0451\u043d; \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u0437\u0432\u0443\u043a\u0430 \u0434\u043b\u044f \u043f\u0435\u0448\u0435\u0445\u043e\u0434\u043e\u0432 \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430.",
                "\u0e23\u0e16\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48 \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e04\u0e19\u0e40\u0e14\u0e34\u0e19\u0e40\u0e17\u0e49\u0e32",
                "\u8f66\u8f86\u672a\u4e0a\u7535\uff1b\u672a\u53d1\u9001\u884c\u4eba\u63d0\u793a\u97f3\u6307\u4ee4\u3002"}));
        // Says this car does not support the pedestrian warning sound setting. It is the only key
        // in its group that reports a car that lacks the setting rather than a state.
        labelTable2.put("ak8.ys.desteklenmiyor",
                Lists.listOf(new String[]{"Bu ara\u00e7 yaya uyar\u0131 sesi ayar\u0131n\u0131 desteklemiyor.",
                "This car does not support the pedestrian warning sound setting.",
                "Dieses Auto unterst\u00fctzt die Einstellung des Fu\u00dfg\u00e4ngerwarntons nicht.",
                "Este carro n\u00e3o suporta a defini\u00e7\u00e3o do som de aviso a pe\u00f5es.",
                "To auto nie obs\u0142uguje ustawienia d\u017awi\u0119ku ostrzegania pieszych.",
                "\u0647\u0630\u0647 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0644\u0627 \u062a\u062f\u0639\u0645 \u0625\u0639\u062f\u0627\u062f \u0635\u0648\u062a \u062a\u0646\u0628\u064a\u0647 \u0627\u0644\u0645\u0634\u0627\u0629.",
                "\uc774 \ucc28\ub7c9\uc740 \ubcf4\ud589\uc790 \uacbd\uace0\uc74c \uc124\uc815\uc744 \uc9c0\uc6d0\ud558\uc9c0 \uc54a\uc544\uc694.",
                "Deze auto ondersteunt de instelling voor voetgangerswaarschuwing niet.",
                "Este coche no admite el ajuste del sonido de aviso a peatones.",
                "Cette voiture ne prend pas en charge le r\u00e9glage du son d\u2019alerte pi\u00e9tons.",
                "\u042d\u0442\u043e\u0442 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0443 \u0437\u0432\u0443\u043a\u0430 \u0434\u043b\u044f \u043f\u0435\u0448\u0435\u0445\u043e\u0434\u043e\u0432.",
                "\u0e23\u0e16\u0e04\u0e31\u0e19\u0e19\u0e35\u0e49\u0e44\u0e21\u0e48\u0e23\u0e2d\u0e07\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e04\u0e19\u0e40\u0e14\u0e34\u0e19\u0e40\u0e17\u0e49\u0e32",
                "\u6b64\u8f66\u8f86\u4e0d\u652f\u6301\u4f4e\u901f\u884c\u4eba\u63d0\u793a\u97f3\u8bbe\u7f6e\u3002"}));
        // Already-on message for the pedestrian sound, with position 1 holding "The pedestrian
        // warning sound is already on.".
        labelTable2.put("ak8.ys.zatenAcik",
                Lists.listOf(new String[]{"Yaya uyar\u0131 sesi zaten a\u00e7\u0131k.",
                "The pedestrian warning sound is already on.", "Der Fu\u00dfg\u00e4ngerwarnton ist bereits an.",
                "O som de aviso a pe\u00f5es j\u00e1 est\u00e1 ligado.",
                "D\u017awi\u0119k ostrzegania pieszych jest ju\u017c w\u0142\u0105czony.",
                "\u0635\u0648\u062a \u062a\u0646\u0628\u064a\u0647 \u0627\u0644\u0645\u0634\u0627\u0629 \u064a\u0639\u0645\u0644 \u0628\u0627\u0644\u0641\u0639\u0644.",
                "\ubcf4\ud589\uc790 \uacbd\uace0\uc74c\uc774 \uc774\ubbf8 \ucf1c\uc838 \uc788\uc5b4\uc694.",
                "Voetgangerswaarschuwing staat al aan.", "El sonido de aviso a peatones ya est\u00e1 activado.",
                "Le son d\u2019alerte pi\u00e9tons est d\u00e9j\u00e0 activ\u00e9.",
                "\u0417\u0432\u0443\u043a \u0434\u043b\u044f \u043f\u0435\u0448\u0435\u0445\u043e\u0434\u043e\u0432 \u0443\u0436\u0435 \u0432\u043a\u043b\u044e\u0447\u0451\u043d.",
                "\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e04\u0e19\u0e40\u0e14\u0e34\u0e19\u0e40\u0e17\u0e49\u0e32\u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
                "\u4f4e\u901f\u884c\u4eba\u63d0\u793a\u97f3\u5df2\u5f00\u542f\u3002"}));
        // Already-paused message, with position 1 holding "The pedestrian warning sound is already
        // paused.". It uses the same paused wording as the action label above.
        labelTable2.put("ak8.ys.zatenKapali",
                Lists.listOf(new String[]{"Yaya uyar\u0131 sesi zaten duraklat\u0131lm\u0131\u015f.",
                "The pedestrian warning sound is already paused.",
                "Der Fu\u00dfg\u00e4ngerwarnton ist bereits pausiert.",
                "O som de aviso a pe\u00f5es j\u00e1 est\u00e1 pausado.",
                "D\u017awi\u0119k ostrzegania pieszych jest ju\u017c wstrzymany.",
                "\u0635\u0648\u062a \u062a\u0646\u0628\u064a\u0647 \u0627\u0644\u0645\u0634\u0627\u0629 \u0645\u062a\u0648\u0642\u0641 \u0645\u0624\u0642\u062a\u064b\u0627 \u0628\u0627\u0644\u0641\u0639\u0644.",
                "\ubcf4\ud589\uc790 \uacbd\uace0\uc74c\uc774 \uc774\ubbf8 \uc77c\uc2dc \uc911\uc9c0\ub418\uc5b4 \uc788\uc5b4\uc694.",
                "Voetgangerswaarschuwing is al gepauzeerd.", "El sonido de aviso a peatones ya est\u00e1 en pausa.",
                "Le son d\u2019alerte pi\u00e9tons est d\u00e9j\u00e0 suspendu.",
                "\u0417\u0432\u0443\u043a \u0434\u043b\u044f \u043f\u0435\u0448\u0435\u0445\u043e\u0434\u043e\u0432 \u0443\u0436\u0435 \u043f\u0440\u0438\u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d.",
                "\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e04\u0e19\u0e40\u0e14\u0e34\u0e19\u0e40\u0e17\u0e49\u0e32\u0e2b\u0e22\u0e38\u0e14\u0e0a\u0e31\u0e48\u0e27\u0e04\u0e23\u0e32\u0e27\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27",
                "\u4f4e\u901f\u884c\u4eba\u63d0\u793a\u97f3\u5df2\u6682\u505c\u3002"}));
        // Label for the stop-the-car action, with position 1 holding "Stop the car". Several texts
        // at "ak8.ad.yalnizOtomasyon", for example the one at position 2, repeat this label inside
        // quotation marks. Renaming it in a language means editing that message at the same
        // position.
        labelTable2.put("cb.aracDurdur",
                Lists.listOf(new String[]{"Arac\u0131 durdur", "Stop the car", "Auto ausschalten", "Desligar o carro",
                "Wy\u0142\u0105cz auto", "\u0625\u064a\u0642\u0627\u0641 \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                "\ucc28\ub7c9 \ub044\uae30", "Auto uitzetten", "Apagar el coche", "\u00c9teindre la voiture",
                "\u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c",
                "\u0e14\u0e31\u0e1a\u0e23\u0e16", "\u8f66\u8f86\u4e0b\u7535"}));
        // Help text for the stop-the-car action. Position 1 says it turns the car's power off like
        // the car's own button, is sent only in P, and does nothing if the power is already off.
        // The refusal keys "ak8.ad.pDegil" and "ak8.ad.zatenKapali" match those last two
        // statements.
        labelTable2.put("oto8.ah.aracDurdur",
                Lists.listOf(new String[]{"Arac\u0131n g\u00fcc\u00fcn\u00fc kapat\u0131r (arac\u0131n kendi kapatma d\u00fc\u011fmesi gibi). Yaln\u0131z vites P'deyken g\u00f6nderilir; g\u00fc\u00e7 zaten kapal\u0131ysa bir \u015fey yapmaz.",
                "Turns the car's power off (like the car's own power button). Sent only in P; does nothing if the power is already off.",
                "Schaltet das Fahrzeug aus (wie die eigene Taste). Nur in P gesendet; tut nichts, wenn es schon aus ist.",
                "Desliga a alimenta\u00e7\u00e3o do carro (como o bot\u00e3o do pr\u00f3prio carro). S\u00f3 \u00e9 enviado em P; n\u00e3o faz nada se j\u00e1 estiver desligado.",
                "Wy\u0142\u0105cza zasilanie auta (jak jego w\u0142asny przycisk). Wysy\u0142ane tylko w P; nic nie robi, je\u015bli ju\u017c jest wy\u0142\u0105czone.",
                "\u064a\u0637\u0641\u0626 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 (\u0645\u062b\u0644 \u0632\u0631\u0647\u0627). \u064a\u064f\u0631\u0633\u0644 \u0641\u064a P \u0641\u0642\u0637\u061b \u0648\u0644\u0627 \u064a\u0641\u0639\u0644 \u0634\u064a\u0626\u064b\u0627 \u0625\u0646 \u0643\u0627\u0646\u062a \u0645\u0637\u0641\u0623\u0629.",
                "\ucc28\ub7c9 \uc804\uc6d0\uc744 \ub055\ub2c8\ub2e4(\ucc28\ub7c9 \ubc84\ud2bc\uacfc \uac19\uc74c). P\uc5d0\uc11c\ub9cc \ubcf4\ub0b4\uba70 \uc774\ubbf8 \uaebc\uc838 \uc788\uc73c\uba74 \uc544\ubb34\uac83\ub3c4 \ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.",
                "Zet de auto uit (zoals de eigen knop). Alleen in P verstuurd; doet niets als hij al uit is.",
                "Apaga el coche (como su propio bot\u00f3n de encendido). Solo se env\u00eda en P; no hace nada si ya est\u00e1 apagado.",
                "Coupe l\u2019alimentation de la voiture (comme son propre bouton). Envoy\u00e9 uniquement en P ; ne fait rien si elle est d\u00e9j\u00e0 \u00e9teinte.",
                "\u0412\u044b\u043a\u043b\u044e\u0447\u0430\u0435\u0442 \u043f\u0438\u0442\u0430\u043d\u0438\u0435 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f (\u043a\u0430\u043a \u0435\u0433\u043e \u0441\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u0430\u044f \u043a\u043d\u043e\u043f\u043a\u0430). \u041e\u0442\u043f\u0440\u0430\u0432\u043b\u044f\u0435\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u0432 P; \u0435\u0441\u043b\u0438 \u043f\u0438\u0442\u0430\u043d\u0438\u0435 \u0443\u0436\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u043e, \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u0434\u0435\u043b\u0430\u0435\u0442.",
                "\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e23\u0e16 (\u0e40\u0e2b\u0e21\u0e37\u0e2d\u0e19\u0e1b\u0e38\u0e48\u0e21\u0e1b\u0e34\u0e14\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e40\u0e2d\u0e07) \u0e2a\u0e48\u0e07\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c P \u0e2b\u0e32\u0e01\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27\u0e08\u0e30\u0e44\u0e21\u0e48\u0e17\u0e33\u0e2d\u0e30\u0e44\u0e23",
                "\u5173\u95ed\u8f66\u8f86\u7535\u6e90\uff08\u4e0e\u8f66\u8f86\u81ea\u5e26\u7684\u7535\u6e90\u6309\u94ae\u76f8\u540c\uff09\u3002\u4ec5\u5728 P \u6321\u65f6\u53d1\u9001\uff1b\u82e5\u5df2\u4e0b\u7535\u5219\u4e0d\u6267\u884c\u4efb\u4f55\u64cd\u4f5c\u3002"}));
        // Says the stop-the-car action can only be used as a routine step, and repeats the
        // action's label in each language. It shares its wording with "ak8.ac.yalnizOtomasyon" for
        // the start action.
        labelTable2.put("ak8.ad.yalnizOtomasyon",
                Lists.listOf(new String[]{"Arac\u0131 durdur yaln\u0131z otomasyon ad\u0131m\u0131 olarak kullan\u0131labilir.",
                "Stop the car can only be used as a routine step.",
                "\u201eAuto ausschalten\u201c ist nur als Routinenschritt verf\u00fcgbar.",
                "\u201cDesligar o carro\u201d s\u00f3 pode ser usado como passo de rotina.",
                "\u201eWy\u0142\u0105cz auto\u201d mo\u017cna u\u017cy\u0107 tylko jako kroku rutyny.",
                "\u00ab\u0625\u064a\u0642\u0627\u0641 \u0627\u0644\u0633\u064a\u0627\u0631\u0629\u00bb \u0645\u062a\u0627\u062d \u0643\u062e\u0637\u0648\u0629 \u0631\u0648\u062a\u064a\u0646 \u0641\u0642\u0637.",
                "\u2018\ucc28\ub7c9 \ub044\uae30\u2019\ub294 \ub8e8\ud2f4 \ub2e8\uacc4\ub85c\ub9cc \uc4f8 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
                "\u2018Auto uitzetten\u2019 kan alleen als routinestap.",
                "Apagar el coche solo puede usarse como paso de una rutina.",
                "\u00c9teindre la voiture n\u2019est utilisable que comme \u00e9tape de routine.",
                "\u00ab\u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c\u00bb \u043c\u043e\u0436\u043d\u043e \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u0442\u043e\u043b\u044c\u043a\u043e \u043a\u0430\u043a \u0448\u0430\u0433 \u0441\u0446\u0435\u043d\u0430\u0440\u0438\u044f.",
                "\u0e14\u0e31\u0e1a\u0e23\u0e16\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e40\u0e1b\u0e47\u0e19\u0e02\u0e31\u0e49\u0e19\u0e15\u0e2d\u0e19\u0e02\u0e2d\u0e07\u0e23\u0e30\u0e1a\u0e1a\u0e2d\u0e31\u0e15\u0e42\u0e19\u0e21\u0e31\u0e15\u0e34",
                "\u201c\u8f66\u8f86\u4e0b\u7535\u201d\u53ea\u80fd\u4f5c\u4e3a\u81ea\u52a8\u5316\u6b65\u9aa4\u4f7f\u7528\u3002"}));
        // Message for when the car's power level could not be read, so the stop was not sent. It
        // parallels "ak8.ac.gucOkunamadi" for the start action.
        labelTable2.put("ak8.ad.gucOkunamadi",
                Lists.listOf(new String[]{"Ara\u00e7 g\u00fcc\u00fc okunamad\u0131; durdurma g\u00f6nderilmedi.",
                "The car's power level could not be read; stop was not sent.",
                "Fahrzeugspannung nicht lesbar; Ausschalten nicht gesendet.",
                "N\u00e3o foi poss\u00edvel ler a alimenta\u00e7\u00e3o; o desligar n\u00e3o foi enviado.",
                "Nie odczytano zasilania auta; wy\u0142\u0105czenie nie zosta\u0142o wys\u0142ane.",
                "\u062a\u0639\u0630\u0651\u0631\u062a \u0642\u0631\u0627\u0621\u0629 \u0637\u0627\u0642\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0627\u0644\u0625\u064a\u0642\u0627\u0641.",
                "\ucc28\ub7c9 \uc804\uc6d0 \uc0c1\ud0dc\ub97c \uc77d\uc9c0 \ubabb\ud574 \ub044\uae30\ub97c \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.",
                "Voeding niet leesbaar; uitzetten niet verstuurd.",
                "No se pudo leer el nivel de alimentaci\u00f3n del coche; no se envi\u00f3 el apagado.",
                "Niveau d\u2019alimentation illisible ; l\u2019arr\u00eat n\u2019a pas \u00e9t\u00e9 envoy\u00e9.",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0442\u044c \u0443\u0440\u043e\u0432\u0435\u043d\u044c \u043f\u0438\u0442\u0430\u043d\u0438\u044f; \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430.",
                "\u0e2d\u0e48\u0e32\u0e19\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e14\u0e31\u0e1a\u0e23\u0e16",
                "\u65e0\u6cd5\u8bfb\u53d6\u8f66\u8f86\u7535\u6e90\u6863\u4f4d\uff1b\u672a\u53d1\u9001\u4e0b\u7535\u6307\u4ee4\u3002"}));
        // Message for when the gear could not be read, so the stop was not sent. The start group
        // has no such key.
        labelTable2.put("ak8.ad.vitesOkunamadi",
                Lists.listOf(new String[]{"Vites okunamad\u0131; durdurma g\u00f6nderilmedi.",
                "The gear could not be read; stop was not sent.", "Gang nicht lesbar; Ausschalten nicht gesendet.",
                "N\u00e3o foi poss\u00edvel ler a mudan\u00e7a; o desligar n\u00e3o foi enviado.",
                "Nie odczytano biegu; wy\u0142\u0105czenie nie zosta\u0142o wys\u0142ane.",
                "\u062a\u0639\u0630\u0651\u0631\u062a \u0642\u0631\u0627\u0621\u0629 \u0627\u0644\u0646\u0627\u0642\u0644\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0627\u0644\u0625\u064a\u0642\u0627\u0641.",
                "\uae30\uc5b4\ub97c \uc77d\uc9c0 \ubabb\ud574 \ub044\uae30\ub97c \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.",
                "Versnelling niet leesbaar; uitzetten niet verstuurd.",
                "No se pudo leer la marcha; no se envi\u00f3 el apagado.",
                "Rapport illisible ; l\u2019arr\u00eat n\u2019a pas \u00e9t\u00e9 envoy\u00e9.",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0442\u044c \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0443; \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430.",
                "\u0e2d\u0e48\u0e32\u0e19\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e14\u0e31\u0e1a\u0e23\u0e16",
                "\u65e0\u6cd5\u8bfb\u53d6\u6321\u4f4d\uff1b\u672a\u53d1\u9001\u4e0b\u7535\u6307\u4ee4\u3002"}));
        // Says the car is stopped only in P, with position 1 holding "The car is stopped only in
        // P.". It is the gear refusal for this group, parallel to "ak8.yb.pGerekli" for the
        // restart.
        labelTable2.put("ak8.ad.pDegil",
                Lists.listOf(new String[]{"Ara\u00e7 yaln\u0131z vites P'deyken durdurulur.", "The car is stopped only in P.",
                "Das Auto wird nur in P ausgeschaltet.", "O carro s\u00f3 \u00e9 desligado em P.",
                "Auto wy\u0142\u0105cza si\u0119 tylko w P.",
                "\u062a\u064f\u0637\u0641\u0623 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0641\u064a P \u0641\u0642\u0637.",
                "\ucc28\ub7c9\uc740 P\uc5d0\uc11c\ub9cc \ub055\ub2c8\ub2e4.", "De auto wordt alleen in P uitgezet.",
                "El coche solo se apaga en P.", "La voiture ne s\u2019\u00e9teint qu\u2019en P.",
                "\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u0432\u044b\u043a\u043b\u044e\u0447\u0430\u0435\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u0432 P.",
                "\u0e14\u0e31\u0e1a\u0e23\u0e16\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c P",
                "\u4ec5\u5728 P \u6321\u65f6\u624d\u80fd\u4e0b\u7535\u3002"}));
        // Says the car is already off and nothing was sent, as position 1 states; this is the
        // no-op case that the help text describes.
        labelTable2.put("ak8.ad.zatenKapali",
                Lists.listOf(new String[]{"Ara\u00e7 zaten kapal\u0131; komut g\u00f6nderilmedi.",
                "The car is already off; nothing was sent.", "Das Auto ist bereits aus; nichts gesendet.",
                "O carro j\u00e1 est\u00e1 desligado; nada foi enviado.",
                "Auto jest ju\u017c wy\u0142\u0105czone; nic nie wys\u0142ano.",
                "\u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0645\u0637\u0641\u0623\u0629 \u0628\u0627\u0644\u0641\u0639\u0644\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0634\u064a\u0621.",
                "\ucc28\ub7c9\uc774 \uc774\ubbf8 \uaebc\uc838 \uc788\uc5b4 \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.",
                "De auto is al uit; niets verstuurd.", "El coche ya est\u00e1 apagado; no se envi\u00f3 nada.",
                "La voiture est d\u00e9j\u00e0 \u00e9teinte ; rien n\u2019a \u00e9t\u00e9 envoy\u00e9.",
                "\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u0443\u0436\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d; \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e.",
                "\u0e23\u0e16\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27 \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07",
                "\u8f66\u8f86\u5df2\u7184\u706b\uff1b\u672a\u53d1\u9001\u6307\u4ee4\u3002"}));
        // Success message saying the power is off, with position 1 ending "(read from the power
        // level)". The start group's "ak8.ac.acildi" uses the same parenthetical.
        labelTable2.put("ak8.ad.kapandi",
                Lists.listOf(new String[]{"Ara\u00e7 g\u00fcc\u00fc kapand\u0131 (g\u00fc\u00e7 seviyesinden okundu).",
                "The car's power is off (read from the power level).",
                "Fahrzeugspannung ist aus (aus der Spannungsstufe gelesen).",
                "Alimenta\u00e7\u00e3o desligada (lida do n\u00edvel de energia).",
                "Zasilanie auta wy\u0142\u0105czone (odczytane z poziomu zasilania).",
                "\u0627\u0646\u0637\u0641\u0623\u062a \u0627\u0644\u0633\u064a\u0627\u0631\u0629 (\u0642\u064f\u0631\u0626 \u0645\u0646 \u0645\u0633\u062a\u0648\u0649 \u0627\u0644\u0637\u0627\u0642\u0629).",
                "\ucc28\ub7c9 \uc804\uc6d0\uc774 \uaebc\uc84c\uc2b5\ub2c8\ub2e4(\uc804\uc6d0 \ub2e8\uacc4\uc5d0\uc11c \uc77d\uc74c).",
                "Voeding is uit (gelezen uit het voedingsniveau).",
                "El coche est\u00e1 apagado (le\u00eddo del nivel de alimentaci\u00f3n).",
                "La voiture est \u00e9teinte (lu depuis le niveau d\u2019alimentation).",
                "\u041f\u0438\u0442\u0430\u043d\u0438\u0435 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u043e (\u043f\u043e \u0443\u0440\u043e\u0432\u043d\u044e \u043f\u0438\u0442\u0430\u043d\u0438\u044f).",
                "\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e41\u0e25\u0e49\u0e27 (\u0e2d\u0e48\u0e32\u0e19\u0e08\u0e32\u0e01\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19)",
                "\u8f66\u8f86\u5df2\u4e0b\u7535\uff08\u6839\u636e\u7535\u6e90\u6863\u4f4d\u8bfb\u53d6\uff09\u3002"}));
        // Says the car rejected the power-off packet, as position 1 states. It is distinct from
        // "ak8.ad.olmadi", where the command went out but the power stayed on.
        labelTable2.put("ak8.ad.reddedildi",
                Lists.listOf(new String[]{"G\u00fc\u00e7 kapatma paketi ara\u00e7 taraf\u0131ndan reddedildi.",
                "The power-off packet was rejected by the car.", "Das Ausschaltpaket wurde vom Auto abgelehnt.",
                "O pacote de desligar foi recusado pelo carro.", "Auto odrzuci\u0142o pakiet wy\u0142\u0105czenia.",
                "\u0631\u0641\u0636\u062a \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u062d\u0632\u0645\u0629 \u0627\u0644\u0625\u064a\u0642\u0627\u0641.",
                "\ucc28\ub7c9\uc774 \uc804\uc6d0 \ub044\uae30 \ud328\ud0b7\uc744 \uac70\ubd80\ud588\uc2b5\ub2c8\ub2e4.",
                "De auto weigerde het uitschakelpakket.", "El coche rechaz\u00f3 el paquete de apagado.",
                "La voiture a refus\u00e9 le paquet d\u2019extinction.",
                "\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u043e\u0442\u043a\u043b\u043e\u043d\u0438\u043b \u043f\u0430\u043a\u0435\u0442 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f.",
                "\u0e23\u0e16\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e41\u0e1e\u0e47\u0e01\u0e40\u0e01\u0e47\u0e15\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19",
                "\u8f66\u8f86\u62d2\u7edd\u4e86\u4e0b\u7535\u6570\u636e\u5305\u3002"}));
        // Says the stop was sent but the power did not turn off, with "(15 s)" in every language.
        // The 15 is literal text in each of the thirteen strings, so a different wait in that
        // wording needs all of them edited.
        labelTable2.put("ak8.ad.olmadi",
                Lists.listOf(new String[]{"Durdurma g\u00f6nderildi ama g\u00fc\u00e7 kapanmad\u0131 (15 sn).",
                "Stop was sent but the power did not turn off (15 s).",
                "Ausschalten gesendet, aber die Spannung ging nicht aus (15 s).",
                "O desligar foi enviado, mas a alimenta\u00e7\u00e3o n\u00e3o desligou (15 s).",
                "Wys\u0142ano wy\u0142\u0105czenie, ale zasilanie si\u0119 nie wy\u0142\u0105czy\u0142o (15 s).",
                "\u0623\u064f\u0631\u0633\u0644 \u0627\u0644\u0625\u064a\u0642\u0627\u0641 \u0644\u0643\u0646 \u0627\u0644\u0637\u0627\u0642\u0629 \u0644\u0645 \u062a\u0646\u0637\u0641\u0626 (15 \u062b).",
                "\ub044\uae30\ub97c \ubcf4\ub0c8\uc9c0\ub9cc \uc804\uc6d0\uc774 \uaebc\uc9c0\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4(15\ucd08).",
                "Uitzetten verstuurd, maar de voeding ging niet uit (15 s).",
                "Se envi\u00f3 el apagado, pero el coche no se apag\u00f3 (15 s).",
                "L\u2019arr\u00eat a \u00e9t\u00e9 envoy\u00e9, mais l\u2019alimentation ne s\u2019est pas coup\u00e9e (15 s).",
                "\u041a\u043e\u043c\u0430\u043d\u0434\u0430 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430, \u043d\u043e \u043f\u0438\u0442\u0430\u043d\u0438\u0435 \u043d\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u043b\u043e\u0441\u044c (15 \u0441).",
                "\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e14\u0e31\u0e1a\u0e23\u0e16\u0e41\u0e25\u0e49\u0e27 \u0e41\u0e15\u0e48\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e44\u0e21\u0e48\u0e1b\u0e34\u0e14 (15 \u0e27\u0e34\u0e19\u0e32\u0e17\u0e35)",
                "\u5df2\u53d1\u9001\u4e0b\u7535\u6307\u4ee4\uff0c\u4f46\u7535\u6e90\u672a\u5173\u95ed\uff0815 \u79d2\uff09\u3002"}));
        // Label for the start-the-car action, with position 1 holding "Start the car". Positions 2
        // and 7 both hold "Auto starten", and "ak8.ac.yalnizOtomasyon" repeats this label in
        // quotation marks in several languages.
        labelTable2.put("cb.aracCalistir",
                Lists.listOf(new String[]{"Arac\u0131 \u00e7al\u0131\u015ft\u0131r", "Start the car", "Auto starten",
                "Ligar o carro", "Uruchom auto",
                "\u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                "\ucc28\ub7c9 \uc2dc\ub3d9", "Auto starten", "Encender el coche", "D\u00e9marrer la voiture",
                "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c",
                "\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e23\u0e16", "\u8f66\u8f86\u4e0a\u7535"}));
        // Help text for the start action. Position 1 says it turns power on like the start button
        // and does nothing if the power is already on. It also says the named helper does not turn
        // the power off by itself, and it ends with a caution about the outside door handle. Each
        // of the thirteen texts carries all of these points, so any change must be made in every
        // position.
        labelTable2.put("oto8.ah.aracCalistir",
                Lists.listOf(new String[]{"Arac\u0131n g\u00fcc\u00fcn\u00fc a\u00e7ar (arac\u0131n kendi a\u00e7ma d\u00fc\u011fmesi gibi). G\u00fc\u00e7 zaten a\u00e7\u0131ksa bir \u015fey yapmaz; Yolda\u015f g\u00fcc\u00fc kendili\u011finden kapatmaz. Dikkat: g\u00fc\u00e7 a\u00e7\u0131kken d\u0131\u015f kap\u0131 kolu kilidi a\u00e7abilir.",
                "Turns the car's power on (like the car's own start button). Does nothing if it is already on; Yolda\u015f does not turn it off by itself. Note: while the power is on, the outside door handle can unlock the car.",
                "Schaltet die Fahrzeugspannung ein (wie der Startknopf). Ist sie schon an, passiert nichts; Yolda\u015f schaltet sie nicht selbst aus. Achtung: Bei eingeschalteter Spannung kann der Au\u00dfent\u00fcrgriff entriegeln.",
                "Liga a alimenta\u00e7\u00e3o do carro (como o bot\u00e3o de arranque). Se j\u00e1 estiver ligada, nada acontece; o Yolda\u015f n\u00e3o a desliga sozinho. Aten\u00e7\u00e3o: com a alimenta\u00e7\u00e3o ligada, o puxador exterior pode destrancar o carro.",
                "W\u0142\u0105cza zasilanie auta (jak przycisk startu). Je\u015bli ju\u017c jest w\u0142\u0105czone, nic nie robi; Yolda\u015f sam go nie wy\u0142\u0105cza. Uwaga: przy w\u0142\u0105czonym zasilaniu zewn\u0119trzna klamka mo\u017ce odblokowa\u0107 auto.",
                "\u064a\u0634\u063a\u0651\u0644 \u0637\u0627\u0642\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 (\u0645\u062b\u0644 \u0632\u0631 \u0627\u0644\u062a\u0634\u063a\u064a\u0644). \u0644\u0627 \u064a\u0641\u0639\u0644 \u0634\u064a\u0626\u064b\u0627 \u0625\u0630\u0627 \u0643\u0627\u0646\u062a \u062a\u0639\u0645\u0644\u061b \u0644\u0627 \u064a\u0637\u0641\u0626\u0647\u0627 Yolda\u015f \u0645\u0646 \u062a\u0644\u0642\u0627\u0621 \u0646\u0641\u0633\u0647. \u062a\u0646\u0628\u064a\u0647: \u0645\u0639 \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0637\u0627\u0642\u0629 \u0642\u062f \u064a\u0641\u062a\u062d \u0645\u0642\u0628\u0636 \u0627\u0644\u0628\u0627\u0628 \u0627\u0644\u062e\u0627\u0631\u062c\u064a \u0627\u0644\u0642\u0641\u0644.",
                "\ucc28\ub7c9 \uc804\uc6d0\uc744 \ucf2d\ub2c8\ub2e4(\ucc28\ub7c9 \uc2dc\ub3d9 \ubc84\ud2bc\ucc98\ub7fc). \uc774\ubbf8 \ucf1c\uc838 \uc788\uc73c\uba74 \uc544\ubb34\uac83\ub3c4 \ud558\uc9c0 \uc54a\uc73c\uba70 Yolda\u015f\uac00 \uc2a4\uc2a4\ub85c \ub044\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc8fc\uc758: \uc804\uc6d0\uc774 \ucf1c\uc9c4 \ub3d9\uc548 \ubc14\uae65 \ub3c4\uc5b4 \ud578\ub4e4\ub85c \uc7a0\uae08\uc774 \ud480\ub9b4 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
                "Zet de stroom van de auto aan (zoals de startknop). Staat die al aan, dan gebeurt er niets; Yolda\u015f zet hem niet zelf uit. Let op: met de stroom aan kan de buitenste deurgreep de auto ontgrendelen.",
                "Enciende el coche (como su propio bot\u00f3n de arranque). No hace nada si ya est\u00e1 encendido; Yolda\u015f no lo apaga por s\u00ed solo. Atenci\u00f3n: con el coche encendido, la manilla exterior puede desbloquear las puertas.",
                "Met la voiture sous tension (comme son propre bouton de d\u00e9marrage). Ne fait rien si elle est d\u00e9j\u00e0 allum\u00e9e ; Yolda\u015f ne la coupe pas de lui-m\u00eame. Attention : voiture allum\u00e9e, la poign\u00e9e ext\u00e9rieure peut d\u00e9verrouiller les portes.",
                "\u0412\u043a\u043b\u044e\u0447\u0430\u0435\u0442 \u043f\u0438\u0442\u0430\u043d\u0438\u0435 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f (\u043a\u0430\u043a \u0435\u0433\u043e \u0441\u043e\u0431\u0441\u0442\u0432\u0435\u043d\u043d\u0430\u044f \u043a\u043d\u043e\u043f\u043a\u0430 \u0437\u0430\u043f\u0443\u0441\u043a\u0430). \u0415\u0441\u043b\u0438 \u043f\u0438\u0442\u0430\u043d\u0438\u0435 \u0443\u0436\u0435 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u043e, \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u0434\u0435\u043b\u0430\u0435\u0442; Yolda\u015f \u0441\u0430\u043c \u0435\u0433\u043e \u043d\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0430\u0435\u0442. \u0412\u043d\u0438\u043c\u0430\u043d\u0438\u0435: \u043f\u0440\u0438 \u0432\u043a\u043b\u044e\u0447\u0451\u043d\u043d\u043e\u043c \u043f\u0438\u0442\u0430\u043d\u0438\u0438 \u043d\u0430\u0440\u0443\u0436\u043d\u0430\u044f \u0440\u0443\u0447\u043a\u0430 \u0434\u0432\u0435\u0440\u0438 \u043c\u043e\u0436\u0435\u0442 \u0440\u0430\u0437\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c.",
                "\u0e40\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e23\u0e16 (\u0e40\u0e2b\u0e21\u0e37\u0e2d\u0e19\u0e1b\u0e38\u0e48\u0e21\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e40\u0e2d\u0e07) \u0e2b\u0e32\u0e01\u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27\u0e08\u0e30\u0e44\u0e21\u0e48\u0e17\u0e33\u0e2d\u0e30\u0e44\u0e23 Yolda\u015f \u0e08\u0e30\u0e44\u0e21\u0e48\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e40\u0e2d\u0e07 \u0e02\u0e49\u0e2d\u0e04\u0e27\u0e23\u0e23\u0e30\u0e27\u0e31\u0e07: \u0e02\u0e13\u0e30\u0e40\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19 \u0e21\u0e37\u0e2d\u0e08\u0e31\u0e1a\u0e1b\u0e23\u0e30\u0e15\u0e39\u0e14\u0e49\u0e32\u0e19\u0e19\u0e2d\u0e01\u0e2d\u0e32\u0e08\u0e1b\u0e25\u0e14\u0e25\u0e47\u0e2d\u0e01\u0e23\u0e16\u0e44\u0e14\u0e49",
                "\u6253\u5f00\u8f66\u8f86\u7535\u6e90\uff08\u4e0e\u8f66\u8f86\u81ea\u5e26\u7684\u542f\u52a8\u6309\u94ae\u76f8\u540c\uff09\u3002\u82e5\u5df2\u4e0a\u7535\u5219\u4e0d\u6267\u884c\u4efb\u4f55\u64cd\u4f5c\uff1bYolda\u015f \u4e0d\u4f1a\u81ea\u884c\u5173\u95ed\u7535\u6e90\u3002\u6ce8\u610f\uff1a\u4e0a\u7535\u671f\u95f4\uff0c\u8f66\u5916\u95e8\u628a\u624b\u53ef\u80fd\u4f1a\u89e3\u9501\u8f66\u8f86\u3002"}));
        // Says the start action can only be used as a routine step. It mirrors
        // "ak8.ad.yalnizOtomasyon" and quotes the start label at the same positions.
        labelTable2.put("ak8.ac.yalnizOtomasyon",
                Lists.listOf(new String[]{"Arac\u0131 \u00e7al\u0131\u015ft\u0131r yaln\u0131z otomasyon ad\u0131m\u0131 olarak kullan\u0131labilir.",
                "Start the car can only be used as a routine step.",
                "\u201eAuto starten\u201c ist nur als Routinenschritt verf\u00fcgbar.",
                "\u201cLigar o carro\u201d s\u00f3 pode ser usado como passo de rotina.",
                "\u201eUruchom auto\u201d mo\u017cna u\u017cy\u0107 tylko jako kroku rutyny.",
                "\u00ab\u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0633\u064a\u0627\u0631\u0629\u00bb \u0645\u062a\u0627\u062d \u0643\u062e\u0637\u0648\u0629 \u0631\u0648\u062a\u064a\u0646 \u0641\u0642\u0637.",
                "\ucc28\ub7c9 \uc2dc\ub3d9\uc740 \ub8e8\ud2f4 \ub3d9\uc791\uc73c\ub85c\ub9cc \uc4f8 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
                "\u201eAuto starten\u201d kan alleen als automatiseringsstap worden gebruikt.",
                "Encender el coche solo puede usarse como paso de una rutina.",
                "D\u00e9marrer la voiture n\u2019est utilisable que comme \u00e9tape de routine.",
                "\u00ab\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c\u00bb \u043c\u043e\u0436\u043d\u043e \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c \u0442\u043e\u043b\u044c\u043a\u043e \u043a\u0430\u043a \u0448\u0430\u0433 \u0441\u0446\u0435\u043d\u0430\u0440\u0438\u044f.",
                "\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e23\u0e16\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e40\u0e1b\u0e47\u0e19\u0e02\u0e31\u0e49\u0e19\u0e15\u0e2d\u0e19\u0e02\u0e2d\u0e07\u0e23\u0e30\u0e1a\u0e1a\u0e2d\u0e31\u0e15\u0e42\u0e19\u0e21\u0e31\u0e15\u0e34",
                "\u201c\u8f66\u8f86\u4e0a\u7535\u201d\u53ea\u80fd\u4f5c\u4e3a\u81ea\u52a8\u5316\u6b65\u9aa4\u4f7f\u7528\u3002"}));
        // Message for when the power level could not be read, so the start was not sent. Unlike
        // the stop group, there is no separate gear message here.
        labelTable2.put("ak8.ac.gucOkunamadi",
                Lists.listOf(new String[]{"Ara\u00e7 g\u00fcc\u00fc okunamad\u0131; arac\u0131 \u00e7al\u0131\u015ft\u0131rma g\u00f6nderilmedi.",
                "The car's power level could not be read; start was not sent.",
                "Fahrzeugspannung nicht lesbar; Startbefehl nicht gesendet.",
                "N\u00e3o foi poss\u00edvel ler a alimenta\u00e7\u00e3o; o arranque n\u00e3o foi enviado.",
                "Nie odczytano zasilania auta; uruchomienie nie zosta\u0142o wys\u0142ane.",
                "\u062a\u0639\u0630\u0651\u0631\u062a \u0642\u0631\u0627\u0621\u0629 \u0637\u0627\u0642\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0627\u0644\u062a\u0634\u063a\u064a\u0644.",
                "\ucc28\ub7c9 \uc804\uc6d0 \uc0c1\ud0dc\ub97c \uc77d\uc9c0 \ubabb\ud574 \uc2dc\ub3d9\uc744 \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.",
                "Stroomniveau niet leesbaar; starten niet verzonden.",
                "No se pudo leer el nivel de alimentaci\u00f3n del coche; no se envi\u00f3 el encendido.",
                "Niveau d\u2019alimentation illisible ; le d\u00e9marrage n\u2019a pas \u00e9t\u00e9 envoy\u00e9.",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0442\u044c \u0443\u0440\u043e\u0432\u0435\u043d\u044c \u043f\u0438\u0442\u0430\u043d\u0438\u044f; \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430.",
                "\u0e2d\u0e48\u0e32\u0e19\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e23\u0e16",
                "\u65e0\u6cd5\u8bfb\u53d6\u8f66\u8f86\u7535\u6e90\u6863\u4f4d\uff1b\u672a\u53d1\u9001\u4e0a\u7535\u6307\u4ee4\u3002"}));
        // Says the car is already on and nothing was sent, with position 1 holding "The car is
        // already on; nothing was sent.".
        labelTable2.put("ak8.ac.zatenAcik",
                Lists.listOf(new String[]{"Ara\u00e7 zaten a\u00e7\u0131k; komut g\u00f6nderilmedi.",
                "The car is already on; nothing was sent.", "Das Auto ist bereits an; nichts gesendet.",
                "O carro j\u00e1 est\u00e1 ligado; nada foi enviado.",
                "Auto jest ju\u017c w\u0142\u0105czone; nic nie wys\u0142ano.",
                "\u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u062a\u0639\u0645\u0644 \u0628\u0627\u0644\u0641\u0639\u0644\u061b \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0634\u064a\u0621.",
                "\ucc28\ub7c9\uc774 \uc774\ubbf8 \ucf1c\uc838 \uc788\uc5b4 \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.",
                "De auto staat al aan; niets verzonden.", "El coche ya est\u00e1 encendido; no se envi\u00f3 nada.",
                "La voiture est d\u00e9j\u00e0 allum\u00e9e ; rien n\u2019a \u00e9t\u00e9 envoy\u00e9.",
                "\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u0443\u0436\u0435 \u0432\u043a\u043b\u044e\u0447\u0451\u043d; \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e.",
                "\u0e23\u0e16\u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e41\u0e25\u0e49\u0e27 \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07",
                "\u8f66\u8f86\u5df2\u4e0a\u7535\uff1b\u672a\u53d1\u9001\u6307\u4ee4\u3002"}));
        // Success message saying the power is on, read from the power level. It repeats the help
        // text's point that the named helper will not turn the power off by itself.
        labelTable2.put("ak8.ac.acildi",
                Lists.listOf(new String[]{"Ara\u00e7 g\u00fcc\u00fc a\u00e7\u0131ld\u0131 (g\u00fc\u00e7 seviyesinden okundu). Yolda\u015f g\u00fcc\u00fc kendili\u011finden kapatmaz.",
                "The car's power is on (read from the power level). Yolda\u015f will not turn it off by itself.",
                "Fahrzeugspannung ist an (aus der Spannungsstufe gelesen). Yolda\u015f schaltet sie nicht selbst aus.",
                "Alimenta\u00e7\u00e3o ligada (lida do n\u00edvel de energia). O Yolda\u015f n\u00e3o a desliga sozinho.",
                "Zasilanie w\u0142\u0105czone (odczyt poziomu zasilania). Yolda\u015f sam go nie wy\u0142\u0105czy.",
                "\u0634\u064f\u063a\u0651\u0644\u062a \u0637\u0627\u0642\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 (\u0642\u064f\u0631\u0626\u062a \u0645\u0646 \u0645\u0633\u062a\u0648\u0649 \u0627\u0644\u0637\u0627\u0642\u0629). \u0644\u0646 \u064a\u0637\u0641\u0626\u0647\u0627 Yolda\u015f \u0645\u0646 \u062a\u0644\u0642\u0627\u0621 \u0646\u0641\u0633\u0647.",
                "\ucc28\ub7c9 \uc804\uc6d0\uc774 \ucf1c\uc84c\uc2b5\ub2c8\ub2e4(\uc804\uc6d0 \ub2e8\uacc4\ub85c \ud655\uc778). Yolda\u015f\uac00 \uc2a4\uc2a4\ub85c \ub044\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.",
                "Stroom staat aan (gelezen uit het stroomniveau). Yolda\u015f zet hem niet zelf uit.",
                "El coche est\u00e1 encendido (le\u00eddo del nivel de alimentaci\u00f3n). Yolda\u015f no lo apagar\u00e1 por s\u00ed solo.",
                "La voiture est allum\u00e9e (lu depuis le niveau d\u2019alimentation). Yolda\u015f ne la coupera pas de lui-m\u00eame.",
                "\u041f\u0438\u0442\u0430\u043d\u0438\u0435 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u043e (\u043f\u043e \u0443\u0440\u043e\u0432\u043d\u044e \u043f\u0438\u0442\u0430\u043d\u0438\u044f). Yolda\u015f \u0441\u0430\u043c \u0435\u0433\u043e \u043d\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442.",
                "\u0e40\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e41\u0e25\u0e49\u0e27 (\u0e2d\u0e48\u0e32\u0e19\u0e08\u0e32\u0e01\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19) Yolda\u015f \u0e08\u0e30\u0e44\u0e21\u0e48\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e40\u0e2d\u0e07",
                "\u8f66\u8f86\u5df2\u4e0a\u7535\uff08\u6839\u636e\u7535\u6e90\u6863\u4f4d\u8bfb\u53d6\uff09\u3002Yolda\u015f \u4e0d\u4f1a\u81ea\u884c\u5173\u95ed\u7535\u6e90\u3002"}));
        // Says the car rejected the power-on packet, parallel to "ak8.ad.reddedildi" for the stop
        // action.
        labelTable2.put("ak8.ac.reddedildi",
                Lists.listOf(new String[]{"G\u00fc\u00e7 a\u00e7ma paketi ara\u00e7 taraf\u0131ndan reddedildi.",
                "The power-on packet was rejected by the car.", "Das Einschaltpaket wurde vom Auto abgelehnt.",
                "O pacote de ligar foi recusado pelo carro.", "Auto odrzuci\u0142o pakiet w\u0142\u0105czenia.",
                "\u0631\u0641\u0636\u062a \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u062d\u0632\u0645\u0629 \u0627\u0644\u062a\u0634\u063a\u064a\u0644.",
                "\ucc28\ub7c9\uc774 \uc804\uc6d0 \ucf1c\uae30 \ud328\ud0b7\uc744 \uac70\ubd80\ud588\uc2b5\ub2c8\ub2e4.",
                "De auto weigerde het inschakelpakket.", "El coche rechaz\u00f3 el paquete de encendido.",
                "La voiture a refus\u00e9 le paquet de mise sous tension.",
                "\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u043e\u0442\u043a\u043b\u043e\u043d\u0438\u043b \u043f\u0430\u043a\u0435\u0442 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f.",
                "\u0e23\u0e16\u0e1b\u0e0f\u0e34\u0e40\u0e2a\u0e18\u0e41\u0e1e\u0e47\u0e01\u0e40\u0e01\u0e47\u0e15\u0e40\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19",
                "\u8f66\u8f86\u62d2\u7edd\u4e86\u4e0a\u7535\u6570\u636e\u5305\u3002"}));
        // Says power-on was sent but the power level did not change, and position 1 ends with
        // "check the car". Unlike "ak8.ad.olmadi", it gives no seconds figure.
        labelTable2.put("ak8.ac.olmadi",
                Lists.listOf(new String[]{"G\u00fc\u00e7 a\u00e7ma g\u00f6nderildi ama g\u00fc\u00e7 seviyesi de\u011fi\u015fmedi; arac\u0131 kontrol et.",
                "Power-on was sent but the power level did not change; check the car.",
                "Einschalten gesendet, aber die Spannungsstufe \u00e4nderte sich nicht; Auto pr\u00fcfen.",
                "O ligar foi enviado mas o n\u00edvel n\u00e3o mudou; verifique o carro.",
                "Wys\u0142ano w\u0142\u0105czenie, ale poziom zasilania si\u0119 nie zmieni\u0142; sprawd\u017a auto.",
                "\u0623\u064f\u0631\u0633\u0644 \u0627\u0644\u062a\u0634\u063a\u064a\u0644 \u0644\u0643\u0646 \u0645\u0633\u062a\u0648\u0649 \u0627\u0644\u0637\u0627\u0642\u0629 \u0644\u0645 \u064a\u062a\u063a\u064a\u0631\u061b \u0627\u0641\u062d\u0635 \u0627\u0644\u0633\u064a\u0627\u0631\u0629.",
                "\uc804\uc6d0 \ucf1c\uae30\ub97c \ubcf4\ub0c8\uc9c0\ub9cc \uc804\uc6d0 \ub2e8\uacc4\uac00 \ubc14\ub00c\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \ucc28\ub7c9\uc744 \ud655\uc778\ud558\uc138\uc694.",
                "Inschakelen verzonden maar het stroomniveau veranderde niet; controleer de auto.",
                "Se envi\u00f3 el encendido, pero el nivel de alimentaci\u00f3n no cambi\u00f3; revisa el coche.",
                "La mise sous tension a \u00e9t\u00e9 envoy\u00e9e, mais le niveau d\u2019alimentation n\u2019a pas chang\u00e9 ; v\u00e9rifiez la voiture.",
                "\u041a\u043e\u043c\u0430\u043d\u0434\u0430 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430, \u043d\u043e \u0443\u0440\u043e\u0432\u0435\u043d\u044c \u043f\u0438\u0442\u0430\u043d\u0438\u044f \u043d\u0435 \u0438\u0437\u043c\u0435\u043d\u0438\u043b\u0441\u044f; \u043f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c.",
                "\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e40\u0e1b\u0e34\u0e14\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e41\u0e25\u0e49\u0e27 \u0e41\u0e15\u0e48\u0e23\u0e30\u0e14\u0e31\u0e1a\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e44\u0e21\u0e48\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19 \u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e23\u0e16",
                "\u5df2\u53d1\u9001\u4e0a\u7535\u6307\u4ee4\uff0c\u4f46\u7535\u6e90\u6863\u4f4d\u672a\u6539\u53d8\uff1b\u8bf7\u68c0\u67e5\u8f66\u8f86\u3002"}));
        // Menu text for collapsing to one condition, with position 1 holding "Turn into a single
        // condition (keeps the first)". The parenthetical appears in every language.
        labelTable2.put("oto8.agac.tekKosul",
                Lists.listOf(new String[]{"Tek ko\u015fula \u00e7evir (ilk ko\u015ful kal\u0131r)",
                "Turn into a single condition (keeps the first)", "In eine Bedingung umwandeln (erste bleibt)",
                "Converter em condi\u00e7\u00e3o \u00fanica (fica a primeira)",
                "Zamie\u0144 na jeden warunek (zostaje pierwszy)",
                "\u062a\u062d\u0648\u064a\u0644 \u0625\u0644\u0649 \u0634\u0631\u0637 \u0648\u0627\u062d\u062f (\u064a\u0628\u0642\u0649 \u0627\u0644\u0623\u0648\u0644)",
                "\ub2e8\uc77c \uc870\uac74\uc73c\ub85c \ubc14\uafb8\uae30(\uccab \uc870\uac74 \uc720\uc9c0)",
                "Omzetten naar \u00e9\u00e9n voorwaarde (eerste blijft)",
                "Convertir en una sola condici\u00f3n (se conserva la primera)",
                "Convertir en une seule condition (la premi\u00e8re est conserv\u00e9e)",
                "\u0421\u0432\u0435\u0441\u0442\u0438 \u043a \u043e\u0434\u043d\u043e\u043c\u0443 \u0443\u0441\u043b\u043e\u0432\u0438\u044e (\u043e\u0441\u0442\u0430\u043d\u0435\u0442\u0441\u044f \u043f\u0435\u0440\u0432\u043e\u0435)",
                "\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e40\u0e1b\u0e47\u0e19\u0e40\u0e07\u0e37\u0e48\u0e2d\u0e19\u0e44\u0e02\u0e40\u0e14\u0e35\u0e22\u0e27 (\u0e40\u0e01\u0e47\u0e1a\u0e40\u0e07\u0e37\u0e48\u0e2d\u0e19\u0e44\u0e02\u0e41\u0e23\u0e01\u0e44\u0e27\u0e49)",
                "\u6539\u4e3a\u5355\u4e00\u6761\u4ef6\uff08\u4fdd\u7559\u7b2c\u4e00\u4e2a\uff09"}));
        // Help text for the restart action and the last key added before the build. Position 1
        // says it restarts the head unit only in P with the car stopped, and that sentry and
        // recording are stopped first. This matches the two condition messages and the
        // turned-back-on message earlier in the block.
        labelTable2.put("oto8.ah.yenidenBaslat",
                Lists.listOf(new String[]{"Ana \u00fcniteyi yeniden ba\u015flat\u0131r. Yaln\u0131z vites P'de ve ara\u00e7 dururken; \u00f6nce n\u00f6bet\u00e7i ve kay\u0131t kapat\u0131l\u0131r.",
                "Restarts the head unit. Only in P with the car stopped; sentry and recording are stopped first.",
                "Startet das Infotainment neu. Nur in P im Stand; W\u00e4chter und Aufnahme werden vorher beendet.",
                "Reinicia o multim\u00e9dia. S\u00f3 em P com o carro parado; sentinela e grava\u00e7\u00e3o s\u00e3o parados antes.",
                "Uruchamia ponownie multimedia. Tylko na P na postoju; najpierw zatrzymywane s\u0105 wartownik i nagrywanie.",
                "\u064a\u0639\u064a\u062f \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0648\u062d\u062f\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629. \u0639\u0644\u0649 P \u0648\u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0645\u062a\u0648\u0642\u0641\u0629 \u0641\u0642\u0637\u061b \u064a\u064f\u0648\u0642\u0641 \u0627\u0644\u062d\u0627\u0631\u0633 \u0648\u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0623\u0648\u0644\u064b\u0627.",
                "\ud5e4\ub4dc \uc720\ub2db\uc744 \ub2e4\uc2dc \uc2dc\uc791\ud569\ub2c8\ub2e4. P\ub2e8 \uc815\uc9c0 \uc0c1\ud0dc\uc5d0\uc11c\ub9cc \ub3d9\uc791\ud558\uba70 \uba3c\uc800 \uacbd\ube44\uc640 \ub179\ud654\ub97c \uba48\ucda5\ub2c8\ub2e4.",
                "Herstart de multimedia. Alleen in P bij stilstand; bewaking en opname stoppen eerst.",
                "Reinicia el sistema multimedia. Solo en P y con el coche parado; antes se detienen Centinela y la grabaci\u00f3n.",
                "Red\u00e9marre le syst\u00e8me multim\u00e9dia. Uniquement en P, voiture \u00e0 l\u2019arr\u00eat ; Sentinelle et l\u2019enregistrement sont d\u2019abord arr\u00eat\u00e9s.",
                "\u041f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u043a\u0430\u0435\u0442 \u043c\u0443\u043b\u044c\u0442\u0438\u043c\u0435\u0434\u0438\u0439\u043d\u0443\u044e \u0441\u0438\u0441\u0442\u0435\u043c\u0443. \u0422\u043e\u043b\u044c\u043a\u043e \u0432 P \u0438 \u043a\u043e\u0433\u0434\u0430 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c \u0441\u0442\u043e\u0438\u0442; \u0441\u043d\u0430\u0447\u0430\u043b\u0430 \u043e\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u044e\u0442\u0441\u044f \u043e\u0445\u0440\u0430\u043d\u0430 \u0438 \u0437\u0430\u043f\u0438\u0441\u044c.",
                "\u0e23\u0e35\u0e2a\u0e15\u0e32\u0e23\u0e4c\u0e17\u0e40\u0e2e\u0e14\u0e22\u0e39\u0e19\u0e34\u0e15 \u0e40\u0e09\u0e1e\u0e32\u0e30\u0e43\u0e19\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c P \u0e41\u0e25\u0e30\u0e23\u0e16\u0e2b\u0e22\u0e38\u0e14\u0e19\u0e34\u0e48\u0e07 \u0e08\u0e30\u0e1b\u0e34\u0e14\u0e42\u0e2b\u0e21\u0e14\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16\u0e41\u0e25\u0e30\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e01\u0e48\u0e2d\u0e19",
                "\u91cd\u542f\u591a\u5a92\u4f53\u4e3b\u673a\u3002\u4ec5\u5728 P \u6321\u4e14\u8f66\u8f86\u9759\u6b62\u65f6\uff1b\u4f1a\u5148\u505c\u6b62\u54e8\u5175\u6a21\u5f0f\u548c\u5f55\u50cf\u3002"}));
        // Turns the builder into the map held by labelTable; the builder is not used after this
        // point. From here on, every read of key lists goes through labelTable.
        labelTable = labelTable2.build();
        // Each entry holds one text per language, in the order of these language codes.
        Iterable iterable = Lists.listOf(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th",
                "zh"});
        // The list receives one addEntry call per language code. The ArrayList constructor
        // argument is only an initial capacity, taken from Iterables.collectionSizeOrDefault with
        // 10 as the second argument; the loop decides the contents.
        ArrayList list = new ArrayList<>(Iterables.collectionSizeOrDefault(iterable, 10));
        // Column index into every thirteen-item list, kept in step with the language codes by the
        // increment at the end of each pass. It counts from 0 for "tr" up to 12 for "zh".
        int i = 0;
        // One pass per language code, thirteen in all. Each pass builds a full map over every key,
        // so the work is the number of keys times thirteen.
        for (Object item : iterable) {
            // The current language code, for example "en" on the pass where i is 1.
            String language = (String) item;
            // Local alias for labelTable, read once per pass.
            Map table = labelTable;
            // A fresh LinkedHashMap for this language, with a capacity hint from Maps.mapCapacity
            // for the table's size. Its insertion order follows the order in which labelTable's
            // entries are visited.
            LinkedHashMap map = new LinkedHashMap<>(Maps.mapCapacity(table.size()));
            // Visits every key, so each language map holds exactly the same key set. A key whose
            // list fails the size check stops the whole loop instead of leaving one language
            // without it.
            for (Map.Entry entry : (Set<Map.Entry>) table.entrySet()) {
                // The key goes into the language map unchanged, so all thirteen maps use the keys
                // exactly as they were put into the builder.
                Object key = entry.getKey();
                // The key's list of thirteen texts; one list object may be visited under several
                // keys, such as openLabels under both keys ending in 1.
                List value = (List) entry.getValue();
                // Requires exactly thirteen texts, one per language code. The first pass, with i
                // at 0, checks every list, so a bad entry fails before any map is finished.
                // Without this check, a short list would fail later inside value.get(i), and an
                // extra item would be ignored without any error.
                if (value.size() != 13) {
                    // Thrown from the static initializer, so the first use of LocalizedLabels
                    // fails with ExceptionInInitializerError, and later uses of the class fail
                    // with NoClassDefFoundError. translations is never assigned in that case.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Takes the text at this language's position. For "en" with i at 1, "cb.tavan1"
                // gets "Open" and "cb.tavan" gets "Sunroof".
                map.put(key, (String) value.get(i));
            }
            // Passes the language code, its finished map and the accumulating list to
            // ComposeUtil.addEntry. This happens before i is increased, so each code is paired
            // with the map built from its own position.
            ComposeUtil.addEntry(language, map, list);
            // The increment must follow the map build, because the next code's texts sit at the
            // next position in every list.
            i++;
        }
        // Builds translations from the accumulated list with Maps.toMap. This is the final
        // assignment of the static block and runs only after all thirteen passes have finished.
        translations = Maps.toMap(list);
    }

    /**
     * Implements LocalizedTexts by returning the map built during class initialization.
     */
    @Override
    public final Map getTranslations() {
        // Returns the static field directly, so every call and every instance gets the same
        // object, and no work is done per call.
        return translations;
    }
}
