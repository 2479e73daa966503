/*
 * Holds the interface strings for an SD-card recordings screen in thirteen languages and regroups
 * them into one string map per language code. The static block first builds translations, which
 * maps each key to a list of 13 strings in a fixed language order. It then walks the language
 * codes by position and, for every key, copies the string at that position into a new map. Each
 * per-language map is passed with its code and the shared entries list to ComposeUtil.addEntry,
 * and the list then becomes localeMaps. All of this runs once, at class initialization, and
 * getTranslations only returns the finished map.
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
 * Exposes the prebuilt per-language maps through the LocalizedTexts interface; callers reach it
 * through INSTANCE, and every call returns the same localeMaps object built in the static block.
 */
public final class LocalizedStrings15 implements LocalizedTexts {
    /**
     * Shared instance; it is created before the static block runs, which is harmless because the
     * constructor touches neither translations nor localeMaps.
     */
    public static final LocalizedStrings15 INSTANCE = new LocalizedStrings15();
    /**
     * Declared as Object but always assigned a Map from key to a 13-element List of String; the
     * static block casts it back to Map each time it reads it. Because mapOf with several pairs
     * keeps insertion order, iteration follows the key order written here.
     */
    public static final Object translations;
    /**
     * Maps each language code such as "tr" or "en" to that language's key-to-string map; it is
     * filled once from the entries list and never reassigned.
     */
    public static final Map localeMaps;

