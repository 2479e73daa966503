/*
 * Builds, once at class load, a fixed table of recording-status texts in 13 languages and exposes
 * it as a map from language code to a map from message key to text. The static block first pairs
 * each of 22 message keys with a list of 13 texts and merges them into messagesByKey. It then
 * walks the language codes and, for each code's position, takes the text at that same position
 * from every list. A list that does not hold exactly 13 texts makes class initialization fail with
 * IllegalArgumentException. getTranslations only returns the finished map, so nothing is computed
 * per call and no call order is needed beyond the class being loaded.
 */
package app.i18n;

import app.climate.ui.ComposeUtil;
import app.util.CollectionUtils;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as a TranslationSource whose whole content is static. Every instance reads the same
 * translations map, and that map is filled during class initialization, before any instance method
 * can run.
 */
public final class RecordingMessages implements TranslationSource
{
    /**
     * Shared instance for callers that need the source as an object. Java runs static initializers
     * in textual order, so this object is created before the static block below. A constructor
     * added later that read translations or messagesByKey would therefore see null.
     */
    public static final RecordingMessages INSTANCE = new RecordingMessages();

    /**
     * Map from each message key to its list of 13 texts, in the language order used below. It is
     * typed as Object, so the loop casts it to Map before reading its size and entries. It is
     * assigned once, after all 22 entries exist.
     */
    public static final Object messagesByKey;

    /**
     * Result table from a language code to a map from message key to that language's text, for
     * example "en" → "ku.bant.gizle" → "Hide". It is built from messagesByKey at the end of the
     * static block.
     */
    public static final Map translations;

