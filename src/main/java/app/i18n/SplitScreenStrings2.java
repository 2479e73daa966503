/*
 * Holds the split-screen interface texts for 13 languages and turns them, once during class
 * initialization, into one text map per language code. The static block first pairs each of 42
 * keys with a list of 13 entries whose positions follow the language-code list, and stores the
 * result in translations. It then walks the codes in order and, for every key, picks the entry at
 * that code's position. The per-language maps are gathered and stored in localizedStrings, which
 * getTranslations hands out through the shared INSTANCE. A list of the wrong length aborts class
 * initialization.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single-instance table of split-screen texts; all data lives in static fields filled by the
 * static block, so every caller of getTranslations shares the same maps. Adding a text means
 * adding one Pair with 13 entries in language-code order, and raising the array size to match.
 */
public final class SplitScreenStrings2 implements LocalizedTexts {

    /**
     * Created before the static block runs, because static initializers execute in textual order,
     * so at this moment translations and localizedStrings are still null. The implicit constructor
     * does nothing, so this is harmless now, but an instance field initializer that read either
     * field would see null.
     */
    public static final SplitScreenStrings2 INSTANCE = new SplitScreenStrings2();

    // Each key holds 13 translations, in the order of the language codes below.
    public static final Object translations;

    /**
     * Raw Map from language code to a key-to-text map, filled once at the end of the static block;
     * callers receive it untyped and must cast the inner maps themselves.
     */
    public static final Map localizedStrings;

