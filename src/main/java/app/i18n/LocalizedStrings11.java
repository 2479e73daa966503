/*
 * Builds, once when the class is first initialised, a lookup table of user-facing texts about
 * camera recording while parked or driving, in 13 languages. Each text key starts out with one
 * list of translations whose positions follow a fixed list of language codes. The static block
 * then turns this key-first table into one key-to-text map per language code. The result sits in a
 * static field that the single instance returns through getTranslations. Nothing changes after
 * initialisation, so every call sees the same finished table.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the LocalizedTexts contract with a table built once, not per instance. All the work
 * happens in the static initialiser, and the instance only hands out the static result, so any
 * number of instances would share one table. The JVM runs the static block once, under its
 * class-initialisation lock, before any thread can use the class. Any caller therefore sees either
 * the fully built maps or an initialisation error, and never a half-filled table.
 */
public final class LocalizedStrings11 implements LocalizedTexts {

    /**
     * The shared instance through which callers reach getTranslations. Static initialisers run in
     * source order, so this object is created before the static block fills textsByKey and
     * localeMaps. That does no harm here: the default constructor reads neither field, and
     * getTranslations reads localeMaps only when it is called, after initialisation has finished.
     */
    public static final LocalizedStrings11 INSTANCE = new LocalizedStrings11();

    // Each key with its 13 translations, in the order of the language codes used below.
    public static final Object textsByKey;

    /**
     * The finished table. Its outer key is a language code such as "en", and its inner map goes
     * from text key, for example "ka.b.park", to the text in that language. It is assigned exactly
     * once, at the end of the static block, from the pairs collected in the loop. getTranslations
     * hands out this same object rather than a copy.
     */
    public static final Map<String, Map<String, String>> localeMaps;

