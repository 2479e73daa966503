/*
 * Builds, once when the class is initialized, a fixed table of display texts for the 3D car model
 * setting: 17 `mp.*` keys, each with a text in 13 languages. The static block writes each
 * language's texts as a list in the same order as `modelStringKeys`, pairs every list with its
 * language code, and checks that each list has exactly one text per key. It then turns each list
 * into a key-to-text map. All 13 per-language maps are stored in `stringsByLanguage`, and
 * `getTranslations` hands that same map to callers through the `TranslationSource` interface.
 */
package app.i18n;

import kotlin.Pair;
import app.util.CollectionUtils;
import app.util.ListUtils;
import app.util.MapBuilder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 3B araç modeli ayarının `mp.*` dizgeleri: 13 dilin her biri için
 * anahtar→metin eşlemesi bu dosyada kurulur. Her dilin metinleri
 * anahtarlarla aynı sırada verilir (tr önce).
 */
public final class CarModelStrings implements TranslationSource {
    /**
     * The single shared instance used as a `TranslationSource`. Java runs static initializers in
     * the order they appear, so this is created before `modelStringKeys` and `stringsByLanguage`
     * are set. That causes no problem because the class has no constructor body. If a constructor
     * is ever added that reads either field, it will see null.
     */
    public static final CarModelStrings INSTANCE = new CarModelStrings();

    /**
     * Anahtar sırası: mp.ayar, mp.ayarAlt, mp.aciklama, mp.indir, mp.iniyor,
     * mp.hata, mp.hataUzun, mp.hazir, mp.hazirKisa, mp.yok, mp.yokKisa,
     * mp.modelYok, mp.modelYokKisa, mp.guncelle, mp.sil, mp.renkAlt,
     * mp.renkVarsayilan.
     */
    public static final List modelStringKeys = ListUtils.listOf(
            "mp.ayar",
            "mp.ayarAlt",
            "mp.aciklama",
            "mp.indir",
            "mp.iniyor",
            "mp.hata",
            "mp.hataUzun",
            "mp.hazir",
            "mp.hazirKisa",
            "mp.yok",
            "mp.yokKisa",
            "mp.modelYok",
            "mp.modelYokKisa",
            "mp.guncelle",
            "mp.sil",
            "mp.renkAlt",
            "mp.renkVarsayilan"
    );

    /**
     * Maps each language code to that language's key-to-text map. It is assigned only once, as the
     * last step of the static block. Until class initialization finishes it is null, and if the
     * size check fails it is never assigned at all. Because it is a `LinkedHashMap`, it iterates
     * in the order the static block inserted the languages.
     */
    public static final LinkedHashMap stringsByLanguage;