    static {
        // Sized for exactly 42 keys and filled slot by slot from 0 to 41; adding a key means
        // raising this size as well, because a slot left unfilled stays null and is passed on with
        // the rest.
        kotlin.Pair[] pairs = new kotlin.Pair[42];
        // Each Pair holds a lookup key and a list of 13 texts whose positions match the language
        // codes further down: position 1 is English, position 9 is French. Here "bol.baslik" in
        // French resolves to index 9, "Partage", while English gives "Split".
        pairs[0] = new kotlin.Pair("bol.baslik", B3.q.U(new String[]{"B\u00f6lme", "Split", "Teilung", "Divis\u00e3o", "Podzia\u0142",
                "\u0627\u0644\u062a\u0642\u0633\u064a\u0645", "\ud654\uba74 \ubd84\ud560", "Splitsing", "Divisi\u00f3n",
                "Partage", "\u0420\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435",
                "\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d", "\u5206\u5c4f"}));
        // Key "bol.secici"; English entry "Choose what this pane shows". Plain text with no
        // placeholder, so it can be shown as is.
        pairs[1] = new kotlin.Pair("bol.secici", B3.q.U(new String[]{"B\u00f6lmenin i\u00e7eri\u011fini se\u00e7", "Choose what this pane shows",
                "Inhalt des Bereichs w\u00e4hlen", "Escolher o conte\u00fado do painel",
                "Wybierz zawarto\u015b\u0107 panelu",
                "\u0627\u062e\u062a\u0631 \u0645\u062d\u062a\u0648\u0649 \u0627\u0644\u0642\u0633\u0645",
                "\uc774 \uc601\uc5ed\uc5d0 \ud45c\uc2dc\ud560 \ub0b4\uc6a9 \uc120\ud0dd", "Kies wat dit deel toont",
                "Elegir el contenido del panel", "Choisir le contenu du volet",
                "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u043c\u043e\u0435 \u043f\u0430\u043d\u0435\u043b\u0438",
                "\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e40\u0e19\u0e37\u0e49\u0e2d\u0e2b\u0e32\u0e02\u0e2d\u0e07\u0e2a\u0e48\u0e27\u0e19\u0e19\u0e35\u0e49",
                "\u9009\u62e9\u6b64\u5206\u533a\u663e\u793a\u7684\u5185\u5bb9"}));
        // Key "bol.bolmeN"; all 13 entries carry the {n} placeholder, but its position varies:
        // English "Pane {n}" ends with it while the first entry starts with it. Whatever
        // substitutes {n} must replace it wherever it appears, not append a number.
        pairs[2] = new kotlin.Pair("bol.bolmeN", B3.q.U(new String[]{"{n}. b\u00f6lme", "Pane {n}", "Bereich {n}", "Painel {n}", "Panel {n}",
                "\u0627\u0644\u0642\u0633\u0645 {n}", "{n}\ubc88 \uc601\uc5ed", "Deel {n}", "Panel {n}", "Volet {n}",
                "\u041f\u0430\u043d\u0435\u043b\u044c {n}", "\u0e2a\u0e48\u0e27\u0e19\u0e17\u0e35\u0e48 {n}",
                "\u7b2c {n} \u5206\u533a"}));
        // Key "bol.ayiracN"; same {n} pattern as the pane label, English "Divider {n}", so a
        // number substituted for {n} yields for example "Divider 2".
        pairs[3] = new kotlin.Pair("bol.ayiracN", B3.q.U(new String[]{"{n}. ay\u0131ra\u00e7", "Divider {n}", "Trenner {n}", "Divisor {n}",
                "Separator {n}", "\u0627\u0644\u0641\u0627\u0635\u0644 {n}", "{n}\ubc88 \uad6c\ubd84\uc120",
                "Scheiding {n}", "Divisor {n}", "S\u00e9parateur {n}",
                "\u0420\u0430\u0437\u0434\u0435\u043b\u0438\u0442\u0435\u043b\u044c {n}",
                "\u0e40\u0e2a\u0e49\u0e19\u0e41\u0e1a\u0e48\u0e07\u0e17\u0e35\u0e48 {n}",
                "\u7b2c {n} \u6761\u5206\u9694\u7ebf"}));
        // Key "bol.surukleIpucu"; a full-sentence hint whose English entry is "You can also drag
        // the divider on the home screen"; longer entries in other languages may need more room
        // than the English one.
        pairs[4] = new kotlin.Pair("bol.surukleIpucu", B3.q.U(new String[]{"Ana ekranda ay\u0131rac\u0131 s\u00fcr\u00fckleyerek de de\u011fi\u015ftirebilirsiniz",
                "You can also drag the divider on the home screen",
                "Sie k\u00f6nnen den Trenner auch auf dem Startbildschirm ziehen",
                "Tamb\u00e9m pode arrastar o divisor no ecr\u00e3 inicial",
                "Separator mo\u017cna te\u017c przeci\u0105gn\u0105\u0107 na ekranie g\u0142\u00f3wnym",
                "\u064a\u0645\u0643\u0646\u0643 \u0623\u064a\u0636\u064b\u0627 \u0633\u062d\u0628 \u0627\u0644\u0641\u0627\u0635\u0644 \u0639\u0644\u0649 \u0627\u0644\u0634\u0627\u0634\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629",
                "\ud648 \ud654\uba74\uc5d0\uc11c \uad6c\ubd84\uc120\uc744 \ub04c\uc5b4\uc11c \ubc14\uafc0 \uc218\ub3c4 \uc788\uc5b4\uc694",
                "Je kunt de scheiding ook op het startscherm verslepen",
                "Tambi\u00e9n puedes arrastrar el divisor en la pantalla de inicio",
                "Vous pouvez aussi faire glisser le s\u00e9parateur sur l\u2019\u00e9cran d\u2019accueil",
                "\u0420\u0430\u0437\u0434\u0435\u043b\u0438\u0442\u0435\u043b\u044c \u043c\u043e\u0436\u043d\u043e \u0442\u0430\u043a\u0436\u0435 \u043f\u0435\u0440\u0435\u0442\u0430\u0449\u0438\u0442\u044c \u043d\u0430 \u0433\u043b\u0430\u0432\u043d\u043e\u043c \u044d\u043a\u0440\u0430\u043d\u0435",
                "\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e44\u0e14\u0e49\u0e14\u0e49\u0e27\u0e22\u0e01\u0e32\u0e23\u0e25\u0e32\u0e01\u0e40\u0e2a\u0e49\u0e19\u0e41\u0e1a\u0e48\u0e07\u0e1a\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2b\u0e25\u0e31\u0e01",
                "\u4e5f\u53ef\u4ee5\u5728\u4e3b\u5c4f\u5e55\u4e0a\u62d6\u52a8\u5206\u9694\u7ebf\u6765\u8c03\u6574"}));
        // Key "bol.b.tam"; English "Full". Short labels such as this and the next two sit side by
        // side as layout choices, so their 13 entries stay brief.
        pairs[5] = new kotlin.Pair("bol.b.tam", B3.q.U(new String[]{"Tam", "Full", "Voll", "Inteiro", "Pe\u0142ny", "\u0643\u0627\u0645\u0644",
                "\uc804\uccb4", "Volledig", "Completa", "Plein", "\u0426\u0435\u043b\u0438\u043a\u043e\u043c",
                "\u0e40\u0e15\u0e47\u0e21", "\u5168\u5c4f"}));
        // Key "bol.b.iki"; English "Two panes", the two-pane counterpart of the previous label.
        pairs[6] = new kotlin.Pair("bol.b.iki", B3.q.U(new String[]{"\u0130ki b\u00f6lme", "Two panes", "Zwei Bereiche", "Dois pain\u00e9is",
                "Dwa panele", "\u0642\u0633\u0645\u0627\u0646", "2\ubd84\ud560", "Twee delen", "Dos paneles",
                "Deux volets", "\u0414\u0432\u0435 \u043f\u0430\u043d\u0435\u043b\u0438",
                "\u0e2a\u0e2d\u0e07\u0e2a\u0e48\u0e27\u0e19", "\u4e8c\u5206\u5c4f"}));
        // Key "bol.b.uc"; English "Three panes", the three-pane counterpart of the previous label.
        pairs[7] = new kotlin.Pair("bol.b.uc", B3.q.U(new String[]{"\u00dc\u00e7 b\u00f6lme", "Three panes", "Drei Bereiche",
                "Tr\u00eas pain\u00e9is", "Trzy panele",
                "\u062b\u0644\u0627\u062b\u0629 \u0623\u0642\u0633\u0627\u0645", "3\ubd84\ud560", "Drie delen",
                "Tres paneles", "Trois volets", "\u0422\u0440\u0438 \u043f\u0430\u043d\u0435\u043b\u0438",
                "\u0e2a\u0e32\u0e21\u0e2a\u0e48\u0e27\u0e19", "\u4e09\u5206\u5c4f"}));
        // Key "bol.i.torvetro"; every entry embeds the same proper name unchanged and translates
        // only the words around it, so that name must be kept identical when editing any of the 13
        // texts.
        pairs[8] = new kotlin.Pair("bol.i.torvetro", B3.q.U(new String[]{"Yolda\u015f ana ekran\u0131", "Yolda\u015f home screen",
                "Yolda\u015f-Startbildschirm", "Ecr\u00e3 inicial do Yolda\u015f", "Ekran g\u0142\u00f3wny Yolda\u015f",
                "\u0634\u0627\u0634\u0629 Yolda\u015f \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629",
                "Yolda\u015f \ud648 \ud654\uba74", "Yolda\u015f-startscherm", "Pantalla de inicio de Yolda\u015f",
                "\u00c9cran d\u2019accueil Yolda\u015f",
                "\u0413\u043b\u0430\u0432\u043d\u044b\u0439 \u044d\u043a\u0440\u0430\u043d Yolda\u015f",
                "\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2b\u0e25\u0e31\u0e01 Yolda\u015f",
                "Yolda\u015f \u4e3b\u5c4f\u5e55"}));
        // Key "bol.i.surus"; English "Driving scene", one of the content choices listed for a
        // pane.
        pairs[9] = new kotlin.Pair("bol.i.surus", B3.q.U(new String[]{"S\u00fcr\u00fc\u015f sahnesi", "Driving scene", "Fahrszene",
                "Cena de condu\u00e7\u00e3o", "Scena jazdy",
                "\u0645\u0634\u0647\u062f \u0627\u0644\u0642\u064a\u0627\u062f\u0629", "\uc8fc\ud589 \ud654\uba74",
                "Rijsc\u00e8ne", "Escena de conducci\u00f3n", "Sc\u00e8ne de conduite",
                "\u0421\u0446\u0435\u043d\u0430 \u0432\u043e\u0436\u0434\u0435\u043d\u0438\u044f",
                "\u0e09\u0e32\u0e01\u0e01\u0e32\u0e23\u0e02\u0e31\u0e1a\u0e02\u0e35\u0e48", "\u9a7e\u9a76\u573a\u666f"}));
        // Key "bol.i.uygulama"; English, German and Dutch share the same word "App", yet each
        // still needs its own slot because the length check below demands exactly 13 entries.
        pairs[10] = new kotlin.Pair("bol.i.uygulama", B3.q.U(new String[]{"Uygulama", "App", "App", "Aplica\u00e7\u00e3o", "Aplikacja",
                "\u062a\u0637\u0628\u064a\u0642", "\uc571", "App", "Aplicaci\u00f3n", "Application",
                "\u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435", "\u0e41\u0e2d\u0e1b", "\u5e94\u7528"}));
        // Key "bol.i.projeksiyon"; the two product names stay unchanged in every entry and only
        // the joining word between them is translated.
        pairs[11] = new kotlin.Pair("bol.i.projeksiyon", B3.q.U(new String[]{"CarPlay ve Android Auto", "CarPlay and Android Auto",
                "CarPlay und Android Auto", "CarPlay e Android Auto", "CarPlay i Android Auto",
                "CarPlay \u0648Android Auto", "CarPlay \ubc0f Android Auto", "CarPlay en Android Auto",
                "CarPlay y Android Auto", "CarPlay et Android Auto", "CarPlay \u0438 Android Auto",
                "CarPlay \u0e41\u0e25\u0e30 Android Auto", "CarPlay \u548c Android Auto"}));
        // Key "bol.i.kamera"; English "Camera". Several languages share one spelling, but each
        // keeps its own position.
        pairs[12] = new kotlin.Pair("bol.i.kamera", B3.q.U(new String[]{"Kamera", "Camera", "Kamera", "C\u00e2mara", "Kamera",
                "\u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627", "\uce74\uba54\ub77c", "Camera", "C\u00e1mara",
                "Cam\u00e9ra", "\u041a\u0430\u043c\u0435\u0440\u0430", "\u0e01\u0e25\u0e49\u0e2d\u0e07",
                "\u6444\u50cf\u5934"}));
        // Key "bol.i.medya"; English "Media card", another pane content choice alongside the app,
        // camera and driving-scene labels.
        pairs[13] = new kotlin.Pair("bol.i.medya", B3.q.U(new String[]{"Medya kart\u0131", "Media card", "Medienkarte",
                "Cart\u00e3o de multim\u00e9dia", "Karta multimedi\u00f3w",
                "\u0628\u0637\u0627\u0642\u0629 \u0627\u0644\u0648\u0633\u0627\u0626\u0637",
                "\ubbf8\ub514\uc5b4 \uce74\ub4dc", "Mediakaart", "Tarjeta multimedia", "Carte multim\u00e9dia",
                "\u041a\u0430\u0440\u0442\u043e\u0447\u043a\u0430 \u043c\u0435\u0434\u0438\u0430",
                "\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e2a\u0e37\u0e48\u0e2d", "\u5a92\u4f53\u5361\u7247"}));
        // Key "bol.yon.yan"; English "Side by side", paired with the next key as the two split
        // directions.
        pairs[14] = new kotlin.Pair("bol.yon.yan", B3.q.U(new String[]{"Yan yana", "Side by side", "Nebeneinander", "Lado a lado", "Obok siebie",
                "\u062c\u0646\u0628\u064b\u0627 \u0625\u0644\u0649 \u062c\u0646\u0628", "\uc88c\uc6b0\ub85c",
                "Naast elkaar", "Lado a lado", "C\u00f4te \u00e0 c\u00f4te", "\u0420\u044f\u0434\u043e\u043c",
                "\u0e0b\u0e49\u0e32\u0e22-\u0e02\u0e27\u0e32", "\u5de6\u53f3\u5206\u5c4f"}));
        // Key "bol.yon.ust"; English "Stacked", the vertical counterpart of "Side by side".
        pairs[15] = new kotlin.Pair("bol.yon.ust", B3.q.U(new String[]{"\u00dcst \u00fcste", "Stacked", "\u00dcbereinander", "Empilhados",
                "Jeden nad drugim", "\u0641\u0648\u0642 \u0628\u0639\u0636\u0647\u0627", "\uc704\uc544\ub798\ub85c",
                "Boven elkaar", "Apilados", "Superpos\u00e9s",
                "\u041e\u0434\u0438\u043d \u043d\u0430\u0434 \u0434\u0440\u0443\u0433\u0438\u043c",
                "\u0e1a\u0e19-\u0e25\u0e48\u0e32\u0e07", "\u4e0a\u4e0b\u5206\u5c4f"}));
        // Key "bol.yerDegistirUst"; English "Swap top and bottom", the swap action for the stacked
        // direction.
        pairs[16] = new kotlin.Pair("bol.yerDegistirUst", B3.q.U(new String[]{"\u00dcst ve alt\u0131 de\u011fi\u015ftir", "Swap top and bottom",
                "Oben und unten tauschen", "Trocar cima e baixo", "Zamie\u0144 g\u00f3r\u0119 i d\u00f3\u0142",
                "\u062a\u0628\u062f\u064a\u0644 \u0627\u0644\u0623\u0639\u0644\u0649 \u0648\u0627\u0644\u0623\u0633\u0641\u0644",
                "\uc704\uc544\ub798 \ubc14\uafb8\uae30", "Boven en onder wisselen", "Intercambiar arriba y abajo",
                "Inverser haut et bas",
                "\u041f\u043e\u043c\u0435\u043d\u044f\u0442\u044c \u0432\u0435\u0440\u0445 \u0438 \u043d\u0438\u0437",
                "\u0e2a\u0e25\u0e31\u0e1a\u0e1a\u0e19\u0e41\u0e25\u0e30\u0e25\u0e48\u0e32\u0e07",
                "\u4e0a\u4e0b\u4e92\u6362"}));
        // Key "bol.yerDegistir"; English "Swap left and right", the swap action for the
        // side-by-side direction.
        pairs[17] = new kotlin.Pair("bol.yerDegistir", B3.q.U(new String[]{"Sol ve sa\u011f\u0131 de\u011fi\u015ftir", "Swap left and right",
                "Links und rechts tauschen", "Trocar esquerda e direita", "Zamie\u0144 lewo i prawo",
                "\u062a\u0628\u062f\u064a\u0644 \u0627\u0644\u064a\u0633\u0627\u0631 \u0648\u0627\u0644\u064a\u0645\u064a\u0646",
                "\uc88c\uc6b0 \ubc14\uafb8\uae30", "Links en rechts wisselen", "Intercambiar izquierda y derecha",
                "Inverser gauche et droite",
                "\u041f\u043e\u043c\u0435\u043d\u044f\u0442\u044c \u043b\u0435\u0432\u0443\u044e \u0438 \u043f\u0440\u0430\u0432\u0443\u044e",
                "\u0e2a\u0e25\u0e31\u0e1a\u0e0b\u0e49\u0e32\u0e22\u0e41\u0e25\u0e30\u0e02\u0e27\u0e32",
                "\u5de6\u53f3\u4e92\u6362"}));
        // Key "bol.ac"; English "Open split". Its 13 texts are identical to those of "bol.o.ac"
        // further down, but the two lists are separate, so editing one leaves the other unchanged.
        pairs[18] = new kotlin.Pair("bol.ac", B3.q.U(new String[]{"B\u00f6lmeyi a\u00e7", "Open split", "Teilung \u00f6ffnen",
                "Abrir divis\u00e3o", "Otw\u00f3rz podzia\u0142",
                "\u0641\u062a\u062d \u0627\u0644\u062a\u0642\u0633\u064a\u0645", "\ubd84\ud560 \uc5f4\uae30",
                "Splitsing openen", "Abrir divisi\u00f3n", "Ouvrir le partage",
                "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435",
                "\u0e40\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d",
                "\u6253\u5f00\u5206\u5c4f"}));
        // Key "bol.kapat"; English "Close split", the counterpart of "bol.ac".
        pairs[19] = new kotlin.Pair("bol.kapat", B3.q.U(new String[]{"B\u00f6lmeyi kapat", "Close split", "Teilung schlie\u00dfen",
                "Fechar divis\u00e3o", "Zamknij podzia\u0142",
                "\u0625\u063a\u0644\u0627\u0642 \u0627\u0644\u062a\u0642\u0633\u064a\u0645",
                "\ubd84\ud560 \ub2eb\uae30", "Splitsing sluiten", "Cerrar divisi\u00f3n", "Fermer le partage",
                "\u0417\u0430\u043a\u0440\u044b\u0442\u044c \u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435",
                "\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d",
                "\u5173\u95ed\u5206\u5c4f"}));
        // Key "bol.kapandi"; English "Split closed; double-tap the line on the right edge to open
        // it". The right-edge wording is fixed in all 13 entries and does not adapt to
        // right-to-left layouts.
        pairs[20] = new kotlin.Pair("bol.kapandi", B3.q.U(new String[]{"B\u00f6lme kapand\u0131; a\u00e7mak i\u00e7in sa\u011f kenardaki \u00e7izgiye iki kez dokunun",
                "Split closed; double-tap the line on the right edge to open it",
                "Teilung geschlossen; zum \u00d6ffnen zweimal auf die Linie am rechten Rand tippen",
                "Divis\u00e3o fechada; toque duas vezes na linha \u00e0 direita para abrir",
                "Podzia\u0142 zamkni\u0119ty; dotknij dwukrotnie linii przy prawej kraw\u0119dzi, aby go otworzy\u0107",
                "\u0623\u064f\u063a\u0644\u0642 \u0627\u0644\u062a\u0642\u0633\u064a\u0645\u061b \u0627\u0646\u0642\u0631 \u0645\u0631\u062a\u064a\u0646 \u0639\u0644\u0649 \u0627\u0644\u062e\u0637 \u0639\u0646\u062f \u0627\u0644\u062d\u0627\u0641\u0629 \u0627\u0644\u064a\u0645\u0646\u0649 \u0644\u0641\u062a\u062d\u0647",
                "\ubd84\ud560\uc744 \ub2eb\uc558\uc5b4\uc694. \uc5f4\ub824\uba74 \uc624\ub978\ucabd \uac00\uc7a5\uc790\ub9ac \uc120\uc744 \ub450 \ubc88 \ub204\ub974\uc138\uc694",
                "Splitsing gesloten; tik twee keer op de lijn aan de rechterrand om te openen",
                "Divisi\u00f3n cerrada; toca dos veces la l\u00ednea del borde derecho para abrirla",
                "Partage ferm\u00e9 ; touchez deux fois la ligne du bord droit pour l\u2019ouvrir",
                "\u0420\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435 \u0437\u0430\u043a\u0440\u044b\u0442\u043e; \u0434\u0432\u0430\u0436\u0434\u044b \u043a\u043e\u0441\u043d\u0438\u0442\u0435\u0441\u044c \u043b\u0438\u043d\u0438\u0438 \u0443 \u043f\u0440\u0430\u0432\u043e\u0433\u043e \u043a\u0440\u0430\u044f, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c",
                "\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e41\u0e25\u0e49\u0e27 \u0e41\u0e15\u0e30\u0e2a\u0e2d\u0e07\u0e04\u0e23\u0e31\u0e49\u0e07\u0e17\u0e35\u0e48\u0e40\u0e2a\u0e49\u0e19\u0e15\u0e23\u0e07\u0e02\u0e2d\u0e1a\u0e02\u0e27\u0e32\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e1b\u0e34\u0e14",
                "\u5206\u5c4f\u5df2\u5173\u95ed\uff1b\u53cc\u51fb\u53f3\u4fa7\u8fb9\u7f18\u7684\u7ebf\u6761\u5373\u53ef\u6253\u5f00"}));
        // Key "bol.acmakIcin"; English "Double-tap to open the split", a shorter form of the hint
        // in "bol.kapandi".
        pairs[21] = new kotlin.Pair("bol.acmakIcin", B3.q.U(new String[]{"B\u00f6lmeyi a\u00e7mak i\u00e7in iki kez dokunun",
                "Double-tap to open the split", "Zum \u00d6ffnen der Teilung zweimal tippen",
                "Toque duas vezes para abrir a divis\u00e3o", "Dotknij dwukrotnie, aby otworzy\u0107 podzia\u0142",
                "\u0627\u0646\u0642\u0631 \u0645\u0631\u062a\u064a\u0646 \u0644\u0641\u062a\u062d \u0627\u0644\u062a\u0642\u0633\u064a\u0645",
                "\ub450 \ubc88 \ub204\ub974\uba74 \ubd84\ud560\uc774 \uc5f4\ub824\uc694",
                "Tik twee keer om de splitsing te openen", "Toca dos veces para abrir la divisi\u00f3n",
                "Touchez deux fois pour ouvrir le partage",
                "\u0414\u0432\u0430\u0436\u0434\u044b \u043a\u043e\u0441\u043d\u0438\u0442\u0435\u0441\u044c, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435",
                "\u0e41\u0e15\u0e30\u0e2a\u0e2d\u0e07\u0e04\u0e23\u0e31\u0e49\u0e07\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d",
                "\u53cc\u51fb\u6253\u5f00\u5206\u5c4f"}));
        // Key "bol.ayirac"; English "Split divider: drag; double-tap closes the split", describing
        // both gestures on the divider in one string.
        pairs[22] = new kotlin.Pair("bol.ayirac", B3.q.U(new String[]{"B\u00f6lme ay\u0131rac\u0131: s\u00fcr\u00fckleyin; iki kez dokununca b\u00f6lme kapan\u0131r",
                "Split divider: drag; double-tap closes the split",
                "Teilungstrenner: ziehen; zweimal tippen schlie\u00dft die Teilung",
                "Divisor: arraste; dois toques fecham a divis\u00e3o",
                "Separator: przeci\u0105gnij; dwukrotne dotkni\u0119cie zamyka podzia\u0142",
                "\u0641\u0627\u0635\u0644 \u0627\u0644\u062a\u0642\u0633\u064a\u0645: \u0627\u0633\u062d\u0628\u061b \u0627\u0644\u0646\u0642\u0631 \u0645\u0631\u062a\u064a\u0646 \u064a\u063a\u0644\u0642 \u0627\u0644\u062a\u0642\u0633\u064a\u0645",
                "\ubd84\ud560 \uad6c\ubd84\uc120: \ub04c\uc5b4\uc11c \uc870\uc808, \ub450 \ubc88 \ub204\ub974\uba74 \ub2eb\ud600\uc694",
                "Scheiding: slepen; twee keer tikken sluit de splitsing",
                "Divisor: arrastra; dos toques cierran la divisi\u00f3n",
                "S\u00e9parateur : faites glisser ; deux touches ferment le partage",
                "\u0420\u0430\u0437\u0434\u0435\u043b\u0438\u0442\u0435\u043b\u044c: \u043f\u0435\u0440\u0435\u0442\u0430\u0449\u0438\u0442\u0435; \u0434\u0432\u043e\u0439\u043d\u043e\u0435 \u043a\u0430\u0441\u0430\u043d\u0438\u0435 \u0437\u0430\u043a\u0440\u044b\u0432\u0430\u0435\u0442 \u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435",
                "\u0e40\u0e2a\u0e49\u0e19\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d: \u0e25\u0e32\u0e01\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e1b\u0e23\u0e31\u0e1a \u0e41\u0e15\u0e30\u0e2a\u0e2d\u0e07\u0e04\u0e23\u0e31\u0e49\u0e07\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e41\u0e1a\u0e48\u0e07",
                "\u5206\u5c4f\u5206\u9694\u7ebf\uff1a\u62d6\u52a8\u8c03\u6574\uff1b\u53cc\u51fb\u5173\u95ed\u5206\u5c4f"}));
        // Key "bol.gizli"; a counter label with {n}, English "+{n} widgets". Each language has a
        // single form with no separate singular entry, so the same string is used for every count.
        pairs[23] = new kotlin.Pair("bol.gizli", B3.q.U(new String[]{"+{n} widget", "+{n} widgets", "+{n} Widgets", "+{n} widgets",
                "+{n} wid\u017cety", "+{n} \u0623\u062f\u0648\u0627\u062a", "\uc704\uc82f +{n}", "+{n} widgets",
                "+{n} widgets", "+{n} widgets", "+{n} \u0432\u0438\u0434\u0436\u0435\u0442\u0430",
                "+{n} \u0e27\u0e34\u0e14\u0e40\u0e08\u0e47\u0e15", "+{n} \u4e2a\u5c0f\u7ec4\u4ef6"}));
        // Key "bol.gizliIpucu"; a longer hint with {n} inside the sentence, English "{n} widgets
        // that don't fit the pane are hidden; they show in full screen", filled the same way as
        // the short counter.
        pairs[24] = new kotlin.Pair("bol.gizliIpucu", B3.q.U(new String[]{"B\u00f6lmeye s\u0131\u011fmayan {n} widget gizlendi; tam ekranda g\u00f6r\u00fcn\u00fcrler",
                "{n} widgets that don\u2019t fit the pane are hidden; they show in full screen",
                "{n} Widgets passen nicht in den Bereich und sind ausgeblendet; im Vollbild sichtbar",
                "{n} widgets que n\u00e3o cabem no painel est\u00e3o ocultos; aparecem em ecr\u00e3 inteiro",
                "{n} wid\u017cet\u00f3w nie mie\u015bci si\u0119 w panelu i jest ukrytych; wida\u0107 je na pe\u0142nym ekranie",
                "\u0623\u064f\u062e\u0641\u064a\u062a {n} \u0623\u062f\u0648\u0627\u062a \u0644\u0627 \u062a\u062a\u0633\u0639 \u0641\u064a \u0627\u0644\u0642\u0633\u0645\u061b \u062a\u0638\u0647\u0631 \u0641\u064a \u0645\u0644\u0621 \u0627\u0644\u0634\u0627\u0634\u0629",
                "\uc601\uc5ed\uc5d0 \ub4e4\uc5b4\uac00\uc9c0 \uc54a\ub294 \uc704\uc82f {n}\uac1c\ub97c \uc228\uacbc\uc5b4\uc694. \uc804\uccb4 \ud654\uba74\uc5d0\uc11c \ubcf4\uc5ec\uc694",
                "{n} widgets passen niet in het deel en zijn verborgen; ze staan op volledig scherm",
                "{n} widgets que no caben en el panel est\u00e1n ocultos; se ven en pantalla completa",
                "{n} widgets qui ne tiennent pas dans le volet sont masqu\u00e9s ; ils s\u2019affichent en plein \u00e9cran",
                "{n} \u0432\u0438\u0434\u0436\u0435\u0442\u043e\u0432 \u043d\u0435 \u043f\u043e\u043c\u0435\u0449\u0430\u044e\u0442\u0441\u044f \u0432 \u043f\u0430\u043d\u0435\u043b\u044c \u0438 \u0441\u043a\u0440\u044b\u0442\u044b; \u043e\u043d\u0438 \u0432\u0438\u0434\u043d\u044b \u043d\u0430 \u043f\u043e\u043b\u043d\u043e\u043c \u044d\u043a\u0440\u0430\u043d\u0435",
                "\u0e0b\u0e48\u0e2d\u0e19 {n} \u0e27\u0e34\u0e14\u0e40\u0e08\u0e47\u0e15\u0e17\u0e35\u0e48\u0e44\u0e21\u0e48\u0e1e\u0e2d\u0e14\u0e35\u0e01\u0e31\u0e1a\u0e2a\u0e48\u0e27\u0e19\u0e19\u0e35\u0e49 \u0e08\u0e30\u0e41\u0e2a\u0e14\u0e07\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e40\u0e15\u0e47\u0e21\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d",
                "\u5df2\u9690\u85cf {n} \u4e2a\u653e\u4e0d\u4e0b\u7684\u5c0f\u7ec4\u4ef6\uff1b\u5168\u5c4f\u65f6\u4f1a\u663e\u793a"}));
        // Key "bol.yenidenDene"; English "Try again", a retry label without placeholders.
        pairs[25] = new kotlin.Pair("bol.yenidenDene", B3.q.U(new String[]{"Yeniden dene", "Try again", "Erneut versuchen", "Tentar novamente",
                "Spr\u00f3buj ponownie", "\u0623\u0639\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629",
                "\ub2e4\uc2dc \uc2dc\ub3c4", "Opnieuw proberen", "Reintentar", "R\u00e9essayer",
                "\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c",
                "\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07", "\u91cd\u8bd5"}));
        // Key "bol.yakinda"; English "Coming soon", a plain label without placeholders.
        pairs[26] = new kotlin.Pair("bol.yakinda", B3.q.U(new String[]{"Yak\u0131nda", "Coming soon", "Demn\u00e4chst", "Em breve", "Wkr\u00f3tce",
                "\u0642\u0631\u064a\u0628\u064b\u0627", "\uace7 \uc81c\uacf5", "Binnenkort", "Pr\u00f3ximamente",
                "Bient\u00f4t", "\u0421\u043a\u043e\u0440\u043e", "\u0e40\u0e23\u0e47\u0e27 \u0e46 \u0e19\u0e35\u0e49",
                "\u5373\u5c06\u63a8\u51fa"}));
        // Key "bol.geri"; English "Back in the app", a plain label without placeholders.
        pairs[27] = new kotlin.Pair("bol.geri", B3.q.U(new String[]{"Uygulamada geri", "Back in the app", "Zur\u00fcck in der App",
                "Voltar na aplica\u00e7\u00e3o", "Wstecz w aplikacji",
                "\u0631\u062c\u0648\u0639 \u062f\u0627\u062e\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642",
                "\uc571\uc5d0\uc11c \ub4a4\ub85c", "Terug in de app", "Atr\u00e1s en la aplicaci\u00f3n",
                "Retour dans l\u2019application",
                "\u041d\u0430\u0437\u0430\u0434 \u0432 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438",
                "\u0e22\u0e49\u0e2d\u0e19\u0e01\u0e25\u0e31\u0e1a\u0e43\u0e19\u0e41\u0e2d\u0e1b",
                "\u5e94\u7528\u5185\u8fd4\u56de"}));
        // Key "bol.not"; a two-sentence note, English "Park, driving and charging each have their
        // own split. Long-press a pane to choose its content."; the longest entries in the table,
        // so a display that shows it must allow wrapping.
        pairs[28] = new kotlin.Pair("bol.not", B3.q.U(new String[]{"Park, s\u00fcr\u00fc\u015f ve \u015farj\u0131n her birinin kendi b\u00f6lmesi vard\u0131r. B\u00f6lmeye uzun bas\u0131nca i\u00e7erik se\u00e7ilir.",
                "Park, driving and charging each have their own split. Long-press a pane to choose its content.",
                "Parken, Fahren und Laden haben jeweils eine eigene Teilung. Lange auf einen Bereich dr\u00fccken, um den Inhalt zu w\u00e4hlen.",
                "Estacionado, condu\u00e7\u00e3o e carregamento t\u00eam cada um a sua divis\u00e3o. Prima longamente um painel para escolher o conte\u00fado.",
                "Post\u00f3j, jazda i \u0142adowanie maj\u0105 w\u0142asny podzia\u0142. Przytrzymaj panel, aby wybra\u0107 zawarto\u015b\u0107.",
                "\u0644\u0643\u0644 \u0645\u0646 \u0627\u0644\u0648\u0642\u0648\u0641 \u0648\u0627\u0644\u0642\u064a\u0627\u062f\u0629 \u0648\u0627\u0644\u0634\u062d\u0646 \u062a\u0642\u0633\u064a\u0645\u0647 \u0627\u0644\u062e\u0627\u0635. \u0627\u0636\u063a\u0637 \u0645\u0637\u0648\u0644\u064b\u0627 \u0639\u0644\u0649 \u0642\u0633\u0645 \u0644\u0627\u062e\u062a\u064a\u0627\u0631 \u0645\u062d\u062a\u0648\u0627\u0647.",
                "\uc8fc\ucc28, \uc8fc\ud589, \ucda9\uc804\ub9c8\ub2e4 \ubd84\ud560\uc774 \ub530\ub85c \uc800\uc7a5\ub3fc\uc694. \uc601\uc5ed\uc744 \uae38\uac8c \ub204\ub974\uba74 \ub0b4\uc6a9\uc744 \uace0\ub97c \uc218 \uc788\uc5b4\uc694.",
                "Parkeren, rijden en laden hebben elk een eigen splitsing. Houd een deel ingedrukt om de inhoud te kiezen.",
                "Aparcado, conducci\u00f3n y carga tienen cada uno su divisi\u00f3n. Mant\u00e9n pulsado un panel para elegir su contenido.",
                "Stationnement, conduite et recharge ont chacun leur partage. Appuyez longuement sur un volet pour choisir son contenu.",
                "\u0423 \u0441\u0442\u043e\u044f\u043d\u043a\u0438, \u0434\u0432\u0438\u0436\u0435\u043d\u0438\u044f \u0438 \u0437\u0430\u0440\u044f\u0434\u043a\u0438 \u0441\u0432\u043e\u0451 \u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435. \u0423\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0439\u0442\u0435 \u043f\u0430\u043d\u0435\u043b\u044c, \u0447\u0442\u043e\u0431\u044b \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u0441\u043e\u0434\u0435\u0440\u0436\u0438\u043c\u043e\u0435.",
                "\u0e08\u0e2d\u0e14\u0e2d\u0e22\u0e39\u0e48 \u0e02\u0e31\u0e1a\u0e02\u0e35\u0e48 \u0e41\u0e25\u0e30\u0e0a\u0e32\u0e23\u0e4c\u0e08 \u0e41\u0e15\u0e48\u0e25\u0e30\u0e41\u0e1a\u0e1a\u0e21\u0e35\u0e01\u0e32\u0e23\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e02\u0e2d\u0e07\u0e15\u0e31\u0e27\u0e40\u0e2d\u0e07 \u0e01\u0e14\u0e04\u0e49\u0e32\u0e07\u0e17\u0e35\u0e48\u0e2a\u0e48\u0e27\u0e19\u0e43\u0e14\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e40\u0e19\u0e37\u0e49\u0e2d\u0e2b\u0e32",
                "\u9a7b\u8f66\u3001\u9a7e\u9a76\u548c\u5145\u7535\u5404\u6709\u81ea\u5df1\u7684\u5206\u5c4f\u3002\u957f\u6309\u5206\u533a\u5373\u53ef\u9009\u62e9\u5185\u5bb9\u3002"}));
        // Key "bol.h.kadranda"; English "This app is open on the cluster right now", one of
        // several status hints under the "bol.h." prefix.
        pairs[29] = new kotlin.Pair("bol.h.kadranda", B3.q.U(new String[]{"Bu uygulama \u015fu an kadranda a\u00e7\u0131k",
                "This app is open on the cluster right now", "Diese App ist gerade im Kombiinstrument ge\u00f6ffnet",
                "Esta aplica\u00e7\u00e3o est\u00e1 aberta no painel de instrumentos",
                "Ta aplikacja jest teraz otwarta na zegarach",
                "\u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0645\u0641\u062a\u0648\u062d \u0627\u0644\u0622\u0646 \u0639\u0644\u0649 \u0644\u0648\u062d\u0629 \u0627\u0644\u0639\u062f\u0627\u062f\u0627\u062a",
                "\uc774 \uc571\uc740 \uc9c0\uae08 \uacc4\uae30\ud310\uc5d0 \uc5f4\ub824 \uc788\uc5b4\uc694",
                "Deze app staat nu open op het instrumentenpaneel",
                "Esta aplicaci\u00f3n est\u00e1 abierta ahora en el cuadro",
                "Cette application est ouverte sur le combin\u00e9",
                "\u042d\u0442\u043e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0441\u0435\u0439\u0447\u0430\u0441 \u043e\u0442\u043a\u0440\u044b\u0442\u043e \u043d\u0430 \u043f\u0440\u0438\u0431\u043e\u0440\u043d\u043e\u0439 \u043f\u0430\u043d\u0435\u043b\u0438",
                "\u0e41\u0e2d\u0e1b\u0e19\u0e35\u0e49\u0e01\u0e33\u0e25\u0e31\u0e07\u0e40\u0e1b\u0e34\u0e14\u0e2d\u0e22\u0e39\u0e48\u0e1a\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e1b\u0e31\u0e14",
                "\u6b64\u5e94\u7528\u5f53\u524d\u6b63\u5728\u4eea\u8868\u76d8\u4e0a\u6253\u5f00"}));
        // Key "bol.h.uygunDegil"; English "This app can't be placed in a pane", another status
        // hint.
        pairs[30] = new kotlin.Pair("bol.h.uygunDegil", B3.q.U(new String[]{"Bu uygulama b\u00f6lmeye al\u0131namaz",
                "This app can\u2019t be placed in a pane", "Diese App kann nicht in einen Bereich",
                "Esta aplica\u00e7\u00e3o n\u00e3o pode ir para um painel",
                "Tej aplikacji nie mo\u017cna umie\u015bci\u0107 w panelu",
                "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0648\u0636\u0639 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0641\u064a \u0642\u0633\u0645",
                "\uc774 \uc571\uc740 \uc601\uc5ed\uc5d0 \ub123\uc744 \uc218 \uc5c6\uc5b4\uc694",
                "Deze app kan niet in een deel", "Esta aplicaci\u00f3n no se puede poner en un panel",
                "Cette application ne peut pas aller dans un volet",
                "\u042d\u0442\u043e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043d\u0435\u043b\u044c\u0437\u044f \u043f\u043e\u043c\u0435\u0441\u0442\u0438\u0442\u044c \u0432 \u043f\u0430\u043d\u0435\u043b\u044c",
                "\u0e19\u0e33\u0e41\u0e2d\u0e1b\u0e19\u0e35\u0e49\u0e43\u0e2a\u0e48\u0e43\u0e19\u0e2a\u0e48\u0e27\u0e19\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49",
                "\u6b64\u5e94\u7528\u65e0\u6cd5\u653e\u5165\u5206\u533a"}));
        // Key "bol.h.surumEski"; English "Helper is outdated; update the app".
        pairs[31] = new kotlin.Pair("bol.h.surumEski", B3.q.U(new String[]{"Yard\u0131mc\u0131 eski; uygulamay\u0131 g\u00fcncelleyin",
                "Helper is outdated; update the app", "Helfer veraltet; App aktualisieren",
                "Assistente desatualizado; atualize a aplica\u00e7\u00e3o",
                "Pomocnik jest nieaktualny; zaktualizuj aplikacj\u0119",
                "\u0627\u0644\u0645\u0633\u0627\u0639\u062f \u0642\u062f\u064a\u0645\u061b \u062d\u062f\u0651\u062b \u0627\u0644\u062a\u0637\u0628\u064a\u0642",
                "\ub3c4\uc6b0\ubbf8\uac00 \uc624\ub798\ub410\uc5b4\uc694. \uc571\uc744 \uc5c5\ub370\uc774\ud2b8\ud558\uc138\uc694",
                "Helper is verouderd; werk de app bij", "Asistente desactualizado; actualiza la aplicaci\u00f3n",
                "Assistant obsol\u00e8te ; mettez l\u2019application \u00e0 jour",
                "\u041f\u043e\u043c\u043e\u0449\u043d\u0438\u043a \u0443\u0441\u0442\u0430\u0440\u0435\u043b; \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435",
                "\u0e15\u0e31\u0e27\u0e0a\u0e48\u0e27\u0e22\u0e40\u0e1b\u0e47\u0e19\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e40\u0e01\u0e48\u0e32 \u0e42\u0e1b\u0e23\u0e14\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15\u0e41\u0e2d\u0e1b",
                "\u52a9\u624b\u7248\u672c\u8fc7\u65e7\uff1b\u8bf7\u66f4\u65b0\u5e94\u7528"}));
        // Key "bol.h.tekYuva"; English "Helper is outdated; update it to use a second app", a
        // longer variant of the previous hint that names the second-app case.
        pairs[32] = new kotlin.Pair("bol.h.tekYuva", B3.q.U(new String[]{"Yard\u0131mc\u0131 eski; ikinci uygulama i\u00e7in g\u00fcncelleyin",
                "Helper is outdated; update it to use a second app",
                "Helfer veraltet; f\u00fcr eine zweite App aktualisieren",
                "Assistente desatualizado; atualize-o para usar uma segunda aplica\u00e7\u00e3o",
                "Pomocnik jest nieaktualny; zaktualizuj go, aby u\u017cy\u0107 drugiej aplikacji",
                "\u0627\u0644\u0645\u0633\u0627\u0639\u062f \u0642\u062f\u064a\u0645\u061b \u062d\u062f\u0651\u062b\u0647 \u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u062a\u0637\u0628\u064a\u0642 \u062b\u0627\u0646\u064d",
                "\ub3c4\uc6b0\ubbf8\uac00 \uc624\ub798\ub410\uc5b4\uc694. \ub450 \ubc88\uc9f8 \uc571\uc744 \uc4f0\ub824\uba74 \uc5c5\ub370\uc774\ud2b8\ud558\uc138\uc694",
                "Helper is verouderd; werk hem bij voor een tweede app",
                "Asistente desactualizado; actual\u00edzalo para usar una segunda aplicaci\u00f3n",
                "Assistant obsol\u00e8te ; mettez-le \u00e0 jour pour une deuxi\u00e8me application",
                "\u041f\u043e\u043c\u043e\u0449\u043d\u0438\u043a \u0443\u0441\u0442\u0430\u0440\u0435\u043b; \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 \u0435\u0433\u043e, \u0447\u0442\u043e\u0431\u044b \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0432\u0442\u043e\u0440\u043e\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435",
                "\u0e15\u0e31\u0e27\u0e0a\u0e48\u0e27\u0e22\u0e40\u0e1b\u0e47\u0e19\u0e40\u0e27\u0e2d\u0e23\u0e4c\u0e0a\u0e31\u0e19\u0e40\u0e01\u0e48\u0e32 \u0e42\u0e1b\u0e23\u0e14\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e0a\u0e49\u0e41\u0e2d\u0e1b\u0e17\u0e35\u0e48\u0e2a\u0e2d\u0e07",
                "\u52a9\u624b\u7248\u672c\u8fc7\u65e7\uff1b\u8bf7\u66f4\u65b0\u540e\u4f7f\u7528\u7b2c\u4e8c\u4e2a\u5e94\u7528"}));
        // Key "v9.oto.duzen" uses a different prefix from the "bol." keys; lookups must match it
        // exactly as written, since keys are copied unchanged into every language map.
        pairs[33] = new kotlin.Pair("v9.oto.duzen", B3.q.U(new String[]{"D\u00fczeni de\u011fi\u015ftir", "Change layout", "Layout \u00e4ndern",
                "Mudar disposi\u00e7\u00e3o", "Zmie\u0144 uk\u0142ad",
                "\u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u062a\u062e\u0637\u064a\u0637",
                "\ud654\uba74 \ubc30\uce58 \ubc14\uafb8\uae30", "Indeling wijzigen", "Cambiar dise\u00f1o",
                "Changer la disposition",
                "\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c \u0440\u0430\u0441\u043a\u043b\u0430\u0434\u043a\u0443",
                "\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e40\u0e25\u0e22\u0e4c\u0e40\u0e2d\u0e32\u0e15\u0e4c",
                "\u5207\u6362\u5e03\u5c40"}));
        // Key "oto5.ah.duzen"; a two-sentence description whose English entry ends with "Not a
        // vehicle command.", and every entry repeats that closing sentence.
        pairs[34] = new kotlin.Pair("oto5.ah.duzen", B3.q.U(new String[]{"Ana ekran\u0131n b\u00f6lmesini a\u00e7ar, kapat\u0131r ya da haz\u0131r bir d\u00fczene ge\u00e7er. Ara\u00e7 komutu de\u011fildir.",
                "Opens or closes the home-screen split, or switches to a preset layout. Not a vehicle command.",
                "\u00d6ffnet oder schlie\u00dft die Teilung des Startbildschirms oder wechselt zu einem fertigen Layout. Kein Fahrzeugbefehl.",
                "Abre ou fecha a divis\u00e3o do ecr\u00e3 inicial, ou muda para uma disposi\u00e7\u00e3o pronta. N\u00e3o \u00e9 um comando do carro.",
                "Otwiera lub zamyka podzia\u0142 ekranu g\u0142\u00f3wnego albo prze\u0142\u0105cza na gotowy uk\u0142ad. To nie jest polecenie pojazdu.",
                "\u064a\u0641\u062a\u062d \u062a\u0642\u0633\u064a\u0645 \u0627\u0644\u0634\u0627\u0634\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629 \u0623\u0648 \u064a\u063a\u0644\u0642\u0647 \u0623\u0648 \u064a\u0646\u062a\u0642\u0644 \u0625\u0644\u0649 \u062a\u062e\u0637\u064a\u0637 \u062c\u0627\u0647\u0632. \u0644\u064a\u0633 \u0623\u0645\u0631\u064b\u0627 \u0644\u0644\u0633\u064a\u0627\u0631\u0629.",
                "\ud648 \ud654\uba74 \ubd84\ud560\uc744 \uc5f4\uac70\ub098 \ub2eb\uac70\ub098 \ubbf8\ub9ac \uc815\ud55c \ubc30\uce58\ub85c \ubc14\uafd4\uc694. \ucc28\ub7c9 \uba85\ub839\uc774 \uc544\ub2c8\uc5d0\uc694.",
                "Opent of sluit de splitsing van het startscherm of schakelt naar een vaste indeling. Geen autocommando.",
                "Abre o cierra la divisi\u00f3n de la pantalla de inicio o cambia a un dise\u00f1o predefinido. No es un comando del coche.",
                "Ouvre ou ferme le partage de l\u2019\u00e9cran d\u2019accueil, ou passe \u00e0 une disposition pr\u00eate. Ce n\u2019est pas une commande du v\u00e9hicule.",
                "\u041e\u0442\u043a\u0440\u044b\u0432\u0430\u0435\u0442 \u0438\u043b\u0438 \u0437\u0430\u043a\u0440\u044b\u0432\u0430\u0435\u0442 \u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435 \u0433\u043b\u0430\u0432\u043d\u043e\u0433\u043e \u044d\u043a\u0440\u0430\u043d\u0430 \u043b\u0438\u0431\u043e \u0432\u043a\u043b\u044e\u0447\u0430\u0435\u0442 \u0433\u043e\u0442\u043e\u0432\u0443\u044e \u0440\u0430\u0441\u043a\u043b\u0430\u0434\u043a\u0443. \u042d\u0442\u043e \u043d\u0435 \u043a\u043e\u043c\u0430\u043d\u0434\u0430 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044e.",
                "\u0e40\u0e1b\u0e34\u0e14\u0e2b\u0e23\u0e37\u0e2d\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e02\u0e2d\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2b\u0e25\u0e31\u0e01 \u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e40\u0e1b\u0e47\u0e19\u0e40\u0e25\u0e22\u0e4c\u0e40\u0e2d\u0e32\u0e15\u0e4c\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08\u0e23\u0e39\u0e1b \u0e44\u0e21\u0e48\u0e43\u0e0a\u0e48\u0e04\u0e33\u0e2a\u0e31\u0e48\u0e07\u0e23\u0e16",
                "\u6253\u5f00\u6216\u5173\u95ed\u4e3b\u5c4f\u5e55\u5206\u5c4f\uff0c\u6216\u5207\u6362\u5230\u9884\u8bbe\u5e03\u5c40\u3002\u4e0d\u662f\u8f66\u8f86\u6307\u4ee4\u3002"}));
        // Key "oto5.oz.duzen"; the only entry set here using the {d} placeholder instead of {n},
        // English "Layout: {d}", so the code filling it must substitute {d}.
        pairs[35] = new kotlin.Pair("oto5.oz.duzen", B3.q.U(new String[]{"D\u00fczen: {d}", "Layout: {d}", "Layout: {d}", "Disposi\u00e7\u00e3o: {d}",
                "Uk\u0142ad: {d}", "\u0627\u0644\u062a\u062e\u0637\u064a\u0637: {d}", "\ubc30\uce58: {d}",
                "Indeling: {d}", "Dise\u00f1o: {d}", "Disposition : {d}",
                "\u0420\u0430\u0441\u043a\u043b\u0430\u0434\u043a\u0430: {d}",
                "\u0e40\u0e25\u0e22\u0e4c\u0e40\u0e2d\u0e32\u0e15\u0e4c: {d}", "\u5e03\u5c40\uff1a{d}"}));
        // Key "bol.o.ac"; same 13 texts as "bol.ac", kept as its own list under its own key.
        pairs[36] = new kotlin.Pair("bol.o.ac", B3.q.U(new String[]{"B\u00f6lmeyi a\u00e7", "Open split", "Teilung \u00f6ffnen",
                "Abrir divis\u00e3o", "Otw\u00f3rz podzia\u0142",
                "\u0641\u062a\u062d \u0627\u0644\u062a\u0642\u0633\u064a\u0645", "\ubd84\ud560 \uc5f4\uae30",
                "Splitsing openen", "Abrir divisi\u00f3n", "Ouvrir le partage",
                "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435",
                "\u0e40\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d",
                "\u6253\u5f00\u5206\u5c4f"}));
        // Key "bol.o.kapat"; the texts read "Full screen" in English, not a close label, so its
        // meaning comes from these entries rather than from the key.
        pairs[37] = new kotlin.Pair("bol.o.kapat", B3.q.U(new String[]{"Tam ekran", "Full screen", "Vollbild", "Ecr\u00e3 inteiro",
                "Pe\u0142ny ekran", "\u0645\u0644\u0621 \u0627\u0644\u0634\u0627\u0634\u0629",
                "\uc804\uccb4 \ud654\uba74", "Volledig scherm", "Pantalla completa", "Plein \u00e9cran",
                "\u0412\u043e \u0432\u0435\u0441\u044c \u044d\u043a\u0440\u0430\u043d",
                "\u0e40\u0e15\u0e47\u0e21\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d", "\u5168\u5c4f"}));
        // Key "bol.o.degistir"; English "Toggle split", sitting next to the open and full-screen
        // labels as a third choice.
        pairs[38] = new kotlin.Pair("bol.o.degistir", B3.q.U(new String[]{"B\u00f6lmeyi a\u00e7 ya da kapat", "Toggle split", "Teilung umschalten",
                "Alternar divis\u00e3o", "Prze\u0142\u0105cz podzia\u0142",
                "\u062a\u0628\u062f\u064a\u0644 \u0627\u0644\u062a\u0642\u0633\u064a\u0645",
                "\ubd84\ud560 \ucf1c\uae30/\ub044\uae30", "Splitsing wisselen", "Alternar divisi\u00f3n",
                "Basculer le partage",
                "\u041f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0440\u0430\u0437\u0434\u0435\u043b\u0435\u043d\u0438\u0435",
                "\u0e40\u0e1b\u0e34\u0e14\u0e2b\u0e23\u0e37\u0e2d\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e41\u0e1a\u0e48\u0e07\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d",
                "\u6253\u5f00\u6216\u5173\u95ed\u5206\u5c4f"}));
        // Key "bol.o.esit"; English "Equal panes", one of the preset layout labels together with
        // the next two keys.
        pairs[39] = new kotlin.Pair("bol.o.esit", B3.q.U(new String[]{"E\u015fit b\u00f6lmeler", "Equal panes", "Gleiche Bereiche",
                "Pain\u00e9is iguais", "R\u00f3wne panele",
                "\u0623\u0642\u0633\u0627\u0645 \u0645\u062a\u0633\u0627\u0648\u064a\u0629",
                "\uac19\uc740 \ud06c\uae30", "Gelijke delen", "Paneles iguales", "Volets \u00e9gaux",
                "\u0420\u0430\u0432\u043d\u044b\u0435 \u043f\u0430\u043d\u0435\u043b\u0438",
                "\u0e41\u0e1a\u0e48\u0e07\u0e40\u0e17\u0e48\u0e32\u0e01\u0e31\u0e19", "\u7b49\u5206"}));
        // Key "bol.o.haritaBuyuk"; English "Large map", a preset layout label.
        pairs[40] = new kotlin.Pair("bol.o.haritaBuyuk", B3.q.U(new String[]{"Harita b\u00fcy\u00fck", "Large map", "Gro\u00dfe Karte", "Mapa grande",
                "Du\u017ca mapa", "\u062e\u0631\u064a\u0637\u0629 \u0643\u0628\u064a\u0631\u0629",
                "\uc9c0\ub3c4 \ud06c\uac8c", "Grote kaart", "Mapa grande", "Grande carte",
                "\u0411\u043e\u043b\u044c\u0448\u0430\u044f \u043a\u0430\u0440\u0442\u0430",
                "\u0e41\u0e1c\u0e19\u0e17\u0e35\u0e48\u0e43\u0e2b\u0e0d\u0e48", "\u5730\u56fe\u4e3a\u4e3b"}));
        // Key "bol.o.torvetroBuyuk"; every entry keeps the same proper name unchanged; this fills
        // slot 41, the last index the 42-slot array allows.
        pairs[41] = new kotlin.Pair("bol.o.torvetroBuyuk", B3.q.U(new String[]{"Yolda\u015f b\u00fcy\u00fck", "Large Yolda\u015f", "Yolda\u015f gro\u00df",
                "Yolda\u015f grande", "Du\u017cy Yolda\u015f", "Yolda\u015f \u0643\u0628\u064a\u0631",
                "Yolda\u015f \ud06c\uac8c", "Grote Yolda\u015f", "Yolda\u015f grande", "Grand Yolda\u015f",
                "\u0411\u043e\u043b\u044c\u0448\u043e\u0439 Yolda\u015f", "Yolda\u015f \u0e43\u0e2b\u0e0d\u0e48",
                "Yolda\u015f \u4e3a\u4e3b"}));
        // Built only after every slot is filled, so the loop below sees the full 42 keys; the loop
        // reaches this value through a Map cast, and a value of any other type would fail there
        // with a ClassCastException.
        translations = B3.D_2.N(pairs);

        // Turn the per-key lists into one key -> text map per language.
        Iterable languageCodes = B3.q.U(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th",
                "zh"});
        // The capacity argument only sizes the list's initial storage; the list grows as needed,
        // so the result does not depend on it.
        ArrayList localePairs = new ArrayList<>(B3.r_2.b0(languageCodes, 10));
        // Tracks the position of the current language code and selects the matching entry in every
        // key's list; it starts at 0 so that "tr" reads the first entry.
        int index = 0;
        // One pass per language code, 13 in all; the code order here must match the column order
        // of every translation list, or each language would receive another language's texts.
        for (Object code : languageCodes) {
            // The code list is raw, so each element is cast back to String before it is used as
            // the outer map key.
            String languageCode = (String) code;
            // LinkedHashMap keeps insertion order, so each language map lists its keys in the
            // order the entry set of translations yields them; the sizing argument is derived from
            // that map's 42 entries.
            LinkedHashMap map = new LinkedHashMap<>(B3.D_2.L(((Map) translations).size()));
            // Iterates every key for the current language, giving 13 × 42 = 546 lookups in total
            // across the outer loop.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) translations).entrySet()) {
                Object key = entry.getKey();
                // The entry value is the 13-text list from the matching Pair, read back through a
                // raw List cast.
                List values = (List) entry.getValue();
                // Any list whose length is not 13 throws here, during class initialization. For
                // example, a list of 12 entries fails on the first language before that language's
                // map is finished. Java then wraps the exception in an
                // ExceptionInInitializerError, and later uses of the class fail with
                // NoClassDefFoundError.
                if (values.size() != 13) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Picks the text for the current language by position. For "en", index is 1, so
                // "bol.b.tam" maps to "Full"; for "zh", index is 12, the last entry. A duplicate
                // key in translations would simply overwrite the earlier text in this map.
                map.put(key, (String) values.get(index));
            }
            // Called once per language, after all 42 keys have been put, passing the code, its
            // finished map and the list being collected for the final map.
            ComposeUtil.addPair(languageCode, map, localePairs);
            // Advanced only after the language is fully processed, so index stays equal to the
            // position of languageCode in the code list throughout the inner loop.
            index++;
        }
        // Assigned last, after all 13 languages have been processed, so this field is never set to
        // a partly built result; an exception anywhere above leaves the class unusable instead.
        localizedStrings = B3.D_2.U(localePairs);
    }

    /**
     * Returns the same map built in the static block on every call, with no copying or per-call
     * work; callers share that one object.
     */
    @Override
    public final Map getTranslations() {
        return localizedStrings;
    }
}