    static {
        // Each pair joins a text key to a list whose element i is the text for the i-th language
        // code in the list further down. Kotlin's mapOf keeps the order in which the pairs are
        // given, so the per-language maps list their keys in this same order. If two pairs shared
        // a key, the later list would replace the earlier one with no error, which is why each key
        // should appear once. Strings holding placeholders such as {yer} or {yol} are stored
        // exactly as written, and nothing in this class fills them in.
        textsByKey = MapsKt.mapOf(
                new Pair<>("ka.b.park", CollectionsKt.listOf(
                        "Ara\u00e7 park h\u00e2lindeyken", "While parked", "Beim Parken",
                        "Com o carro estacionado", "Gdy auto stoi",
                        "\u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0648\u0642\u0648\u0641", "\uc8fc\ucc28 \uc911",
                        "Tijdens parkeren", "Con el coche aparcado", "En stationnement",
                        "\u041d\u0430 \u043f\u0430\u0440\u043a\u043e\u0432\u043a\u0435",
                        "\u0e02\u0e13\u0e30\u0e23\u0e16\u0e08\u0e2d\u0e14\u0e2d\u0e22\u0e39\u0e48", "\u9a7b\u8f66\u65f6")),
                new Pair<>("ka.b.surus", CollectionsKt.listOf(
                        "Ara\u00e7 giderken", "While driving", "W\u00e4hrend der Fahrt",
                        "Durante a condu\u00e7\u00e3o", "Podczas jazdy",
                        "\u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0642\u064a\u0627\u062f\u0629", "\uc8fc\ud589 \uc911",
                        "Tijdens het rijden", "En marcha", "En roulant",
                        "\u0412 \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0438",
                        "\u0e02\u0e13\u0e30\u0e02\u0e31\u0e1a\u0e02\u0e35\u0e48", "\u884c\u9a76\u65f6")),
                new Pair<>("ka.b.kayit", CollectionsKt.listOf(
                        "Kay\u0131tlar", "Recordings", "Aufnahmen", "Grava\u00e7\u00f5es", "Nagrania",
                        "\u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a", "\ub179\ud654", "Opnamen", "Grabaciones",
                        "Enregistrements", "\u0417\u0430\u043f\u0438\u0441\u0438",
                        "\u0e04\u0e25\u0e34\u0e1b\u0e17\u0e35\u0e48\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01", "\u5f55\u50cf")),
                new Pair<>("ka.b.diger", CollectionsKt.listOf(
                        "Di\u011fer kamera \u00f6zellikleri", "Other camera features",
                        "Weitere Kamerafunktionen", "Outras fun\u00e7\u00f5es da c\u00e2mara", "Inne funkcje kamery",
                        "\u0645\u064a\u0632\u0627\u062a \u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627 \u0627\u0644\u0623\u062e\u0631\u0649",
                        "\uae30\ud0c0 \uce74\uba54\ub77c \uae30\ub2a5", "Andere camerafuncties",
                        "Otras funciones de c\u00e1mara", "Autres fonctions cam\u00e9ra",
                        "\u0414\u0440\u0443\u0433\u0438\u0435 \u0444\u0443\u043d\u043a\u0446\u0438\u0438 \u043a\u0430\u043c\u0435\u0440\u044b",
                        "\u0e1f\u0e35\u0e40\u0e08\u0e2d\u0e23\u0e4c\u0e01\u0e25\u0e49\u0e2d\u0e07\u0e2d\u0e37\u0e48\u0e19\u0e46",
                        "\u5176\u4ed6\u6444\u50cf\u5934\u529f\u80fd")),
                new Pair<>("ka.park", CollectionsKt.listOf(
                        "Parkta ne olsun?", "What happens when parked?", "Was passiert beim Parken?",
                        "O que acontece estacionado?", "Co robi\u0107 na postoju?",
                        "\u0645\u0627\u0630\u0627 \u064a\u062d\u062f\u062b \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0648\u0642\u0648\u0641\u061f",
                        "\uc8fc\ucc28 \uc911\uc5d0\ub294?", "Wat gebeurt er tijdens parkeren?",
                        "\u00bfQu\u00e9 hacer al aparcar?", "Que faire en stationnement ?",
                        "\u0427\u0442\u043e \u0434\u0435\u043b\u0430\u0442\u044c \u043d\u0430 \u043f\u0430\u0440\u043a\u043e\u0432\u043a\u0435?",
                        "\u0e02\u0e13\u0e30\u0e08\u0e2d\u0e14\u0e43\u0e2b\u0e49\u0e17\u0e33\u0e2d\u0e30\u0e44\u0e23",
                        "\u9a7b\u8f66\u65f6\u505a\u4ec0\u4e48\uff1f")),
                new Pair<>("ka.parkAlt", CollectionsKt.listOf(
                        "N\u00f6bet\u00e7i, tam kay\u0131t ya da hi\u00e7biri",
                        "Sentry, full recording or nothing", "W\u00e4chter, Daueraufnahme oder nichts",
                        "Sentinela, grava\u00e7\u00e3o cont\u00ednua ou nada", "Stra\u017cnik, pe\u0142ne nagrywanie lub nic",
                        "\u0627\u0644\u062d\u0627\u0631\u0633 \u0623\u0648 \u062a\u0633\u062c\u064a\u0644 \u0643\u0627\u0645\u0644 \u0623\u0648 \u0644\u0627 \u0634\u064a\u0621",
                        "\uac10\uc2dc, \uc0c1\uc2dc \ub179\ud654 \ub610\ub294 \ub054", "Schildwacht, volledige opname of niets",
                        "Centinela, grabaci\u00f3n completa o nada", "Sentinelle, enregistrement complet ou rien",
                        "\u041e\u0445\u0440\u0430\u043d\u0430, \u043f\u043e\u043b\u043d\u0430\u044f \u0437\u0430\u043f\u0438\u0441\u044c \u0438\u043b\u0438 \u043d\u0438\u0447\u0435\u0433\u043e",
                        "\u0e42\u0e2b\u0e21\u0e14\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16 \u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e15\u0e25\u0e2d\u0e14 \u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48\u0e17\u0e33\u0e2d\u0e30\u0e44\u0e23",
                        "\u54e8\u5175\u6a21\u5f0f\u3001\u5168\u7a0b\u5f55\u50cf\u6216\u4e0d\u542f\u7528")),
                new Pair<>("ka.p.kapali", CollectionsKt.listOf(
                        "Hi\u00e7bir \u015fey", "Nothing", "Nichts", "Nada", "Nic",
                        "\u0644\u0627 \u0634\u064a\u0621", "\uc544\ubb34\uac83\ub3c4 \uc548 \ud568", "Niets", "Nada", "Rien",
                        "\u041d\u0438\u0447\u0435\u0433\u043e", "\u0e44\u0e21\u0e48\u0e17\u0e33\u0e2d\u0e30\u0e44\u0e23",
                        "\u4e0d\u542f\u7528")),
                new Pair<>("ka.p.kapaliAlt", CollectionsKt.listOf(
                        "Kameralar kapal\u0131 kal\u0131r; kay\u0131t da uyar\u0131 da olmaz.",
                        "Cameras stay off; no recording, no alerts.", "Kameras bleiben aus; keine Aufnahme, keine Warnung.",
                        "As c\u00e2maras ficam desligadas; sem grava\u00e7\u00e3o nem alertas.",
                        "Kamery wy\u0142\u0105czone; bez nagra\u0144 i alert\u00f3w.",
                        "\u062a\u0628\u0642\u0649 \u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627\u062a \u0645\u0637\u0641\u0623\u0629\u061b \u0644\u0627 \u062a\u0633\u062c\u064a\u0644 \u0648\u0644\u0627 \u062a\u0646\u0628\u064a\u0647\u0627\u062a.",
                        "\uce74\uba54\ub77c\uac00 \uaebc\uc838 \uc788\uc5b4 \ub179\ud654\ub3c4 \uc54c\ub9bc\ub3c4 \uc5c6\uc5b4\uc694.",
                        "Camera's blijven uit; geen opname, geen meldingen.",
                        "Las c\u00e1maras quedan apagadas; ni grabaci\u00f3n ni avisos.",
                        "Les cam\u00e9ras restent \u00e9teintes ; ni enregistrement ni alerte.",
                        "\u041a\u0430\u043c\u0435\u0440\u044b \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u044b: \u043d\u0438 \u0437\u0430\u043f\u0438\u0441\u0438, \u043d\u0438 \u043f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0439.",
                        "\u0e01\u0e25\u0e49\u0e2d\u0e07\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48 \u0e44\u0e21\u0e48\u0e21\u0e35\u0e17\u0e31\u0e49\u0e07\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e41\u0e25\u0e30\u0e01\u0e32\u0e23\u0e41\u0e08\u0e49\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19",
                        "\u6444\u50cf\u5934\u4fdd\u6301\u5173\u95ed\uff1b\u4e0d\u5f55\u50cf\uff0c\u4e5f\u4e0d\u63d0\u9192\u3002")),
                new Pair<>("ka.p.nobet", CollectionsKt.listOf(
                        "N\u00f6bet\u00e7i (\u00f6nerilen)", "Sentry (recommended)",
                        "W\u00e4chter (empfohlen)", "Sentinela (recomendado)", "Stra\u017cnik (zalecane)",
                        "\u0627\u0644\u062d\u0627\u0631\u0633 (\u0645\u0648\u0635\u0649 \u0628\u0647)",
                        "\uac10\uc2dc (\uad8c\uc7a5)", "Schildwacht (aanbevolen)", "Centinela (recomendado)",
                        "Sentinelle (recommand\u00e9)",
                        "\u041e\u0445\u0440\u0430\u043d\u0430 (\u0440\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0443\u0435\u0442\u0441\u044f)",
                        "\u0e42\u0e2b\u0e21\u0e14\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16 (\u0e41\u0e19\u0e30\u0e19\u0e33)",
                        "\u54e8\u5175\u6a21\u5f0f\uff08\u63a8\u8350\uff09")),
                new Pair<>("ka.p.nobetAlt", CollectionsKt.listOf(
                        "Kameralar izler. Biri yakla\u015f\u0131nca uyar\u0131 gelir ve yaln\u0131z o an kaydedilir. Haf\u0131zay\u0131 ve enerjiyi az kullan\u0131r.",
                        "Cameras watch. When someone approaches you get an alert and only that moment is recorded. Uses little storage and energy.",
                        "Die Kameras beobachten. N\u00e4hert sich jemand, kommt eine Warnung und nur dieser Moment wird gespeichert. Wenig Speicher und Energie.",
                        "As c\u00e2maras vigiam. Quando algu\u00e9m se aproxima recebe um alerta e s\u00f3 esse momento \u00e9 gravado. Usa pouca mem\u00f3ria e energia.",
                        "Kamery obserwuj\u0105. Gdy kto\u015b podejdzie, dostajesz alert i zapisywany jest tylko ten moment. Ma\u0142o pami\u0119ci i energii.",
                        "\u062a\u0631\u0627\u0642\u0628 \u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627\u062a. \u0639\u0646\u062f \u0627\u0642\u062a\u0631\u0627\u0628 \u0623\u062d\u062f \u064a\u0635\u0644\u0643 \u062a\u0646\u0628\u064a\u0647 \u0648\u064a\u064f\u0633\u062c\u064e\u0651\u0644 \u062a\u0644\u0643 \u0627\u0644\u0644\u062d\u0638\u0629 \u0641\u0642\u0637. \u0627\u0633\u062a\u0647\u0644\u0627\u0643 \u0642\u0644\u064a\u0644 \u0644\u0644\u0630\u0627\u0643\u0631\u0629 \u0648\u0627\u0644\u0637\u0627\u0642\u0629.",
                        "\uce74\uba54\ub77c\uac00 \uc9c0\ucf1c\ubcf4\ub2e4 \ub204\uad70\uac00 \ub2e4\uac00\uc624\uba74 \uc54c\ub9bc\uc744 \ubcf4\ub0b4\uace0 \uadf8 \uc21c\uac04\ub9cc \uc800\uc7a5\ud574\uc694. \uc800\uc7a5 \uacf5\uac04\uacfc \uc804\ub825\uc744 \uc801\uac8c \uc368\uc694.",
                        "Camera's kijken mee. Komt er iemand dichtbij, dan krijg je een melding en wordt alleen dat moment opgenomen. Weinig opslag en energie.",
                        "Las c\u00e1maras vigilan. Si alguien se acerca, recibes un aviso y solo se graba ese momento. Usa poca memoria y energ\u00eda.",
                        "Les cam\u00e9ras surveillent. Si quelqu\u2019un s\u2019approche, vous recevez une alerte et seul ce moment est enregistr\u00e9. Consomme peu de m\u00e9moire et d\u2019\u00e9nergie.",
                        "\u041a\u0430\u043c\u0435\u0440\u044b \u0441\u043b\u0435\u0434\u044f\u0442. \u0415\u0441\u043b\u0438 \u043a\u0442\u043e-\u0442\u043e \u043f\u043e\u0434\u0445\u043e\u0434\u0438\u0442, \u043f\u0440\u0438\u0445\u043e\u0434\u0438\u0442 \u043f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435 \u0438 \u0437\u0430\u043f\u0438\u0441\u044b\u0432\u0430\u0435\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u044d\u0442\u043e\u0442 \u043c\u043e\u043c\u0435\u043d\u0442. \u0420\u0430\u0441\u0445\u043e\u0434\u0443\u0435\u0442 \u043c\u0430\u043b\u043e \u043f\u0430\u043c\u044f\u0442\u0438 \u0438 \u044d\u043d\u0435\u0440\u0433\u0438\u0438.",
                        "\u0e01\u0e25\u0e49\u0e2d\u0e07\u0e04\u0e2d\u0e22\u0e40\u0e1d\u0e49\u0e32\u0e14\u0e39 \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e21\u0e35\u0e04\u0e19\u0e40\u0e02\u0e49\u0e32\u0e43\u0e01\u0e25\u0e49\u0e08\u0e30\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e41\u0e08\u0e49\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e41\u0e25\u0e30\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e0a\u0e48\u0e27\u0e07\u0e19\u0e31\u0e49\u0e19 \u0e43\u0e0a\u0e49\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e41\u0e25\u0e30\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e19\u0e49\u0e2d\u0e22",
                        "\u6444\u50cf\u5934\u6301\u7eed\u76d1\u89c6\u3002\u6709\u4eba\u9760\u8fd1\u65f6\u4f1a\u63d0\u9192\u4f60\uff0c\u5e76\u53ea\u5f55\u4e0b\u90a3\u4e00\u523b\u3002\u5360\u7528\u5b58\u50a8\u548c\u7535\u91cf\u90fd\u5f88\u5c11\u3002")),
                new Pair<>("ka.p.surekli", CollectionsKt.listOf(
                        "Tam kay\u0131t (7/24)", "Full recording (24/7)", "Daueraufnahme (24/7)",
                        "Grava\u00e7\u00e3o cont\u00ednua (24/7)", "Pe\u0142ne nagrywanie (24/7)",
                        "\u062a\u0633\u062c\u064a\u0644 \u0643\u0627\u0645\u0644 (24/7)", "\uc0c1\uc2dc \ub179\ud654 (24/7)",
                        "Volledige opname (24/7)", "Grabaci\u00f3n completa (24/7)", "Enregistrement complet (24h/24)",
                        "\u041f\u043e\u043b\u043d\u0430\u044f \u0437\u0430\u043f\u0438\u0441\u044c (24/7)",
                        "\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e15\u0e25\u0e2d\u0e14 (24/7)",
                        "\u5168\u7a0b\u5f55\u50cf\uff0824/7\uff09")),
                new Pair<>("ka.p.surekliAlt", CollectionsKt.listOf(
                        "Park boyunca her \u015fey kaydedilir. Haf\u0131zay\u0131 h\u0131zla doldurur ve ara\u00e7 kapal\u0131yken daha \u00e7ok enerji harcar.",
                        "Everything is recorded while parked. Fills storage quickly and uses more energy with the car off.",
                        "Beim Parken wird alles aufgenommen. F\u00fcllt den Speicher schnell und braucht bei ausgeschaltetem Auto mehr Energie.",
                        "Tudo \u00e9 gravado enquanto estacionado. Enche a mem\u00f3ria depressa e gasta mais energia com o carro desligado.",
                        "Na postoju nagrywane jest wszystko. Szybko zape\u0142nia pami\u0119\u0107 i zu\u017cywa wi\u0119cej energii przy wy\u0142\u0105czonym aucie.",
                        "\u064a\u064f\u0633\u062c\u064e\u0651\u0644 \u0643\u0644 \u0634\u064a\u0621 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0648\u0642\u0648\u0641. \u064a\u0645\u0644\u0623 \u0627\u0644\u0630\u0627\u0643\u0631\u0629 \u0628\u0633\u0631\u0639\u0629 \u0648\u064a\u0633\u062a\u0647\u0644\u0643 \u0637\u0627\u0642\u0629 \u0623\u0643\u062b\u0631 \u0648\u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0645\u0637\u0641\u0623\u0629.",
                        "\uc8fc\ucc28 \ub0b4\ub0b4 \ubaa8\ub450 \ub179\ud654\ud574\uc694. \uc800\uc7a5 \uacf5\uac04\uc774 \ube68\ub9ac \ucc28\uace0 \uc2dc\ub3d9\uc774 \uaebc\uc838 \uc788\uc744 \ub54c \uc804\ub825\uc744 \ub354 \uc368\uc694.",
                        "Tijdens parkeren wordt alles opgenomen. Vult de opslag snel en gebruikt meer energie met de auto uit.",
                        "Se graba todo mientras est\u00e1 aparcado. Llena la memoria r\u00e1pido y gasta m\u00e1s energ\u00eda con el coche apagado.",
                        "Tout est enregistr\u00e9 pendant le stationnement. Remplit vite la m\u00e9moire et consomme plus d\u2019\u00e9nergie voiture \u00e9teinte.",
                        "\u041d\u0430 \u043f\u0430\u0440\u043a\u043e\u0432\u043a\u0435 \u0437\u0430\u043f\u0438\u0441\u044b\u0432\u0430\u0435\u0442\u0441\u044f \u0432\u0441\u0451. \u0411\u044b\u0441\u0442\u0440\u043e \u0437\u0430\u043f\u043e\u043b\u043d\u044f\u0435\u0442 \u043f\u0430\u043c\u044f\u0442\u044c \u0438 \u0440\u0430\u0441\u0445\u043e\u0434\u0443\u0435\u0442 \u0431\u043e\u043b\u044c\u0448\u0435 \u044d\u043d\u0435\u0440\u0433\u0438\u0438 \u043f\u0440\u0438 \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u043d\u043e\u043c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435.",
                        "\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e17\u0e38\u0e01\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e15\u0e25\u0e2d\u0e14\u0e01\u0e32\u0e23\u0e08\u0e2d\u0e14 \u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e08\u0e30\u0e40\u0e15\u0e47\u0e21\u0e40\u0e23\u0e47\u0e27\u0e41\u0e25\u0e30\u0e43\u0e0a\u0e49\u0e1e\u0e25\u0e31\u0e07\u0e07\u0e32\u0e19\u0e21\u0e32\u0e01\u0e02\u0e36\u0e49\u0e19\u0e02\u0e13\u0e30\u0e23\u0e16\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48",
                        "\u9a7b\u8f66\u671f\u95f4\u5168\u7a0b\u5f55\u50cf\u3002\u5b58\u50a8\u5f88\u5feb\u4f1a\u5360\u6ee1\uff0c\u7184\u706b\u65f6\u8017\u7535\u4e5f\u66f4\u591a\u3002")),
                new Pair<>("ka.parkNot", CollectionsKt.listOf(
                        "N\u00f6bet\u00e7iyi yaln\u0131z bu park i\u00e7in durdurmak ya da ba\u015flatmak i\u00e7in ana ekran\u0131n \u00fcst\u00fcndeki g\u00f6z simgesine dokun.",
                        "To pause or start sentry for this parking only, tap the eye icon at the top of the home screen.",
                        "Um den W\u00e4chter nur f\u00fcr dieses Parken zu pausieren oder zu starten, tippe oben auf dem Startbildschirm auf das Auge.",
                        "Para pausar ou iniciar a sentinela s\u00f3 neste estacionamento, toque no \u00edcone do olho no topo do ecr\u00e3 inicial.",
                        "Aby wstrzyma\u0107 lub uruchomi\u0107 stra\u017cnika tylko na ten post\u00f3j, dotknij ikony oka u g\u00f3ry ekranu g\u0142\u00f3wnego.",
                        "\u0644\u0625\u064a\u0642\u0627\u0641 \u0627\u0644\u062d\u0627\u0631\u0633 \u0623\u0648 \u062a\u0634\u063a\u064a\u0644\u0647 \u0644\u0647\u0630\u0627 \u0627\u0644\u0648\u0642\u0648\u0641 \u0641\u0642\u0637\u060c \u0627\u0636\u063a\u0637 \u0623\u064a\u0642\u0648\u0646\u0629 \u0627\u0644\u0639\u064a\u0646 \u0623\u0639\u0644\u0649 \u0627\u0644\u0634\u0627\u0634\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629.",
                        "\uc774\ubc88 \uc8fc\ucc28\uc5d0\ub9cc \uac10\uc2dc\ub97c \uba48\ucd94\uac70\ub098 \uc2dc\uc791\ud558\ub824\uba74 \ud648 \ud654\uba74 \uc704\ucabd\uc758 \ub208 \uc544\uc774\ucf58\uc744 \ub204\ub974\uc138\uc694.",
                        "Tik op het oog bovenaan het startscherm om de schildwacht alleen voor deze keer te pauzeren of te starten.",
                        "Para pausar o iniciar Centinela solo en este aparcamiento, toca el icono del ojo en la parte superior de la pantalla de inicio.",
                        "Pour suspendre ou lancer Sentinelle pour ce stationnement uniquement, touchez l\u2019ic\u00f4ne en forme d\u2019\u0153il en haut de l\u2019\u00e9cran d\u2019accueil.",
                        "\u0427\u0442\u043e\u0431\u044b \u043f\u0440\u0438\u043e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0438\u043b\u0438 \u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043e\u0445\u0440\u0430\u043d\u0443 \u0442\u043e\u043b\u044c\u043a\u043e \u043d\u0430 \u044d\u0442\u0443 \u0441\u0442\u043e\u044f\u043d\u043a\u0443, \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u0437\u043d\u0430\u0447\u043e\u043a \u0433\u043b\u0430\u0437\u0430 \u0432\u0432\u0435\u0440\u0445\u0443 \u0433\u043b\u0430\u0432\u043d\u043e\u0433\u043e \u044d\u043a\u0440\u0430\u043d\u0430.",
                        "\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e2b\u0e22\u0e38\u0e14\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e23\u0e34\u0e48\u0e21\u0e42\u0e2b\u0e21\u0e14\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e01\u0e32\u0e23\u0e08\u0e2d\u0e14\u0e04\u0e23\u0e31\u0e49\u0e07\u0e19\u0e35\u0e49 \u0e43\u0e2b\u0e49\u0e41\u0e15\u0e30\u0e44\u0e2d\u0e04\u0e2d\u0e19\u0e23\u0e39\u0e1b\u0e15\u0e32\u0e17\u0e35\u0e48\u0e14\u0e49\u0e32\u0e19\u0e1a\u0e19\u0e02\u0e2d\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2b\u0e25\u0e31\u0e01",
                        "\u5982\u53ea\u60f3\u5728\u672c\u6b21\u9a7b\u8f66\u6682\u505c\u6216\u5f00\u542f\u54e8\u5175\u6a21\u5f0f\uff0c\u8bf7\u70b9\u6309\u4e3b\u5c4f\u5e55\u9876\u90e8\u7684\u773c\u775b\u56fe\u6807\u3002")),
                new Pair<>("ka.tamUyar", CollectionsKt.listOf(
                        "Biri yakla\u015f\u0131nca da uyar", "Also alert when someone approaches",
                        "Auch warnen, wenn sich jemand n\u00e4hert", "Alertar tamb\u00e9m quando algu\u00e9m se aproxima",
                        "Alertuj te\u017c, gdy kto\u015b podejdzie",
                        "\u0646\u0628\u0651\u0647 \u0623\u064a\u0636\u064b\u0627 \u0639\u0646\u062f \u0627\u0642\u062a\u0631\u0627\u0628 \u0623\u062d\u062f",
                        "\ub204\uad70\uac00 \ub2e4\uac00\uc624\uba74 \uc54c\ub9bc\ub3c4 \ubcf4\ub0b4\uae30",
                        "Ook melden als er iemand nadert", "Avisar tambi\u00e9n si alguien se acerca",
                        "Alerter aussi si quelqu\u2019un s\u2019approche",
                        "\u041f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0430\u0442\u044c \u0438 \u043f\u0440\u0438 \u043f\u0440\u0438\u0431\u043b\u0438\u0436\u0435\u043d\u0438\u0438 \u0447\u0435\u043b\u043e\u0432\u0435\u043a\u0430",
                        "\u0e41\u0e08\u0e49\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e21\u0e35\u0e04\u0e19\u0e40\u0e02\u0e49\u0e32\u0e43\u0e01\u0e25\u0e49\u0e14\u0e49\u0e27\u0e22",
                        "\u6709\u4eba\u9760\u8fd1\u65f6\u4e5f\u63d0\u9192")),
                new Pair<>("ka.tamUyarAlt", CollectionsKt.listOf(
                        "N\u00f6bet\u00e7i de \u00e7al\u0131\u015f\u0131r: ki\u015fi, hayvan ya da ara\u00e7 alg\u0131lan\u0131nca uyar\u0131 gelir ve klip \u201cN\u00f6bet\u00e7i\u201d rozeti al\u0131r.",
                        "Sentry also runs: you get an alert for a person, animal or vehicle and the clip gets a \u201cSentry\u201d badge.",
                        "Der W\u00e4chter l\u00e4uft mit: Warnung bei Person, Tier oder Fahrzeug; der Clip erh\u00e4lt das Abzeichen \u201eW\u00e4chter\u201c.",
                        "A sentinela tamb\u00e9m funciona: alerta para pessoa, animal ou ve\u00edculo e o clip recebe o selo \u201cSentinela\u201d.",
                        "Dzia\u0142a te\u017c stra\u017cnik: alert przy osobie, zwierz\u0119ciu lub poje\u017adzie, a klip dostaje znaczek \u201eStra\u017cnik\u201d.",
                        "\u064a\u0639\u0645\u0644 \u0627\u0644\u062d\u0627\u0631\u0633 \u0623\u064a\u0636\u064b\u0627: \u062a\u0646\u0628\u064a\u0647 \u0639\u0646\u062f \u0631\u0635\u062f \u0634\u062e\u0635 \u0623\u0648 \u062d\u064a\u0648\u0627\u0646 \u0623\u0648 \u0645\u0631\u0643\u0628\u0629 \u0648\u064a\u062d\u0635\u0644 \u0627\u0644\u0645\u0642\u0637\u0639 \u0639\u0644\u0649 \u0634\u0627\u0631\u0629 \u00ab\u0627\u0644\u062d\u0627\u0631\u0633\u00bb.",
                        "\uac10\uc2dc\ub3c4 \ud568\uaed8 \ub3d9\uc791\ud574\uc694. \uc0ac\ub78c\u00b7\ub3d9\ubb3c\u00b7\ucc28\ub7c9\uc774 \uac10\uc9c0\ub418\uba74 \uc54c\ub9bc\uc744 \ubcf4\ub0b4\uace0 \ud074\ub9bd\uc5d0 '\uac10\uc2dc' \ubc30\uc9c0\uac00 \ubd99\uc5b4\uc694.",
                        "De schildwacht draait mee: melding bij persoon, dier of voertuig en de clip krijgt het label \u201eSchildwacht\u201d.",
                        "Centinela tambi\u00e9n funciona: recibes un aviso al detectar una persona, un animal o un veh\u00edculo y el clip lleva la etiqueta \u201cCentinela\u201d.",
                        "Sentinelle fonctionne aussi : vous recevez une alerte quand une personne, un animal ou un v\u00e9hicule est d\u00e9tect\u00e9 et le clip porte le badge \u00ab Sentinelle \u00bb.",
                        "\u041e\u0445\u0440\u0430\u043d\u0430 \u0442\u043e\u0436\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442: \u043f\u0440\u0438 \u043e\u0431\u043d\u0430\u0440\u0443\u0436\u0435\u043d\u0438\u0438 \u0447\u0435\u043b\u043e\u0432\u0435\u043a\u0430, \u0436\u0438\u0432\u043e\u0442\u043d\u043e\u0433\u043e \u0438\u043b\u0438 \u043c\u0430\u0448\u0438\u043d\u044b \u043f\u0440\u0438\u0445\u043e\u0434\u0438\u0442 \u043f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435, \u0430 \u043a\u043b\u0438\u043f \u043f\u043e\u043b\u0443\u0447\u0430\u0435\u0442 \u043c\u0435\u0442\u043a\u0443 \u00ab\u041e\u0445\u0440\u0430\u043d\u0430\u00bb.",
                        "\u0e42\u0e2b\u0e21\u0e14\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16\u0e17\u0e33\u0e07\u0e32\u0e19\u0e14\u0e49\u0e27\u0e22: \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e15\u0e23\u0e27\u0e08\u0e1e\u0e1a\u0e04\u0e19 \u0e2a\u0e31\u0e15\u0e27\u0e4c \u0e2b\u0e23\u0e37\u0e2d\u0e22\u0e32\u0e19\u0e1e\u0e32\u0e2b\u0e19\u0e30 \u0e08\u0e30\u0e44\u0e14\u0e49\u0e23\u0e31\u0e1a\u0e01\u0e32\u0e23\u0e41\u0e08\u0e49\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e41\u0e25\u0e30\u0e04\u0e25\u0e34\u0e1b\u0e08\u0e30\u0e44\u0e14\u0e49\u0e1b\u0e49\u0e32\u0e22 \u201c\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16\u201d",
                        "\u54e8\u5175\u6a21\u5f0f\u4e5f\u4f1a\u8fd0\u884c\uff1a\u68c0\u6d4b\u5230\u4eba\u3001\u52a8\u7269\u6216\u8f66\u8f86\u65f6\u4f1a\u63d0\u9192\u4f60\uff0c\u7247\u6bb5\u4f1a\u5e26\u6709\u201c\u54e8\u5175\u201d\u6807\u8bb0\u3002")),
                new Pair<>("ka.surus", CollectionsKt.listOf(
                        "S\u00fcr\u00fc\u015fte ne kaydedilsin?", "What to record while driving?",
                        "Was w\u00e4hrend der Fahrt aufnehmen?", "O que gravar a conduzir?", "Co nagrywa\u0107 podczas jazdy?",
                        "\u0645\u0627\u0630\u0627 \u064a\u064f\u0633\u062c\u064e\u0651\u0644 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0642\u064a\u0627\u062f\u0629\u061f",
                        "\uc8fc\ud589 \uc911 \ubb34\uc5c7\uc744 \ub179\ud654\ud560\uae4c\uc694?",
                        "Wat opnemen tijdens het rijden?", "\u00bfQu\u00e9 grabar en marcha?", "Que filmer en roulant ?",
                        "\u0427\u0442\u043e \u0437\u0430\u043f\u0438\u0441\u044b\u0432\u0430\u0442\u044c \u0432 \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0438?",
                        "\u0e02\u0e13\u0e30\u0e02\u0e31\u0e1a\u0e43\u0e2b\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e2d\u0e30\u0e44\u0e23",
                        "\u884c\u9a76\u65f6\u5f55\u4ec0\u4e48\uff1f")),
                new Pair<>("ka.surusAlt", CollectionsKt.listOf(
                        "Yol kameras\u0131", "Dash camera", "Dashcam", "C\u00e2mara de estrada",
                        "Kamera drogowa", "\u0643\u0627\u0645\u064a\u0631\u0627 \u0627\u0644\u0637\u0631\u064a\u0642",
                        "\ube14\ub799\ubc15\uc2a4", "Dashcam", "C\u00e1mara de carretera", "Cam\u00e9ra de route",
                        "\u0412\u0438\u0434\u0435\u043e\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0442\u043e\u0440",
                        "\u0e01\u0e25\u0e49\u0e2d\u0e07\u0e15\u0e34\u0e14\u0e23\u0e16", "\u884c\u8f66\u8bb0\u5f55\u4eea")),
                new Pair<>("ka.s.kapali", CollectionsKt.listOf(
                        "Hi\u00e7bir \u015fey", "Nothing", "Nichts", "Nada", "Nic",
                        "\u0644\u0627 \u0634\u064a\u0621", "\ub179\ud654 \uc548 \ud568", "Niets", "Nada", "Rien",
                        "\u041d\u0438\u0447\u0435\u0433\u043e", "\u0e44\u0e21\u0e48\u0e17\u0e33\u0e2d\u0e30\u0e44\u0e23",
                        "\u4e0d\u542f\u7528")),
                new Pair<>("ka.s.kapaliAlt", CollectionsKt.listOf(
                        "S\u00fcr\u00fc\u015fte kay\u0131t yap\u0131lmaz.",
                        "Nothing is recorded while driving.", "W\u00e4hrend der Fahrt wird nichts aufgenommen.",
                        "Nada \u00e9 gravado durante a condu\u00e7\u00e3o.", "Podczas jazdy nic nie jest nagrywane.",
                        "\u0644\u0627 \u064a\u064f\u0633\u062c\u064e\u0651\u0644 \u0634\u064a\u0621 \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0642\u064a\u0627\u062f\u0629.",
                        "\uc8fc\ud589 \uc911\uc5d0\ub294 \ub179\ud654\ud558\uc9c0 \uc54a\uc544\uc694.",
                        "Tijdens het rijden wordt niets opgenomen.", "No se graba nada en marcha.",
                        "Rien n\u2019est enregistr\u00e9 en roulant.",
                        "\u0412 \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0438 \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u0437\u0430\u043f\u0438\u0441\u044b\u0432\u0430\u0435\u0442\u0441\u044f.",
                        "\u0e44\u0e21\u0e48\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e13\u0e30\u0e02\u0e31\u0e1a\u0e02\u0e35\u0e48",
                        "\u884c\u9a76\u65f6\u4e0d\u5f55\u50cf\u3002")),
                new Pair<>("ka.s.aniFren", CollectionsKt.listOf(
                        "Yaln\u0131z ani fren anlar\u0131", "Hard-braking moments only",
                        "Nur starkes Bremsen", "S\u00f3 travagens bruscas", "Tylko gwa\u0142towne hamowania",
                        "\u0644\u062d\u0638\u0627\u062a \u0627\u0644\u0641\u0631\u0645\u0644\u0629 \u0627\u0644\u0645\u0641\u0627\u062c\u0626\u0629 \u0641\u0642\u0637",
                        "\uae09\uc81c\ub3d9 \uc21c\uac04\ub9cc", "Alleen noodstops", "Solo frenazos bruscos",
                        "Freinages brusques uniquement",
                        "\u0422\u043e\u043b\u044c\u043a\u043e \u0440\u0435\u0437\u043a\u0438\u0435 \u0442\u043e\u0440\u043c\u043e\u0436\u0435\u043d\u0438\u044f",
                        "\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e0a\u0e48\u0e27\u0e07\u0e40\u0e1a\u0e23\u0e01\u0e01\u0e30\u0e17\u0e31\u0e19\u0e2b\u0e31\u0e19",
                        "\u4ec5\u6025\u5239\u8f66\u65f6\u523b")),
                new Pair<>("ka.s.aniFrenAlt", CollectionsKt.listOf(
                        "Yol kaydedilmez; ani frende ya da sen i\u015faretleyince o an\u0131n \u00f6ncesi ve sonras\u0131 saklan\u0131r.",
                        "The road isn't kept; on hard braking or when you mark it, the moments before and after are saved.",
                        "Die Fahrt wird nicht gespeichert; bei starkem Bremsen oder Markierung bleiben die Momente davor und danach.",
                        "A estrada n\u00e3o \u00e9 guardada; numa travagem brusca ou quando marca, guarda-se o antes e o depois.",
                        "Trasa nie jest zapisywana; przy gwa\u0142townym hamowaniu lub oznaczeniu zostaje chwila przed i po.",
                        "\u0644\u0627 \u064a\u064f\u062d\u0641\u0638 \u0627\u0644\u0637\u0631\u064a\u0642\u061b \u0639\u0646\u062f \u0627\u0644\u0641\u0631\u0645\u0644\u0629 \u0627\u0644\u0645\u0641\u0627\u062c\u0626\u0629 \u0623\u0648 \u0639\u0646\u062f \u0627\u0644\u062a\u0639\u0644\u064a\u0645 \u064a\u064f\u062d\u0641\u0638 \u0645\u0627 \u0642\u0628\u0644\u0647\u0627 \u0648\u0645\u0627 \u0628\u0639\u062f\u0647\u0627.",
                        "\ud3c9\uc18c\uc5d4 \uc800\uc7a5\ud558\uc9c0 \uc54a\uace0, \uae09\uc81c\ub3d9\ud558\uac70\ub098 \uc9c1\uc811 \ud45c\uc2dc\ud558\uba74 \uadf8 \uc804\ud6c4\ub9cc \uc800\uc7a5\ud574\uc694.",
                        "De rit wordt niet bewaard; bij een noodstop of markering blijven de momenten ervoor en erna.",
                        "No se guarda el trayecto; en un frenazo brusco o cuando lo marcas t\u00fa, se guardan los momentos de antes y de despu\u00e9s.",
                        "Le trajet n\u2019est pas conserv\u00e9 ; lors d\u2019un freinage brusque ou quand vous le marquez, les instants avant et apr\u00e8s sont conserv\u00e9s.",
                        "\u041f\u043e\u0435\u0437\u0434\u043a\u0430 \u043d\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u0435\u0442\u0441\u044f; \u043f\u0440\u0438 \u0440\u0435\u0437\u043a\u043e\u043c \u0442\u043e\u0440\u043c\u043e\u0436\u0435\u043d\u0438\u0438 \u0438\u043b\u0438 \u043f\u043e \u0432\u0430\u0448\u0435\u0439 \u043e\u0442\u043c\u0435\u0442\u043a\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u044e\u0442\u0441\u044f \u043c\u043e\u043c\u0435\u043d\u0442\u044b \u0434\u043e \u0438 \u043f\u043e\u0441\u043b\u0435.",
                        "\u0e44\u0e21\u0e48\u0e40\u0e01\u0e47\u0e1a\u0e20\u0e32\u0e1e\u0e16\u0e19\u0e19\u0e44\u0e27\u0e49 \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e40\u0e1a\u0e23\u0e01\u0e01\u0e30\u0e17\u0e31\u0e19\u0e2b\u0e31\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e04\u0e38\u0e13\u0e01\u0e14\u0e17\u0e33\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e2b\u0e21\u0e32\u0e22 \u0e08\u0e30\u0e40\u0e01\u0e47\u0e1a\u0e0a\u0e48\u0e27\u0e07\u0e01\u0e48\u0e2d\u0e19\u0e41\u0e25\u0e30\u0e2b\u0e25\u0e31\u0e07\u0e40\u0e2b\u0e15\u0e38\u0e01\u0e32\u0e23\u0e13\u0e4c\u0e44\u0e27\u0e49",
                        "\u4e0d\u4fdd\u5b58\u8def\u9014\u5f55\u50cf\uff1b\u6025\u5239\u8f66\u6216\u4f60\u624b\u52a8\u6807\u8bb0\u65f6\uff0c\u4f1a\u4fdd\u5b58\u90a3\u4e00\u523b\u524d\u540e\u7684\u753b\u9762\u3002")),
                new Pair<>("ka.s.surekli", CollectionsKt.listOf(
                        "B\u00fct\u00fcn yol", "The whole drive", "Die ganze Fahrt", "Toda a viagem",
                        "Ca\u0142a trasa", "\u0627\u0644\u0637\u0631\u064a\u0642 \u0643\u0644\u0647",
                        "\uc804\uccb4 \uc8fc\ud589", "De hele rit", "Todo el trayecto", "Tout le trajet",
                        "\u0412\u0441\u044e \u043f\u043e\u0435\u0437\u0434\u043a\u0443",
                        "\u0e15\u0e25\u0e2d\u0e14\u0e01\u0e32\u0e23\u0e02\u0e31\u0e1a", "\u5168\u7a0b")),
                new Pair<>("ka.s.surekliAlt", CollectionsKt.listOf(
                        "Her \u015fey kaydedilir; haf\u0131za dolunca en eskisi silinir, korunanlar silinmez.",
                        "Everything is recorded; when storage is full the oldest is deleted, protected clips are kept.",
                        "Alles wird aufgenommen; ist der Speicher voll, wird das \u00c4lteste gel\u00f6scht, gesch\u00fctzte Clips bleiben.",
                        "Tudo \u00e9 gravado; com a mem\u00f3ria cheia apaga-se o mais antigo, os protegidos ficam.",
                        "Nagrywane jest wszystko; po zape\u0142nieniu pami\u0119ci najstarsze s\u0105 usuwane, chronione zostaj\u0105.",
                        "\u064a\u064f\u0633\u062c\u064e\u0651\u0644 \u0643\u0644 \u0634\u064a\u0621\u061b \u0639\u0646\u062f \u0627\u0645\u062a\u0644\u0627\u0621 \u0627\u0644\u0630\u0627\u0643\u0631\u0629 \u064a\u064f\u062d\u0630\u0641 \u0627\u0644\u0623\u0642\u062f\u0645 \u0648\u062a\u0628\u0642\u0649 \u0627\u0644\u0645\u0642\u0627\u0637\u0639 \u0627\u0644\u0645\u062d\u0645\u064a\u0629.",
                        "\ubaa8\ub450 \ub179\ud654\ud558\uace0, \uacf5\uac04\uc774 \ucc28\uba74 \uc624\ub798\ub41c \uac83\ubd80\ud130 \uc9c0\uc6b0\ub418 \ubcf4\ud638\ub41c \ud074\ub9bd\uc740 \ub0a8\uaca8\uc694.",
                        "Alles wordt opgenomen; is de opslag vol, dan gaat het oudste weg, beschermde clips blijven.",
                        "Se graba todo; cuando la memoria se llena se borra lo m\u00e1s antiguo, los clips protegidos se conservan.",
                        "Tout est enregistr\u00e9 ; quand la m\u00e9moire est pleine, le plus ancien est supprim\u00e9, les clips prot\u00e9g\u00e9s sont conserv\u00e9s.",
                        "\u0417\u0430\u043f\u0438\u0441\u044b\u0432\u0430\u0435\u0442\u0441\u044f \u0432\u0441\u0451; \u043a\u043e\u0433\u0434\u0430 \u043f\u0430\u043c\u044f\u0442\u044c \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0430, \u0443\u0434\u0430\u043b\u044f\u0435\u0442\u0441\u044f \u0441\u0430\u043c\u043e\u0435 \u0441\u0442\u0430\u0440\u043e\u0435, \u0437\u0430\u0449\u0438\u0449\u0451\u043d\u043d\u044b\u0435 \u043a\u043b\u0438\u043f\u044b \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u044e\u0442\u0441\u044f.",
                        "\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e17\u0e38\u0e01\u0e2d\u0e22\u0e48\u0e32\u0e07 \u0e40\u0e21\u0e37\u0e48\u0e2d\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e40\u0e15\u0e47\u0e21\u0e08\u0e30\u0e25\u0e1a\u0e04\u0e25\u0e34\u0e1b\u0e40\u0e01\u0e48\u0e32\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14 \u0e04\u0e25\u0e34\u0e1b\u0e17\u0e35\u0e48\u0e25\u0e47\u0e2d\u0e01\u0e44\u0e27\u0e49\u0e08\u0e30\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e25\u0e1a",
                        "\u5168\u7a0b\u5f55\u50cf\uff1b\u5b58\u50a8\u6ee1\u65f6\u5220\u9664\u6700\u65e9\u7684\u5f55\u50cf\uff0c\u53d7\u4fdd\u62a4\u7684\u5f55\u50cf\u4e0d\u4f1a\u5220\u9664\u3002")),
                new Pair<>("ka.nobetAyar", CollectionsKt.listOf(
                        "N\u00f6bet\u00e7i ayarlar\u0131", "Sentry settings",
                        "W\u00e4chter-Einstellungen", "Defini\u00e7\u00f5es da sentinela", "Ustawienia stra\u017cnika",
                        "\u0625\u0639\u062f\u0627\u062f\u0627\u062a \u0627\u0644\u062d\u0627\u0631\u0633",
                        "\uac10\uc2dc \uc124\uc815", "Schildwacht-instellingen", "Ajustes de Centinela",
                        "R\u00e9glages Sentinelle",
                        "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u043e\u0445\u0440\u0430\u043d\u044b",
                        "\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e42\u0e2b\u0e21\u0e14\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16",
                        "\u54e8\u5175\u6a21\u5f0f\u8bbe\u7f6e")),
                new Pair<>("ka.nobetAyarAlt", CollectionsKt.listOf(
                        "Neyi alg\u0131las\u0131n, hangi b\u00f6lgede, nerede \u00e7al\u0131\u015fmas\u0131n, nas\u0131l uyars\u0131n",
                        "What to detect, where, where not to run, how to alert", "Was erkennen, wo, wo nicht, wie warnen",
                        "O que detetar, onde, onde n\u00e3o funcionar, como alertar",
                        "Co wykrywa\u0107, gdzie, gdzie nie dzia\u0142a\u0107, jak alertowa\u0107",
                        "\u0645\u0627\u0630\u0627 \u064a\u0631\u0635\u062f \u0648\u0623\u064a\u0646 \u0648\u0623\u064a\u0646 \u0644\u0627 \u064a\u0639\u0645\u0644 \u0648\u0643\u064a\u0641 \u064a\u0646\u0628\u0651\u0647",
                        "\uac10\uc9c0 \ub300\uc0c1, \uad6c\uc5ed, \uc81c\uc678 \uc7a5\uc18c, \uc54c\ub9bc \ubc29\uc2dd",
                        "Wat detecteren, waar, waar niet, hoe melden",
                        "Qu\u00e9 detectar, en qu\u00e9 zona, d\u00f3nde no funcionar, c\u00f3mo avisar",
                        "Quoi d\u00e9tecter, dans quelle zone, o\u00f9 ne pas fonctionner, comment alerter",
                        "\u0427\u0442\u043e \u043e\u0431\u043d\u0430\u0440\u0443\u0436\u0438\u0432\u0430\u0442\u044c, \u0432 \u043a\u0430\u043a\u043e\u0439 \u0437\u043e\u043d\u0435, \u0433\u0434\u0435 \u043d\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0442\u044c, \u043a\u0430\u043a \u043f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0430\u0442\u044c",
                        "\u0e15\u0e23\u0e27\u0e08\u0e08\u0e31\u0e1a\u0e2d\u0e30\u0e44\u0e23 \u0e17\u0e35\u0e48\u0e44\u0e2b\u0e19 \u0e44\u0e21\u0e48\u0e17\u0e33\u0e07\u0e32\u0e19\u0e17\u0e35\u0e48\u0e43\u0e14 \u0e41\u0e25\u0e30\u0e41\u0e08\u0e49\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e44\u0e23",
                        "\u68c0\u6d4b\u4ec0\u4e48\u3001\u5728\u54ea\u4e2a\u533a\u57df\u3001\u5728\u54ea\u4e9b\u5730\u70b9\u4e0d\u8fd0\u884c\u3001\u5982\u4f55\u63d0\u9192")),
                new Pair<>("ka.kullaniliyor", CollectionsKt.listOf(
                        "Kullan\u0131l\u0131yor", "In use", "Aktiv", "Em uso", "W u\u017cyciu",
                        "\u0642\u064a\u062f \u0627\u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645", "\uc0ac\uc6a9 \uc911",
                        "In gebruik", "En uso", "Utilis\u00e9",
                        "\u0418\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0441\u044f",
                        "\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e2d\u0e22\u0e39\u0e48", "\u4f7f\u7528\u4e2d")),
                new Pair<>("ka.kullanilmiyor", CollectionsKt.listOf(
                        "Kullan\u0131lm\u0131yor", "Not in use", "Nicht aktiv", "N\u00e3o usado",
                        "Nieu\u017cywany", "\u063a\u064a\u0631 \u0645\u0633\u062a\u062e\u062f\u0645",
                        "\uc0ac\uc6a9 \uc548 \ud568", "Niet in gebruik", "Sin usar", "Non utilis\u00e9",
                        "\u041d\u0435 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442\u0441\u044f",
                        "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19", "\u672a\u4f7f\u7528")),
                new Pair<>("ka.nobetNot", CollectionsKt.listOf(
                        "Bu ayarlar Parkta \u201cN\u00f6bet\u00e7i\u201d se\u00e7iliyken ya da tam kay\u0131tta \u201cBiri yakla\u015f\u0131nca da uyar\u201d a\u00e7\u0131kken kullan\u0131l\u0131r.",
                        "These apply when Parked is set to \u201cSentry\u201d, or to full recording with \u201cAlso alert\u201d on.",
                        "Gilt, wenn beim Parken \u201eW\u00e4chter\u201c gew\u00e4hlt ist oder bei Daueraufnahme \u201eAuch warnen\u201c an ist.",
                        "Aplicam-se com \u201cSentinela\u201d ao estacionar, ou grava\u00e7\u00e3o cont\u00ednua com \u201cAlertar tamb\u00e9m\u201d ligado.",
                        "Dzia\u0142aj\u0105, gdy na postoju wybrano \u201eStra\u017cnik\u201d lub pe\u0142ne nagrywanie z \u201eAlertuj te\u017c\u201d.",
                        "\u062a\u064f\u0633\u062a\u062e\u062f\u0645 \u0639\u0646\u062f \u0627\u062e\u062a\u064a\u0627\u0631 \u00ab\u0627\u0644\u062d\u0627\u0631\u0633\u00bb \u0644\u0644\u0648\u0642\u0648\u0641 \u0623\u0648 \u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0643\u0627\u0645\u0644 \u0645\u0639 \u00ab\u0646\u0628\u0651\u0647 \u0623\u064a\u0636\u064b\u0627\u00bb.",
                        "\uc8fc\ucc28 \uc911 '\uac10\uc2dc'\ub97c \uace0\ub974\uac70\ub098 \uc0c1\uc2dc \ub179\ud654\uc5d0\uc11c '\uc54c\ub9bc\ub3c4 \ubcf4\ub0b4\uae30'\ub97c \ucf30\uc744 \ub54c \uc4f0\uc5ec\uc694.",
                        "Geldt bij parkeren met \u201eSchildwacht\u201d of volledige opname met \u201eOok melden\u201d aan.",
                        "Estos ajustes se aplican cuando en Aparcado est\u00e1 elegido \u201cCentinela\u201d o en la grabaci\u00f3n completa est\u00e1 activado \u201cAvisar tambi\u00e9n si alguien se acerca\u201d.",
                        "Ces r\u00e9glages s\u2019appliquent quand \u00ab Sentinelle \u00bb est choisi en stationnement, ou en enregistrement complet avec \u00ab Alerter aussi si quelqu\u2019un s\u2019approche \u00bb activ\u00e9.",
                        "\u042d\u0442\u0438 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u043f\u0440\u0438\u043c\u0435\u043d\u044f\u044e\u0442\u0441\u044f, \u043a\u043e\u0433\u0434\u0430 \u043d\u0430 \u043f\u0430\u0440\u043a\u043e\u0432\u043a\u0435 \u0432\u044b\u0431\u0440\u0430\u043d\u0430 \u00ab\u041e\u0445\u0440\u0430\u043d\u0430\u00bb \u0438\u043b\u0438 \u043f\u0440\u0438 \u043f\u043e\u043b\u043d\u043e\u0439 \u0437\u0430\u043f\u0438\u0441\u0438 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u043e \u00ab\u041f\u0440\u0435\u0434\u0443\u043f\u0440\u0435\u0436\u0434\u0430\u0442\u044c \u0438 \u043f\u0440\u0438 \u043f\u0440\u0438\u0431\u043b\u0438\u0436\u0435\u043d\u0438\u0438 \u0447\u0435\u043b\u043e\u0432\u0435\u043a\u0430\u00bb.",
                        "\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e19\u0e35\u0e49\u0e43\u0e0a\u0e49\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e40\u0e25\u0e37\u0e2d\u0e01 \u201c\u0e42\u0e2b\u0e21\u0e14\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16\u201d \u0e43\u0e19\u0e02\u0e13\u0e30\u0e08\u0e2d\u0e14 \u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e40\u0e1b\u0e34\u0e14 \u201c\u0e41\u0e08\u0e49\u0e07\u0e40\u0e15\u0e37\u0e2d\u0e19\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e21\u0e35\u0e04\u0e19\u0e40\u0e02\u0e49\u0e32\u0e43\u0e01\u0e25\u0e49\u0e14\u0e49\u0e27\u0e22\u201d \u0e43\u0e19\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e15\u0e25\u0e2d\u0e14",
                        "\u8fd9\u4e9b\u8bbe\u7f6e\u5728\u9a7b\u8f66\u9009\u62e9\u201c\u54e8\u5175\u6a21\u5f0f\u201d\u65f6\uff0c\u6216\u5728\u5168\u7a0b\u5f55\u50cf\u4e2d\u5f00\u542f\u201c\u6709\u4eba\u9760\u8fd1\u65f6\u4e5f\u63d0\u9192\u201d\u65f6\u751f\u6548\u3002")),
                new Pair<>("ka.kayitlar", CollectionsKt.listOf(
                        "Kay\u0131tlar\u0131 a\u00e7", "Open recordings", "Aufnahmen \u00f6ffnen",
                        "Abrir grava\u00e7\u00f5es", "Otw\u00f3rz nagrania",
                        "\u0641\u062a\u062d \u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a",
                        "\ub179\ud654 \uc5f4\uae30", "Opnamen openen", "Abrir grabaciones", "Ouvrir les enregistrements",
                        "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0437\u0430\u043f\u0438\u0441\u0438",
                        "\u0e40\u0e1b\u0e34\u0e14\u0e04\u0e25\u0e34\u0e1b", "\u6253\u5f00\u5f55\u50cf")),
                new Pair<>("ka.kayitlarAlt", CollectionsKt.listOf(
                        "\u0130zle, koru, sil. B\u00fct\u00fcn kay\u0131tlar dosya y\u00f6neticisinde de: Torvetro klas\u00f6r\u00fc.",
                        "Watch, protect, delete. All recordings are also in the file manager: the Torvetro folder.",
                        "Ansehen, sch\u00fctzen, l\u00f6schen. Alle Aufnahmen auch im Dateimanager: Ordner Torvetro.",
                        "Ver, proteger, apagar. Todas as grava\u00e7\u00f5es tamb\u00e9m no gestor de ficheiros: pasta Torvetro.",
                        "Ogl\u0105daj, chro\u0144, usuwaj. Wszystkie nagrania s\u0105 te\u017c w mened\u017cerze plik\u00f3w: folder Torvetro.",
                        "\u0634\u0627\u0647\u062f \u0648\u0627\u062d\u0645\u0650 \u0648\u0627\u062d\u0630\u0641. \u0643\u0644 \u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a \u0645\u0648\u062c\u0648\u062f\u0629 \u0623\u064a\u0636\u064b\u0627 \u0641\u064a \u0645\u062f\u064a\u0631 \u0627\u0644\u0645\u0644\u0641\u0627\u062a: \u0645\u062c\u0644\u062f Torvetro.",
                        "\ubcf4\uae30, \ubcf4\ud638, \uc0ad\uc81c. \ubaa8\ub4e0 \ub179\ud654\ub294 \ud30c\uc77c \uad00\ub9ac\uc790\uc758 Torvetro \ud3f4\ub354\uc5d0\ub3c4 \uc788\uc5b4\uc694.",
                        "Bekijken, beschermen, verwijderen. Alle opnamen staan ook in bestandsbeheer: map Torvetro.",
                        "Ver, proteger, eliminar. Todas las grabaciones est\u00e1n tambi\u00e9n en el gestor de archivos: carpeta Torvetro.",
                        "Regarder, prot\u00e9ger, supprimer. Tous les enregistrements sont aussi dans le gestionnaire de fichiers : dossier Torvetro.",
                        "\u0421\u043c\u043e\u0442\u0440\u0435\u0442\u044c, \u0437\u0430\u0449\u0438\u0449\u0430\u0442\u044c, \u0443\u0434\u0430\u043b\u044f\u0442\u044c. \u0412\u0441\u0435 \u0437\u0430\u043f\u0438\u0441\u0438 \u0435\u0441\u0442\u044c \u0438 \u0432 \u0444\u0430\u0439\u043b\u043e\u0432\u043e\u043c \u043c\u0435\u043d\u0435\u0434\u0436\u0435\u0440\u0435: \u043f\u0430\u043f\u043a\u0430 Torvetro.",
                        "\u0e14\u0e39 \u0e25\u0e47\u0e2d\u0e01 \u0e25\u0e1a \u0e04\u0e25\u0e34\u0e1b\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e15\u0e31\u0e27\u0e08\u0e31\u0e14\u0e01\u0e32\u0e23\u0e44\u0e1f\u0e25\u0e4c\u0e14\u0e49\u0e27\u0e22: \u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c Torvetro",
                        "\u67e5\u770b\u3001\u4fdd\u62a4\u3001\u5220\u9664\u3002\u6240\u6709\u5f55\u50cf\u4e5f\u53ef\u5728\u6587\u4ef6\u7ba1\u7406\u5668\u4e2d\u627e\u5230\uff1aTorvetro \u6587\u4ef6\u5939\u3002")),
                new Pair<>("kk.klasor", CollectionsKt.listOf(
                        "Kay\u0131tlar\u0131 dosya y\u00f6neticisinde g\u00f6ster",
                        "Show recordings in the file manager", "Aufnahmen im Dateimanager zeigen",
                        "Mostrar grava\u00e7\u00f5es no gestor de ficheiros",
                        "Poka\u017c nagrania w mened\u017cerze plik\u00f3w",
                        "\u0625\u0638\u0647\u0627\u0631 \u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a \u0641\u064a \u0645\u062f\u064a\u0631 \u0627\u0644\u0645\u0644\u0641\u0627\u062a",
                        "\ud30c\uc77c \uad00\ub9ac\uc790\uc5d0 \ub179\ud654 \ud45c\uc2dc", "Opnamen tonen in bestandsbeheer",
                        "Mostrar grabaciones en el gestor de archivos",
                        "Afficher les enregistrements dans le gestionnaire de fichiers",
                        "\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u0437\u0430\u043f\u0438\u0441\u0438 \u0432 \u0444\u0430\u0439\u043b\u043e\u0432\u043e\u043c \u043c\u0435\u043d\u0435\u0434\u0436\u0435\u0440\u0435",
                        "\u0e41\u0e2a\u0e14\u0e07\u0e04\u0e25\u0e34\u0e1b\u0e43\u0e19\u0e15\u0e31\u0e27\u0e08\u0e31\u0e14\u0e01\u0e32\u0e23\u0e44\u0e1f\u0e25\u0e4c",
                        "\u5728\u6587\u4ef6\u7ba1\u7406\u5668\u4e2d\u663e\u793a\u5f55\u50cf")),
                new Pair<>("kk.klasorIzin", CollectionsKt.listOf(
                        "Dosya izni yok: kay\u0131tlar \u015fimdilik Yolda\u015f'\u0131n kendi alan\u0131nda. Dokun, izin ver; yeni kay\u0131tlar Torvetro klas\u00f6r\u00fcne yaz\u0131l\u0131r.",
                        "No file permission: recordings stay in Yolda\u015f's own area for now. Tap to allow; new recordings go to the Torvetro folder.",
                        "Keine Dateiberechtigung: Aufnahmen vorerst im eigenen Bereich von Yolda\u015f. Tippen und erlauben; neue Aufnahmen gehen in den Ordner Torvetro.",
                        "Sem permiss\u00e3o de ficheiros: as grava\u00e7\u00f5es ficam por agora na \u00e1rea pr\u00f3pria do Yolda\u015f. Toque para permitir; as novas v\u00e3o para a pasta Torvetro.",
                        "Brak uprawnienia do plik\u00f3w: nagrania na razie w obszarze Yolda\u015f. Dotknij, aby zezwoli\u0107; nowe nagrania trafi\u0105 do folderu Torvetro.",
                        "\u0644\u0627 \u064a\u0648\u062c\u062f \u0625\u0630\u0646 \u0627\u0644\u0645\u0644\u0641\u0627\u062a: \u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a \u062d\u0627\u0644\u064a\u064b\u0627 \u0641\u064a \u0645\u0633\u0627\u062d\u0629 Yolda\u015f \u0627\u0644\u062e\u0627\u0635\u0629. \u0627\u0644\u0645\u0633 \u0644\u0644\u0633\u0645\u0627\u062d\u061b \u062a\u064f\u062d\u0641\u0638 \u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a \u0627\u0644\u062c\u062f\u064a\u062f\u0629 \u0641\u064a \u0645\u062c\u0644\u062f Torvetro.",
                        "\ud30c\uc77c \uad8c\ud55c\uc774 \uc5c6\uc5b4 \ub179\ud654\uac00 \uc9c0\uae08\uc740 Yolda\u015f \uc804\uc6a9 \uacf5\uac04\uc5d0 \uc788\uc5b4\uc694. \ub20c\ub7ec\uc11c \ud5c8\uc6a9\ud558\uba74 \uc0c8 \ub179\ud654\ub294 Torvetro \ud3f4\ub354\uc5d0 \uc800\uc7a5\ub3fc\uc694.",
                        "Geen bestandstoestemming: opnamen staan voorlopig in Yolda\u015f' eigen ruimte. Tik om toe te staan; nieuwe opnamen gaan naar de map Torvetro.",
                        "Sin permiso de archivos: por ahora las grabaciones est\u00e1n en el espacio propio de Yolda\u015f. Toca para permitirlo; las nuevas grabaciones ir\u00e1n a la carpeta Torvetro.",
                        "Pas d\u2019autorisation de fichiers : les enregistrements restent pour l\u2019instant dans l\u2019espace de Yolda\u015f. Touchez pour autoriser ; les nouveaux iront dans le dossier Torvetro.",
                        "\u041d\u0435\u0442 \u0434\u043e\u0441\u0442\u0443\u043f\u0430 \u043a \u0444\u0430\u0439\u043b\u0430\u043c: \u043f\u043e\u043a\u0430 \u0437\u0430\u043f\u0438\u0441\u0438 \u0445\u0440\u0430\u043d\u044f\u0442\u0441\u044f \u0432\u043e \u0432\u043d\u0443\u0442\u0440\u0435\u043d\u043d\u0435\u0439 \u043f\u0430\u043c\u044f\u0442\u0438 Yolda\u015f. \u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u0440\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c; \u043d\u043e\u0432\u044b\u0435 \u0437\u0430\u043f\u0438\u0441\u0438 \u0431\u0443\u0434\u0443\u0442 \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u0442\u044c\u0441\u044f \u0432 \u043f\u0430\u043f\u043a\u0443 Torvetro.",
                        "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e44\u0e1f\u0e25\u0e4c: \u0e15\u0e2d\u0e19\u0e19\u0e35\u0e49\u0e04\u0e25\u0e34\u0e1b\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e02\u0e2d\u0e07 Yolda\u015f \u0e40\u0e2d\u0e07 \u0e41\u0e15\u0e30\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15 \u0e04\u0e25\u0e34\u0e1b\u0e43\u0e2b\u0e21\u0e48\u0e08\u0e30\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e25\u0e07\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c Torvetro",
                        "\u6ca1\u6709\u6587\u4ef6\u6743\u9650\uff1a\u5f55\u50cf\u6682\u5b58\u4e8e Yolda\u015f \u81ea\u5df1\u7684\u5b58\u50a8\u533a\u3002\u70b9\u6309\u6388\u6743\uff1b\u65b0\u5f55\u50cf\u5c06\u5199\u5165 Torvetro \u6587\u4ef6\u5939\u3002")),
                new Pair<>("kk.yerParca", CollectionsKt.listOf(
                        "Kay\u0131tlar {yer} \u203a Torvetro klas\u00f6r\u00fcnde, dosya y\u00f6neticisinden a\u00e7\u0131l\u0131r: s\u00fcr\u00fc\u015f Dashcam, n\u00f6bet\u00e7i Sentry, ay/g\u00fcn klas\u00f6rlerinde; korunanlar\u0131n yan\u0131nda .marked i\u015fareti.",
                        "Recordings are in {yer} \u203a Torvetro and open from the file manager: driving in Dashcam, sentry in Sentry, in month/day folders; protected ones carry a .marked file.",
                        "Aufnahmen liegen in {yer} \u203a Torvetro und \u00f6ffnen sich im Dateimanager: Fahrt unter Dashcam, W\u00e4chter unter Sentry, in Monats-/Tagesordnern; gesch\u00fctzte haben eine .marked-Datei.",
                        "As grava\u00e7\u00f5es ficam em {yer} \u203a Torvetro e abrem no gestor de ficheiros: condu\u00e7\u00e3o em Dashcam, sentinela em Sentry, em pastas de m\u00eas/dia; as protegidas t\u00eam um ficheiro .marked.",
                        "Nagrania s\u0105 w {yer} \u203a Torvetro i otwieraj\u0105 si\u0119 w mened\u017cerze plik\u00f3w: jazda w Dashcam, stra\u017cnik w Sentry, w folderach miesi\u0105c/dzie\u0144; chronione maj\u0105 plik .marked.",
                        "\u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a \u0641\u064a {yer} \u203a Torvetro \u0648\u062a\u064f\u0641\u062a\u062d \u0645\u0646 \u0645\u062f\u064a\u0631 \u0627\u0644\u0645\u0644\u0641\u0627\u062a: \u0627\u0644\u0642\u064a\u0627\u062f\u0629 \u0641\u064a Dashcam \u0648\u0627\u0644\u062d\u0627\u0631\u0633 \u0641\u064a Sentry\u060c \u062f\u0627\u062e\u0644 \u0645\u062c\u0644\u062f\u0627\u062a \u0627\u0644\u0634\u0647\u0631/\u0627\u0644\u064a\u0648\u0645\u061b \u0648\u0627\u0644\u0645\u062d\u0645\u064a\u0629 \u0628\u062c\u0627\u0646\u0628\u0647\u0627 \u0645\u0644\u0641 \u200e.marked.",
                        "\ub179\ud654\ub294 {yer} \u203a Torvetro \ud3f4\ub354\uc5d0 \uc788\uace0 \ud30c\uc77c \uad00\ub9ac\uc790\uc5d0\uc11c \uc5f4\ub824\uc694. \uc8fc\ud589\uc740 Dashcam, \uac10\uc2dc\ub294 Sentry, \uc6d4/\uc77c \ud3f4\ub354\ubcc4\uc774\uba70 \ubcf4\ud638\ub41c \ub179\ud654 \uc606\uc5d0\ub294 .marked \ud30c\uc77c\uc774 \uc788\uc5b4\uc694.",
                        "Opnamen staan in {yer} \u203a Torvetro en openen in bestandsbeheer: rijden in Dashcam, schildwacht in Sentry, in maand-/dagmappen; beschermde hebben een .marked-bestand.",
                        "Las grabaciones est\u00e1n en {yer} \u203a Torvetro y se abren desde el gestor de archivos: conducci\u00f3n en Dashcam, Centinela en Sentry, en carpetas de mes/d\u00eda; las protegidas llevan al lado un archivo .marked.",
                        "Les enregistrements sont dans {yer} \u203a Torvetro et s\u2019ouvrent depuis le gestionnaire de fichiers : conduite dans Dashcam, Sentinelle dans Sentry, en dossiers mois/jour ; les prot\u00e9g\u00e9s sont accompagn\u00e9s d\u2019un fichier .marked.",
                        "\u0417\u0430\u043f\u0438\u0441\u0438 \u043d\u0430\u0445\u043e\u0434\u044f\u0442\u0441\u044f \u0432 {yer} \u203a Torvetro \u0438 \u043e\u0442\u043a\u0440\u044b\u0432\u0430\u044e\u0442\u0441\u044f \u0438\u0437 \u0444\u0430\u0439\u043b\u043e\u0432\u043e\u0433\u043e \u043c\u0435\u043d\u0435\u0434\u0436\u0435\u0440\u0430: \u043f\u043e\u0435\u0437\u0434\u043a\u0438 \u0432 Dashcam, \u043e\u0445\u0440\u0430\u043d\u0430 \u0432 Sentry, \u043f\u043e \u043f\u0430\u043f\u043a\u0430\u043c \u043c\u0435\u0441\u044f\u0446/\u0434\u0435\u043d\u044c; \u0440\u044f\u0434\u043e\u043c \u0441 \u0437\u0430\u0449\u0438\u0449\u0451\u043d\u043d\u044b\u043c\u0438 \u043b\u0435\u0436\u0438\u0442 \u0444\u0430\u0439\u043b .marked.",
                        "\u0e04\u0e25\u0e34\u0e1b\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19 {yer} \u203a Torvetro \u0e40\u0e1b\u0e34\u0e14\u0e44\u0e14\u0e49\u0e08\u0e32\u0e01\u0e15\u0e31\u0e27\u0e08\u0e31\u0e14\u0e01\u0e32\u0e23\u0e44\u0e1f\u0e25\u0e4c: \u0e01\u0e32\u0e23\u0e02\u0e31\u0e1a\u0e02\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19 Dashcam \u0e42\u0e2b\u0e21\u0e14\u0e40\u0e1d\u0e49\u0e32\u0e23\u0e16\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19 Sentry \u0e41\u0e22\u0e01\u0e15\u0e32\u0e21\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c\u0e40\u0e14\u0e37\u0e2d\u0e19/\u0e27\u0e31\u0e19 \u0e04\u0e25\u0e34\u0e1b\u0e17\u0e35\u0e48\u0e25\u0e47\u0e2d\u0e01\u0e44\u0e27\u0e49\u0e08\u0e30\u0e21\u0e35\u0e44\u0e1f\u0e25\u0e4c .marked \u0e2d\u0e22\u0e39\u0e48\u0e02\u0e49\u0e32\u0e07\u0e46",
                        "\u5f55\u50cf\u4f4d\u4e8e {yer} \u203a Torvetro\uff0c\u53ef\u4ece\u6587\u4ef6\u7ba1\u7406\u5668\u6253\u5f00\uff1a\u884c\u8f66\u5f55\u50cf\u5728 Dashcam\uff0c\u54e8\u5175\u5f55\u50cf\u5728 Sentry\uff0c\u6309\u6708/\u65e5\u6587\u4ef6\u5939\u5b58\u653e\uff1b\u53d7\u4fdd\u62a4\u7684\u5f55\u50cf\u65c1\u6709 .marked \u6807\u8bb0\u6587\u4ef6\u3002")),
                new Pair<>("kr.aniFrenNot", CollectionsKt.listOf(
                        "S\u00fcr\u00fc\u015fte yaln\u0131z ani fren anlar\u0131 saklan\u0131yor; yolun tamam\u0131 kaydedilmiyor. B\u00fct\u00fcn yol i\u00e7in: Ayarlar \u203a Kamera \u203a Ara\u00e7 giderken \u203a B\u00fct\u00fcn yol.",
                        "While driving only hard-braking moments are kept; the whole drive isn't recorded. For the whole drive: Settings \u203a Camera \u203a While driving \u203a The whole drive.",
                        "W\u00e4hrend der Fahrt werden nur Vollbremsungen gespeichert, nicht die ganze Fahrt. F\u00fcr die ganze Fahrt: Einstellungen \u203a Kamera \u203a W\u00e4hrend der Fahrt \u203a Die ganze Fahrt.",
                        "Durante a condu\u00e7\u00e3o s\u00f3 se guardam as travagens bruscas; a viagem toda n\u00e3o \u00e9 gravada. Para gravar tudo: Defini\u00e7\u00f5es \u203a C\u00e2mara \u203a Durante a condu\u00e7\u00e3o \u203a Toda a viagem.",
                        "Podczas jazdy zapisywane s\u0105 tylko gwa\u0142towne hamowania, nie ca\u0142a trasa. Aby nagrywa\u0107 ca\u0142o\u015b\u0107: Ustawienia \u203a Kamera \u203a Podczas jazdy \u203a Ca\u0142a trasa.",
                        "\u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0642\u064a\u0627\u062f\u0629 \u062a\u064f\u062d\u0641\u0638 \u0644\u062d\u0638\u0627\u062a \u0627\u0644\u0641\u0631\u0645\u0644\u0629 \u0627\u0644\u0645\u0641\u0627\u062c\u0626\u0629 \u0641\u0642\u0637 \u0648\u0644\u0627 \u064a\u064f\u0633\u062c\u064e\u0651\u0644 \u0627\u0644\u0637\u0631\u064a\u0642 \u0643\u0644\u0647. \u0644\u062a\u0633\u062c\u064a\u0644\u0647 \u0643\u0644\u0647: \u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a \u203a \u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627 \u203a \u0623\u062b\u0646\u0627\u0621 \u0627\u0644\u0642\u064a\u0627\u062f\u0629 \u203a \u0627\u0644\u0637\u0631\u064a\u0642 \u0643\u0644\u0647.",
                        "\uc8fc\ud589 \uc911\uc5d0\ub294 \uae09\uc81c\ub3d9 \uc21c\uac04\ub9cc \uc800\uc7a5\ub418\uace0 \uc804\uccb4 \uc8fc\ud589\uc740 \ub179\ud654\ub418\uc9c0 \uc54a\uc544\uc694. \uc804\uccb4 \ub179\ud654: \uc124\uc815 \u203a \uce74\uba54\ub77c \u203a \uc8fc\ud589 \uc911 \u203a \uc804\uccb4 \uc8fc\ud589.",
                        "Tijdens het rijden worden alleen noodremmingen bewaard, niet de hele rit. Voor de hele rit: Instellingen \u203a Camera \u203a Tijdens het rijden \u203a De hele rit.",
                        "En marcha solo se guardan los frenazos bruscos; no se graba todo el trayecto. Para grabar todo: Ajustes \u203a C\u00e1mara \u203a En marcha \u203a Todo el trayecto.",
                        "En roulant, seuls les freinages brusques sont conserv\u00e9s ; le trajet complet n\u2019est pas enregistr\u00e9. Pour tout le trajet : R\u00e9glages \u203a Cam\u00e9ra \u203a En roulant \u203a Tout le trajet.",
                        "\u0412 \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0438 \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u044e\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u0440\u0435\u0437\u043a\u0438\u0435 \u0442\u043e\u0440\u043c\u043e\u0436\u0435\u043d\u0438\u044f, \u0432\u0441\u044f \u043f\u043e\u0435\u0437\u0434\u043a\u0430 \u043d\u0435 \u0437\u0430\u043f\u0438\u0441\u044b\u0432\u0430\u0435\u0442\u0441\u044f. \u0427\u0442\u043e\u0431\u044b \u0437\u0430\u043f\u0438\u0441\u044b\u0432\u0430\u0442\u044c \u0432\u0441\u044e \u043f\u043e\u0435\u0437\u0434\u043a\u0443: \u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u203a \u041a\u0430\u043c\u0435\u0440\u0430 \u203a \u0412 \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u0438 \u203a \u0412\u0441\u044e \u043f\u043e\u0435\u0437\u0434\u043a\u0443.",
                        "\u0e02\u0e13\u0e30\u0e02\u0e31\u0e1a\u0e08\u0e30\u0e40\u0e01\u0e47\u0e1a\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e0a\u0e48\u0e27\u0e07\u0e40\u0e1a\u0e23\u0e01\u0e01\u0e30\u0e17\u0e31\u0e19\u0e2b\u0e31\u0e19 \u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e15\u0e25\u0e2d\u0e14\u0e01\u0e32\u0e23\u0e02\u0e31\u0e1a \u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e15\u0e25\u0e2d\u0e14: \u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32 \u203a \u0e01\u0e25\u0e49\u0e2d\u0e07 \u203a \u0e02\u0e13\u0e30\u0e02\u0e31\u0e1a\u0e02\u0e35\u0e48 \u203a \u0e15\u0e25\u0e2d\u0e14\u0e01\u0e32\u0e23\u0e02\u0e31\u0e1a",
                        "\u884c\u9a76\u65f6\u53ea\u4fdd\u5b58\u6025\u5239\u8f66\u65f6\u523b\uff0c\u4e0d\u5f55\u5236\u5168\u7a0b\u3002\u5982\u9700\u5168\u7a0b\u5f55\u50cf\uff1a\u8bbe\u7f6e \u203a \u6444\u50cf\u5934 \u203a \u884c\u9a76\u65f6 \u203a \u5168\u7a0b\u3002")),
                new Pair<>("kr.klasorde", CollectionsKt.listOf(
                        "Klas\u00f6rde: {yol}", "In the folder: {yol}", "Im Ordner: {yol}",
                        "Na pasta: {yol}", "W folderze: {yol}", "\u0641\u064a \u0627\u0644\u0645\u062c\u0644\u062f: {yol}",
                        "\ud3f4\ub354: {yol}", "In de map: {yol}", "En la carpeta: {yol}", "Dans le dossier : {yol}",
                        "\u0412 \u043f\u0430\u043f\u043a\u0435: {yol}",
                        "\u0e43\u0e19\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c: {yol}",
                        "\u6240\u5728\u6587\u4ef6\u5939\uff1a{yol}")),
                new Pair<>("kr.uygulamada", CollectionsKt.listOf(
                        "Yolda\u015f'\u0131n kendi alan\u0131nda (dosya izni yok); dosya y\u00f6neticisinde g\u00f6r\u00fcnmez.",
                        "In Yolda\u015f's own area (no file permission); not visible in the file manager.",
                        "Im eigenen Bereich von Yolda\u015f (keine Dateiberechtigung); im Dateimanager nicht sichtbar.",
                        "Na \u00e1rea pr\u00f3pria do Yolda\u015f (sem permiss\u00e3o de ficheiros); n\u00e3o aparece no gestor de ficheiros.",
                        "W obszarze Yolda\u015f (brak uprawnienia do plik\u00f3w); niewidoczne w mened\u017cerze plik\u00f3w.",
                        "\u0641\u064a \u0645\u0633\u0627\u062d\u0629 Yolda\u015f \u0627\u0644\u062e\u0627\u0635\u0629 (\u0644\u0627 \u064a\u0648\u062c\u062f \u0625\u0630\u0646 \u0627\u0644\u0645\u0644\u0641\u0627\u062a)\u061b \u0644\u0627 \u064a\u0638\u0647\u0631 \u0641\u064a \u0645\u062f\u064a\u0631 \u0627\u0644\u0645\u0644\u0641\u0627\u062a.",
                        "Yolda\u015f \uc804\uc6a9 \uacf5\uac04\uc5d0 \uc788\uc5b4\uc694(\ud30c\uc77c \uad8c\ud55c \uc5c6\uc74c). \ud30c\uc77c \uad00\ub9ac\uc790\uc5d0\ub294 \ubcf4\uc774\uc9c0 \uc54a\uc544\uc694.",
                        "In Yolda\u015f' eigen ruimte (geen bestandstoestemming); niet zichtbaar in bestandsbeheer.",
                        "En el espacio propio de Yolda\u015f (sin permiso de archivos); no se ve en el gestor de archivos.",
                        "Dans l\u2019espace de Yolda\u015f (pas d\u2019autorisation de fichiers) ; invisible dans le gestionnaire de fichiers.",
                        "\u0412\u043e \u0432\u043d\u0443\u0442\u0440\u0435\u043d\u043d\u0435\u0439 \u043f\u0430\u043c\u044f\u0442\u0438 Yolda\u015f (\u043d\u0435\u0442 \u0434\u043e\u0441\u0442\u0443\u043f\u0430 \u043a \u0444\u0430\u0439\u043b\u0430\u043c); \u0432 \u0444\u0430\u0439\u043b\u043e\u0432\u043e\u043c \u043c\u0435\u043d\u0435\u0434\u0436\u0435\u0440\u0435 \u043d\u0435 \u0432\u0438\u0434\u043d\u043e.",
                        "\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e02\u0e2d\u0e07 Yolda\u015f \u0e40\u0e2d\u0e07 (\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e44\u0e1f\u0e25\u0e4c) \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e41\u0e2a\u0e14\u0e07\u0e43\u0e19\u0e15\u0e31\u0e27\u0e08\u0e31\u0e14\u0e01\u0e32\u0e23\u0e44\u0e1f\u0e25\u0e4c",
                        "\u4f4d\u4e8e Yolda\u015f \u81ea\u5df1\u7684\u5b58\u50a8\u533a\uff08\u65e0\u6587\u4ef6\u6743\u9650\uff09\uff1b\u6587\u4ef6\u7ba1\u7406\u5668\u4e2d\u4e0d\u53ef\u89c1\u3002")),
                new Pair<>("kr.izinNot", CollectionsKt.listOf(
                        "Kay\u0131tlar\u0131 dosya y\u00f6neticisinde ve galeride g\u00f6rmek i\u00e7in dosya izni ver.",
                        "Allow file access to see recordings in the file manager and gallery.",
                        "Dateizugriff erlauben, um Aufnahmen im Dateimanager und in der Galerie zu sehen.",
                        "Permita o acesso a ficheiros para ver as grava\u00e7\u00f5es no gestor de ficheiros e na galeria.",
                        "Zezw\u00f3l na dost\u0119p do plik\u00f3w, aby widzie\u0107 nagrania w mened\u017cerze plik\u00f3w i galerii.",
                        "\u0627\u0633\u0645\u062d \u0628\u0627\u0644\u0648\u0635\u0648\u0644 \u0625\u0644\u0649 \u0627\u0644\u0645\u0644\u0641\u0627\u062a \u0644\u0631\u0624\u064a\u0629 \u0627\u0644\u062a\u0633\u062c\u064a\u0644\u0627\u062a \u0641\u064a \u0645\u062f\u064a\u0631 \u0627\u0644\u0645\u0644\u0641\u0627\u062a \u0648\u0627\u0644\u0645\u0639\u0631\u0636.",
                        "\ud30c\uc77c \uad00\ub9ac\uc790\uc640 \uac24\ub7ec\ub9ac\uc5d0\uc11c \ub179\ud654\ub97c \ubcf4\ub824\uba74 \ud30c\uc77c \uc811\uadfc\uc744 \ud5c8\uc6a9\ud558\uc138\uc694.",
                        "Sta bestandstoegang toe om opnamen in bestandsbeheer en galerij te zien.",
                        "Permite el acceso a archivos para ver las grabaciones en el gestor de archivos y la galer\u00eda.",
                        "Autorisez l\u2019acc\u00e8s aux fichiers pour voir les enregistrements dans le gestionnaire de fichiers et la galerie.",
                        "\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 \u0434\u043e\u0441\u0442\u0443\u043f \u043a \u0444\u0430\u0439\u043b\u0430\u043c, \u0447\u0442\u043e\u0431\u044b \u0432\u0438\u0434\u0435\u0442\u044c \u0437\u0430\u043f\u0438\u0441\u0438 \u0432 \u0444\u0430\u0439\u043b\u043e\u0432\u043e\u043c \u043c\u0435\u043d\u0435\u0434\u0436\u0435\u0440\u0435 \u0438 \u0433\u0430\u043b\u0435\u0440\u0435\u0435.",
                        "\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e44\u0e1f\u0e25\u0e4c\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e14\u0e39\u0e04\u0e25\u0e34\u0e1b\u0e43\u0e19\u0e15\u0e31\u0e27\u0e08\u0e31\u0e14\u0e01\u0e32\u0e23\u0e44\u0e1f\u0e25\u0e4c\u0e41\u0e25\u0e30\u0e41\u0e01\u0e25\u0e40\u0e25\u0e2d\u0e23\u0e35",
                        "\u6388\u4e88\u6587\u4ef6\u6743\u9650\u540e\uff0c\u53ef\u5728\u6587\u4ef6\u7ba1\u7406\u5668\u548c\u56fe\u5e93\u4e2d\u67e5\u770b\u5f55\u50cf\u3002")),
                new Pair<>("kr.izinVer", CollectionsKt.listOf(
                        "\u0130zin ver", "Allow", "Erlauben", "Permitir", "Zezw\u00f3l",
                        "\u0627\u0644\u0633\u0645\u0627\u062d", "\ud5c8\uc6a9", "Toestaan", "Permitir", "Autoriser",
                        "\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c", "\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15",
                        "\u6388\u6743")),
                new Pair<>("kr.tampon", CollectionsKt.listOf(
                        "Ge\u00e7ici kay\u0131t: olay olmazsa k\u0131sa s\u00fcre sonra silinir. Korursan Torvetro klas\u00f6r\u00fcne ta\u015f\u0131n\u0131r.",
                        "Temporary recording: deleted shortly if nothing happens. Protect it to move it to the Torvetro folder.",
                        "Vorl\u00e4ufige Aufnahme: wird bald gel\u00f6scht, wenn nichts passiert. Sch\u00fctzen verschiebt sie in den Ordner Torvetro.",
                        "Grava\u00e7\u00e3o tempor\u00e1ria: \u00e9 apagada em breve se nada acontecer. Proteja-a para a mover para a pasta Torvetro.",
                        "Nagranie tymczasowe: zostanie wkr\u00f3tce usuni\u0119te, je\u015bli nic si\u0119 nie stanie. Chro\u0144, aby przenie\u015b\u0107 je do folderu Torvetro.",
                        "\u062a\u0633\u062c\u064a\u0644 \u0645\u0624\u0642\u062a: \u064a\u064f\u062d\u0630\u0641 \u0642\u0631\u064a\u0628\u064b\u0627 \u0625\u0646 \u0644\u0645 \u064a\u062d\u062f\u062b \u0634\u064a\u0621. \u0627\u062d\u0645\u0650\u0647 \u0644\u0646\u0642\u0644\u0647 \u0625\u0644\u0649 \u0645\u062c\u0644\u062f Torvetro.",
                        "\uc784\uc2dc \ub179\ud654\uc608\uc694. \uc544\ubb34 \uc77c\ub3c4 \uc5c6\uc73c\uba74 \uace7 \uc0ad\uc81c\ub3fc\uc694. \ubcf4\ud638\ud558\uba74 Torvetro \ud3f4\ub354\ub85c \uc62e\uaca8\uc838\uc694.",
                        "Tijdelijke opname: wordt snel verwijderd als er niets gebeurt. Bescherm hem om hem naar de map Torvetro te verplaatsen.",
                        "Grabaci\u00f3n temporal: si no pasa nada, se borra al poco tiempo. Si la proteges, se mueve a la carpeta Torvetro.",
                        "Enregistrement temporaire : supprim\u00e9 peu apr\u00e8s s\u2019il ne se passe rien. Prot\u00e9gez-le pour le d\u00e9placer dans le dossier Torvetro.",
                        "\u0412\u0440\u0435\u043c\u0435\u043d\u043d\u0430\u044f \u0437\u0430\u043f\u0438\u0441\u044c: \u0435\u0441\u043b\u0438 \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u043e, \u0432\u0441\u043a\u043e\u0440\u0435 \u0443\u0434\u0430\u043b\u044f\u0435\u0442\u0441\u044f. \u0415\u0441\u043b\u0438 \u0437\u0430\u0449\u0438\u0442\u0438\u0442\u044c, \u043f\u0435\u0440\u0435\u043d\u043e\u0441\u0438\u0442\u0441\u044f \u0432 \u043f\u0430\u043f\u043a\u0443 Torvetro.",
                        "\u0e04\u0e25\u0e34\u0e1b\u0e0a\u0e31\u0e48\u0e27\u0e04\u0e23\u0e32\u0e27: \u0e08\u0e30\u0e16\u0e39\u0e01\u0e25\u0e1a\u0e43\u0e19\u0e44\u0e21\u0e48\u0e0a\u0e49\u0e32\u0e2b\u0e32\u0e01\u0e44\u0e21\u0e48\u0e21\u0e35\u0e40\u0e2b\u0e15\u0e38\u0e01\u0e32\u0e23\u0e13\u0e4c \u0e2b\u0e32\u0e01\u0e25\u0e47\u0e2d\u0e01\u0e44\u0e27\u0e49\u0e08\u0e30\u0e22\u0e49\u0e32\u0e22\u0e44\u0e1b\u0e22\u0e31\u0e07\u0e42\u0e1f\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c Torvetro",
                        "\u4e34\u65f6\u5f55\u50cf\uff1a\u82e5\u65e0\u4e8b\u4ef6\u53d1\u751f\uff0c\u4e0d\u4e45\u540e\u4f1a\u5220\u9664\u3002\u8bbe\u4e3a\u4fdd\u62a4\u540e\u5c06\u79fb\u81f3 Torvetro \u6587\u4ef6\u5939\u3002")),
                new Pair<>("kk.yerDahiliAd", CollectionsKt.listOf(
                        "Ara\u00e7 belle\u011fi", "Vehicle storage", "Fahrzeugspeicher",
                        "Mem\u00f3ria do ve\u00edculo", "Pami\u0119\u0107 pojazdu",
                        "\u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                        "\ucc28\ub7c9 \uc800\uc7a5\uc18c", "Voertuiggeheugen", "Memoria del coche",
                        "M\u00e9moire de la voiture",
                        "\u041f\u0430\u043c\u044f\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f",
                        "\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33\u0e23\u0e16",
                        "\u8f66\u673a\u5b58\u50a8")),
                new Pair<>("kk.yerKartAd", CollectionsKt.listOf(
                        "Haf\u0131za kart\u0131", "Memory card", "Speicherkarte",
                        "Cart\u00e3o de mem\u00f3ria", "Karta pami\u0119ci",
                        "\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0630\u0627\u0643\u0631\u0629",
                        "\uba54\ubaa8\ub9ac \uce74\ub4dc", "Geheugenkaart", "Tarjeta de memoria", "Carte m\u00e9moire",
                        "\u041a\u0430\u0440\u0442\u0430 \u043f\u0430\u043c\u044f\u0442\u0438",
                        "\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33",
                        "\u5b58\u50a8\u5361")));

        // Turn the per-key translation lists into one key-to-text map per language.
        Iterable languages = CollectionsKt.listOf("tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th",
                "zh");
        // Collects one entry per language before they become the outer map.
        // collectionSizeOrDefault returns the real size when it is given a Collection and falls
        // back to 10 otherwise. The language list is a List, so the starting capacity is 13 and
        // the list never has to grow.
        ArrayList localePairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
        // Position of the current language in the language list. Together with the translation
        // order it decides which element of every key's list belongs to that language. "tr" is 0,
        // "en" is 1 and "zh" is 12.
        int index = 0;
        // Visits the language codes in list order. Because that order lines up with the element
        // order in every translation list, reordering or inserting a code here without doing the
        // same in every list would quietly give each language the texts of a neighbouring one.
        for (Object item : languages) {
            // Holds the next position while the current one is still in use for the lookups below.
            // The counter moves forward only at the end of the body, so the first language reads
            // element 0.
            int nextIndex = index + 1;
            // Each element of the language list is a String, so this cast cannot fail for the
            // codes given above. The code becomes the outer key of localeMaps.
            String language = (String) item;
            // textsByKey is declared as Object, so it has to be cast back to a Map before its
            // entries can be read. This works only because the assignment above has already run
            // when the loop starts. Moving the loop before that assignment would make this cast
            // see null, and the entrySet call would then throw.
            Map texts = (Map) textsByKey;
            // A new map is created for every language, so each language owns its own inner map and
            // no texts leak between languages. LinkedHashMap keeps the keys in the order of
            // textsByKey. The capacity comes from the key count, so the map does not need to
            // resize while all the keys are put into it.
            LinkedHashMap localized = new LinkedHashMap<>(MapsKt.mapCapacity(texts.size()));
            // Goes through every key with its full translation list. The same lists are read once
            // per language, and each pass takes a different position out of them.
            for (Map.Entry entry : (Set<Map.Entry>) texts.entrySet()) {
                // The text key becomes the inner map key unchanged, for example "kk.yerKartAd".
                Object key = entry.getKey();
                // Every list must hold exactly 13 texts, one per language. The check compares
                // against the literal 13, not the length of the language list. Because it runs on
                // the first pass, for "tr", a list with 12 or 14 entries stops the build before
                // any map is finished. If a 14th language code were added while the lists still
                // had 13 entries, every list would pass this check, and get(13) on the next line
                // would then throw IndexOutOfBoundsException.
                if (((List) entry.getValue()).size() != 13) {
                    // Thrown inside the static initialiser, this becomes an
                    // ExceptionInInitializerError on first use of the class. Any later attempt to
                    // use the class then fails with NoClassDefFoundError, so a single wrongly
                    // sized translation list makes the whole table unavailable rather than only
                    // that key.
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Takes the element at the current language's position. For "en", index 1, the key
                // "ka.b.park" maps to "While parked". For "tr", index 0, it maps to the first text
                // in that key's list. The cast to String fails with ClassCastException if a list
                // ever held anything other than a string.
                localized.put(key, (String) ((List) entry.getValue()).get(index));
            }
            // Hands the language code and its finished map to ComposeUtil together with the
            // collecting list. The toMap call below reads localePairs as a list of Pair objects.
            // The result therefore depends on this call leaving one language-and-map pair in the
            // list for each language; an element of any other type would fail in toMap.
            ComposeUtil.addPair(language, localized, localePairs);
            // Moves the position forward so the next language reads the next element of every
            // list. "en" at 1 is followed by "de" at 2.
            index = nextIndex;
        }
        // Builds the outer map from the collected pairs, keeping the order of the language list.
        // If the same language code were listed twice, Kotlin's toMap would keep the map from the
        // later pair, and the earlier one would be dropped without any error.
        localeMaps = MapsKt.toMap(localePairs);
    }

    /**
     * The only accessor required by LocalizedTexts. It exposes the table built once in the static
     * block.
     */
    @Override
    public Map<String, Map<String, String>> getTranslations() {
        // Returns the same map object on every call, with nothing rebuilt or copied. A language
        // code that is not in the table, or a key that is not among the keys above, gives null
        // from the map's get, and this class offers no fallback to another language.
        return localeMaps;
    }
}