    static {
        // Has one slot per language, and each index from 0 to 12 is filled exactly once below, in
        // the order tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th, zh. Adding a language means
        // enlarging this array. Otherwise writing index 13 throws `ArrayIndexOutOfBoundsException`
        // while the class is being initialized.
        Pair[] languagePairs = new Pair[13];
        // tr
        List tr = ListUtils.listOf(
                "3B araç modeli",
                "Ana ekranda döndürülebilen gerçekçi araç",
                "Aracının 3B görünümü ayrı indirilir; uygulama küçük kalır. İndirdiğin model güncellemelerde silinmez. İndirmezsen ana ekranda basit bir araç çizimi görünür.",
                "3B modeli indir · {mb} MB",
                "3B model iniyor · %{n}",
                "İndirilemedi · tekrar dene",
                "İndirilemedi. İnternet bağlantısını kontrol edip tekrar dene.",
                "İndirildi · {mb} MB",
                "İndirildi",
                "İndirilmedi · {mb} MB",
                "İndirilmedi",
                "Bu model için 3B görünüm henüz yok; basit çizim gösteriliyor.",
                "Henüz yok",
                "Güncelle · {mb} MB",
                "Sil",
                "Seçtiğin rengin 3B modeli iner; diskte yalnız o renk kalır.",
                "Varsayılan (gri)"
        );
        // The Turkish list has 17 entries, matching the 17 keys one for one. As an example,
        // position 4 is `mp.iniyor` and holds "3B model iniyor · %{n}", which puts the percent
        // sign before the placeholder. The `{mb}` and `{n}` placeholders stay as literal text
        // here; nothing in this file replaces them.
        languagePairs[0] = new Pair("tr", tr);
        // en
        List en = ListUtils.listOf(
                "3D car model",
                "A realistic car you can rotate on the home screen",
                "Your car's 3D view is downloaded separately so the app stays small. A downloaded model is kept across updates. Without it, the home screen shows a simple car drawing.",
                "Download 3D model · {mb} MB",
                "Downloading 3D model · {n}%",
                "Download failed · try again",
                "Download failed. Check the internet connection and try again.",
                "Downloaded · {mb} MB",
                "Downloaded",
                "Not downloaded · {mb} MB",
                "Not downloaded",
                "No 3D view for this model yet; a simple drawing is shown.",
                "Not yet",
                "Update · {mb} MB",
                "Delete",
                "The 3D model in the chosen colour is downloaded; only that colour is kept.",
                "Default (grey)"
        );
        // In English, `mp.indir` at position 3 becomes "Download 3D model · {mb} MB" and
        // `mp.iniyor` becomes "Downloading 3D model · {n}%". The placeholder names must match the
        // Turkish ones exactly, because whatever fills them is written against the same token
        // names in every language.
        languagePairs[1] = new Pair("en", en);
        // de
        List de = ListUtils.listOf(
                "3D-Fahrzeugmodell",
                "Realistisches Auto zum Drehen auf dem Startbildschirm",
                "Die 3D-Ansicht deines Autos wird separat geladen, damit die App klein bleibt. Ein geladenes Modell bleibt bei Updates erhalten. Ohne sie zeigt der Startbildschirm eine einfache Zeichnung.",
                "3D-Modell laden · {mb} MB",
                "3D-Modell wird geladen · {n} %",
                "Laden fehlgeschlagen · erneut versuchen",
                "Laden fehlgeschlagen. Internetverbindung prüfen und erneut versuchen.",
                "Geladen · {mb} MB",
                "Geladen",
                "Nicht geladen · {mb} MB",
                "Nicht geladen",
                "Für dieses Modell gibt es noch keine 3D-Ansicht; eine einfache Zeichnung wird gezeigt.",
                "Noch nicht",
                "Aktualisieren · {mb} MB",
                "Löschen",
                "Das 3D-Modell in der gewählten Farbe wird geladen; nur diese Farbe bleibt gespeichert.",
                "Standard (grau)"
        );
        // German writes "{n} %" with a space before the percent sign, while English has none. The
        // spacing around placeholders is part of each text and can differ between languages.
        languagePairs[2] = new Pair("de", de);
        // pt
        List pt = ListUtils.listOf(
                "Modelo 3D do carro",
                "Um carro realista para rodar no ecrã inicial",
                "A vista 3D do teu carro é descarregada à parte para a app ficar pequena. Um modelo descarregado mantém-se nas atualizações. Sem ele, o ecrã inicial mostra um desenho simples.",
                "Descarregar modelo 3D · {mb} MB",
                "A descarregar modelo 3D · {n}%",
                "Falhou · tenta de novo",
                "Não foi possível descarregar. Verifica a ligação à internet e tenta de novo.",
                "Descarregado · {mb} MB",
                "Descarregado",
                "Não descarregado · {mb} MB",
                "Não descarregado",
                "Ainda não há vista 3D para este modelo; é mostrado um desenho simples.",
                "Ainda não",
                "Atualizar · {mb} MB",
                "Apagar",
                "É descarregado o modelo 3D na cor escolhida; só essa cor fica guardada.",
                "Predefinida (cinzento)"
        );
        // The Portuguese texts come in the same key order. The short failure text at position 5
        // ("Falhou · tenta de novo") still sits under `mp.hata`, because meaning is tied only to
        // position in the list.
        languagePairs[3] = new Pair("pt", pt);
        // pl
        List pl = ListUtils.listOf(
                "Model 3D auta",
                "Realistyczne auto do obracania na ekranie głównym",
                "Widok 3D auta pobiera się osobno, aby aplikacja była mała. Pobrany model zostaje po aktualizacjach. Bez niego ekran główny pokazuje prosty rysunek.",
                "Pobierz model 3D · {mb} MB",
                "Pobieranie modelu 3D · {n}%",
                "Nie udało się · spróbuj ponownie",
                "Nie udało się pobrać. Sprawdź połączenie z internetem i spróbuj ponownie.",
                "Pobrano · {mb} MB",
                "Pobrano",
                "Nie pobrano · {mb} MB",
                "Nie pobrano",
                "Dla tego modelu nie ma jeszcze widoku 3D; pokazano prosty rysunek.",
                "Jeszcze nie",
                "Aktualizuj · {mb} MB",
                "Usuń",
                "Pobierany jest model 3D w wybranym kolorze; zostaje tylko ten kolor.",
                "Domyślny (szary)"
        );
        // Polish follows the same 17-position order. Position 14 (`mp.sil`) is the single word
        // "Usuń", the delete action label.
        languagePairs[4] = new Pair("pl", pl);
        // ar
        List ar = ListUtils.listOf(
                "\u0646\u0645\u0648\u0630\u062c \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u062b\u0644\u0627\u062b\u064a \u0627\u0644\u0623\u0628\u0639\u0627\u062f",
                "\u0633\u064a\u0627\u0631\u0629 \u0648\u0627\u0642\u0639\u064a\u0629 \u064a\u0645\u0643\u0646 \u062a\u062f\u0648\u064a\u0631\u0647\u0627 \u0641\u064a \u0627\u0644\u0634\u0627\u0634\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629",
                "\u064a\u064f\u0646\u0632\u064e\u0651\u0644 \u0627\u0644\u0639\u0631\u0636 \u062b\u0644\u0627\u062b\u064a \u0627\u0644\u0623\u0628\u0639\u0627\u062f \u0644\u0633\u064a\u0627\u0631\u062a\u0643 \u0645\u0646\u0641\u0635\u0644\u064b\u0627 \u0644\u064a\u0628\u0642\u0649 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0635\u063a\u064a\u0631\u064b\u0627. \u064a\u0628\u0642\u0649 \u0627\u0644\u0646\u0645\u0648\u0630\u062c \u0627\u0644\u0645\u0646\u0632\u064e\u0651\u0644 \u0628\u0639\u062f \u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a. \u0628\u062f\u0648\u0646\u0647 \u062a\u0639\u0631\u0636 \u0627\u0644\u0634\u0627\u0634\u0629 \u0627\u0644\u0631\u0626\u064a\u0633\u064a\u0629 \u0631\u0633\u0645\u064b\u0627 \u0628\u0633\u064a\u0637\u064b\u0627 \u0644\u0644\u0633\u064a\u0627\u0631\u0629.",
                "\u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u0646\u0645\u0648\u0630\u062c \u062b\u0644\u0627\u062b\u064a \u0627\u0644\u0623\u0628\u0639\u0627\u062f \u00b7 {mb} \u0645.\u0628",
                "\u062c\u0627\u0631\u064d \u062a\u0646\u0632\u064a\u0644 \u0627\u0644\u0646\u0645\u0648\u0630\u062c \u00b7 {n}%",
                "\u062a\u0639\u0630\u0651\u0631 \u0627\u0644\u062a\u0646\u0632\u064a\u0644 \u00b7 \u0623\u0639\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629",
                "\u062a\u0639\u0630\u0651\u0631 \u0627\u0644\u062a\u0646\u0632\u064a\u0644. \u062a\u062d\u0642\u0651\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644 \u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a \u0648\u0623\u0639\u062f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629.",
                "\u062a\u0645 \u0627\u0644\u062a\u0646\u0632\u064a\u0644 \u00b7 {mb} \u0645.\u0628",
                "\u062a\u0645 \u0627\u0644\u062a\u0646\u0632\u064a\u0644",
                "\u063a\u064a\u0631 \u0645\u0646\u0632\u064e\u0651\u0644 \u00b7 {mb} \u0645.\u0628",
                "\u063a\u064a\u0631 \u0645\u0646\u0632\u064e\u0651\u0644",
                "\u0644\u0627 \u064a\u0648\u062c\u062f \u0639\u0631\u0636 \u062b\u0644\u0627\u062b\u064a \u0627\u0644\u0623\u0628\u0639\u0627\u062f \u0644\u0647\u0630\u0627 \u0627\u0644\u0637\u0631\u0627\u0632 \u0628\u0639\u062f\u061b \u064a\u0638\u0647\u0631 \u0631\u0633\u0645 \u0628\u0633\u064a\u0637.",
                "\u0644\u064a\u0633 \u0628\u0639\u062f",
                "\u062a\u062d\u062f\u064a\u062b \u00b7 {mb} \u0645.\u0628",
                "\u062d\u0630\u0641",
                "\u064a\u064f\u0646\u0632\u064e\u0651\u0644 \u0627\u0644\u0646\u0645\u0648\u0630\u062c \u062b\u0644\u0627\u062b\u064a \u0627\u0644\u0623\u0628\u0639\u0627\u062f \u0628\u0627\u0644\u0644\u0648\u0646 \u0627\u0644\u0645\u062e\u062a\u0627\u0631\u061b \u0648\u064a\u0628\u0642\u0649 \u0647\u0630\u0627 \u0627\u0644\u0644\u0648\u0646 \u0641\u0642\u0637.",
                "\u0627\u0644\u0627\u0641\u062a\u0631\u0627\u0636\u064a (\u0631\u0645\u0627\u062f\u064a)"
        );
        // The Arabic texts are written as Unicode escapes. Only their position in the list ties
        // each one to its key. The readable `{mb}` and `{n}%` tokens sit at the same positions (3,
        // 4, 7, 9 and 13) as in the other languages.
        languagePairs[5] = new Pair("ar", ar);
        // ko
        List ko = ListUtils.listOf(
                "3D \ucc28\ub7c9 \ubaa8\ub378",
                "\ud648 \ud654\uba74\uc5d0\uc11c \ub3cc\ub824 \ubcfc \uc218 \uc788\ub294 \uc2e4\uac10 \ub098\ub294 \ucc28\ub7c9",
                "\uc571 \ud06c\uae30\ub97c \uc791\uac8c \uc720\uc9c0\ud558\ub824\uace0 \ucc28\ub7c9\uc758 3D \ubcf4\uae30\ub294 \ub530\ub85c \ub0b4\ub824\ubc1b\uc544\uc694. \ub0b4\ub824\ubc1b\uc740 \ubaa8\ub378\uc740 \uc5c5\ub370\uc774\ud2b8 \ud6c4\uc5d0\ub3c4 \ub0a8\uc544\uc694. \uc5c6\uc73c\uba74 \ud648 \ud654\uba74\uc5d0 \uac04\ub2e8\ud55c \ucc28\ub7c9 \uadf8\ub9bc\uc774 \ubcf4\uc5ec\uc694.",
                "3D \ubaa8\ub378 \ub2e4\uc6b4\ub85c\ub4dc \u00b7 {mb}MB",
                "3D \ubaa8\ub378 \ub2e4\uc6b4\ub85c\ub4dc \uc911 \u00b7 {n}%",
                "\ub2e4\uc6b4\ub85c\ub4dc \uc2e4\ud328 \u00b7 \ub2e4\uc2dc \uc2dc\ub3c4",
                "\ub2e4\uc6b4\ub85c\ub4dc\ud558\uc9c0 \ubabb\ud588\uc5b4\uc694. \uc778\ud130\ub137 \uc5f0\uacb0\uc744 \ud655\uc778\ud558\uace0 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc138\uc694.",
                "\ub2e4\uc6b4\ub85c\ub4dc\ub428 \u00b7 {mb}MB",
                "\ub2e4\uc6b4\ub85c\ub4dc\ub428",
                "\ub2e4\uc6b4\ub85c\ub4dc \uc548 \ub428 \u00b7 {mb}MB",
                "\ub2e4\uc6b4\ub85c\ub4dc \uc548 \ub428",
                "\uc774 \ubaa8\ub378\uc758 3D \ubcf4\uae30\ub294 \uc544\uc9c1 \uc5c6\uc5b4\uc694. \uac04\ub2e8\ud55c \uadf8\ub9bc\uc774 \ud45c\uc2dc\ub3fc\uc694.",
                "\uc544\uc9c1 \uc5c6\uc74c",
                "\uc5c5\ub370\uc774\ud2b8 \u00b7 {mb}MB",
                "\uc0ad\uc81c",
                "\uc120\ud0dd\ud55c \uc0c9\uc0c1\uc758 3D \ubaa8\ub378\uc744 \ub0b4\ub824\ubc1b\uc544\uc694. \uadf8 \uc0c9\uc0c1\ub9cc \uc800\uc7a5\ub3fc\uc694.",
                "\uae30\ubcf8 (\ud68c\uc0c9)"
        );
        // The Korean texts are also Unicode escapes. The size texts put the unit straight after
        // the placeholder with no space ("{mb}MB"), unlike most other languages.
        languagePairs[6] = new Pair("ko", ko);
        // nl
        List nl = ListUtils.listOf(
                "3D-automodel",
                "Een realistische auto om te draaien op het startscherm",
                "De 3D-weergave van je auto wordt apart gedownload, zodat de app klein blijft. Een gedownload model blijft bij updates staan. Zonder model toont het startscherm een eenvoudige tekening.",
                "3D-model downloaden · {mb} MB",
                "3D-model downloaden · {n}%",
                "Mislukt · probeer opnieuw",
                "Downloaden mislukt. Controleer de internetverbinding en probeer opnieuw.",
                "Gedownload · {mb} MB",
                "Gedownload",
                "Niet gedownload · {mb} MB",
                "Niet gedownload",
                "Nog geen 3D-weergave voor dit model; er wordt een eenvoudige tekening getoond.",
                "Nog niet",
                "Bijwerken · {mb} MB",
                "Verwijderen",
                "Het 3D-model in de gekozen kleur wordt gedownload; alleen die kleur blijft bewaard.",
                "Standaard (grijs)"
        );
        // In the Dutch list, `mp.indir` and `mp.iniyor` both begin "3D-model downloaden". They
        // differ only in their placeholder: `{mb} MB` for the first and `{n}%` for the second.
        languagePairs[7] = new Pair("nl", nl);
        // es
        List es = ListUtils.listOf(
                "Modelo 3D del coche",
                "Un coche realista que puedes girar en la pantalla de inicio",
                "La vista 3D de tu coche se descarga aparte para que la app siga siendo ligera. El modelo descargado se conserva en las actualizaciones. Si no lo descargas, la pantalla de inicio muestra un dibujo sencillo del coche.",
                "Descargar modelo 3D · {mb} MB",
                "Descargando modelo 3D · {n} %",
                "Error al descargar · reintentar",
                "No se pudo descargar. Comprueba la conexión a internet y vuelve a intentarlo.",
                "Descargado · {mb} MB",
                "Descargado",
                "Sin descargar · {mb} MB",
                "Sin descargar",
                "Aún no hay vista 3D para este modelo; se muestra un dibujo sencillo.",
                "Aún no",
                "Actualizar · {mb} MB",
                "Eliminar",
                "Se descarga el modelo 3D del color elegido; solo se guarda ese color.",
                "Predeterminado (gris)"
        );
        // Spanish, like German and French, writes the progress as "{n} %" with a space. The last
        // entry, "Predeterminado (gris)", is the text for `mp.renkVarsayilan`.
        languagePairs[8] = new Pair("es", es);
        // fr
        List fr = ListUtils.listOf(
                "Modèle 3D de la voiture",
                "Une voiture réaliste à faire pivoter sur l’écran d’accueil",
                "La vue 3D de votre voiture se télécharge à part pour que l’appli reste légère. Le modèle téléchargé est conservé lors des mises à jour. Sans lui, l’écran d’accueil affiche un dessin simple de la voiture.",
                "Télécharger le modèle 3D · {mb} Mo",
                "Téléchargement du modèle 3D · {n} %",
                "Échec du téléchargement · réessayer",
                "Téléchargement impossible. Vérifiez la connexion Internet et réessayez.",
                "Téléchargé · {mb} Mo",
                "Téléchargé",
                "Non téléchargé · {mb} Mo",
                "Non téléchargé",
                "Pas encore de vue 3D pour ce modèle ; un dessin simple est affiché.",
                "Pas encore",
                "Mettre à jour · {mb} Mo",
                "Supprimer",
                "Le modèle 3D de la couleur choisie est téléchargé ; seule cette couleur est conservée.",
                "Par défaut (gris)"
        );
        // French writes the size unit as "Mo" instead of "MB" and puts a space before ";". Both
        // are plain text inside the strings, so they do not affect the placeholders.
        languagePairs[9] = new Pair("fr", fr);
        // ru
        List ru = ListUtils.listOf(
                "3D-\u043c\u043e\u0434\u0435\u043b\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f",
                "\u0420\u0435\u0430\u043b\u0438\u0441\u0442\u0438\u0447\u043d\u044b\u0439 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044c, \u043a\u043e\u0442\u043e\u0440\u044b\u0439 \u043c\u043e\u0436\u043d\u043e \u0432\u0440\u0430\u0449\u0430\u0442\u044c \u043d\u0430 \u0433\u043b\u0430\u0432\u043d\u043e\u043c \u044d\u043a\u0440\u0430\u043d\u0435",
                "3D-\u0432\u0438\u0434 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u0441\u043a\u0430\u0447\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043e\u0442\u0434\u0435\u043b\u044c\u043d\u043e, \u0447\u0442\u043e\u0431\u044b \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043e\u0441\u0442\u0430\u0432\u0430\u043b\u043e\u0441\u044c \u043b\u0451\u0433\u043a\u0438\u043c. \u0421\u043a\u0430\u0447\u0430\u043d\u043d\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u0435\u0442\u0441\u044f \u043f\u0440\u0438 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f\u0445. \u0411\u0435\u0437 \u043d\u0435\u0451 \u043d\u0430 \u0433\u043b\u0430\u0432\u043d\u043e\u043c \u044d\u043a\u0440\u0430\u043d\u0435 \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0435\u0442\u0441\u044f \u043f\u0440\u043e\u0441\u0442\u043e\u0439 \u0440\u0438\u0441\u0443\u043d\u043e\u043a \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f.",
                "\u0421\u043a\u0430\u0447\u0430\u0442\u044c 3D-\u043c\u043e\u0434\u0435\u043b\u044c \u00b7 {mb} \u041c\u0411",
                "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 3D-\u043c\u043e\u0434\u0435\u043b\u0438 \u00b7 {n}%",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043a\u0430\u0447\u0430\u0442\u044c \u00b7 \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c",
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043a\u0430\u0447\u0430\u0442\u044c. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043a \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0443 \u0438 \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0441\u043d\u043e\u0432\u0430.",
                "\u0421\u043a\u0430\u0447\u0430\u043d\u043e \u00b7 {mb} \u041c\u0411",
                "\u0421\u043a\u0430\u0447\u0430\u043d\u043e",
                "\u041d\u0435 \u0441\u043a\u0430\u0447\u0430\u043d\u043e \u00b7 {mb} \u041c\u0411",
                "\u041d\u0435 \u0441\u043a\u0430\u0447\u0430\u043d\u043e",
                "\u0414\u043b\u044f \u044d\u0442\u043e\u0439 \u043c\u043e\u0434\u0435\u043b\u0438 \u043f\u043e\u043a\u0430 \u043d\u0435\u0442 3D-\u0432\u0438\u0434\u0430; \u043f\u043e\u043a\u0430\u0437\u0430\u043d \u043f\u0440\u043e\u0441\u0442\u043e\u0439 \u0440\u0438\u0441\u0443\u043d\u043e\u043a.",
                "\u041f\u043e\u043a\u0430 \u043d\u0435\u0442",
                "\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u00b7 {mb} \u041c\u0411",
                "\u0423\u0434\u0430\u043b\u0438\u0442\u044c",
                "\u0421\u043a\u0430\u0447\u0438\u0432\u0430\u0435\u0442\u0441\u044f 3D-\u043c\u043e\u0434\u0435\u043b\u044c \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0433\u043e \u0446\u0432\u0435\u0442\u0430; \u043d\u0430 \u0434\u0438\u0441\u043a\u0435 \u043e\u0441\u0442\u0430\u0451\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u044d\u0442\u043e\u0442 \u0446\u0432\u0435\u0442.",
                "\u041f\u043e \u0443\u043c\u043e\u043b\u0447\u0430\u043d\u0438\u044e (\u0441\u0435\u0440\u044b\u0439)"
        );
        // The Russian texts are Unicode escapes. As in every list, there must be one entry per
        // key, in key order, for the size check below to pass.
        languagePairs[10] = new Pair("ru", ru);
        // th
        List th = ListUtils.listOf(
                "\u0e42\u0e21\u0e40\u0e14\u0e25\u0e23\u0e16 3D",
                "\u0e23\u0e16\u0e40\u0e2a\u0e21\u0e37\u0e2d\u0e19\u0e08\u0e23\u0e34\u0e07\u0e17\u0e35\u0e48\u0e2b\u0e21\u0e38\u0e19\u0e44\u0e14\u0e49\u0e1a\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2b\u0e25\u0e31\u0e01",
                "\u0e21\u0e38\u0e21\u0e21\u0e2d\u0e07 3D \u0e02\u0e2d\u0e07\u0e23\u0e16\u0e08\u0e30\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e41\u0e22\u0e01\u0e15\u0e48\u0e32\u0e07\u0e2b\u0e32\u0e01\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e2b\u0e49\u0e41\u0e2d\u0e1b\u0e21\u0e35\u0e02\u0e19\u0e32\u0e14\u0e40\u0e25\u0e47\u0e01 \u0e42\u0e21\u0e40\u0e14\u0e25\u0e17\u0e35\u0e48\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e41\u0e25\u0e49\u0e27\u0e08\u0e30\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e25\u0e1a\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15 \u0e2b\u0e32\u0e01\u0e44\u0e21\u0e48\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14 \u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d\u0e2b\u0e25\u0e31\u0e01\u0e08\u0e30\u0e41\u0e2a\u0e14\u0e07\u0e20\u0e32\u0e1e\u0e27\u0e32\u0e14\u0e23\u0e16\u0e41\u0e1a\u0e1a\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e07\u0e48\u0e32\u0e22",
                "\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e42\u0e21\u0e40\u0e14\u0e25 3D \u00b7 {mb} MB",
                "\u0e01\u0e33\u0e25\u0e31\u0e07\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e42\u0e21\u0e40\u0e14\u0e25 3D \u00b7 {n}%",
                "\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 \u00b7 \u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07",
                "\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08 \u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e2d\u0e34\u0e19\u0e40\u0e17\u0e2d\u0e23\u0e4c\u0e40\u0e19\u0e47\u0e15\u0e41\u0e25\u0e49\u0e27\u0e25\u0e2d\u0e07\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07",
                "\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e41\u0e25\u0e49\u0e27 \u00b7 {mb} MB",
                "\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e41\u0e25\u0e49\u0e27",
                "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14 \u00b7 {mb} MB",
                "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14",
                "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e21\u0e38\u0e21\u0e21\u0e2d\u0e07 3D \u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e23\u0e38\u0e48\u0e19\u0e19\u0e35\u0e49 \u0e08\u0e36\u0e07\u0e41\u0e2a\u0e14\u0e07\u0e20\u0e32\u0e1e\u0e27\u0e32\u0e14\u0e41\u0e1a\u0e1a\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e07\u0e48\u0e32\u0e22",
                "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35",
                "\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15 \u00b7 {mb} MB",
                "\u0e25\u0e1a",
                "\u0e08\u0e30\u0e14\u0e32\u0e27\u0e19\u0e4c\u0e42\u0e2b\u0e25\u0e14\u0e42\u0e21\u0e40\u0e14\u0e25 3D \u0e15\u0e32\u0e21\u0e2a\u0e35\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01 \u0e41\u0e25\u0e30\u0e40\u0e01\u0e47\u0e1a\u0e44\u0e27\u0e49\u0e43\u0e19\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e40\u0e09\u0e1e\u0e32\u0e30\u0e2a\u0e35\u0e19\u0e31\u0e49\u0e19",
                "\u0e04\u0e48\u0e32\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19 (\u0e40\u0e17\u0e32)"
        );
        // The Thai texts are Unicode escapes, with readable `{mb} MB` and `{n}%` tokens at the
        // usual positions.
        languagePairs[11] = new Pair("th", th);
        // zh
        List zh = ListUtils.listOf(
                "3D \u8f66\u8f86\u6a21\u578b",
                "\u53ef\u5728\u4e3b\u5c4f\u5e55\u4e0a\u65cb\u8f6c\u7684\u903c\u771f\u8f66\u8f86",
                "\u8f66\u8f86\u7684 3D \u89c6\u56fe\u9700\u5355\u72ec\u4e0b\u8f7d\uff0c\u4ee5\u4fdd\u6301\u5e94\u7528\u4f53\u79ef\u5c0f\u5de7\u3002\u5df2\u4e0b\u8f7d\u7684\u6a21\u578b\u5728\u66f4\u65b0\u540e\u4fdd\u7559\u3002\u4e0d\u4e0b\u8f7d\u65f6\uff0c\u4e3b\u5c4f\u5e55\u663e\u793a\u7b80\u5355\u7684\u8f66\u8f86\u56fe\u3002",
                "\u4e0b\u8f7d 3D \u6a21\u578b \u00b7 {mb} MB",
                "\u6b63\u5728\u4e0b\u8f7d 3D \u6a21\u578b \u00b7 {n}%",
                "\u4e0b\u8f7d\u5931\u8d25 \u00b7 \u91cd\u8bd5",
                "\u4e0b\u8f7d\u5931\u8d25\u3002\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u540e\u91cd\u8bd5\u3002",
                "\u5df2\u4e0b\u8f7d \u00b7 {mb} MB",
                "\u5df2\u4e0b\u8f7d",
                "\u672a\u4e0b\u8f7d \u00b7 {mb} MB",
                "\u672a\u4e0b\u8f7d",
                "\u6b64\u8f66\u578b\u6682\u65e0 3D \u89c6\u56fe\uff1b\u663e\u793a\u7b80\u5355\u56fe\u793a\u3002",
                "\u6682\u65e0",
                "\u66f4\u65b0 \u00b7 {mb} MB",
                "\u5220\u9664",
                "\u5c06\u4e0b\u8f7d\u6240\u9009\u989c\u8272\u7684 3D \u6a21\u578b\uff1b\u5b58\u50a8\u4e2d\u53ea\u4fdd\u7559\u8be5\u989c\u8272\u3002",
                "\u9ed8\u8ba4\uff08\u7070\u8272\uff09"
        );
        // The Chinese list fills the last slot, index 12. After this line every slot of
        // `languagePairs` holds a language code paired with its text list. Only then is the array
        // passed to `mapOf`.
        languagePairs[12] = new Pair("zh", zh);

        // Turns the 13 (code, list) pairs into a map keyed by language code. The loop below reads
        // from this intermediate map, not from the array. The order of languages in the final
        // table therefore follows this map's iteration order.
        Map map = MapBuilder.mapOf(languagePairs);
        // Pre-sizes the result from the number of languages, 13 here, using
        // `MapBuilder.mapCapacity`. The map is built only once, in this block.
        LinkedHashMap result = new LinkedHashMap<>(MapBuilder.mapCapacity(map.size()));
        // Visits each language once, checks its text list, and stores its key-to-text map. The
        // cast is needed because the maps are raw types. Each entry's key is a language code and
        // its value is the list built above.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // The language code, such as "tr" or "zh". It becomes the key in `stringsByLanguage`.
            Object key = entry.getKey();
            // The cast relies on every value in `languagePairs` being a `List` of texts, which
            // each assignment above guarantees.
            List value = (List) entry.getValue();
            // The number of texts given for this language. It must equal the key count, 17.
            int size = value.size();
            // Reading `modelStringKeys` here works only because it is declared above this static
            // block. Java rejects reading a static field by its simple name inside an initializer
            // that comes before the field's declaration.
            List keys = modelStringKeys;
            // Her dilin metin sayısı anahtar sayısıyla aynı olmalı
            if (size != keys.size()) {
                // For example, a list with 16 texts gives 16 != 17 and lands here. An exception in
                // a static initializer makes class initialization fail with
                // `ExceptionInInitializerError`, and later uses of the class get
                // `NoClassDefFoundError`. The message does not name the language. To find the
                // offending list, the `key` variable of the current iteration is the place to
                // look.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // `zip` receives the key list first and this language's texts second. The size check
            // above guarantees both have the same length, so no key and no text is dropped or left
            // without a partner. `toMap` turns the zipped pairs into the per-language map stored
            // under the language code.
            result.put(key, MapBuilder.toMap(CollectionUtils.zip(keys, value)));
        }
        // The field is assigned only after every language has passed the check. A failed check
        // therefore leaves the class unusable rather than partly filled.
        stringsByLanguage = result;
    }

    /** tr dahil 13 dilin tümüne {lang to Map<key, metin>} döndürür. */
    @Override
    public final Map getTranslations() {
        // Returns the field itself, so every call gets the same map object, which was built once
        // during class initialization. No copy or rebuild happens here, and a call made after
        // initialization always sees all 13 languages.
        return stringsByLanguage;
    }
}
