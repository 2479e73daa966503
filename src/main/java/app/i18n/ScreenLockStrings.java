/*
 * Holds the screen-lock interface texts for thirteen languages and serves them through
 * TranslationSource as one map from language code to a map of key to text. The keys list gives
 * each of the twelve texts a fixed position, and each language list supplies its texts in that
 * same order. The static block gathers the language lists into pairs, builds a map from them,
 * checks each list's length against the keys, turns each list into a key-to-text map and stores
 * the result in translations. All of this runs once, during class initialization, before any
 * method can be called, so callers need no setup step.
 */
package app.i18n;

import kotlin.Pair;
import app.util.CollectionUtils;
import app.util.ListUtils;
import app.i18n.MapUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Carries no instance state; every instance, including INSTANCE, returns the same static map, so
 * callers can share INSTANCE rather than creating their own.
 */
public final class ScreenLockStrings implements TranslationSource {

    /**
     * Static fields are set in textual order, so this instance is created while keys and
     * translations are still null; the implicit constructor reads neither, and any constructor
     * added later must not read them either.
     */
    public static final ScreenLockStrings INSTANCE = new ScreenLockStrings();

    /**
     * Position in this list is the contract every language list follows: index 6, "ekk.ipucu",
     * takes the seventh text of each language, for example "Press and hold to unlock" in English.
     * Inserting or removing a key shifts the meaning of every later text in all thirteen lists, so
     * each list must change in the same place.
     */
    public static final List keys = ListUtils.asList(new String[]{
            "dz.w.ekrankilidi",     // 0
            "cb.ekranKilidi",       // 1
            "ekk.kilitle",          // 2
            "ekk.kilitli",          // 3
            "ekk.aciklama",         // 4
            "ekk.rozet",            // 5
            "ekk.ipucu",            // 6
            "ekk.rozetAciklama",    // 7
            "ekk.aracKapali",       // 8
            "ekk.izinYok",          // 9
            "ekk.kilitlendi",       // 10
            "ekk.acildi"            // 11
    });

    /**
     * Assigned only once, at the end of the static block after every length check has passed, so
     * code that can reach the class sees either the complete map or a failed class initialization.
     */
    public static final LinkedHashMap translations;

