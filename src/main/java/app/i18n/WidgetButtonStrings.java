/*
 * Builds, once when the class is initialized, a fixed table of interface texts for the widget
 * button style setting in thirteen languages, and hands it out through getTranslations. The static
 * initializer makes one list of twelve texts per language code, wraps each list in a Pair with its
 * code, and turns the pairs into a map by language with MapUtils.mapOf. Each list is then matched
 * against styleKeys by position, so that the text at index i belongs to the key at index i, and
 * the resulting key-to-text maps are stored per language in localizedStrings. A list whose length
 * differs from the key count stops class initialization with an IllegalArgumentException. Nothing
 * in this class changes the table afterwards, and every call on INSTANCE returns that same map.
 */
package app.i18n;

import kotlin.Pair;
import app.util.CollectionUtils;
import app.util.IterableUtils;
import app.i18n.MapUtils;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Widget düğme stili ayarının dile göre metinleri.
public final class WidgetButtonStrings implements LocalizedTexts {

    /**
     * Shared instance for callers that need a LocalizedTexts object; all of its data lives in
     * static fields, so this instance holds no state of its own and any instance returns the same
     * table.
     */
    public static final WidgetButtonStrings INSTANCE = new WidgetButtonStrings();

    // Her dildeki metinler bu anahtarlarla aynı sırada eşleşir.
    public static final List styleKeys = CollectionUtils.listOf(new String[]{"ay.s.dugmeStili", "ay.s.dugmeStili.alt", "ds.aciklama",
            "ds.varsayilan", "ds.duz", "ds.duz.alt", "ds.kizak", "ds.kizak.alt", "ds.isik", "ds.isik.alt", "ds.tus",
            "ds.tus.alt"});

    // dil -> anahtar -> metin
    public static final LinkedHashMap<String, Map<String, String>> localizedStrings;