    static {
        // Dil sırası: tr, en, de, pt, pl, ar, ko, nl, es, fr, ru, th, zh.
        // Anahtar adları translations'da.
        translations = MapsKt.mapOf(
                new Pair("bk.satir",
                        CollectionsKt.listOf("{adet} kayıt · {kullanilan} GB · SD kartta {bos} GB boş",
                                "{adet} recordings · {kullanilan} GB · {bos} GB free on the SD card",
                                "{adet} Aufnahmen · {kullanilan} GB · {bos} GB frei auf der SD-Karte",
                                "{adet} gravações · {kullanilan} GB · {bos} GB livres no cartão SD",
                                "Nagrania: {adet} · {kullanilan} GB · {bos} GB wolne na karcie SD",
                                "{adet} تسجيلات · {kullanilan} GB · {bos} GB متاحة على بطاقة SD",
                                "녹화 {adet}개 · {kullanilan} GB · SD 카드 여유 {bos} GB",
                                "{adet} opnamen · {kullanilan} GB · {bos} GB vrij op de SD-kaart",
                                "{adet} grabaciones · {kullanilan} GB · {bos} GB libres en la tarjeta SD",
                                "{adet} enregistrements · {kullanilan} Go · {bos} Go libres sur la carte SD",
                                "Записей: {adet} · {kullanilan} ГБ · свободно на SD-карте {bos} ГБ",
                                "{adet} คลิป · {kullanilan} GB · การ์ด SD ว่าง {bos} GB",
                                "{adet} 个录像 · {kullanilan} GB · SD 卡剩余 {bos} GB")),
                new Pair("bk.engel.SD_YOK",
                        CollectionsKt.listOf("SD kart bulunamadı. BYD yol kamerası kayıtlarını SD karta yazar.",
                                "SD card not found. The BYD dash camera writes its recordings to the SD card.",
                                "SD-Karte nicht gefunden. Die BYD-Dashcam speichert ihre Aufnahmen auf der SD-Karte.",
                                "Cartão SD não encontrado. A câmera veicular BYD grava no cartão SD.",
                                "Nie znaleziono karty SD. Kamera BYD zapisuje nagrania na karcie SD.",
                                "لم يتم العثور على بطاقة SD. تحفظ كاميرا BYD تسجيلاتها على بطاقة SD.",
                                "SD 카드를 찾지 못했어요. BYD 블랙박스는 녹화를 SD 카드에 저장해요.",
                                "SD-kaart niet gevonden. De BYD-dashcam schrijft opnamen naar de SD-kaart.",
                                "No se encontró la tarjeta SD. La cámara de conducción de BYD guarda sus grabaciones en la tarjeta SD.",
                                "Carte SD introuvable. La caméra de route BYD enregistre sur la carte SD.",
                                "SD-карта не найдена. Видеорегистратор BYD пишет записи на SD-карту.",
                                "ไม่พบการ์ด SD กล้องติดรถของ BYD บันทึกคลิปลงการ์ด SD",
                                "未找到 SD 卡。BYD 行车记录仪会将录像写入 SD 卡。")),
                new Pair("bk.engel.KLASOR_YOK",
                        CollectionsKt.listOf("SD kartta BYD kayıt klasörü yok; yol kamerası henüz kayıt yazmamış.",
                                "There is no BYD recording folder on the SD card; the dash camera hasn't recorded yet.",
                                "Kein BYD-Aufnahmeordner auf der SD-Karte; die Dashcam hat noch nichts aufgenommen.",
                                "Não há pasta de gravações BYD no cartão SD; a câmera ainda não gravou.",
                                "Na karcie SD nie ma folderu nagrań BYD; kamera jeszcze nic nie nagrała.",
                                "لا يوجد مجلد تسجيلات BYD على بطاقة SD؛ لم تسجّل الكاميرا بعد.",
                                "SD 카드에 BYD 녹화 폴더가 없어요. 블랙박스가 아직 녹화하지 않았어요.",
                                "Geen BYD-opnamemap op de SD-kaart; de dashcam heeft nog niets opgenomen.",
                                "No hay carpeta de grabaciones de BYD en la tarjeta SD; la cámara de conducción aún no ha grabado.",
                                "Pas de dossier d’enregistrements BYD sur la carte SD ; la caméra de route n’a encore rien enregistré.",
                                "На SD-карте нет папки записей BYD; видеорегистратор ещё ничего не записал.",
                                "ไม่มีโฟลเดอร์บันทึกของ BYD ในการ์ด SD กล้องติดรถยังไม่ได้บันทึก",
                                "SD 卡上没有 BYD 录像文件夹；行车记录仪尚未录像。")),
                new Pair("bk.engel.OKUNAMIYOR",
                        CollectionsKt.listOf("SD karttaki BYD kayıtları okunamıyor: Yoldaş'ın dosya izni yok.",
                                "The BYD recordings on the SD card can't be read: Yoldaş has no file permission.",
                                "Die BYD-Aufnahmen auf der SD-Karte sind nicht lesbar: Yoldaş fehlt die Dateiberechtigung.",
                                "Não é possível ler as gravações BYD no cartão SD: o Yoldaş não tem permissão de ficheiros.",
                                "Nie można odczytać nagrań BYD z karty SD: Yoldaş nie ma uprawnień do plików.",
                                "تعذّرت قراءة تسجيلات BYD على بطاقة SD: لا يملك Yoldaş إذن الملفات.",
                                "SD 카드의 BYD 녹화를 읽을 수 없어요. Yoldaş에 파일 권한이 없어요.",
                                "De BYD-opnamen op de SD-kaart zijn niet leesbaar: Yoldaş heeft geen bestandstoestemming.",
                                "No se pueden leer las grabaciones de BYD de la tarjeta SD: Yoldaş no tiene permiso de archivos.",
                                "Les enregistrements BYD de la carte SD sont illisibles : Yoldaş n’a pas l’autorisation d’accès aux fichiers.",
                                "Записи BYD на SD-карте не читаются: у Yoldaş нет разрешения на доступ к файлам.",
                                "อ่านคลิปของ BYD ในการ์ด SD ไม่ได้: Yoldaş ไม่มีสิทธิ์เข้าถึงไฟล์",
                                "无法读取 SD 卡上的 BYD 录像：Yoldaş 没有文件权限。")),
                new Pair("bk.engel.BOS",
                        CollectionsKt.listOf("SD kartta henüz BYD kaydı yok.",
                                "No BYD recordings on the SD card yet.",
                                "Noch keine BYD-Aufnahmen auf der SD-Karte.",
                                "Ainda não há gravações BYD no cartão SD.",
                                "Na karcie SD nie ma jeszcze nagrań BYD.",
                                "لا توجد تسجيلات BYD على بطاقة SD بعد.",
                                "SD 카드에 아직 BYD 녹화가 없어요.",
                                "Nog geen BYD-opnamen op de SD-kaart.",
                                "Aún no hay grabaciones de BYD en la tarjeta SD.",
                                "Pas encore d’enregistrements BYD sur la carte SD.",
                                "На SD-карте пока нет записей BYD.",
                                "ยังไม่มีคลิปของ BYD ในการ์ด SD",
                                "SD 卡上还没有 BYD 录像。")),
                new Pair("bk.bugun",
                        CollectionsKt.listOf("Bugün", "Today", "Heute", "Hoje", "Dziś", "اليوم", "오늘",
                                "Vandaag", "Hoy", "Aujourd’hui", "Сегодня", "วันนี้", "今天")),
                new Pair("bk.dun",
                        CollectionsKt.listOf("Dün", "Yesterday", "Gestern", "Ontem", "Wczoraj", "أمس", "어제",
                                "Gisteren", "Ayer", "Hier", "Вчера", "เมื่อวาน", "昨天")),
                new Pair("bk.gunOzet",
                        CollectionsKt.listOf("{n} kayıt · {sure} · {boyut}",
                                "{n} recordings · {sure} · {boyut}",
                                "{n} Aufnahmen · {sure} · {boyut}",
                                "{n} gravações · {sure} · {boyut}",
                                "Nagrania: {n} · {sure} · {boyut}",
                                "{n} تسجيلات · {sure} · {boyut}",
                                "녹화 {n}개 · {sure} · {boyut}",
                                "{n} opnamen · {sure} · {boyut}",
                                "{n} grabaciones · {sure} · {boyut}",
                                "{n} enregistrements · {sure} · {boyut}",
                                "Записей: {n} · {sure} · {boyut}",
                                "{n} คลิป · {sure} · {boyut}",
                                "{n} 个录像 · {sure} · {boyut}")),
                new Pair("bk.kaydediliyor",
                        CollectionsKt.listOf("Kaydediliyor", "Recording", "Wird aufgenommen", "A gravar",
                                "Nagrywanie", "جارٍ التسجيل", "녹화 중", "Neemt op", "Grabando", "Enregistrement",
                                "Идёт запись", "กำลังบันทึก", "录制中")),
                new Pair("bk.kaydediliyorNot",
                        CollectionsKt.listOf("BYD bu kaydı şu an yazıyor; bitince oynatılabilir.",
                                "BYD is writing this recording right now; it can be played once it's finished.",
                                "BYD schreibt diese Aufnahme gerade; sie ist abspielbar, sobald sie fertig ist.",
                                "A BYD está a gravar este ficheiro agora; poderá ser reproduzido quando terminar.",
                                "BYD właśnie zapisuje to nagranie; można je odtworzyć po zakończeniu.",
                                "تكتب BYD هذا التسجيل الآن؛ يمكن تشغيله بعد انتهائه.",
                                "BYD가 지금 이 녹화를 쓰고 있어요. 끝나면 재생할 수 있어요.",
                                "BYD schrijft deze opname nu; na afloop kan hij worden afgespeeld.",
                                "BYD está escribiendo esta grabación ahora; se podrá reproducir cuando termine.",
                                "BYD écrit cet enregistrement en ce moment ; il pourra être lu une fois terminé.",
                                "BYD сейчас записывает этот файл; его можно будет воспроизвести после окончания.",
                                "BYD กำลังเขียนคลิปนี้อยู่ เล่นได้เมื่อเสร็จแล้ว",
                                "BYD 正在写入此录像；完成后即可播放。")),
                new Pair("bk.yukleniyor",
                        CollectionsKt.listOf("Kayıtlar okunuyor…", "Reading recordings…", "Aufnahmen werden gelesen…",
                                "A ler gravações…", "Odczytywanie nagrań…", "جارٍ قراءة التسجيلات…", "녹화를 읽는 중…",
                                "Opnamen lezen…", "Leyendo grabaciones…", "Lecture des enregistrements…",
                                "Чтение записей…", "กำลังอ่านคลิป…", "正在读取录像…")),
                new Pair("bk.salt",
                        CollectionsKt.listOf("BYD kayıtları Yoldaş'tan silinmez ve korunmaz; BYD kendi kayıtlarını kendisi yönetir.",
                                "Yoldaş doesn't delete or protect BYD recordings; BYD manages its own recordings.",
                                "Yoldaş löscht und schützt BYD-Aufnahmen nicht; BYD verwaltet sie selbst.",
                                "O Yoldaş não apaga nem protege gravações BYD; a BYD gere as suas próprias gravações.",
                                "Yoldaş nie usuwa ani nie chroni nagrań BYD; BYD zarządza nimi sam.",
                                "لا يحذف Yoldaş تسجيلات BYD ولا يحميها؛ تدير BYD تسجيلاتها بنفسها.",
                                "Yoldaş는 BYD 녹화를 삭제하거나 보호하지 않아요. BYD가 직접 관리해요.",
                                "Yoldaş verwijdert of beschermt BYD-opnamen niet; BYD beheert ze zelf.",
                                "Yoldaş no borra ni protege las grabaciones de BYD; BYD gestiona sus propias grabaciones.",
                                "Yoldaş ne supprime ni ne protège les enregistrements BYD ; BYD gère ses propres enregistrements.",
                                "Yoldaş не удаляет и не защищает записи BYD; BYD сам управляет своими записями.",
                                "Yoldaş ไม่ลบและไม่ล็อกคลิปของ BYD BYD จัดการคลิปของตัวเอง",
                                "Yoldaş 不会删除或保护 BYD 录像；BYD 自行管理其录像。")),
                new Pair("bk.otoSil",
                        CollectionsKt.listOf("Otomatik silme açık: en çok {gb} GB tutulur, aşılınca en eski BYD kayıtları silinir.",
                                "Automatic deletion is on: up to {gb} GB is kept; beyond that the oldest BYD recordings are deleted.",
                                "Automatisches Löschen ist an: bis zu {gb} GB bleiben, darüber werden die ältesten BYD-Aufnahmen gelöscht.",
                                "Eliminação automática ativa: guarda até {gb} GB; acima disso as gravações BYD mais antigas são apagadas.",
                                "Automatyczne usuwanie włączone: do {gb} GB; powyżej najstarsze nagrania BYD są usuwane.",
                                "الحذف التلقائي مفعّل: يُحتفظ بما يصل إلى {gb} GB، وبعدها تُحذف أقدم تسجيلات BYD.",
                                "자동 삭제가 켜져 있어요. 최대 {gb} GB까지 보관하고 넘으면 가장 오래된 BYD 녹화를 지워요.",
                                "Automatisch verwijderen staat aan: tot {gb} GB blijft bewaard, daarboven worden de oudste BYD-opnamen verwijderd.",
                                "Borrado automático activado: se guardan hasta {gb} GB; si se supera, se borran las grabaciones de BYD más antiguas.",
                                "Suppression automatique activée : jusqu’à {gb} Go conservés ; au-delà, les enregistrements BYD les plus anciens sont supprimés.",
                                "Автоудаление включено: хранится до {gb} ГБ, при превышении удаляются самые старые записи BYD.",
                                "เปิดการลบอัตโนมัติ: เก็บไว้สูงสุด {gb} GB เมื่อเกินจะลบคลิปของ BYD ที่เก่าที่สุด",
                                "自动删除已开启：最多保留 {gb} GB，超出后将删除最早的 BYD 录像。")),
                new Pair("bk.konum",
                        CollectionsKt.listOf("SD kart › {yol}", "SD card › {yol}", "SD-Karte › {yol}",
                                "Cartão SD › {yol}", "Karta SD › {yol}", "بطاقة SD › {yol}", "SD 카드 › {yol}",
                                "SD-kaart › {yol}", "Tarjeta SD › {yol}", "Carte SD › {yol}", "SD-карта › {yol}",
                                "การ์ด SD › {yol}", "SD 卡 › {yol}")),
                new Pair("bk.sureYok",
                        CollectionsKt.listOf("Süre bilinmiyor", "Duration unknown", "Dauer unbekannt",
                                "Duração desconhecida", "Czas nieznany", "المدة غير معروفة", "길이 알 수 없음",
                                "Duur onbekend", "Duración desconocida", "Durée inconnue",
                                "Длительность неизвестна", "ไม่ทราบระยะเวลา", "时长未知")),
                new Pair("bk.suzgec",
                        CollectionsKt.listOf("BYD kamerası", "BYD camera", "BYD-Kamera", "Câmera BYD", "Kamera BYD",
                                "كاميرا BYD", "BYD 카메라", "BYD-camera", "Cámara de BYD", "Caméra BYD",
                                "Камера BYD", "กล้อง BYD", "BYD 摄像头")));

        // These codes must stay in the same order as the strings inside every translations list,
        // because a code's position here is the index read from each list. Adding a language means
        // appending its code here and one string to every list, or the size check below fails.
        List<String> diller = CollectionsKt.listOf(
                "tr", "en", "de", "pt", "pl", "ar", "ko", "nl", "es", "fr", "ru", "th", "zh");
        // Sized from the number of language codes, which is 13 here because diller is a real
        // collection; 10 would only be the fallback for an iterable of unknown size.
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(diller, 10));
        // Position of the current code in diller, which doubles as the index into every
        // translation list: "tr" is 0, "en" is 1, and "zh" is 12.
        int dilIndex = 0;
        for (Object dil : diller) {
            // The next index is computed before this pass's work, and dilIndex is set to it only
            // at the bottom of the loop, so every read of dilIndex inside the body still sees the
            // current position.
            int aktifDil = dilIndex + 1;
            // dilIndex turns negative only if the counter wrapped around past the largest int,
            // which cannot happen with thirteen codes. The branch stops the loop with Kotlin's
            // index-overflow error instead of reading a list with a negative index, and the throw
            // null after it is not reached while that call throws.
            if (dilIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Entries of diller are always Strings, so this cast cannot fail for the codes listed
            // above.
            String kod = (String) dil;
            // A fresh map for each language, sized from the number of translation keys so that
            // filling it needs no resizing; LinkedHashMap keeps the keys in the same order as
            // translations.
            LinkedHashMap yeniHarita = new LinkedHashMap(MapsKt.mapCapacity(((Map) translations).size()));
            // Each pass over the entries adds every key exactly once to the current language's
            // map, so every language ends up with the same key set.
            for (Map.Entry item : (Set<Map.Entry>) ((Map) translations).entrySet()) {
                Object key = item.getKey();
                // Every key must carry exactly one string per language. A list with 12 or 14
                // entries throws IllegalArgumentException here during static initialization, which
                // Java reports as ExceptionInInitializerError on first use of the class. A short
                // list therefore fails loudly instead of shifting later languages onto the wrong
                // text.
                if (((List) item.getValue()).size() != 13) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Picks this language's string by position; for example, with dilIndex 2, which is
                // "de", the key bk.bugun gets "Heute" and bk.dun gets "Gestern". Placeholders in
                // braces, such as {adet} or {gb}, are copied unchanged; nothing here fills them
                // in.
                yeniHarita.put(key, (String) ((List) item.getValue()).get(dilIndex));
            }
            // Hands the finished map for this code, together with the shared entries list, to
            // ComposeUtil.addEntry; what form each entry takes is decided there, and the list is
            // only read again when localeMaps is built.
            ComposeUtil.addEntry(kod, yeniHarita, entries);
            // Advances to the next language only after its map has been handed on, keeping the
            // code and the list index in step.
            dilIndex = aktifDil;
        }
        // Built after the loop, so localeMaps never holds a partly filled set of languages; if a
        // size check fails, the class never finishes initializing at all.
        localeMaps = MapsKt.toMap(entries);
    }

    /**
     * Returns localeMaps directly, with no copy or rebuild, so every caller receives the same map
     * object.
     */
    @Override
    public final Map getTranslations() {
        return localeMaps;
    }
}
