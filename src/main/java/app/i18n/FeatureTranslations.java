/*
 * Builds, once when the class loads, a fixed set of user-facing texts for 17 keys in 13 languages,
 * and exposes them through getTranslations as a map of maps. The static block first fills a raw
 * table in which each key maps to a 13-element list of texts. It then walks the language codes in
 * order and, for each position, copies that column from every row into a fresh insertion-ordered
 * map. Those per-language maps are gathered in entries and turned into the final map stored in en.
 * All of this runs during class initialization, so a malformed row fails there and not at a later
 * lookup.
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

/**
 * Implements TranslationSource by returning the static map prepared in the static block. Instances
 * hold no state, so every instance, including the shared one, returns the same map.
 */
public final class FeatureTranslations implements TranslationSource {
    /**
     * Shared instance. Static initializers run in textual order, so this is assigned before the
     * static block builds _t and en. The constructor must not read either field, because both are
     * still null at that point.
     */
    public static final FeatureTranslations instance = new FeatureTranslations();

    /** Çeviri tablosu: her anahtar için 13 dildeki metinler, dil kodlarıyla aynı sırada **/
    public static final Object _t;
    /**
     * Result handed out by getTranslations. It is produced by toMap over entries at the end of the
     * static block, and its outer values are the per-language key-to-text maps.
     */
    public static final Map<String, Map<String, String>> en;