    static {
        // Holds one Pair per language, filled at indexes 0 through 12. Adding a language means
        // raising this size and adding another pairs assignment; writing past index 12 without
        // resizing would throw ArrayIndexOutOfBoundsException during class initialization.
        Pair[] pairs = new Pair[13];
        // Each language list must follow the exact order of styleKeys: the setting title, its
        // subtitle, the screen description, the default label, then four styles, each given as a
        // name followed by the text for its ".alt" key. A text placed one slot too early or late
        // still passes the length check but ends up under the wrong key.
        List tr = CollectionUtils.listOf(new String[]{"Widget d\u00fc\u011fmeleri",
                "Camlar, kilit, s\u00fcr\u00fc\u015f modu gibi se\u00e7enekli widget'lar\u0131n g\u00f6r\u00fcn\u00fcm\u00fc",
                "Ana ekrandaki se\u00e7enekli widget'lar\u0131n d\u00fc\u011fmeleri. \u00d6nizlemeye dokunarak deneyebilirsin; se\u00e7im b\u00fct\u00fcn widget'lara hemen uygulan\u0131r.",
                "Varsay\u0131lan", "D\u00fcz", "Se\u00e7ili d\u00fc\u011fme dolu ve parlak.", "K\u0131zak",
                "Oyuk bir yuvada kayan kabar\u0131k tu\u015f; alt\u0131ndaki \u0131\u015f\u0131k durumu s\u00f6yler.",
                "I\u015f\u0131k hatt\u0131",
                "Tek cam y\u00fczey; se\u00e7ili b\u00f6lmenin alt\u0131ndan ambiyans \u0131\u015f\u0131\u011f\u0131 vurur. Gece en az parlayan.",
                "Tu\u015f bankas\u0131",
                "Ayr\u0131 kabar\u0131k tu\u015flar; se\u00e7ili tu\u015f i\u00e7eri bas\u0131l\u0131 kal\u0131r ve \u0131\u015f\u0131\u011f\u0131 yanar."});
        // The language code string becomes the outer key of localizedStrings, so a caller finds
        // these texts by looking up "tr".
        pairs[0] = new Pair("tr", tr);
        // Worked example of the positional match: index 0 "Widget buttons" goes to
        // "ay.s.dugmeStili", index 4 "Flat" goes to "ds.duz", and index 5, the sentence about the
        // filled button, goes to "ds.duz.alt". The list has twelve entries for the twelve keys, as
        // the check further down requires.
        List en = CollectionUtils.listOf(new String[]{"Widget buttons",
                "How widgets with choices look, such as windows, lock and drive mode",
                "Buttons of the Home screen widgets that offer choices. Tap the previews to try them; your choice applies to all widgets right away.",
                "Default", "Flat", "The selected button is filled and bright.", "Slider",
                "A raised key slides in a recessed track; the light under it shows the state.", "Light line",
                "One glass surface; ambient light rises from under the selected section. Least glare at night.",
                "Key bank", "Separate raised keys; the selected key stays pressed in and its light is on."});
        // Stored under the code "en"; each entry of the table is one Pair of a code and its list,
        // built the same way.
        pairs[1] = new Pair("en", en);
        // The German list uses the same twelve-slot order. Its entries with umlauts are written as
        // Unicode escapes, which the compiler turns into the same characters as typing them
        // directly.
        List de = CollectionUtils.listOf(new String[]{"Widget-Tasten",
                "Aussehen der Widgets mit Auswahl, etwa Fenster, Schloss und Fahrmodus",
                "Tasten der Startbildschirm-Widgets mit Auswahl. Tippe auf die Vorschauen zum Ausprobieren; die Wahl gilt sofort f\u00fcr alle Widgets.",
                "Standard", "Flach", "Die gew\u00e4hlte Taste ist gef\u00fcllt und hell.", "Schieber",
                "Eine erhabene Taste gleitet in einer vertieften Schiene; das Licht darunter zeigt den Zustand.",
                "Lichtlinie",
                "Eine Glasfl\u00e4che; unter dem gew\u00e4hlten Feld steigt Ambientelicht auf. Nachts am wenigsten Blendung.",
                "Tastenreihe",
                "Einzelne erhabene Tasten; die gew\u00e4hlte bleibt gedr\u00fcckt und ihr Licht leuchtet."});
        // Stored under "de".
        pairs[2] = new Pair("de", de);
        // Portuguese row; the style names at indexes 6, 8 and 10 are the texts for "ds.kizak",
        // "ds.isik" and "ds.tus", each followed by its ".alt" description.
        List pt = CollectionUtils.listOf(new String[]{"Bot\u00f5es dos widgets",
                "Aspeto dos widgets com op\u00e7\u00f5es, como vidros, fecho e modo de condu\u00e7\u00e3o",
                "Bot\u00f5es dos widgets do ecr\u00e3 inicial que t\u00eam op\u00e7\u00f5es. Toca nas pr\u00e9-visualiza\u00e7\u00f5es para experimentar; a escolha aplica-se logo a todos os widgets.",
                "Predefini\u00e7\u00e3o", "Plano", "O bot\u00e3o escolhido fica preenchido e claro.", "Deslizante",
                "Uma tecla saliente desliza numa calha rebaixada; a luz por baixo mostra o estado.", "Linha de luz",
                "Uma s\u00f3 superf\u00edcie de vidro; a luz ambiente sobe por baixo da sec\u00e7\u00e3o escolhida. Menos brilho \u00e0 noite.",
                "Teclado", "Teclas salientes separadas; a escolhida fica premida e com a luz acesa."});
        // Stored under "pt".
        pairs[3] = new Pair("pt", pt);
        // Polish row, also twelve entries in key order.
        List pl = CollectionUtils.listOf(new String[]{"Przyciski wid\u017cet\u00f3w",
                "Wygl\u0105d wid\u017cet\u00f3w z opcjami, takich jak szyby, zamek i tryb jazdy",
                "Przyciski wid\u017cet\u00f3w ekranu g\u0142\u00f3wnego z opcjami. Dotknij podgl\u0105du, aby wypr\u00f3bowa\u0107; wyb\u00f3r od razu dotyczy wszystkich wid\u017cet\u00f3w.",
                "Domy\u015blny", "P\u0142aski", "Wybrany przycisk jest wype\u0142niony i jasny.", "Suwak",
                "Wypuk\u0142y klawisz przesuwa si\u0119 we wg\u0142\u0119bionej szynie; \u015bwiat\u0142o pod nim pokazuje stan.",
                "Linia \u015bwiat\u0142a",
                "Jedna szklana powierzchnia; spod wybranej cz\u0119\u015bci wydobywa si\u0119 \u015bwiat\u0142o nastrojowe. Najmniej ol\u015bnienia noc\u0105.",
                "Rz\u0105d klawiszy",
                "Osobne wypuk\u0142e klawisze; wybrany pozostaje wci\u015bni\u0119ty, a jego \u015bwiat\u0142o \u015bwieci."});
        // Stored under "pl".
        pairs[4] = new Pair("pl", pl);
        // Arabic row, written entirely as Unicode escapes. Its position in the list alone decides
        // which key each string belongs to, so entries must not be reordered even though the
        // script runs right to left when shown.
        List ar = CollectionUtils.listOf(new String[]{"\u0623\u0632\u0631\u0627\u0631 \u0627\u0644\u0623\u062f\u0648\u0627\u062a",
                "\u0645\u0638\u0647\u0631 \u0627\u0644\u0623\u062f\u0648\u0627\u062a \u0630\u0627\u062a \u0627\u0644\u062e\u064a\u0627\u0631\u0627\u062a \u0645\u062b\u0644 \u0627\u0644\u0646\u0648\u0627\u0641\u0630 \u0648\u0627\u0644\u0642\u0641\u0644 \u0648\u0648\u0636\u0639 \u0627\u0644\u0642\u064a\u0627\u062f\u0629",
                "\u0623\u0632\u0631\u0627\u0631 \u0623\u062f\u0648\u0627\u062a \u0627\u0644\u0634\u0627\u0634\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629 \u0630\u0627\u062a \u0627\u0644\u062e\u064a\u0627\u0631\u0627\u062a. \u0627\u0644\u0645\u0633 \u0627\u0644\u0645\u0639\u0627\u064a\u0646\u0627\u062a \u0644\u062a\u062c\u0631\u0628\u062a\u0647\u0627\u061b \u064a\u064f\u0637\u0628\u064e\u0651\u0642 \u0627\u062e\u062a\u064a\u0627\u0631\u0643 \u0639\u0644\u0649 \u0643\u0644 \u0627\u0644\u0623\u062f\u0648\u0627\u062a \u0641\u0648\u0631\u064b\u0627.",
                "\u0627\u0644\u0627\u0641\u062a\u0631\u0627\u0636\u064a", "\u0645\u0633\u0637\u0651\u062d",
                "\u0627\u0644\u0632\u0631 \u0627\u0644\u0645\u062e\u062a\u0627\u0631 \u0645\u0645\u062a\u0644\u0626 \u0648\u0633\u0627\u0637\u0639.",
                "\u0645\u0646\u0632\u0644\u0642",
                "\u0645\u0641\u062a\u0627\u062d \u0628\u0627\u0631\u0632 \u064a\u0646\u0632\u0644\u0642 \u0641\u064a \u0645\u062c\u0631\u0649 \u063a\u0627\u0626\u0631\u061b \u0627\u0644\u0636\u0648\u0621 \u062a\u062d\u062a\u0647 \u064a\u0628\u064a\u0651\u0646 \u0627\u0644\u062d\u0627\u0644\u0629.",
                "\u062e\u0637 \u0627\u0644\u0636\u0648\u0621",
                "\u0633\u0637\u062d \u0632\u062c\u0627\u062c\u064a \u0648\u0627\u062d\u062f\u061b \u064a\u0635\u0639\u062f \u0636\u0648\u0621 \u0645\u062d\u064a\u0637\u064a \u0645\u0646 \u0623\u0633\u0641\u0644 \u0627\u0644\u0642\u0633\u0645 \u0627\u0644\u0645\u062e\u062a\u0627\u0631. \u0623\u0642\u0644 \u0648\u0647\u062c \u0644\u064a\u0644\u064b\u0627.",
                "\u0635\u0641 \u0627\u0644\u0645\u0641\u0627\u062a\u064a\u062d",
                "\u0645\u0641\u0627\u062a\u064a\u062d \u0628\u0627\u0631\u0632\u0629 \u0645\u0646\u0641\u0635\u0644\u0629\u061b \u064a\u0628\u0642\u0649 \u0627\u0644\u0645\u0641\u062a\u0627\u062d \u0627\u0644\u0645\u062e\u062a\u0627\u0631 \u0645\u0636\u063a\u0648\u0637\u064b\u0627 \u0648\u0636\u0648\u0624\u0647 \u0645\u0636\u0627\u0621."});
        // Stored under "ar".
        pairs[5] = new Pair("ar", ar);
        // Korean row, twelve escaped entries in the same key order as every other list.
        List ko = CollectionUtils.listOf(new String[]{"\uc704\uc82f \ubc84\ud2bc",
                "\ucc3d\ubb38, \uc7a0\uae08, \uc8fc\ud589 \ubaa8\ub4dc\ucc98\ub7fc \uc120\ud0dd\uc9c0\uac00 \uc788\ub294 \uc704\uc82f\uc758 \ubaa8\uc591",
                "\ud648 \ud654\uba74\uc5d0\uc11c \uc120\ud0dd\uc9c0\uac00 \uc788\ub294 \uc704\uc82f\uc758 \ubc84\ud2bc\uc774\uc5d0\uc694. \ubbf8\ub9ac\ubcf4\uae30\ub97c \ub20c\ub7ec \uc368 \ubcf4\uc138\uc694. \uc120\ud0dd\uc740 \ubaa8\ub4e0 \uc704\uc82f\uc5d0 \ubc14\ub85c \uc801\uc6a9\ub3fc\uc694.",
                "\uae30\ubcf8", "\ud3c9\uba74",
                "\uc120\ud0dd\ud55c \ubc84\ud2bc\uc774 \ucc44\uc6cc\uc9c0\uace0 \ubc1d\uc544\uc694.",
                "\uc2ac\ub77c\uc774\ub354",
                "\uc624\ubaa9\ud55c \ud648 \uc548\uc5d0\uc11c \ubcfc\ub85d\ud55c \ud0a4\uac00 \ubbf8\ub044\ub7ec\uc9c0\uace0, \uc544\ub798 \ubd88\ube5b\uc774 \uc0c1\ud0dc\ub97c \uc54c\ub824\uc918\uc694.",
                "\ub77c\uc774\ud2b8 \ub77c\uc778",
                "\ud558\ub098\uc758 \uc720\ub9ac \uba74\uc5d0\uc11c \uc120\ud0dd\ud55c \uce78 \uc544\ub798\ub85c \uc570\ube44\uc5b8\ud2b8 \uc870\uba85\uc774 \uc62c\ub77c\uc640\uc694. \ubc24\uc5d0 \uac00\uc7a5 \ub35c \ub208\ubd80\uc154\uc694.",
                "\ud0a4 \ubc45\ud06c",
                "\ubcfc\ub85d\ud55c \ud0a4\uac00 \ub530\ub85c \uc788\uace0, \uc120\ud0dd\ud55c \ud0a4\ub294 \ub20c\ub9b0 \ucc44 \ubd88\uc774 \ucf1c\uc838\uc694."});
        // Stored under "ko".
        pairs[6] = new Pair("ko", ko);
        // Dutch row; as in every list, index 3 is the label for "ds.varsayilan".
        List nl = CollectionUtils.listOf(new String[]{"Widgetknoppen",
                "Uiterlijk van widgets met keuzes, zoals ramen, slot en rijmodus",
                "Knoppen van startschermwidgets met keuzes. Tik op de voorbeelden om ze te proberen; je keuze geldt meteen voor alle widgets.",
                "Standaard", "Vlak", "De gekozen knop is gevuld en helder.", "Schuif",
                "Een verhoogde toets schuift in een verzonken rail; het lampje eronder toont de toestand.", "Lichtlijn",
                "E\u00e9n glazen vlak; onder het gekozen deel straalt sfeerlicht. 's Nachts het minst verblindend.",
                "Toetsenrij", "Losse verhoogde toetsen; de gekozen toets blijft ingedrukt en zijn lampje brandt."});
        // Stored under "nl".
        pairs[7] = new Pair("nl", nl);
        // Spanish row, twelve entries in key order.
        List es = CollectionUtils.listOf(new String[]{"Botones de widgets",
                "Aspecto de los widgets con opciones, como ventanillas, cierre y modo de conducci\u00f3n",
                "Botones de los widgets con opciones de la pantalla de inicio. Toca las vistas previas para probarlos; la elecci\u00f3n se aplica al momento a todos los widgets.",
                "Predeterminado", "Plano", "El bot\u00f3n seleccionado est\u00e1 relleno y brillante.", "Deslizador",
                "Una tecla en relieve se desliza por una gu\u00eda hundida; la luz de debajo indica el estado.",
                "L\u00ednea de luz",
                "Una sola superficie de cristal; la luz ambiental sale por debajo de la secci\u00f3n elegida. La que menos deslumbra de noche.",
                "Teclado", "Teclas en relieve separadas; la elegida queda hundida y con la luz encendida."});
        // Stored under "es".
        pairs[8] = new Pair("es", es);
        // French row; its escaped punctuation and spacing are part of the stored strings and are
        // kept exactly as written.
        List fr = CollectionUtils.listOf(new String[]{"Boutons des widgets",
                "Apparence des widgets \u00e0 options, comme les vitres, le verrouillage et le mode de conduite",
                "Boutons des widgets \u00e0 options de l\u2019\u00e9cran d\u2019accueil. Touchez les aper\u00e7us pour essayer ; le choix s\u2019applique imm\u00e9diatement \u00e0 tous les widgets.",
                "Par d\u00e9faut", "Plat", "Le bouton s\u00e9lectionn\u00e9 est plein et lumineux.", "Curseur",
                "Une touche en relief glisse dans une rainure ; la lumi\u00e8re en dessous indique l\u2019\u00e9tat.",
                "Ligne lumineuse",
                "Une seule surface vitr\u00e9e ; la lumi\u00e8re d\u2019ambiance monte sous la section choisie. Le moins \u00e9blouissant la nuit.",
                "Rang\u00e9e de touches",
                "Touches en relief s\u00e9par\u00e9es ; la touche choisie reste enfonc\u00e9e et allum\u00e9e."});
        // Stored under "fr".
        pairs[9] = new Pair("fr", fr);
        // Russian row, twelve escaped entries in key order.
        List ru = CollectionUtils.listOf(new String[]{"\u041a\u043d\u043e\u043f\u043a\u0438 \u0432\u0438\u0434\u0436\u0435\u0442\u043e\u0432",
                "\u0412\u0438\u0434 \u0432\u0438\u0434\u0436\u0435\u0442\u043e\u0432 \u0441 \u0432\u0430\u0440\u0438\u0430\u043d\u0442\u0430\u043c\u0438: \u043e\u043a\u043d\u0430, \u0437\u0430\u043c\u043e\u043a, \u0440\u0435\u0436\u0438\u043c \u0432\u043e\u0436\u0434\u0435\u043d\u0438\u044f",
                "\u041a\u043d\u043e\u043f\u043a\u0438 \u0432\u0438\u0434\u0436\u0435\u0442\u043e\u0432 \u0441 \u0432\u0430\u0440\u0438\u0430\u043d\u0442\u0430\u043c\u0438 \u043d\u0430 \u0433\u043b\u0430\u0432\u043d\u043e\u043c \u044d\u043a\u0440\u0430\u043d\u0435. \u041d\u0430\u0436\u0438\u043c\u0430\u0439\u0442\u0435 \u043d\u0430 \u043f\u0440\u0435\u0432\u044c\u044e, \u0447\u0442\u043e\u0431\u044b \u043f\u043e\u043f\u0440\u043e\u0431\u043e\u0432\u0430\u0442\u044c; \u0432\u044b\u0431\u043e\u0440 \u0441\u0440\u0430\u0437\u0443 \u043f\u0440\u0438\u043c\u0435\u043d\u044f\u0435\u0442\u0441\u044f \u043a\u043e \u0432\u0441\u0435\u043c \u0432\u0438\u0434\u0436\u0435\u0442\u0430\u043c.",
                "\u041f\u043e \u0443\u043c\u043e\u043b\u0447\u0430\u043d\u0438\u044e",
                "\u041f\u043b\u043e\u0441\u043a\u0438\u0439",
                "\u0412\u044b\u0431\u0440\u0430\u043d\u043d\u0430\u044f \u043a\u043d\u043e\u043f\u043a\u0430 \u0437\u0430\u043b\u0438\u0442\u0430 \u0438 \u0441\u0432\u0435\u0442\u0438\u0442\u0441\u044f.",
                "\u041f\u043e\u043b\u0437\u0443\u043d\u043e\u043a",
                "\u0412\u044b\u043f\u0443\u043a\u043b\u0430\u044f \u043a\u043b\u0430\u0432\u0438\u0448\u0430 \u0441\u043a\u043e\u043b\u044c\u0437\u0438\u0442 \u0432 \u0443\u0442\u043e\u043f\u043b\u0435\u043d\u043d\u043e\u043c \u043f\u0430\u0437\u0443; \u043f\u043e\u0434\u0441\u0432\u0435\u0442\u043a\u0430 \u043f\u043e\u0434 \u043d\u0435\u0439 \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0435\u0442 \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435.",
                "\u0421\u0432\u0435\u0442\u043e\u0432\u0430\u044f \u043b\u0438\u043d\u0438\u044f",
                "\u0415\u0434\u0438\u043d\u0430\u044f \u0441\u0442\u0435\u043a\u043b\u044f\u043d\u043d\u0430\u044f \u043f\u043e\u0432\u0435\u0440\u0445\u043d\u043e\u0441\u0442\u044c; \u043f\u043e\u0434 \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0439 \u0441\u0435\u043a\u0446\u0438\u0435\u0439 \u0437\u0430\u0433\u043e\u0440\u0430\u0435\u0442\u0441\u044f \u043f\u043e\u0434\u0441\u0432\u0435\u0442\u043a\u0430. \u041c\u0435\u043d\u044c\u0448\u0435 \u0432\u0441\u0435\u0433\u043e \u0431\u043b\u0438\u043a\u0443\u0435\u0442 \u043d\u043e\u0447\u044c\u044e.",
                "\u0411\u043b\u043e\u043a \u043a\u043b\u0430\u0432\u0438\u0448",
                "\u041e\u0442\u0434\u0435\u043b\u044c\u043d\u044b\u0435 \u0432\u044b\u043f\u0443\u043a\u043b\u044b\u0435 \u043a\u043b\u0430\u0432\u0438\u0448\u0438; \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u0430\u044f \u043e\u0441\u0442\u0430\u0451\u0442\u0441\u044f \u043d\u0430\u0436\u0430\u0442\u043e\u0439, \u0438 \u0435\u0451 \u043f\u043e\u0434\u0441\u0432\u0435\u0442\u043a\u0430 \u0433\u043e\u0440\u0438\u0442."});
        // Stored under "ru".
        pairs[10] = new Pair("ru", ru);
        // Thai row, twelve escaped entries in key order.
        List th = CollectionUtils.listOf(new String[]{"\u0e1b\u0e38\u0e48\u0e21\u0e27\u0e34\u0e14\u0e40\u0e08\u0e47\u0e15",
                "\u0e23\u0e39\u0e1b\u0e25\u0e31\u0e01\u0e29\u0e13\u0e4c\u0e02\u0e2d\u0e07\u0e27\u0e34\u0e14\u0e40\u0e08\u0e47\u0e15\u0e17\u0e35\u0e48\u0e21\u0e35\u0e15\u0e31\u0e27\u0e40\u0e25\u0e37\u0e2d\u0e01 \u0e40\u0e0a\u0e48\u0e19 \u0e2b\u0e19\u0e49\u0e32\u0e15\u0e48\u0e32\u0e07 \u0e25\u0e47\u0e2d\u0e01 \u0e41\u0e25\u0e30\u0e42\u0e2b\u0e21\u0e14\u0e01\u0e32\u0e23\u0e02\u0e31\u0e1a\u0e02\u0e35\u0e48",
                "\u0e1b\u0e38\u0e48\u0e21\u0e02\u0e2d\u0e07\u0e27\u0e34\u0e14\u0e40\u0e08\u0e47\u0e15\u0e17\u0e35\u0e48\u0e21\u0e35\u0e15\u0e31\u0e27\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e1a\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2b\u0e25\u0e31\u0e01 \u0e41\u0e15\u0e30\u0e15\u0e31\u0e27\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e25\u0e2d\u0e07\u0e43\u0e0a\u0e49\u0e44\u0e14\u0e49 \u0e15\u0e31\u0e27\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e08\u0e30\u0e43\u0e0a\u0e49\u0e01\u0e31\u0e1a\u0e27\u0e34\u0e14\u0e40\u0e08\u0e47\u0e15\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14\u0e17\u0e31\u0e19\u0e17\u0e35",
                "\u0e04\u0e48\u0e32\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19", "\u0e40\u0e23\u0e35\u0e22\u0e1a",
                "\u0e1b\u0e38\u0e48\u0e21\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e08\u0e30\u0e17\u0e36\u0e1a\u0e41\u0e25\u0e30\u0e2a\u0e27\u0e48\u0e32\u0e07",
                "\u0e2a\u0e44\u0e25\u0e40\u0e14\u0e2d\u0e23\u0e4c",
                "\u0e1b\u0e38\u0e48\u0e21\u0e19\u0e39\u0e19\u0e40\u0e25\u0e37\u0e48\u0e2d\u0e19\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e23\u0e48\u0e2d\u0e07\u0e40\u0e27\u0e49\u0e32 \u0e44\u0e1f\u0e14\u0e49\u0e32\u0e19\u0e25\u0e48\u0e32\u0e07\u0e1a\u0e2d\u0e01\u0e2a\u0e16\u0e32\u0e19\u0e30",
                "\u0e40\u0e2a\u0e49\u0e19\u0e41\u0e2a\u0e07",
                "\u0e1e\u0e37\u0e49\u0e19\u0e1c\u0e34\u0e27\u0e01\u0e23\u0e30\u0e08\u0e01\u0e41\u0e1c\u0e48\u0e19\u0e40\u0e14\u0e35\u0e22\u0e27 \u0e41\u0e2a\u0e07\u0e44\u0e1f\u0e1a\u0e23\u0e23\u0e22\u0e32\u0e01\u0e32\u0e28\u0e2a\u0e48\u0e2d\u0e07\u0e02\u0e36\u0e49\u0e19\u0e08\u0e32\u0e01\u0e43\u0e15\u0e49\u0e2a\u0e48\u0e27\u0e19\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01 \u0e41\u0e2a\u0e07\u0e08\u0e49\u0e32\u0e19\u0e49\u0e2d\u0e22\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14\u0e43\u0e19\u0e40\u0e27\u0e25\u0e32\u0e01\u0e25\u0e32\u0e07\u0e04\u0e37\u0e19",
                "\u0e41\u0e1c\u0e07\u0e1b\u0e38\u0e48\u0e21",
                "\u0e1b\u0e38\u0e48\u0e21\u0e19\u0e39\u0e19\u0e41\u0e22\u0e01\u0e01\u0e31\u0e19 \u0e1b\u0e38\u0e48\u0e21\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e08\u0e30\u0e22\u0e38\u0e1a\u0e25\u0e07\u0e04\u0e49\u0e32\u0e07\u0e44\u0e27\u0e49\u0e41\u0e25\u0e30\u0e44\u0e1f\u0e2a\u0e27\u0e48\u0e32\u0e07"});
        // Stored under "th".
        pairs[11] = new Pair("th", th);
        // Chinese row, twelve escaped entries in key order; this is the last slot of the
        // thirteen-element pairs array.
        List zh = CollectionUtils.listOf(new String[]{"\u5c0f\u7ec4\u4ef6\u6309\u94ae",
                "\u5e26\u9009\u9879\u7684\u5c0f\u7ec4\u4ef6\u5916\u89c2\uff0c\u5982\u8f66\u7a97\u3001\u95e8\u9501\u548c\u9a7e\u9a76\u6a21\u5f0f",
                "\u4e3b\u5c4f\u5e55\u4e0a\u5e26\u9009\u9879\u5c0f\u7ec4\u4ef6\u7684\u6309\u94ae\u3002\u70b9\u6309\u9884\u89c8\u5373\u53ef\u8bd5\u7528\uff1b\u6240\u9009\u6837\u5f0f\u4f1a\u7acb\u5373\u5e94\u7528\u5230\u6240\u6709\u5c0f\u7ec4\u4ef6\u3002",
                "\u9ed8\u8ba4", "\u6241\u5e73",
                "\u9009\u4e2d\u7684\u6309\u94ae\u4e3a\u5b9e\u5fc3\u5e76\u9ad8\u4eae\u3002", "\u6ed1\u5757",
                "\u51f8\u8d77\u7684\u6309\u952e\u5728\u51f9\u69fd\u4e2d\u6ed1\u52a8\uff1b\u4e0b\u65b9\u706f\u5149\u6307\u793a\u72b6\u6001\u3002",
                "\u5149\u5e26",
                "\u6574\u5757\u73bb\u7483\u9762\u677f\uff1b\u6c1b\u56f4\u5149\u4ece\u9009\u4e2d\u5206\u533a\u4e0b\u65b9\u900f\u51fa\u3002\u591c\u95f4\u6700\u4e0d\u523a\u773c\u3002",
                "\u6309\u952e\u6392",
                "\u72ec\u7acb\u7684\u51f8\u8d77\u6309\u952e\uff1b\u9009\u4e2d\u7684\u6309\u952e\u4fdd\u6301\u6309\u4e0b\u72b6\u6001\u5e76\u4eae\u706f\u3002"});
        // Fills index 12, the final slot, so every array element is set before the array goes to
        // MapUtils.mapOf.
        pairs[12] = new Pair("zh", zh);
        // Collects the thirteen language pairs into one map keyed by language code. From here on,
        // the loop below reads the languages only from this map, not from the array.
        Map byLanguage = MapUtils.mapOf(pairs);
        // Builds the result as a LinkedHashMap, so iteration follows the order in which languages
        // are put in, and that order is the order in which byLanguage yields them. The starting
        // capacity comes from MapUtils.mapCapacity for the language count, instead of the default.
        LinkedHashMap translations = new LinkedHashMap<>(MapUtils.mapCapacity(byLanguage.size()));
        // The raw entry set is cast to Set<Map.Entry> so it can be iterated. Each language is
        // checked and converted in turn, and the first bad list stops the loop before any later
        // language is processed.
        for (Map.Entry entry : (Set<Map.Entry>) byLanguage.entrySet()) {
            // The language code, kept as Object because the maps here are raw; it is put into
            // translations unchanged as the outer key.
            Object language = entry.getKey();
            // The twelve-text list stored for this language in the Pair above.
            List texts = (List) entry.getValue();
            // Length of this language's list, compared with the key count before any matching is
            // done.
            int size = texts.size();
            // Every language is matched against the same shared key list, so all inner maps use an
            // identical key set once the check passes.
            List keys = styleKeys;
            // Her dilin metin sayısı anahtar sayısıyla aynı olmalı
            if (size != keys.size()) {
                // Raised inside the static initializer, so the JVM reports it as an
                // ExceptionInInitializerError, and the class, including INSTANCE, cannot be used
                // afterwards. For example, a list of eleven texts against twelve keys fails here,
                // as does a list of thirteen, so a missing or extra string shows up the first time
                // the class is loaded.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Passes the keys and this language's texts to IterableUtils.zip, and stores the map
            // that MapUtils.toMap builds from the result under the language code. Because the
            // lengths were just checked to be equal, the keys and texts pair up one to one.
            translations.put(language, MapUtils.toMap(IterableUtils.zip(keys, texts)));
        }
        // Published only after every language has passed the check, and as part of class
        // initialization, so no code that uses this class sees a partly filled table.
        localizedStrings = translations;
    }

    /**
     * Returns the static table itself, the same map object on every call, so a change made to it
     * through the returned reference is seen by every later caller, including other uses of
     * INSTANCE. Its outer keys are the thirteen language codes above, and each inner map holds the
     * twelve styleKeys entries.
     */
    @Override
    public final Map<String, Map<String, String>> getTranslations() {
        return localizedStrings;
    }
}