    static {
        // The array length must match the number of slots filled below, indices 0 to 12; adding a
        // language means enlarging the array and filling the next index.
        Pair[] pairs = new Pair[13];
        // Entries 0 and 1 are the same text because two different keys share it; duplicates still
        // need their own slot so that later positions line up.
        List tr = ListUtils.asList(new String[]{
                "Ekran kilidi",
                "Ekran kilidi",
                "Kilitle",
                "Kilitli",
                "Çocuk kilidi: dokunuşlar kapanır, harita ve müzik görünür kalır.",
                "Ekran kilitli",
                "Açmak için basılı tut",
                "Ekran kilitli. Açmak için kilidi 2 saniye basılı tut.",
                "Araç kapalıyken ekran kilidi kullanılamaz.",
                "Ekran kilidi için erişilebilirlik ya da diğer uygulamaların üstünde gösterme izni gerekli.",
                "Ekran kilitlendi. Açmak için kilidi 2 saniye basılı tut.",
                "Ekran kilidi açıldı."});
        // The first value of each Pair is the language code that becomes the outer map key, and
        // the second is the text list.
        pairs[0] = new Pair("tr", tr);
        List en = ListUtils.asList(new String[]{
                "Screen lock",
                "Screen lock",
                "Lock",
                "Locked",
                "Child lock: touches are blocked, map and music stay visible.",
                "Screen locked",
                "Press and hold to unlock",
                "Screen locked. Press and hold the lock for 2 seconds to unlock.",
                "Screen lock is not available while the car is off.",
                "Screen lock needs the accessibility or display-over-other-apps permission.",
                "Screen locked. Press and hold the lock for 2 seconds to unlock.",
                "Screen unlocked."});
        // The English list repeats the same sentence at positions 7 and 10, one for each of those
        // two keys, so editing one does not change the other.
        pairs[1] = new Pair("en", en);
        List de = ListUtils.asList(new String[]{
                "Bildschirmsperre",
                "Bildschirmsperre",
                "Sperren",
                "Gesperrt",
                "Kindersicherung: Berührungen sind gesperrt, Karte und Musik bleiben sichtbar.",
                "Bildschirm gesperrt",
                "Zum Entsperren gedrückt halten",
                "Bildschirm gesperrt. Zum Entsperren das Schloss 2 Sekunden gedrückt halten.",
                "Bei ausgeschaltetem Auto ist die Bildschirmsperre nicht verfügbar.",
                "Die Bildschirmsperre braucht die Bedienungshilfe oder die Berechtigung \u201EÜber anderen Apps einblenden\u201C.",
                "Bildschirm gesperrt. Zum Entsperren das Schloss 2 Sekunden gedrückt halten.",
                "Bildschirm entsperrt."});
        pairs[2] = new Pair("de", de);
        List pt = ListUtils.asList(new String[]{
                "Bloqueio de ecrã",
                "Bloqueio de ecrã",
                "Bloquear",
                "Bloqueado",
                "Bloqueio para crianças: toques desativados, mapa e música continuam visíveis.",
                "Ecrã bloqueado",
                "Mantém premido para desbloquear",
                "Ecrã bloqueado. Mantém o cadeado premido 2 segundos para desbloquear.",
                "O bloqueio de ecrã não está disponível com o carro desligado.",
                "O bloqueio de ecrã precisa da permissão de acessibilidade ou de sobreposição a outras apps.",
                "Ecrã bloqueado. Mantém o cadeado premido 2 segundos para desbloquear.",
                "Ecrã desbloqueado."});
        pairs[3] = new Pair("pt", pt);
        List pl = ListUtils.asList(new String[]{
                "Blokada ekranu",
                "Blokada ekranu",
                "Zablokuj",
                "Zablokowany",
                "Blokada przed dziećmi: dotyk wyłączony, mapa i muzyka pozostają widoczne.",
                "Ekran zablokowany",
                "Przytrzymaj, aby odblokować",
                "Ekran zablokowany. Przytrzymaj kłódkę przez 2 sekundy, aby odblokować.",
                "Blokada ekranu jest niedostępna, gdy auto jest wyłączone.",
                "Blokada ekranu wymaga uprawnienia ułatwień dostępu lub wyświetlania nad innymi aplikacjami.",
                "Ekran zablokowany. Przytrzymaj kłódkę przez 2 sekundy, aby odblokować.",
                "Ekran odblokowany."});
        pairs[4] = new Pair("pl", pl);
        // These texts are written entirely as Unicode escapes, which the compiler reads the same
        // way whatever encoding the source file is read with; the literal non-ASCII characters in
        // the other lists depend on that encoding being right.
        List ar = ListUtils.asList(new String[]{
                "\u0642\u0641\u0644 \u0627\u0644\u0634\u0627\u0634\u0629",
                "\u0642\u0641\u0644 \u0627\u0644\u0634\u0627\u0634\u0629",
                "\u0642\u0641\u0644",
                "\u0645\u0642\u0641\u0644\u0629",
                "\u0642\u0641\u0644 \u0627\u0644\u0623\u0637\u0641\u0627\u0644: \u0627\u0644\u0644\u0645\u0633 \u0645\u0639\u0637\u0651\u0644\u060c \u0648\u062a\u0628\u0642\u0649 \u0627\u0644\u062e\u0631\u064a\u0637\u0629 \u0648\u0627\u0644\u0645\u0648\u0633\u064a\u0642\u0649 \u0638\u0627\u0647\u0631\u0629.",
                "\u0627\u0644\u0634\u0627\u0634\u0629 \u0645\u0642\u0641\u0644\u0629",
                "\u0627\u0636\u063a\u0637 \u0645\u0637\u0648\u0651\u0644\u064b\u0627 \u0644\u0641\u062a\u062d \u0627\u0644\u0642\u0641\u0644",
                "\u0627\u0644\u0634\u0627\u0634\u0629 \u0645\u0642\u0641\u0644\u0629. \u0627\u0636\u063a\u0637 \u0639\u0644\u0649 \u0627\u0644\u0642\u0641\u0644 \u0645\u0637\u0648\u0651\u0644\u064b\u0627 \u0644\u0645\u062f\u0629 \u062b\u0627\u0646\u064a\u062a\u064a\u0646 \u0644\u0641\u062a\u062d\u0647.",
                "\u0642\u0641\u0644 \u0627\u0644\u0634\u0627\u0634\u0629 \u063a\u064a\u0631 \u0645\u062a\u0627\u062d \u0648\u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0645\u062a\u0648\u0642\u0641\u0629 \u0639\u0646 \u0627\u0644\u062a\u0634\u063a\u064a\u0644.",
                "\u064a\u062d\u062a\u0627\u062c \u0642\u0641\u0644 \u0627\u0644\u0634\u0627\u0634\u0629 \u0625\u0644\u0649 \u0625\u0630\u0646 \u0625\u0645\u0643\u0627\u0646\u064a\u0629 \u0627\u0644\u0648\u0635\u0648\u0644 \u0623\u0648 \u0625\u0630\u0646 \u0627\u0644\u0638\u0647\u0648\u0631 \u0641\u0648\u0642 \u0627\u0644\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0627\u0644\u0623\u062e\u0631\u0649.",
                "\u062a\u0645 \u0642\u0641\u0644 \u0627\u0644\u0634\u0627\u0634\u0629. \u0627\u0636\u063a\u0637 \u0639\u0644\u0649 \u0627\u0644\u0642\u0641\u0644 \u0645\u0637\u0648\u0651\u0644\u064b\u0627 \u0644\u0645\u062f\u0629 \u062b\u0627\u0646\u064a\u062a\u064a\u0646 \u0644\u0641\u062a\u062d\u0647.",
                "\u062a\u0645 \u0641\u062a\u062d \u0642\u0641\u0644 \u0627\u0644\u0634\u0627\u0634\u0629."});
        pairs[5] = new Pair("ar", ar);
        List ko = ListUtils.asList(new String[]{
                "화면 잠금",
                "화면 잠금",
                "잠그기",
                "잠김",
                "어린이 잠금: 터치가 막히고 지도와 음악은 계속 보여요.",
                "화면 잠김",
                "길게 눌러 잠금 해제",
                "화면이 잠겼어요. 잠금 아이콘을 2초 동안 길게 눌러 해제하세요.",
                "차량이 꺼져 있을 때는 화면 잠금을 사용할 수 없어요.",
                "화면 잠금에는 접근성 권한이나 다른 앱 위에 표시 권한이 필요해요.",
                "화면이 잠겼어요. 잠금 아이콘을 2초 동안 길게 눌러 해제하세요.",
                "화면 잠금이 해제됐어요."});
        // Like every other list, this one must keep exactly twelve entries, or the check in the
        // loop below stops class initialization.
        pairs[6] = new Pair("ko", ko);
        List nl = ListUtils.asList(new String[]{
                "Schermvergrendeling",
                "Schermvergrendeling",
                "Vergrendelen",
                "Vergrendeld",
                "Kinderslot: aanraken uitgeschakeld, kaart en muziek blijven zichtbaar.",
                "Scherm vergrendeld",
                "Ingedrukt houden om te ontgrendelen",
                "Scherm vergrendeld. Houd het slot 2 seconden ingedrukt om te ontgrendelen.",
                "Schermvergrendeling is niet beschikbaar als de auto uit staat.",
                "Schermvergrendeling heeft toegankelijkheidsrechten of toestemming voor weergave over andere apps nodig.",
                "Scherm vergrendeld. Houd het slot 2 seconden ingedrukt om te ontgrendelen.",
                "Scherm ontgrendeld."});
        pairs[7] = new Pair("nl", nl);
        List es = ListUtils.asList(new String[]{
                "Bloqueo de pantalla",
                "Bloqueo de pantalla",
                "Bloquear",
                "Bloqueada",
                "Bloqueo infantil: toques desactivados, el mapa y la música siguen visibles.",
                "Pantalla bloqueada",
                "Mantén pulsado para desbloquear",
                "Pantalla bloqueada. Mantén pulsado el candado 2 segundos para desbloquear.",
                "El bloqueo de pantalla no está disponible con el coche apagado.",
                "El bloqueo de pantalla necesita el permiso de accesibilidad o de mostrar sobre otras apps.",
                "Pantalla bloqueada. Mantén pulsado el candado 2 segundos para desbloquear.",
                "Pantalla desbloqueada."});
        pairs[8] = new Pair("es", es);
        List fr = ListUtils.asList(new String[]{
                "Verrouillage de l\u2019écran",
                "Verrouillage de l\u2019écran",
                "Verrouiller",
                "Verrouillé",
                "Sécurité enfants : le toucher est désactivé, la carte et la musique restent visibles.",
                "Écran verrouillé",
                "Maintenir appuyé pour déverrouiller",
                "Écran verrouillé. Maintenez le cadenas appuyé 2 secondes pour déverrouiller.",
                "Le verrouillage de l\u2019écran n\u2019est pas disponible quand la voiture est éteinte.",
                "Le verrouillage de l\u2019écran nécessite l\u2019autorisation d\u2019accessibilité ou d\u2019affichage par-dessus les autres apps.",
                "Écran verrouillé. Maintenez le cadenas appuyé 2 secondes pour déverrouiller.",
                "Écran déverrouillé."});
        pairs[9] = new Pair("fr", fr);
        List ru = ListUtils.asList(new String[]{
                "Блокировка экрана",
                "Блокировка экрана",
                "Заблокировать",
                "Заблокирован",
                "Детский замок: касания отключены, карта и музыка остаются на экране.",
                "Экран заблокирован",
                "Удерживайте, чтобы разблокировать",
                "Экран заблокирован. Удерживайте замок 2 секунды, чтобы разблокировать.",
                "Блокировка экрана недоступна, когда автомобиль выключен.",
                "Для блокировки экрана нужно разрешение специальных возможностей или показа поверх других приложений.",
                "Экран заблокирован. Удерживайте замок 2 секунды, чтобы разблокировать.",
                "Экран разблокирован."});
        pairs[10] = new Pair("ru", ru);
        List th = ListUtils.asList(new String[]{
                "ล็อกหน้าจอ",
                "ล็อกหน้าจอ",
                "ล็อก",
                "ล็อกอยู่",
                "ล็อกกันเด็ก: ปิดการสัมผัส แผนที่และเพลงยังแสดงอยู่",
                "หน้าจอถูกล็อก",
                "กดค้างไว้เพื่อปลดล็อก",
                "หน้าจอถูกล็อก กดรูปแม่กุญแจค้างไว้ 2 วินาทีเพื่อปลดล็อก",
                "ใช้ล็อกหน้าจอไม่ได้ขณะที่รถดับอยู่",
                "ล็อกหน้าจอต้องใช้สิทธิ์การช่วยเหลือพิเศษหรือสิทธิ์แสดงทับแอปอื่น",
                "ล็อกหน้าจอแล้ว กดรูปแม่กุญแจค้างไว้ 2 วินาทีเพื่อปลดล็อก",
                "ปลดล็อกหน้าจอแล้ว"});
        pairs[11] = new Pair("th", th);
        List zh = ListUtils.asList(new String[]{
                "屏幕锁",
                "屏幕锁",
                "锁定",
                "已锁定",
                "儿童锁：触摸已禁用，地图和音乐仍会显示。",
                "屏幕已锁定",
                "长按解锁",
                "屏幕已锁定。长按锁图标 2 秒即可解锁。",
                "车辆熄火时无法使用屏幕锁。",
                "屏幕锁需要无障碍权限或显示在其他应用上层的权限。",
                "屏幕已锁定。长按锁图标 2 秒即可解锁。",
                "屏幕已解锁。"});
        // Index 12 is the last slot of the 13-element array, so every array slot is filled before
        // the map is built.
        pairs[12] = new Pair("zh", zh);

        // The map built here decides which languages exist; the key lists are only attached per
        // language in the loop that follows.
        Map byLanguage = MapUtils.mapOf(pairs);
        // The capacity hint is derived from the number of languages, 13 here; entries go into
        // result in the order byLanguage yields them, and the LinkedHashMap keeps that order.
        LinkedHashMap result = new LinkedHashMap<>(MapUtils.mapCapacity(byLanguage.size()));
        // Every language must supply exactly one text per key; the texts are paired with the keys by position.
        for (Map.Entry entry : (Set<Map.Entry>) byLanguage.entrySet()) {
            Object language = entry.getKey();
            List texts = (List) entry.getValue();
            // With twelve keys, a language list of eleven or thirteen texts fails here, because
            // positional pairing would otherwise attach texts to the wrong keys or leave keys
            // without text. The exception is thrown inside static initialization, so the first use
            // of the class gets ExceptionInInitializerError and later uses get
            // NoClassDefFoundError.
            if (texts.size() != keys.size()) {
                // The message names neither the language nor the two counts, so finding the bad
                // list means comparing each list's length against keys.size() by hand.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // For "en", the key at index 2, "ekk.kilitle", is paired with the third English text,
            // so result.get("en").get("ekk.kilitle") yields "Lock"; the same key under "de" yields
            // "Sperren".
            result.put(language, MapUtils.toMap(CollectionUtils.zip(keys, texts)));
        }
        // Assigning only after the loop keeps a partly filled map out of the public field if any
        // language fails the length check.
        translations = result;
    }

    @Override
    public final Map getTranslations() {
        // Returns the static map itself rather than a copy, so every caller and every instance
        // gets the same object built once in the static block.
        return translations;
    }
}