    static {
        // Each list holds one text per language, in the order of the language codes below.
        Pair[] entries = new Pair[22];
        // Short status text for vehicle storage that has no free space. From here to ku.bant.gizle
        // the ku.bant. keys hold brief one-line texts and labels. The later ku.a. lists give
        // longer explanations of several of the same states.
        List bannerNoSpace = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: ara\u00e7 belle\u011finde yer yok",
                "Not recording: no space in vehicle storage", "Keine Aufnahme: kein Platz im Fahrzeugspeicher",
                "Sem grava\u00e7\u00e3o: sem espa\u00e7o na mem\u00f3ria do ve\u00edculo",
                "Brak nagrywania: brak miejsca w pami\u0119ci pojazdu",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u0644\u0627 \u062a\u0648\u062c\u062f \u0645\u0633\u0627\u062d\u0629 \u0641\u064a \u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                "\ub179\ud654 \uc548 \ub428: \ucc28\ub7c9 \uc800\uc7a5\uc18c \uacf5\uac04 \uc5c6\uc74c",
                "Geen opname: geen ruimte in het voertuiggeheugen",
                "No se graba: no hay espacio en la memoria del coche",
                "Pas d\u2019enregistrement : plus de place dans la m\u00e9moire de la voiture",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u043d\u0435\u0442 \u043c\u0435\u0441\u0442\u0430 \u0432 \u043f\u0430\u043c\u044f\u0442\u0438 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33\u0e23\u0e16\u0e40\u0e15\u0e47\u0e21",
                "\u672a\u5728\u5f55\u50cf\uff1a\u8f66\u673a\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3"});
        // Slot 0 of 22. Slots 0 to 12 are filled right after each list is built, and slots 13 to
        // 21 only after all the remaining pairs exist. A new message needs both a larger array and
        // a slot of its own, or the array passed to mapOf keeps a null slot.
        entries[0] = new Pair("ku.bant.alanYok", bannerNoSpace);
        // Short text for a missing permission. The {izinler} token is kept verbatim in each of the
        // 13 texts, and this class never replaces it, so whatever fills it must find the exact
        // same spelling. In the Thai and Chinese texts the token sits directly against the
        // neighbouring words with no space.
        List bannerPermission = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: {izinler} izni yok",
                "Not recording: {izinler} permission missing", "Keine Aufnahme: Berechtigung fehlt ({izinler})",
                "Sem grava\u00e7\u00e3o: falta a permiss\u00e3o de {izinler}",
                "Brak nagrywania: brak uprawnienia ({izinler})",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u0625\u0630\u0646 {izinler} \u063a\u064a\u0631 \u0645\u0645\u0646\u0648\u062d",
                "\ub179\ud654 \uc548 \ub428: {izinler} \uad8c\ud55c \uc5c6\uc74c",
                "Geen opname: toestemming ontbreekt ({izinler})", "No se graba: falta el permiso de {izinler}",
                "Pas d\u2019enregistrement : autorisation manquante ({izinler})",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u043d\u0435\u0442 \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f ({izinler})",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e44\u0e21\u0e48\u0e21\u0e35\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c{izinler}",
                "\u672a\u5728\u5f55\u50cf\uff1a\u7f3a\u5c11{izinler}\u6743\u9650"});
        // Slot 1. ku.a.izin in slot 16 carries the same token in its longer sentences, so renaming
        // the token means editing 26 strings.
        entries[1] = new Pair("ku.bant.izin", bannerPermission);
        // Short text for a camera recording that does not start. ku.a.hata in slot 17 is the
        // longer form and adds that another attempt is under way.
        List bannerError = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: kamera kayd\u0131 ba\u015flam\u0131yor",
                "Not recording: the camera recording won't start", "Keine Aufnahme: Kameraaufnahme startet nicht",
                "Sem grava\u00e7\u00e3o: a grava\u00e7\u00e3o da c\u00e2mara n\u00e3o arranca",
                "Brak nagrywania: nagrywanie z kamery nie startuje",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627 \u0644\u0627 \u064a\u0628\u062f\u0623",
                "\ub179\ud654 \uc548 \ub428: \uce74\uba54\ub77c \ub179\ud654\uac00 \uc2dc\uc791\ub418\uc9c0 \uc54a\uc74c",
                "Geen opname: camera-opname start niet", "No se graba: la grabaci\u00f3n de la c\u00e1mara no arranca",
                "Pas d\u2019enregistrement : l\u2019enregistrement de la cam\u00e9ra ne d\u00e9marre pas",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u0437\u0430\u043f\u0438\u0441\u044c \u0441 \u043a\u0430\u043c\u0435\u0440\u044b \u043d\u0435 \u0437\u0430\u043f\u0443\u0441\u043a\u0430\u0435\u0442\u0441\u044f",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e01\u0e25\u0e49\u0e2d\u0e07\u0e40\u0e23\u0e34\u0e48\u0e21\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49",
                "\u672a\u5728\u5f55\u50cf\uff1a\u6444\u50cf\u5934\u5f55\u50cf\u65e0\u6cd5\u542f\u52a8"});
        // Slot 2. Lookups go by the key string, not by slot, so this key must match exactly what
        // callers ask for.
        entries[2] = new Pair("ku.bant.hata", bannerError);
        // Short text for a camera that cannot be found. Its longer counterpart ku.a.kaynakYok also
        // tells the user to pick a camera below.
        List bannerNoSource = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: kamera bulunamad\u0131",
                "Not recording: camera not found", "Keine Aufnahme: Kamera nicht gefunden",
                "Sem grava\u00e7\u00e3o: c\u00e2mara n\u00e3o encontrada", "Brak nagrywania: nie znaleziono kamery",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 \u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627",
                "\ub179\ud654 \uc548 \ub428: \uce74\uba54\ub77c\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc74c",
                "Geen opname: camera niet gevonden", "No se graba: no se encuentra la c\u00e1mara",
                "Pas d\u2019enregistrement : cam\u00e9ra introuvable",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u043a\u0430\u043c\u0435\u0440\u0430 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e25\u0e49\u0e2d\u0e07",
                "\u672a\u5728\u5f55\u50cf\uff1a\u672a\u627e\u5230\u6444\u50cf\u5934"});
        entries[3] = new Pair("ku.bant.kaynakYok", bannerNoSource);
        // Starts a run of five ku.bant.kart. texts: card missing, card not available to the app,
        // unreadable, not writable and full. Each of them ends by saying that recording goes on in
        // vehicle storage, unlike the "Not recording" texts around them.
        List bannerNoCard = CollectionUtils.ListUtils.listOf(new String[]{"Kart g\u00f6r\u00fcnm\u00fcyor; kay\u0131t ara\u00e7 belle\u011fine yap\u0131l\u0131yor",
                "Card not found; recording to vehicle storage", "Karte nicht gefunden; Aufnahme im Fahrzeugspeicher",
                "Cart\u00e3o n\u00e3o encontrado; a gravar na mem\u00f3ria do ve\u00edculo",
                "Nie wida\u0107 karty; nagrywanie do pami\u0119ci pojazdu",
                "\u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u063a\u064a\u0631 \u0645\u0648\u062c\u0648\u062f\u0629\u061b \u064a\u062c\u0631\u064a \u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0641\u064a \u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                "\uce74\ub4dc\uac00 \ubcf4\uc774\uc9c0 \uc54a\uc544 \ucc28\ub7c9 \uc800\uc7a5\uc18c\uc5d0 \ub179\ud654 \uc911",
                "Kaart niet gevonden; opname in het voertuiggeheugen",
                "No se ve la tarjeta; se graba en la memoria del coche",
                "Carte introuvable ; enregistrement dans la m\u00e9moire de la voiture",
                "\u041a\u0430\u0440\u0442\u0430 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430; \u0437\u0430\u043f\u0438\u0441\u044c \u0438\u0434\u0451\u0442 \u0432 \u043f\u0430\u043c\u044f\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f",
                "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e32\u0e23\u0e4c\u0e14 \u0e01\u0e33\u0e25\u0e31\u0e07\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e25\u0e07\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33\u0e23\u0e16",
                "\u672a\u627e\u5230\u5b58\u50a8\u5361\uff1b\u6b63\u5728\u5f55\u5230\u8f66\u673a\u5b58\u50a8"});
        // Slot 4. The dotted key ku.bant.kart.yok and the undotted ku.bant.kartYokYalnizKart in
        // slot 9 are separate keys, so a lookup must use the exact form.
        entries[4] = new Pair("ku.bant.kart.yok", bannerNoCard);
        // Text for a card the app cannot reach. The app's name stays untranslated inside every
        // language's sentence, so renaming it means editing all 13 strings of this list and of
        // several others.
        List bannerNoFolder = CollectionUtils.ListUtils.listOf(new String[]{"Kart Yolda\u015f'a a\u00e7\u0131lm\u0131yor; kay\u0131t ara\u00e7 belle\u011fine yap\u0131l\u0131yor",
                "The card isn't available to Yolda\u015f; recording to vehicle storage",
                "Karte f\u00fcr Yolda\u015f nicht zug\u00e4nglich; Aufnahme im Fahrzeugspeicher",
                "O cart\u00e3o n\u00e3o est\u00e1 dispon\u00edvel para o Yolda\u015f; a gravar na mem\u00f3ria do ve\u00edculo",
                "Karta niedost\u0119pna dla Yolda\u015f; nagrywanie do pami\u0119ci pojazdu",
                "\u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d\u0629 \u0644\u0640 Yolda\u015f\u061b \u064a\u062c\u0631\u064a \u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0641\u064a \u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                "\uce74\ub4dc\uc5d0 Yolda\u015f\uac00 \uc811\uadfc\ud560 \uc218 \uc5c6\uc5b4 \ucc28\ub7c9 \uc800\uc7a5\uc18c\uc5d0 \ub179\ud654 \uc911",
                "Kaart niet beschikbaar voor Yolda\u015f; opname in het voertuiggeheugen",
                "La tarjeta no est\u00e1 disponible para Yolda\u015f; se graba en la memoria del coche",
                "Carte inaccessible \u00e0 Yolda\u015f ; enregistrement dans la m\u00e9moire de la voiture",
                "\u041a\u0430\u0440\u0442\u0430 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 Yolda\u015f; \u0437\u0430\u043f\u0438\u0441\u044c \u0438\u0434\u0451\u0442 \u0432 \u043f\u0430\u043c\u044f\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f",
                "Yolda\u015f \u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e01\u0e33\u0e25\u0e31\u0e07\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e25\u0e07\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33\u0e23\u0e16",
                "Yolda\u015f \u65e0\u6cd5\u8bbf\u95ee\u5b58\u50a8\u5361\uff1b\u6b63\u5728\u5f55\u5230\u8f66\u673a\u5b58\u50a8"});
        entries[5] = new Pair("ku.bant.kart.klasorYok", bannerNoFolder);
        // Unreadable-card text, following the pattern "problem; recording to vehicle storage". The
        // separator is adapted per language: an ASCII semicolon in the Latin and Cyrillic texts,
        // the Arabic semicolon in Arabic, a space in Thai, a full-width semicolon in Chinese and
        // none in Korean.
        List bannerUnreadable = CollectionUtils.ListUtils.listOf(new String[]{"Kart okunam\u0131yor; kay\u0131t ara\u00e7 belle\u011fine yap\u0131l\u0131yor",
                "Can't read the card; recording to vehicle storage", "Karte nicht lesbar; Aufnahme im Fahrzeugspeicher",
                "N\u00e3o \u00e9 poss\u00edvel ler o cart\u00e3o; a gravar na mem\u00f3ria do ve\u00edculo",
                "Nie mo\u017cna odczyta\u0107 karty; nagrywanie do pami\u0119ci pojazdu",
                "\u062a\u062a\u0639\u0630\u0631 \u0642\u0631\u0627\u0621\u0629 \u0627\u0644\u0628\u0637\u0627\u0642\u0629\u061b \u064a\u062c\u0631\u064a \u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0641\u064a \u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                "\uce74\ub4dc\ub97c \uc77d\uc744 \uc218 \uc5c6\uc5b4 \ucc28\ub7c9 \uc800\uc7a5\uc18c\uc5d0 \ub179\ud654 \uc911",
                "Kaart onleesbaar; opname in het voertuiggeheugen",
                "No se puede leer la tarjeta; se graba en la memoria del coche",
                "Carte illisible ; enregistrement dans la m\u00e9moire de la voiture",
                "\u041a\u0430\u0440\u0442\u0430 \u043d\u0435 \u0447\u0438\u0442\u0430\u0435\u0442\u0441\u044f; \u0437\u0430\u043f\u0438\u0441\u044c \u0438\u0434\u0451\u0442 \u0432 \u043f\u0430\u043c\u044f\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f",
                "\u0e2d\u0e48\u0e32\u0e19\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e01\u0e33\u0e25\u0e31\u0e07\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e25\u0e07\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33\u0e23\u0e16",
                "\u65e0\u6cd5\u8bfb\u53d6\u5b58\u50a8\u5361\uff1b\u6b63\u5728\u5f55\u5230\u8f66\u673a\u5b58\u50a8"});
        entries[6] = new Pair("ku.bant.kart.okunamiyor", bannerUnreadable);
        // Text for a card that cannot be written, with the same fallback wording and separators as
        // the three lists before it.
        List bannerNotWritable = CollectionUtils.ListUtils.listOf(new String[]{"Karta yaz\u0131lam\u0131yor; kay\u0131t ara\u00e7 belle\u011fine yap\u0131l\u0131yor",
                "Can't write to the card; recording to vehicle storage",
                "Karte nicht beschreibbar; Aufnahme im Fahrzeugspeicher",
                "N\u00e3o \u00e9 poss\u00edvel gravar no cart\u00e3o; a gravar na mem\u00f3ria do ve\u00edculo",
                "Nie mo\u017cna zapisa\u0107 na karcie; nagrywanie do pami\u0119ci pojazdu",
                "\u062a\u062a\u0639\u0630\u0631 \u0627\u0644\u0643\u062a\u0627\u0628\u0629 \u0639\u0644\u0649 \u0627\u0644\u0628\u0637\u0627\u0642\u0629\u061b \u064a\u062c\u0631\u064a \u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0641\u064a \u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                "\uce74\ub4dc\uc5d0 \uc4f8 \uc218 \uc5c6\uc5b4 \ucc28\ub7c9 \uc800\uc7a5\uc18c\uc5d0 \ub179\ud654 \uc911",
                "Kan niet naar de kaart schrijven; opname in het voertuiggeheugen",
                "No se puede escribir en la tarjeta; se graba en la memoria del coche",
                "\u00c9criture impossible sur la carte ; enregistrement dans la m\u00e9moire de la voiture",
                "\u041d\u0435\u043b\u044c\u0437\u044f \u0437\u0430\u043f\u0438\u0441\u0430\u0442\u044c \u043d\u0430 \u043a\u0430\u0440\u0442\u0443; \u0437\u0430\u043f\u0438\u0441\u044c \u0438\u0434\u0451\u0442 \u0432 \u043f\u0430\u043c\u044f\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f",
                "\u0e40\u0e02\u0e35\u0e22\u0e19\u0e25\u0e07\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e01\u0e33\u0e25\u0e31\u0e07\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e25\u0e07\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33\u0e23\u0e16",
                "\u65e0\u6cd5\u5199\u5165\u5b58\u50a8\u5361\uff1b\u6b63\u5728\u5f55\u5230\u8f66\u673a\u5b58\u50a8"});
        entries[7] = new Pair("ku.bant.kart.yazilamaz", bannerNotWritable);
        // Full-card text, the last of the five fallback texts. The vehicle-storage-full text in
        // slot 0 instead says that recording has stopped and names no fallback.
        List bannerCardFull = CollectionUtils.ListUtils.listOf(new String[]{"Kartta yer yok; kay\u0131t ara\u00e7 belle\u011fine yap\u0131l\u0131yor",
                "The card is full; recording to vehicle storage", "Karte voll; Aufnahme im Fahrzeugspeicher",
                "Cart\u00e3o cheio; a gravar na mem\u00f3ria do ve\u00edculo",
                "Karta pe\u0142na; nagrywanie do pami\u0119ci pojazdu",
                "\u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0645\u0645\u062a\u0644\u0626\u0629\u061b \u064a\u062c\u0631\u064a \u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0641\u064a \u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
                "\uce74\ub4dc\uac00 \uac00\ub4dd \ucc28 \ucc28\ub7c9 \uc800\uc7a5\uc18c\uc5d0 \ub179\ud654 \uc911",
                "Kaart vol; opname in het voertuiggeheugen", "Tarjeta llena; se graba en la memoria del coche",
                "Carte pleine ; enregistrement dans la m\u00e9moire de la voiture",
                "\u041a\u0430\u0440\u0442\u0430 \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u0430; \u0437\u0430\u043f\u0438\u0441\u044c \u0438\u0434\u0451\u0442 \u0432 \u043f\u0430\u043c\u044f\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f",
                "\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e40\u0e15\u0e47\u0e21 \u0e01\u0e33\u0e25\u0e31\u0e07\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e25\u0e07\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33\u0e23\u0e16",
                "\u5b58\u50a8\u5361\u5df2\u6ee1\uff1b\u6b63\u5728\u5f55\u5230\u8f66\u673a\u5b58\u50a8"});
        entries[8] = new Pair("ku.bant.kart.dolu", bannerCardFull);
        // Text for a card that cannot be used while card-only recording is switched on. Unlike the
        // five texts before it, this one says that recording has stopped. The setting is named in
        // parentheses here and in quotation marks in ku.a.kartYokYalnizKart, so a renamed setting
        // needs both lists changed.
        List bannerCardOnly = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: kart kullan\u0131lam\u0131yor (yaln\u0131z karta kay\u0131t a\u00e7\u0131k)",
                "Not recording: card unavailable (card-only recording is on)",
                "Keine Aufnahme: Karte nicht nutzbar (nur auf Karte an)",
                "Sem grava\u00e7\u00e3o: cart\u00e3o indispon\u00edvel (gravar s\u00f3 no cart\u00e3o ligado)",
                "Brak nagrywania: karta niedost\u0119pna (tylko na kart\u0119 w\u0142\u0105czone)",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d\u0629 (\u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0639\u0644\u0649 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0641\u0642\u0637 \u0645\u0641\u0639\u0651\u0644)",
                "\ub179\ud654 \uc548 \ub428: \uce74\ub4dc\ub97c \uc4f8 \uc218 \uc5c6\uc74c (\uce74\ub4dc\uc5d0\ub9cc \ub179\ud654 \ucf1c\uc9d0)",
                "Geen opname: kaart niet bruikbaar (alleen op kaart aan)",
                "No se graba: tarjeta no disponible (grabar solo en la tarjeta activado)",
                "Pas d\u2019enregistrement : carte indisponible (uniquement sur la carte activ\u00e9)",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u043a\u0430\u0440\u0442\u0430 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 (\u0432\u043a\u043b\u044e\u0447\u0435\u043d\u043e \u00ab\u0442\u043e\u043b\u044c\u043a\u043e \u043d\u0430 \u043a\u0430\u0440\u0442\u0443\u00bb)",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e43\u0e0a\u0e49\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 (\u0e40\u0e1b\u0e34\u0e14\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e25\u0e07\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19)",
                "\u672a\u5728\u5f55\u50cf\uff1a\u5b58\u50a8\u5361\u4e0d\u53ef\u7528\uff08\u5df2\u5f00\u542f\u4ec5\u5f55\u5236\u5230\u5b58\u50a8\u5361\uff09"});
        // Slot 9, the last of the ku.bant. status texts. Slots 10 and 11 hold button-length
        // labels.
        entries[9] = new Pair("ku.bant.kartYokYalnizKart", bannerCardOnly);
        // Label text "Details". Several languages share the same word ("Details" for en, de and
        // nl), but each still needs its own list position, because the loop reads position 1 for
        // en, 2 for de and 7 for nl.
        List bannerDetails = CollectionUtils.ListUtils.listOf(new String[]{"Ayr\u0131nt\u0131", "Details", "Details", "Detalhes", "Szczeg\u00f3\u0142y",
                "\u0627\u0644\u062a\u0641\u0627\u0635\u064a\u0644", "\uc790\uc138\ud788", "Details", "Detalles",
                "D\u00e9tails", "\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0435\u0435",
                "\u0e23\u0e32\u0e22\u0e25\u0e30\u0e40\u0e2d\u0e35\u0e22\u0e14", "\u8be6\u60c5"});
        // Slot 10.
        entries[10] = new Pair("ku.bant.ayrinti", bannerDetails);
        // Label text "Hide". Worked lookup: the loop reaches "fr" at index 9, reads position 9 of
        // this list and stores "ku.bant.gizle" → "Masquer" in the French map. "es" at index 8 gets
        // "Ocultar", the same word as "pt" at index 3.
        List bannerHide = CollectionUtils.ListUtils.listOf(new String[]{"Gizle", "Hide", "Ausblenden", "Ocultar", "Ukryj",
                "\u0625\u062e\u0641\u0627\u0621", "\uc228\uae30\uae30", "Verbergen", "Ocultar", "Masquer",
                "\u0421\u043a\u0440\u044b\u0442\u044c", "\u0e0b\u0e48\u0e2d\u0e19", "\u9690\u85cf"});
        // Slot 11.
        entries[11] = new Pair("ku.bant.gizle", bannerHide);
        // Bare nouns rather than sentences, lowercase in most languages but capitalized in German.
        // Nothing in this class inserts them into the {izinler} texts.
        List permissionCamera = CollectionUtils.ListUtils.listOf(new String[]{"kamera", "camera", "Kamera", "c\u00e2mara", "kamera",
                "\u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627", "\uce74\uba54\ub77c", "camera", "c\u00e1mara",
                "cam\u00e9ra", "\u043a\u0430\u043c\u0435\u0440\u0430", "\u0e01\u0e25\u0e49\u0e2d\u0e07",
                "\u6444\u50cf\u5934"});
        // Slot 12, the last slot filled immediately. From here on each pair is kept in a local and
        // stored in slots 13 to 21 further down.
        entries[12] = new Pair("ku.izin.kamera", permissionCamera);
        // Microphone noun in the same fragment form. The French entry is the shorter "micro", so
        // text lengths differ noticeably between languages.
        List permissionMicrophone = CollectionUtils.ListUtils.listOf(new String[]{"mikrofon", "microphone", "Mikrofon", "microfone", "mikrofon",
                "\u0627\u0644\u0645\u064a\u0643\u0631\u0648\u0641\u0648\u0646", "\ub9c8\uc774\ud06c", "microfoon",
                "micr\u00f3fono", "micro", "\u043c\u0438\u043a\u0440\u043e\u0444\u043e\u043d",
                "\u0e44\u0e21\u0e42\u0e04\u0e23\u0e42\u0e1f\u0e19", "\u9ea6\u514b\u98ce"});
        // Held in a local until slot 13 is assigned below. Dropping that assignment would leave
        // slot 13 null when mapOf reads the array.
        Pair microphoneEntry = new Pair("ku.izin.mikrofon", permissionMicrophone);
        // Noun phrase for the display-over-other-apps permission, in the same lowercase fragment
        // form as the two lists above. The French entry is the single word "superposition".
        List permissionOverlay = CollectionUtils.ListUtils.listOf(new String[]{"\u00fcstte g\u00f6sterme", "display over other apps",
                "\u00dcber anderen Apps", "sobrepor a outras apps", "wy\u015bwietlanie nad innymi",
                "\u0627\u0644\u0638\u0647\u0648\u0631 \u0641\u0648\u0642 \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a",
                "\ub2e4\ub978 \uc571 \uc704\uc5d0 \ud45c\uc2dc", "weergeven boven andere apps",
                "mostrar sobre otras apps", "superposition",
                "\u043f\u043e\u0432\u0435\u0440\u0445 \u0434\u0440\u0443\u0433\u0438\u0445 \u043e\u043a\u043e\u043d",
                "\u0e41\u0e2a\u0e14\u0e07\u0e17\u0e31\u0e1a\u0e41\u0e2d\u0e1b\u0e2d\u0e37\u0e48\u0e19",
                "\u60ac\u6d6e\u7a97"});
        // Stored in slot 14 below.
        Pair overlayPermissionEntry = new Pair("ku.izin.usttePencere", permissionOverlay);
        // Long explanation for the storage-full case. It says recording has stopped and that the
        // app removes only its own old recordings while other files fill the space. It then
        // suggests switching to the card or freeing space. It is the long form of ku.bant.alanYok
        // in slot 0.
        List alertNoSpace = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: ara\u00e7 belle\u011finde kayda yer kalmad\u0131. Yolda\u015f kendi eski kay\u0131tlar\u0131n\u0131 siler ama yer ba\u015fka dosyalarla dolu. Kay\u0131t yerini karta al ya da ara\u00e7 belle\u011finde yer a\u00e7.",
                "Not recording: there's no space left in vehicle storage. Yolda\u015f deletes its own old recordings, but the space is taken by other files. Switch the location to the card or free up vehicle storage.",
                "Keine Aufnahme: Im Fahrzeugspeicher ist kein Platz mehr. Yolda\u015f l\u00f6scht eigene alte Aufnahmen, doch der Platz ist von anderen Dateien belegt. Speicherort auf die Karte stellen oder Platz schaffen.",
                "Sem grava\u00e7\u00e3o: n\u00e3o h\u00e1 espa\u00e7o na mem\u00f3ria do ve\u00edculo. O Yolda\u015f apaga as suas grava\u00e7\u00f5es antigas, mas o espa\u00e7o est\u00e1 ocupado por outros ficheiros. Mude o local para o cart\u00e3o ou liberte espa\u00e7o.",
                "Brak nagrywania: w pami\u0119ci pojazdu nie ma miejsca. Yolda\u015f usuwa w\u0142asne stare nagrania, ale miejsce zajmuj\u0105 inne pliki. Zmie\u0144 miejsce na kart\u0119 albo zwolnij pami\u0119\u0107.",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u0644\u0645 \u062a\u0628\u0642\u064e \u0645\u0633\u0627\u062d\u0629 \u0641\u064a \u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629. \u064a\u062d\u0630\u0641 Yolda\u015f \u062a\u0633\u062c\u064a\u0644\u0627\u062a\u0647 \u0627\u0644\u0642\u062f\u064a\u0645\u0629\u060c \u0644\u0643\u0646 \u0627\u0644\u0645\u0633\u0627\u062d\u0629 \u0645\u0634\u063a\u0648\u0644\u0629 \u0628\u0645\u0644\u0641\u0627\u062a \u0623\u062e\u0631\u0649. \u0627\u0646\u0642\u0644 \u0645\u0643\u0627\u0646 \u0627\u0644\u062d\u0641\u0638 \u0625\u0644\u0649 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0623\u0648 \u0623\u0641\u0631\u063a \u0645\u0633\u0627\u062d\u0629.",
                "\ub179\ud654 \uc548 \ub428: \ucc28\ub7c9 \uc800\uc7a5\uc18c\uc5d0 \uacf5\uac04\uc774 \uc5c6\uc5b4\uc694. Yolda\u015f\ub294 \uc790\uae30 \uc61b \ub179\ud654\ub97c \uc9c0\uc6b0\uc9c0\ub9cc \ub2e4\ub978 \ud30c\uc77c\uc774 \uacf5\uac04\uc744 \ucc28\uc9c0\ud558\uace0 \uc788\uc5b4\uc694. \uc800\uc7a5 \uc704\uce58\ub97c \uce74\ub4dc\ub85c \ubc14\uafb8\uac70\ub098 \uacf5\uac04\uc744 \ube44\uc6b0\uc138\uc694.",
                "Geen opname: er is geen ruimte meer in het voertuiggeheugen. Yolda\u015f wist eigen oude opnamen, maar andere bestanden nemen de ruimte in. Zet de locatie op de kaart of maak ruimte vrij.",
                "No se graba: no queda espacio en la memoria del coche. Yolda\u015f borra sus grabaciones antiguas, pero el espacio lo ocupan otros archivos. Cambia la ubicaci\u00f3n a la tarjeta o libera espacio.",
                "Pas d\u2019enregistrement : plus de place dans la m\u00e9moire de la voiture. Yolda\u015f supprime ses anciens enregistrements, mais l\u2019espace est pris par d\u2019autres fichiers. Passez sur la carte ou lib\u00e9rez de la place.",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u0432 \u043f\u0430\u043c\u044f\u0442\u0438 \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u043d\u0435\u0442 \u043c\u0435\u0441\u0442\u0430. Yolda\u015f \u0443\u0434\u0430\u043b\u044f\u0435\u0442 \u0441\u0432\u043e\u0438 \u0441\u0442\u0430\u0440\u044b\u0435 \u0437\u0430\u043f\u0438\u0441\u0438, \u043d\u043e \u043c\u0435\u0441\u0442\u043e \u0437\u0430\u043d\u044f\u0442\u043e \u0434\u0440\u0443\u0433\u0438\u043c\u0438 \u0444\u0430\u0439\u043b\u0430\u043c\u0438. \u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043a\u0430\u0440\u0442\u0443 \u0438\u043b\u0438 \u043e\u0441\u0432\u043e\u0431\u043e\u0434\u0438\u0442\u0435 \u043f\u0430\u043c\u044f\u0442\u044c.",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33\u0e23\u0e16\u0e44\u0e21\u0e48\u0e21\u0e35\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e40\u0e2b\u0e25\u0e37\u0e2d Yolda\u015f \u0e25\u0e1a\u0e04\u0e25\u0e34\u0e1b\u0e40\u0e01\u0e48\u0e32\u0e02\u0e2d\u0e07\u0e15\u0e31\u0e27\u0e40\u0e2d\u0e07\u0e41\u0e25\u0e49\u0e27 \u0e41\u0e15\u0e48\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e16\u0e39\u0e01\u0e44\u0e1f\u0e25\u0e4c\u0e2d\u0e37\u0e48\u0e19\u0e43\u0e0a\u0e49\u0e2d\u0e22\u0e39\u0e48 \u0e43\u0e2b\u0e49\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e17\u0e35\u0e48\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e40\u0e1b\u0e47\u0e19\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e1e\u0e37\u0e49\u0e19\u0e17\u0e35\u0e48\u0e27\u0e48\u0e32\u0e07",
                "\u672a\u5728\u5f55\u50cf\uff1a\u8f66\u673a\u5b58\u50a8\u5df2\u65e0\u7a7a\u95f4\u3002Yolda\u015f \u4f1a\u5220\u9664\u81ea\u5df1\u7684\u65e7\u5f55\u50cf\uff0c\u4f46\u7a7a\u95f4\u88ab\u5176\u4ed6\u6587\u4ef6\u5360\u7528\u3002\u8bf7\u628a\u5b58\u50a8\u4f4d\u7f6e\u6539\u4e3a\u5b58\u50a8\u5361\uff0c\u6216\u817e\u51fa\u7a7a\u95f4\u3002"});
        // Slot 15.
        Pair alertNoSpaceEntry = new Pair("ku.a.alanYok", alertNoSpace);
        // Long permission text with the same {izinler} token as slot 1. In Thai and Chinese the
        // token again touches the surrounding words with no space.
        List alertPermission = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: {izinler} izni verilmemi\u015f.",
                "Not recording: {izinler} permission isn't granted.",
                "Keine Aufnahme: Berechtigung nicht erteilt ({izinler}).",
                "Sem grava\u00e7\u00e3o: a permiss\u00e3o de {izinler} n\u00e3o foi concedida.",
                "Brak nagrywania: nie przyznano uprawnienia ({izinler}).",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u0644\u0645 \u064a\u064f\u0645\u0646\u062d \u0625\u0630\u0646 {izinler}.",
                "\ub179\ud654 \uc548 \ub428: {izinler} \uad8c\ud55c\uc774 \uc5c6\uc5b4\uc694.",
                "Geen opname: toestemming niet verleend ({izinler}).",
                "No se graba: no se ha concedido el permiso de {izinler}.",
                "Pas d\u2019enregistrement : autorisation non accord\u00e9e ({izinler}).",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u043d\u0435 \u0432\u044b\u0434\u0430\u043d\u043e ({izinler}).",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e43\u0e2b\u0e49\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c{izinler}",
                "\u672a\u5728\u5f55\u50cf\uff1a\u672a\u6388\u4e88{izinler}\u6743\u9650\u3002"});
        // Slot 16.
        Pair alertPermissionEntry = new Pair("ku.a.izin", alertPermission);
        // Long text for a camera recording that failed to start, adding that another attempt is
        // running. This class only holds the wording and does no retrying itself.
        List alertError = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: kamera kayd\u0131 ba\u015flat\u0131lamad\u0131. Yolda\u015f yeniden deniyor.",
                "Not recording: the camera recording couldn't start. Yolda\u015f is retrying.",
                "Keine Aufnahme: Kameraaufnahme konnte nicht starten. Yolda\u015f versucht es erneut.",
                "Sem grava\u00e7\u00e3o: n\u00e3o foi poss\u00edvel iniciar a grava\u00e7\u00e3o da c\u00e2mara. O Yolda\u015f est\u00e1 a tentar de novo.",
                "Brak nagrywania: nie uda\u0142o si\u0119 uruchomi\u0107 nagrywania z kamery. Yolda\u015f pr\u00f3buje ponownie.",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u062a\u0639\u0630\u0651\u0631 \u0628\u062f\u0621 \u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627. \u064a\u0639\u064a\u062f Yolda\u015f \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629.",
                "\ub179\ud654 \uc548 \ub428: \uce74\uba54\ub77c \ub179\ud654\ub97c \uc2dc\uc791\ud558\uc9c0 \ubabb\ud588\uc5b4\uc694. Yolda\u015f\uac00 \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uace0 \uc788\uc5b4\uc694.",
                "Geen opname: camera-opname kon niet starten. Yolda\u015f probeert het opnieuw.",
                "No se graba: no se pudo iniciar la grabaci\u00f3n de la c\u00e1mara. Yolda\u015f lo vuelve a intentar.",
                "Pas d\u2019enregistrement : l\u2019enregistrement de la cam\u00e9ra n\u2019a pas pu d\u00e9marrer. Yolda\u015f r\u00e9essaie.",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u0437\u0430\u043f\u0438\u0441\u044c \u0441 \u043a\u0430\u043c\u0435\u0440\u044b. Yolda\u015f \u043f\u0440\u043e\u0431\u0443\u0435\u0442 \u0441\u043d\u043e\u0432\u0430.",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e40\u0e23\u0e34\u0e48\u0e21\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e08\u0e32\u0e01\u0e01\u0e25\u0e49\u0e2d\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 Yolda\u015f \u0e01\u0e33\u0e25\u0e31\u0e07\u0e25\u0e2d\u0e07\u0e43\u0e2b\u0e21\u0e48",
                "\u672a\u5728\u5f55\u50cf\uff1a\u6444\u50cf\u5934\u5f55\u50cf\u65e0\u6cd5\u542f\u52a8\u3002Yolda\u015f \u6b63\u5728\u91cd\u8bd5\u3002"});
        // Slot 17.
        Pair alertErrorEntry = new Pair("ku.a.hata", alertError);
        // Long text for a selected camera that was not found. Its wording refers to a camera
        // choice placed below the message.
        List alertNoSource = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: se\u00e7ili kamera bulunamad\u0131. Kameray\u0131 a\u015fa\u011f\u0131dan se\u00e7.",
                "Not recording: the selected camera wasn't found. Choose the camera below.",
                "Keine Aufnahme: gew\u00e4hlte Kamera nicht gefunden. Kamera unten w\u00e4hlen.",
                "Sem grava\u00e7\u00e3o: a c\u00e2mara escolhida n\u00e3o foi encontrada. Escolha a c\u00e2mara abaixo.",
                "Brak nagrywania: nie znaleziono wybranej kamery. Wybierz kamer\u0119 poni\u017cej.",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 \u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627 \u0627\u0644\u0645\u062e\u062a\u0627\u0631\u0629. \u0627\u062e\u062a\u0631 \u0627\u0644\u0643\u0627\u0645\u064a\u0631\u0627 \u0623\u062f\u0646\u0627\u0647.",
                "\ub179\ud654 \uc548 \ub428: \uc120\ud0dd\ud55c \uce74\uba54\ub77c\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc5b4\uc694. \uc544\ub798\uc5d0\uc11c \uce74\uba54\ub77c\ub97c \uace0\ub974\uc138\uc694.",
                "Geen opname: gekozen camera niet gevonden. Kies hieronder de camera.",
                "No se graba: no se encuentra la c\u00e1mara elegida. Elige la c\u00e1mara abajo.",
                "Pas d\u2019enregistrement : cam\u00e9ra choisie introuvable. Choisissez la cam\u00e9ra ci-dessous.",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u0430\u044f \u043a\u0430\u043c\u0435\u0440\u0430 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u0430. \u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043a\u0430\u043c\u0435\u0440\u0443 \u043d\u0438\u0436\u0435.",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e25\u0e49\u0e2d\u0e07\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01 \u0e43\u0e2b\u0e49\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e01\u0e25\u0e49\u0e2d\u0e07\u0e14\u0e49\u0e32\u0e19\u0e25\u0e48\u0e32\u0e07",
                "\u672a\u5728\u5f55\u50cf\uff1a\u672a\u627e\u5230\u6240\u9009\u6444\u50cf\u5934\u3002\u8bf7\u5728\u4e0b\u65b9\u9009\u62e9\u6444\u50cf\u5934\u3002"});
        // Slot 18.
        Pair alertNoSourceEntry = new Pair("ku.a.kaynakYok", alertNoSource);
        // Long text for the card-only case. The quoted setting name uses each language's own
        // quotation marks: curly double quotes in English, Thai and Chinese, low-high quotes in
        // German, Polish and Dutch, guillemets in Arabic, French and Russian, and single quotes in
        // Korean.
        List alertCardOnly = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t yap\u0131lam\u0131yor: kart kullan\u0131lam\u0131yor ve \u201cYaln\u0131z karta kaydet\u201d a\u00e7\u0131k oldu\u011fu i\u00e7in ara\u00e7 belle\u011fine de yaz\u0131lm\u0131yor. Kart\u0131 kontrol et ya da bu ayar\u0131 kapat.",
                "Not recording: the card can't be used and, because \u201cRecord to card only\u201d is on, nothing goes to vehicle storage either. Check the card or turn this setting off.",
                "Keine Aufnahme: Die Karte ist nicht nutzbar, und da \u201eNur auf Karte aufnehmen\u201c an ist, wird auch nichts in den Fahrzeugspeicher geschrieben. Karte pr\u00fcfen oder die Einstellung ausschalten.",
                "Sem grava\u00e7\u00e3o: o cart\u00e3o n\u00e3o pode ser usado e, como \u201cGravar s\u00f3 no cart\u00e3o\u201d est\u00e1 ligado, tamb\u00e9m nada vai para a mem\u00f3ria do ve\u00edculo. Verifique o cart\u00e3o ou desligue esta op\u00e7\u00e3o.",
                "Brak nagrywania: karty nie mo\u017cna u\u017cy\u0107, a poniewa\u017c w\u0142\u0105czono \u201eNagrywaj tylko na kart\u0119\u201d, nic nie trafia te\u017c do pami\u0119ci pojazdu. Sprawd\u017a kart\u0119 albo wy\u0142\u0105cz to ustawienie.",
                "\u0644\u0627 \u064a\u062a\u0645 \u0627\u0644\u062a\u0633\u062c\u064a\u0644: \u0644\u0627 \u064a\u0645\u0643\u0646 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0628\u0637\u0627\u0642\u0629\u060c \u0648\u0644\u0623\u0646 \u00ab\u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0639\u0644\u0649 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0641\u0642\u0637\u00bb \u0645\u0641\u0639\u0651\u0644 \u0641\u0644\u0627 \u064a\u064f\u062d\u0641\u0638 \u0634\u064a\u0621 \u0641\u064a \u0630\u0627\u0643\u0631\u0629 \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0623\u064a\u0636\u064b\u0627. \u0627\u0641\u062d\u0635 \u0627\u0644\u0628\u0637\u0627\u0642\u0629 \u0623\u0648 \u0623\u0648\u0642\u0641 \u0647\u0630\u0627 \u0627\u0644\u0625\u0639\u062f\u0627\u062f.",
                "\ub179\ud654 \uc548 \ub428: \uce74\ub4dc\ub97c \uc4f8 \uc218 \uc5c6\uace0 '\uce74\ub4dc\uc5d0\ub9cc \ub179\ud654'\uac00 \ucf1c\uc838 \uc788\uc5b4 \ucc28\ub7c9 \uc800\uc7a5\uc18c\uc5d0\ub3c4 \uc800\uc7a5\ud558\uc9c0 \uc54a\uc544\uc694. \uce74\ub4dc\ub97c \ud655\uc778\ud558\uac70\ub098 \uc774 \uc124\uc815\uc744 \ub044\uc138\uc694.",
                "Geen opname: de kaart is niet bruikbaar en omdat \u201eAlleen op kaart opnemen\u201d aan staat, gaat er ook niets naar het voertuiggeheugen. Controleer de kaart of zet deze instelling uit.",
                "No se graba: no se puede usar la tarjeta y, como \u201cGrabar solo en la tarjeta\u201d est\u00e1 activado, tampoco se guarda nada en la memoria del coche. Revisa la tarjeta o desactiva este ajuste.",
                "Pas d\u2019enregistrement : la carte est inutilisable et, comme \u00ab Enregistrer uniquement sur la carte \u00bb est activ\u00e9, rien ne va non plus dans la m\u00e9moire de la voiture. V\u00e9rifiez la carte ou d\u00e9sactivez ce r\u00e9glage.",
                "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435 \u0438\u0434\u0451\u0442: \u043a\u0430\u0440\u0442\u0443 \u043d\u0435\u043b\u044c\u0437\u044f \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c, \u0430 \u0442\u0430\u043a \u043a\u0430\u043a \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u043e \u00ab\u0417\u0430\u043f\u0438\u0441\u044b\u0432\u0430\u0442\u044c \u0442\u043e\u043b\u044c\u043a\u043e \u043d\u0430 \u043a\u0430\u0440\u0442\u0443\u00bb, \u0432 \u043f\u0430\u043c\u044f\u0442\u044c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f \u0442\u043e\u0436\u0435 \u043d\u0438\u0447\u0435\u0433\u043e \u043d\u0435 \u043f\u0438\u0448\u0435\u0442\u0441\u044f. \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u043a\u0430\u0440\u0442\u0443 \u0438\u043b\u0438 \u043e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u044d\u0442\u0443 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0443.",
                "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01: \u0e43\u0e0a\u0e49\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 \u0e41\u0e25\u0e30\u0e40\u0e1e\u0e23\u0e32\u0e30\u0e40\u0e1b\u0e34\u0e14 \u201c\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e25\u0e07\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19\u201d \u0e2d\u0e22\u0e39\u0e48 \u0e08\u0e36\u0e07\u0e44\u0e21\u0e48\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e25\u0e07\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e04\u0e27\u0e32\u0e21\u0e08\u0e33\u0e23\u0e16\u0e14\u0e49\u0e27\u0e22 \u0e43\u0e2b\u0e49\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e01\u0e32\u0e23\u0e4c\u0e14\u0e2b\u0e23\u0e37\u0e2d\u0e1b\u0e34\u0e14\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e19\u0e35\u0e49",
                "\u672a\u5728\u5f55\u50cf\uff1a\u5b58\u50a8\u5361\u65e0\u6cd5\u4f7f\u7528\uff0c\u4e14\u5df2\u5f00\u542f\u201c\u4ec5\u5f55\u5236\u5230\u5b58\u50a8\u5361\u201d\uff0c\u56e0\u6b64\u4e5f\u4e0d\u4f1a\u5199\u5165\u8f66\u673a\u5b58\u50a8\u3002\u8bf7\u68c0\u67e5\u5b58\u50a8\u5361\u6216\u5173\u95ed\u6b64\u8bbe\u7f6e\u3002"});
        // Slot 19.
        Pair alertCardOnlyEntry = new Pair("ku.a.kartYokYalnizKart", alertCardOnly);
        // Title for the display-over-other-apps permission row. It is a capitalized full title,
        // unlike the lowercase fragment stored under ku.izin.usttePencere.
        List overlayTitle = CollectionUtils.ListUtils.listOf(new String[]{"\u00dcstte g\u00f6sterme izni", "Display over other apps",
                "\u00dcber anderen Apps einblenden", "Sobrepor a outras apps",
                "Wy\u015bwietlanie nad innymi aplikacjami",
                "\u0627\u0644\u0638\u0647\u0648\u0631 \u0641\u0648\u0642 \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0623\u062e\u0631\u0649",
                "\ub2e4\ub978 \uc571 \uc704\uc5d0 \ud45c\uc2dc", "Weergeven boven andere apps",
                "Mostrar sobre otras apps", "Superposition aux autres applis",
                "\u041f\u043e\u0432\u0435\u0440\u0445 \u0434\u0440\u0443\u0433\u0438\u0445 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439",
                "\u0e41\u0e2a\u0e14\u0e07\u0e17\u0e31\u0e1a\u0e41\u0e2d\u0e1b\u0e2d\u0e37\u0e48\u0e19",
                "\u60ac\u6d6e\u7a97\u6743\u9650"});
        // Slot 20.
        Pair overlayTitleEntry = new Pair("ku.ustte", overlayTitle);
        // Subtitle paired with the title above. It says the permission is needed for the recording
        // badge and asks for a tap to allow it.
        List overlaySubtitle = CollectionUtils.ListUtils.listOf(new String[]{"Kay\u0131t rozeti i\u00e7in gerekli. Dokun, izni ver.",
                "Needed for the recording badge. Tap to allow.",
                "F\u00fcr das Aufnahmesymbol n\u00f6tig. Tippen zum Erlauben.",
                "Necess\u00e1ria para o s\u00edmbolo de grava\u00e7\u00e3o. Toque para permitir.",
                "Potrzebne do znaczka nagrywania. Dotknij, aby zezwoli\u0107.",
                "\u0645\u0637\u0644\u0648\u0628 \u0644\u0634\u0627\u0631\u0629 \u0627\u0644\u062a\u0633\u062c\u064a\u0644. \u0627\u0644\u0645\u0633 \u0644\u0644\u0633\u0645\u0627\u062d.",
                "\ub179\ud654 \ubc30\uc9c0\uc5d0 \ud544\uc694\ud574\uc694. \ub20c\ub7ec\uc11c \ud5c8\uc6a9\ud558\uc138\uc694.",
                "Nodig voor het opnamesymbool. Tik om toe te staan.",
                "Necesario para el distintivo de grabaci\u00f3n. Toca para permitir.",
                "N\u00e9cessaire pour le badge d\u2019enregistrement. Touchez pour autoriser.",
                "\u041d\u0443\u0436\u043d\u043e \u0434\u043b\u044f \u0437\u043d\u0430\u0447\u043a\u0430 \u0437\u0430\u043f\u0438\u0441\u0438. \u041d\u0430\u0436\u043c\u0438\u0442\u0435, \u0447\u0442\u043e\u0431\u044b \u0440\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c.",
                "\u0e08\u0e33\u0e40\u0e1b\u0e47\u0e19\u0e2a\u0e33\u0e2b\u0e23\u0e31\u0e1a\u0e1b\u0e49\u0e32\u0e22\u0e41\u0e2a\u0e14\u0e07\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01 \u0e41\u0e15\u0e30\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15",
                "\u5f55\u50cf\u6807\u8bb0\u9700\u8981\u6b64\u6743\u9650\u3002\u70b9\u6309\u6388\u6743\u3002"});
        // Slot 21, the last one.
        Pair overlaySubtitleEntry = new Pair("ku.usttealt", overlaySubtitle);
        // Fills slots 13 to 21 in the same order the pairs were built. Once this run ends, all 22
        // slots are set and the array handed to mapOf holds no null slot.
        entries[13] = microphoneEntry;
        entries[14] = overlayPermissionEntry;
        entries[15] = alertNoSpaceEntry;
        entries[16] = alertPermissionEntry;
        entries[17] = alertErrorEntry;
        entries[18] = alertNoSourceEntry;
        entries[19] = alertCardOnlyEntry;
        entries[20] = overlayTitleEntry;
        // Index 21 is the last index of the 22-element array. A further message stored at index 22
        // would throw ArrayIndexOutOfBoundsException unless the array size is raised.
        entries[21] = overlaySubtitleEntry;
        // Merges the 22 key/list pairs into one map. All 22 keys here are distinct, so each
        // message key maps to the list built for it.
        messagesByKey = CollectionUtils.MapBuilder.mapOf(entries);
        // Language codes in the same order as the texts inside every list: position 0 is "tr", 1
        // is "en", and so on up to 12 for "zh". Reordering or inserting a code here without
        // reordering all 22 lists would silently give that language another language's texts.
        Iterable languages = CollectionUtils.ListUtils.listOf(new String[]{"tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th",
                "zh"});
        // Collects one entry per language before toMap turns them into translations. Its capacity
        // is taken from the language list.
        ArrayList languageMaps = new ArrayList<>(CollectionUtils.IterableUtils.collectionSizeOrDefault(languages, 10));
        // Position of the current code in languages. It is also the position read from each text
        // list.
        int index = 0;
        // Walks the codes in list order. The position is kept by hand next to the loop variable,
        // because the for-each gives no index.
        for (Object languageObject : languages) {
            int nextIndex = index + 1;
            // Guards against the position wrapping past Integer.MAX_VALUE into negative values.
            // With 13 codes the position runs from 0 to 12, so this branch is not taken. The throw
            // null ends the branch for Java's flow rules.
            if (index < 0) {
                CollectionUtils.ListUtils.throwIndexOverflow();
                throw null;
            }
            // Each element is a String code such as "tr". The list is typed raw, hence the cast.
            String language = (String) languageObject;
            // Reads the static map again for each language. It was assigned above and is not
            // reassigned inside the loop, so every pass sees the same 22 entries.
            Object keyedMessages = messagesByKey;
            // A fresh map per language, presized from the key count. LinkedHashMap keeps the order
            // in which entries arrive from the entry set.
            LinkedHashMap messagesForLanguage = new LinkedHashMap<>(CollectionUtils.MapBuilder.mapCapacity(((Map) keyedMessages).size()));
            // Visits every key/list pair of messagesByKey, so each language map ends up with all
            // 22 keys.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) keyedMessages).entrySet()) {
                Object key = entry.getKey();
                // Every list must hold exactly 13 texts, one per language code, and the check runs
                // before get. A list of 12 texts throws IllegalArgumentException("Failed
                // requirement.") while the "tr" map is built. A list of 14 also fails, even though
                // every get would succeed. Thrown here, it aborts class initialization, so the
                // first use of the class fails with ExceptionInInitializerError.
                if (((List) entry.getValue()).size() != 13) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Takes this language's text from the list position equal to the language's index.
                // For "en" (index 1) and key ku.bant.ayrinti this stores "Details".
                messagesForLanguage.put(key, (String) ((List) entry.getValue()).get(index));
            }
            // Passes the code, its finished key-to-text map and the accumulating list to
            // ComposeUtil.addPair. languageMaps is what toMap reads afterwards.
            ComposeUtil.addPair(language, messagesForLanguage, languageMaps);
            // Advances the shared position so that the next code reads the next text in every
            // list.
            index = nextIndex;
        }
        // Builds the final language-code table from the collected entries. This is the last static
        // assignment, so from here on getTranslations returns the complete table.
        translations = CollectionUtils.MapBuilder.toMap(languageMaps);
    }

    /**
     * Returns the table built during class initialization without copying or recomputing it. Every
     * call and every instance gets the same map object.
     */
    @Override
    public final Map getTranslations()
    {
        return translations;
    }
}