    static {
        // The array is sized exactly to the number of rows. Adding a key means raising this size
        // and filling the next free index; storing past the end throws
        // ArrayIndexOutOfBoundsException during class initialization.
        Pair[] pairs = new Pair[17];
        // Every row lists its texts in the same column order as the language codes further down,
        // so column 0 goes to "tr" and column 1 to "en". Here column 1 is "Wireless charging",
        // which becomes the "en" text for this key.
        pairs[0] = new Pair<>("cb.v5.kablosuzSarj", CollectionsKt.listOf(new String[]{"Kablosuz \u015farj", "Wireless charging", "Kabelloses Laden",
                "Carregamento sem fio", "\u0141adowanie bezprzewodowe",
                "\u0627\u0644\u0634\u062d\u0646 \u0627\u0644\u0644\u0627\u0633\u0644\u0643\u064a",
                "\ubb34\uc120 \ucda9\uc804", "Draadloos opladen", "Carga inal\u00e1mbrica", "Recharge sans fil",
                "\u0411\u0435\u0441\u043f\u0440\u043e\u0432\u043e\u0434\u043d\u0430\u044f \u0437\u0430\u0440\u044f\u0434\u043a\u0430",
                "\u0e0a\u0e32\u0e23\u0e4c\u0e08\u0e44\u0e23\u0e49\u0e2a\u0e32\u0e22", "\u65e0\u7ebf\u5145\u7535"}));
        // The column order is positional only. Nothing checks that a given text really belongs to
        // its language, so inserting or dropping one element shifts every later language in this
        // row.
        pairs[1] = new Pair<>("cb.v5.direksiyonIsitma", CollectionsKt.listOf(new String[]{"Direksiyon \u0131s\u0131tma", "Steering wheel heating", "Lenkradheizung",
                "Aquecimento do volante", "Ogrzewanie kierownicy",
                "\u062a\u062f\u0641\u0626\u0629 \u0627\u0644\u0645\u0642\u0648\u062f", "\ud578\ub4e4 \uc5f4\uc120",
                "Stuurverwarming", "Volante calefactado", "Volant chauffant",
                "\u041f\u043e\u0434\u043e\u0433\u0440\u0435\u0432 \u0440\u0443\u043b\u044f",
                "\u0e17\u0e33\u0e04\u0e27\u0e32\u0e21\u0e23\u0e49\u0e2d\u0e19\u0e1e\u0e27\u0e07\u0e21\u0e32\u0e25\u0e31\u0e22",
                "\u65b9\u5411\u76d8\u52a0\u70ed"}));
        pairs[2] = new Pair<>("cb.v5.koltukIsitma", CollectionsKt.listOf(new String[]{"Koltuk \u0131s\u0131tma", "Seat heating", "Sitzheizung",
                "Aquecimento do banco", "Ogrzewanie fotela",
                "\u062a\u062f\u0641\u0626\u0629 \u0627\u0644\u0645\u0642\u0639\u062f", "\uc2dc\ud2b8 \uc5f4\uc120",
                "Stoelverwarming", "Calefacci\u00f3n del asiento", "Si\u00e8ges chauffants",
                "\u041f\u043e\u0434\u043e\u0433\u0440\u0435\u0432 \u0441\u0438\u0434\u0435\u043d\u044c\u044f",
                "\u0e17\u0e33\u0e04\u0e27\u0e32\u0e21\u0e23\u0e49\u0e2d\u0e19\u0e40\u0e1a\u0e32\u0e30",
                "\u5ea7\u6905\u52a0\u70ed"}));
        pairs[3] = new Pair<>("cb.v5.koltukHavalandirma", CollectionsKt.listOf(new String[]{"Koltuk havaland\u0131rma", "Seat ventilation", "Sitzbel\u00fcftung",
                "Ventila\u00e7\u00e3o do banco", "Wentylacja fotela",
                "\u062a\u0647\u0648\u064a\u0629 \u0627\u0644\u0645\u0642\u0639\u062f", "\uc2dc\ud2b8 \ud1b5\ud48d",
                "Stoelventilatie", "Ventilaci\u00f3n del asiento", "Si\u00e8ges ventil\u00e9s",
                "\u0412\u0435\u043d\u0442\u0438\u043b\u044f\u0446\u0438\u044f \u0441\u0438\u0434\u0435\u043d\u044c\u044f",
                "\u0e23\u0e30\u0e1a\u0e32\u0e22\u0e2d\u0e32\u0e01\u0e32\u0e28\u0e40\u0e1a\u0e32\u0e30",
                "\u5ea7\u6905\u901a\u98ce"}));
        pairs[4] = new Pair<>("cb.v5.ortamIsik", CollectionsKt.listOf(new String[]{"Ortam \u0131\u015f\u0131\u011f\u0131", "Ambient light", "Ambientebeleuchtung",
                "Luz ambiente", "O\u015bwietlenie ambient",
                "\u0627\u0644\u0625\u0636\u0627\u0621\u0629 \u0627\u0644\u0645\u062d\u064a\u0637\u0629",
                "\ubb34\ub4dc \uc870\uba85", "Sfeerverlichting", "Iluminaci\u00f3n ambiental",
                "\u00c9clairage d\u2019ambiance",
                "\u0424\u043e\u043d\u043e\u0432\u0430\u044f \u043f\u043e\u0434\u0441\u0432\u0435\u0442\u043a\u0430",
                "\u0e44\u0e1f\u0e1a\u0e23\u0e23\u0e22\u0e32\u0e01\u0e32\u0e28", "\u6c1b\u56f4\u706f"}));
        // A row's strings may span several source lines and wrap at different points. Only the
        // array elements count, so this row still holds 13 entries even though its layout differs
        // from the rows above.
        pairs[5] = new Pair<>("cb.v5.ortamParlaklik", CollectionsKt.listOf(new String[]{"Ortam \u0131\u015f\u0131\u011f\u0131 parlakl\u0131\u011f\u0131",
                "Ambient light brightness", "Helligkeit der Ambientebeleuchtung", "Brilho da luz ambiente",
                "Jasno\u015b\u0107 o\u015bwietlenia ambient",
                "\u0633\u0637\u0648\u0639 \u0627\u0644\u0625\u0636\u0627\u0621\u0629 \u0627\u0644\u0645\u062d\u064a\u0637\u0629",
                "\ubb34\ub4dc \uc870\uba85 \ubc1d\uae30", "Helderheid sfeerverlichting",
                "Brillo de la iluminaci\u00f3n ambiental", "Luminosit\u00e9 de l\u2019\u00e9clairage d\u2019ambiance",
                "\u042f\u0440\u043a\u043e\u0441\u0442\u044c \u0444\u043e\u043d\u043e\u0432\u043e\u0439 \u043f\u043e\u0434\u0441\u0432\u0435\u0442\u043a\u0438",
                "\u0e04\u0e27\u0e32\u0e21\u0e2a\u0e27\u0e48\u0e32\u0e07\u0e44\u0e1f\u0e1a\u0e23\u0e23\u0e22\u0e32\u0e01\u0e32\u0e28",
                "\u6c1b\u56f4\u706f\u4eae\u5ea6"}));
        pairs[6] = new Pair<>("cb.v5.ortamRenk", CollectionsKt.listOf(new String[]{"Ortam \u0131\u015f\u0131\u011f\u0131 rengi", "Ambient light colour",
                "Farbe der Ambientebeleuchtung", "Cor da luz ambiente", "Kolor o\u015bwietlenia ambient",
                "\u0644\u0648\u0646 \u0627\u0644\u0625\u0636\u0627\u0621\u0629 \u0627\u0644\u0645\u062d\u064a\u0637\u0629",
                "\ubb34\ub4dc \uc870\uba85 \uc0c9\uc0c1", "Kleur sfeerverlichting",
                "Color de la iluminaci\u00f3n ambiental", "Couleur de l\u2019\u00e9clairage d\u2019ambiance",
                "\u0426\u0432\u0435\u0442 \u0444\u043e\u043d\u043e\u0432\u043e\u0439 \u043f\u043e\u0434\u0441\u0432\u0435\u0442\u043a\u0438",
                "\u0e2a\u0e35\u0e44\u0e1f\u0e1a\u0e23\u0e23\u0e22\u0e32\u0e01\u0e32\u0e28",
                "\u6c1b\u56f4\u706f\u989c\u8272"}));
        // Non-ASCII characters are written as Unicode escapes inside ordinary string literals.
        // They become the same characters at compile time, so lookups use the decoded text.
        pairs[7] = new Pair<>("cb.v5.gunduzFari", CollectionsKt.listOf(new String[]{"G\u00fcnd\u00fcz far\u0131", "Daytime running lights", "Tagfahrlicht",
                "Luz de circula\u00e7\u00e3o diurna", "\u015awiat\u0142a do jazdy dziennej",
                "\u0645\u0635\u0627\u0628\u064a\u062d \u0627\u0644\u0646\u0647\u0627\u0631",
                "\uc8fc\uac04 \uc8fc\ud589\ub4f1", "Dagrijverlichting", "Luces diurnas", "Feux de jour",
                "\u0414\u043d\u0435\u0432\u043d\u044b\u0435 \u0445\u043e\u0434\u043e\u0432\u044b\u0435 \u043e\u0433\u043d\u0438",
                "\u0e44\u0e1f\u0e27\u0e34\u0e48\u0e07\u0e01\u0e25\u0e32\u0e07\u0e27\u0e31\u0e19",
                "\u65e5\u95f4\u884c\u8f66\u706f"}));
        pairs[8] = new Pair<>("cb.v5.bagajYukseklik", CollectionsKt.listOf(new String[]{"Bagaj kapa\u011f\u0131 y\u00fcksekli\u011fi", "Tailgate height",
                "Heckklappenh\u00f6he", "Altura da tampa do porta-malas", "Wysoko\u015b\u0107 klapy baga\u017cnika",
                "\u0627\u0631\u062a\u0641\u0627\u0639 \u0628\u0627\u0628 \u0627\u0644\u0635\u0646\u062f\u0648\u0642",
                "\ud2b8\ub801\ud06c \uc5f4\ub9bc \ub192\uc774", "Openingshoogte achterklep",
                "Altura del port\u00f3n del maletero", "Hauteur du hayon",
                "\u0412\u044b\u0441\u043e\u0442\u0430 \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u044f \u0431\u0430\u0433\u0430\u0436\u043d\u0438\u043a\u0430",
                "\u0e04\u0e27\u0e32\u0e21\u0e2a\u0e39\u0e07\u0e1b\u0e23\u0e30\u0e15\u0e39\u0e17\u0e49\u0e32\u0e22",
                "\u540e\u5907\u7bb1\u5f00\u542f\u9ad8\u5ea6"}));
        pairs[9] = new Pair<>("cb.v5.hud", CollectionsKt.listOf(new String[]{"HUD (\u00f6n cam g\u00f6stergesi)", "HUD (windscreen display)",
                "HUD (Frontscheibenanzeige)", "HUD (display no para-brisa)", "HUD (wy\u015bwietlacz na szybie)",
                "\u0627\u0644\u0639\u0631\u0636 \u0639\u0644\u0649 \u0627\u0644\u0632\u062c\u0627\u062c \u0627\u0644\u0623\u0645\u0627\u0645\u064a (HUD)",
                "HUD (\uc55e\uc720\ub9ac \ud45c\uc2dc)", "HUD (voorruitdisplay)",
                "HUD (proyecci\u00f3n en el parabrisas)", "HUD (affichage t\u00eate haute)",
                "HUD (\u043f\u0440\u043e\u0435\u043a\u0446\u0438\u044f \u043d\u0430 \u043b\u043e\u0431\u043e\u0432\u043e\u0435 \u0441\u0442\u0435\u043a\u043b\u043e)",
                "HUD (\u0e08\u0e2d\u0e41\u0e2a\u0e14\u0e07\u0e1c\u0e25\u0e1a\u0e19\u0e01\u0e23\u0e30\u0e08\u0e01\u0e2b\u0e19\u0e49\u0e32)",
                "HUD\uff08\u62ac\u5934\u663e\u793a\uff09"}));
        // Short rows follow the same column rule. The size check below rejects a row with 12 or 14
        // texts, but it cannot detect two texts swapped between languages.
        pairs[10] = new Pair<>("cb.v5.surucu", CollectionsKt.listOf(new String[]{"S\u00fcr\u00fcc\u00fc", "Driver", "Fahrer", "Motorista", "Kierowca",
                "\u0627\u0644\u0633\u0627\u0626\u0642", "\uc6b4\uc804\uc11d", "Bestuurder", "Conductor", "Conducteur",
                "\u0412\u043e\u0434\u0438\u0442\u0435\u043b\u044c", "\u0e04\u0e19\u0e02\u0e31\u0e1a", "\u4e3b\u9a7e"}));
        pairs[11] = new Pair<>("cb.v5.yolcu", CollectionsKt.listOf(new String[]{"Yolcu", "Passenger", "Beifahrer", "Passageiro", "Pasa\u017cer",
                "\u0627\u0644\u0631\u0627\u0643\u0628", "\ub3d9\uc2b9\uc11d", "Passagier", "Pasajero", "Passager",
                "\u041f\u0430\u0441\u0441\u0430\u0436\u0438\u0440",
                "\u0e1c\u0e39\u0e49\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e23", "\u526f\u9a7e"}));
        // Keys with a different prefix live in the same table and go through the same per-language
        // split. getTranslations therefore exposes both key groups together in each language's
        // map.
        pairs[12] = new Pair<>("ak5.pGerekli", CollectionsKt.listOf(new String[]{"\u00d6nce vitesi P'ye al.", "Shift to P first.", "Zuerst auf P schalten.",
                "Coloque em P primeiro.", "Najpierw wybierz P.",
                "\u0636\u0639 \u0646\u0627\u0642\u0644 \u0627\u0644\u062d\u0631\u0643\u0629 \u0639\u0644\u0649 P \u0623\u0648\u0644\u0627\u064b.",
                "\uba3c\uc800 P\ub2e8\uc73c\ub85c \ubc14\uafb8\uc138\uc694.", "Zet de auto eerst in P.",
                "Pon primero la marcha en P.", "Passez d\u2019abord en P.",
                "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435 P.",
                "\u0e40\u0e02\u0e49\u0e32\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c P \u0e01\u0e48\u0e2d\u0e19",
                "\u8bf7\u5148\u6302\u5165 P \u6321\u3002"}));
        pairs[13] = new Pair<>("ak5.durGerekli", CollectionsKt.listOf(new String[]{"\u00d6nce arac\u0131 durdur.", "Stop the car first.", "Zuerst anhalten.",
                "Pare o carro primeiro.", "Najpierw zatrzymaj auto.",
                "\u0623\u0648\u0642\u0641 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0623\u0648\u0644\u0627\u064b.",
                "\uba3c\uc800 \ucc28\ub97c \uc138\uc6b0\uc138\uc694.", "Stop eerst de auto.",
                "Det\u00e9n primero el coche.", "Arr\u00eatez d\u2019abord la voiture.",
                "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u043e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u0435 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c.",
                "\u0e2b\u0e22\u0e38\u0e14\u0e23\u0e16\u0e01\u0e48\u0e2d\u0e19", "\u8bf7\u5148\u505c\u8f66\u3002"}));
        // Long sentences are stored whole, and nothing in this class wraps, trims or formats them.
        // They still count as one column each.
        pairs[14] = new Pair<>("ak5.surusOkunamadi", CollectionsKt.listOf(new String[]{"Vites ya da h\u0131z okunamad\u0131. G\u00fcvenlik i\u00e7in komut g\u00f6nderilmedi.",
                "Gear or speed could not be read. For safety, nothing was sent.",
                "Gang oder Geschwindigkeit nicht lesbar. Aus Sicherheitsgr\u00fcnden wurde nichts gesendet.",
                "N\u00e3o foi poss\u00edvel ler a marcha ou a velocidade. Por seguran\u00e7a, nada foi enviado.",
                "Nie uda\u0142o si\u0119 odczyta\u0107 biegu ani pr\u0119dko\u015bci. Ze wzgl\u0119d\u00f3w bezpiecze\u0144stwa nic nie wys\u0142ano.",
                "\u062a\u0639\u0630\u0651\u0631\u062a \u0642\u0631\u0627\u0621\u0629 \u0627\u0644\u062a\u0631\u0633 \u0623\u0648 \u0627\u0644\u0633\u0631\u0639\u0629. \u0644\u0645 \u064a\u064f\u0631\u0633\u0644 \u0634\u064a\u0621 \u062d\u0641\u0627\u0638\u064b\u0627 \u0639\u0644\u0649 \u0627\u0644\u0633\u0644\u0627\u0645\u0629.",
                "\uae30\uc5b4 \ub610\ub294 \uc18d\ub3c4\ub97c \uc77d\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc548\uc804\uc744 \uc704\ud574 \uc544\ubb34\uac83\ub3c4 \ubcf4\ub0b4\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.",
                "Versnelling of snelheid kon niet worden uitgelezen. Voor de veiligheid is er niets verstuurd.",
                "No se pudo leer la marcha o la velocidad. Por seguridad, no se envi\u00f3 el comando.",
                "Impossible de lire le rapport ou la vitesse. Par s\u00e9curit\u00e9, la commande n\u2019a pas \u00e9t\u00e9 envoy\u00e9e.",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u0447\u0438\u0442\u0430\u0442\u044c \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0443 \u0438\u043b\u0438 \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c. \u0412 \u0446\u0435\u043b\u044f\u0445 \u0431\u0435\u0437\u043e\u043f\u0430\u0441\u043d\u043e\u0441\u0442\u0438 \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u043d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0430.",
                "\u0e2d\u0e48\u0e32\u0e19\u0e40\u0e01\u0e35\u0e22\u0e23\u0e4c\u0e2b\u0e23\u0e37\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e40\u0e23\u0e47\u0e27\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e1b\u0e25\u0e2d\u0e14\u0e20\u0e31\u0e22\u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07",
                "\u65e0\u6cd5\u8bfb\u53d6\u6321\u4f4d\u6216\u8f66\u901f\u3002\u4e3a\u5b89\u5168\u8d77\u89c1\uff0c\u672a\u53d1\u9001\u6307\u4ee4\u3002"}));
        pairs[15] = new Pair<>("ak5.dogrulanamadi", CollectionsKt.listOf(new String[]{"\u0130stek iletildi ama sonu\u00e7 ara\u00e7tan okunamad\u0131. Arac\u0131n kendi ekran\u0131ndan kontrol et.",
                "The request was sent but the result could not be read from the car. Check on the car's own screen.",
                "Die Anfrage wurde gesendet, das Ergebnis konnte aber nicht gelesen werden. Pr\u00fcfe es am Fahrzeugbildschirm.",
                "O pedido foi enviado, mas o resultado n\u00e3o p\u00f4de ser lido no carro. Confira na tela do carro.",
                "\u017b\u0105danie wys\u0142ano, ale nie uda\u0142o si\u0119 odczyta\u0107 wyniku z auta. Sprawd\u017a na ekranie auta.",
                "\u0623\u064f\u0631\u0633\u0644 \u0627\u0644\u0637\u0644\u0628 \u0644\u0643\u0646 \u062a\u0639\u0630\u0651\u0631\u062a \u0642\u0631\u0627\u0621\u0629 \u0627\u0644\u0646\u062a\u064a\u062c\u0629 \u0645\u0646 \u0627\u0644\u0633\u064a\u0627\u0631\u0629. \u062a\u062d\u0642\u0642 \u0645\u0646 \u0634\u0627\u0634\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629.",
                "\uc694\uccad\uc740 \ubcf4\ub0c8\uc9c0\ub9cc \ucc28\ub7c9\uc5d0\uc11c \uacb0\uacfc\ub97c \uc77d\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \ucc28\ub7c9 \ud654\uba74\uc5d0\uc11c \ud655\uc778\ud558\uc138\uc694.",
                "Het verzoek is verstuurd, maar het resultaat kon niet uit de auto worden uitgelezen. Controleer het op het scherm van de auto.",
                "La petici\u00f3n se envi\u00f3, pero no se pudo leer el resultado del coche. Compru\u00e9balo en la pantalla del propio coche.",
                "La demande a \u00e9t\u00e9 transmise, mais le r\u00e9sultat n\u2019a pas pu \u00eatre lu dans la voiture. V\u00e9rifiez sur l\u2019\u00e9cran de la voiture.",
                "\u0417\u0430\u043f\u0440\u043e\u0441 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d, \u043d\u043e \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u0447\u0438\u0442\u0430\u0442\u044c \u0441 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0441\u0430\u043c\u043e\u0433\u043e \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f.",
                "\u0e2a\u0e48\u0e07\u0e04\u0e33\u0e02\u0e2d\u0e41\u0e25\u0e49\u0e27 \u0e41\u0e15\u0e48\u0e2d\u0e48\u0e32\u0e19\u0e1c\u0e25\u0e08\u0e32\u0e01\u0e23\u0e16\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e08\u0e32\u0e01\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e02\u0e2d\u0e07\u0e23\u0e16\u0e40\u0e2d\u0e07",
                "\u8bf7\u6c42\u5df2\u53d1\u9001\uff0c\u4f46\u65e0\u6cd5\u4ece\u8f66\u8f86\u8bfb\u53d6\u7ed3\u679c\u3002\u8bf7\u5728\u8f66\u8f86\u81ea\u5e26\u5c4f\u5e55\u4e0a\u786e\u8ba4\u3002"}));
        // This fills the last slot, index 16, of the 17-element array. A new row can only use
        // index 17 after the array size on the allocation line is raised.
        pairs[16] = new Pair<>("ak5.hudYok", CollectionsKt.listOf(new String[]{"Bu ara\u00e7ta HUD bulunamad\u0131.", "No HUD was found on this car.",
                "Dieses Fahrzeug hat kein HUD.", "Este carro n\u00e3o tem HUD.", "To auto nie ma HUD.",
                "\u0644\u0627 \u064a\u0648\u062c\u062f HUD \u0641\u064a \u0647\u0630\u0647 \u0627\u0644\u0633\u064a\u0627\u0631\u0629.",
                "\uc774 \ucc28\ub7c9\uc5d0\uc11c HUD\ub97c \ucc3e\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.",
                "Er is geen HUD gevonden in deze auto.", "No se encontr\u00f3 HUD en este coche.",
                "Aucun HUD trouv\u00e9 sur cette voiture.",
                "\u0412 \u044d\u0442\u043e\u043c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435 HUD \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d.",
                "\u0e44\u0e21\u0e48\u0e1e\u0e1a HUD \u0e43\u0e19\u0e23\u0e16\u0e04\u0e31\u0e19\u0e19\u0e35\u0e49",
                "\u6b64\u8f66\u672a\u53d1\u73b0 HUD\u3002"}));
        // Kotlin's mapOf keeps the insertion order of the pairs, so each per-language map later
        // lists keys in array order. If two rows used the same key, the later row would silently
        // replace the earlier one, and the size check would not notice.
        _t = MapsKt.mapOf(pairs);

        // Her dil kodu, tablodaki sütun sırasıyla eşleşir; her dil için anahtar -> metin haritası kurulur.
        Iterable<String> languages = CollectionsKt.listOf(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th",
                "zh"});
        // The initial capacity comes from the size of languages, 13, because it is a collection.
        // The fallback of 10 applies only to iterables without a known size.
        ArrayList<Pair<String, Map<String, String>>> entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
        // Column index paired with each language code: "tr" reads column 0, "en" column 1, and so
        // on up to "zh" at column 12.
        int index = 0;
        for (String lang : languages) {
            // The next index is computed up front and stored only after the language has been
            // processed, so the whole pass uses the current column.
            int next = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE into negative values.
            // With 13 languages it never fires, and the throw after the call only marks that
            // execution cannot continue past it.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The raw table is typed as Object, so it is cast back to a map of lists on every
            // pass. The cast is unchecked and relies on every value built above being a list of
            // strings.
            Map<String, List<String>> table = (Map<String, List<String>>) _t;
            // Sized from the row count so that putting all keys does not force a resize. As a
            // LinkedHashMap, it keeps the table's key order for this language.
            LinkedHashMap<String, String> dict = new LinkedHashMap<>(MapsKt.mapCapacity(table.size()));
            for (Map.Entry<String, List<String>> entry : table.entrySet()) {
                String key = entry.getKey();
                List<String> value = entry.getValue();
                // Each row must have exactly one text per language code. A wrong count throws here
                // while the class is initializing, which reaches the first user of the class as
                // ExceptionInInitializerError and leaves the class unusable afterwards.
                if (value.size() != 13) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Takes this language's column from the row. For example, for "de" at index 2, the
                // key "cb.v5.koltukIsitma" gets "Sitzheizung".
                dict.put(key, value.get(index));
            }
            // Hands the language code, its finished map and the shared entries list to
            // ComposeUtil.addPair. Entries is the list that toMap reads after the loop.
            ComposeUtil.addPair(lang, dict, (List) entries);
            index = next;
        }
        // Kotlin's toMap turns the pairs in entries into the final map. If two pairs share the
        // same first element, the later pair wins.
        en = MapsKt.toMap(entries);
    }

    /**
     * Returns the same map object built once at class load, without making a copy, so all callers
     * share one instance.
     */
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        return en;
    }
}
