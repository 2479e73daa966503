/*
 * Builds a fixed table of localized texts for the designs screen, mapping each of 13 language
 * codes to a map from prefixed key to translated text. The static initializer pairs each
 * language's list of ten texts with the key list by position, checks that the lengths match, adds
 * the "tkd." prefix to each key, and zips the two lists into a per-language map. The finished
 * table is stored in a static field, and the shared INSTANCE returns it through getTranslations.
 * Everything is built once, when the class initializes, so the contents never change at run time.
 */
package app.i18n;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import util.CollectionUtils;

import app.util.ListUtils;
import app.i18n.MapFactory;

/**
 * Holds no instance state; every instance would return the same static table, so callers use
 * INSTANCE.
 */
public final class DesignTranslations implements LocalizedTexts {
    /** The literal keys, in the same order the text sets supply their values. */
    public static final List keys = ListUtils.listOf(new String[]{
            "baslik", "yenile", "bos", "kapali", "yenidenDene", "hatali",
            "yerlesik", "esitlemeYeni", "esitlemeHata", "kamera"
    });

    /**
     * Created before the static block assigns translations, but getTranslations reads that field
     * only when it is called, and class initialization has finished by the time any caller can
     * call it.
     */
    public static final DesignTranslations INSTANCE = new DesignTranslations();

    /**
     * Returns the shared static map itself rather than a per-call copy, so every caller sees the
     * same object.
     */
    @Override
    public final Map getTranslations() {
        return translations;
    }

    /**
     * Keyed by language code such as "en" or "tr"; each value is a map from a "tkd."-prefixed key
     * to the text for that language.
     */
    public static final LinkedHashMap translations;

    static {
        // Sized for exactly the 13 languages assigned below, in slots 0 through 12; adding a
        // language means growing this array as well.
        Pair[] entries = new Pair[13];
        // Each list is positional: the text at index i belongs to keys[i], so index 0 is "baslik"
        // and index 9 is "kamera". Reordering or dropping a text shifts every later text onto the
        // wrong key.
        entries[0] = new Pair("tr", ListUtils.listOf(new String[]{
                "Benim tasarımlarım",
                "Dosyaları yeniden oku",
                "Henüz tasarım yok. Dosyaları Android/data/app.torvetro.arac/files/kadranlar klasörüne koy.",
                "Bu araçta kapatıldı: kadranı üst üste durdurdu",
                "Yeniden dene",
                "{n} dosya kurallara uymadı; hatalar dosyanın yanında",
                "Yerleşik tasarıma dön",
                "{n} yeni tasarım telefondan geldi",
                "Hesaptaki tasarımlar alınamadı; internet bağlantısını denetle",
                "Ön kamerayı kullanır; aşağıdaki kamera zamanlarına uyar"
        }));
        // Indexes 5 and 7 carry a "{n}" token where a count is placed, and every language keeps
        // that token.
        entries[1] = new Pair("en", ListUtils.listOf(new String[]{
                "My designs",
                "Read files again",
                "No designs yet. Put files in the Android/data/app.torvetro.arac/files/kadranlar folder.",
                "Turned off on this car: it stopped the cluster repeatedly",
                "Try again",
                "{n} files broke the rules; the errors are next to each file",
                "Back to built-in design",
                "{n} new designs arrived from your phone",
                "Could not get your designs; check the internet connection",
                "Uses the front camera; follows the camera timing below"
        }));
        // Index 3 explains why a design was turned off on this car, and index 6 is the action that
        // returns to the built-in design.
        entries[2] = new Pair("de", ListUtils.listOf(new String[]{
                "Meine Designs",
                "Dateien neu lesen",
                "Noch keine Designs. Lege Dateien in den Ordner Android/data/app.torvetro.arac/files/kadranlar.",
                "Auf diesem Auto ausgeschaltet: Es hat den Tacho wiederholt angehalten",
                "Erneut versuchen",
                "{n} Dateien verstoßen gegen die Regeln; die Fehler liegen neben der Datei",
                "Zurück zum eingebauten Design",
                "{n} neue Designs vom Handy angekommen",
                "Designs konnten nicht geladen werden; prüfe die Internetverbindung",
                "Nutzt die Frontkamera; folgt den Kamerazeiten unten"
        }));
        entries[3] = new Pair("pt", ListUtils.listOf(new String[]{
                "Os meus designs",
                "Ler ficheiros de novo",
                "Ainda não há designs. Coloque os ficheiros na pasta Android/data/app.torvetro.arac/files/kadranlar.",
                "Desativado neste carro: parou o painel repetidamente",
                "Tentar de novo",
                "{n} ficheiros não cumprem as regras; os erros estão junto a cada ficheiro",
                "Voltar ao design integrado",
                "{n} novos designs chegaram do telemóvel",
                "Não foi possível obter os designs; verifique a ligação à internet",
                "Usa a câmara frontal; segue os horários da câmara abaixo"
        }));
        // The "{n}" token is not in the same spot in every language; here index 7 puts it at the
        // end, after a colon, so it has to be replaced by matching the token, not by its position.
        entries[4] = new Pair("pl", ListUtils.listOf(new String[]{
                "Moje projekty",
                "Wczytaj pliki ponownie",
                "Brak projektów. Umieść pliki w folderze Android/data/app.torvetro.arac/files/kadranlar.",
                "Wyłączony w tym aucie: kilka razy z rzędu zatrzymał zegary",
                "Spróbuj ponownie",
                "{n} plików łamie zasady; błędy są obok każdego pliku",
                "Wróć do wbudowanego projektu",
                "Nowe projekty z telefonu: {n}",
                "Nie udało się pobrać projektów; sprawdź połączenie z internetem",
                "Używa przedniej kamery; zgodnie z czasami kamery poniżej"
        }));
        // The Arabic texts are right-to-left but contain a left-to-right folder path; these are
        // stored as plain strings, with no direction marks added.
        entries[5] = new Pair("ar", ListUtils.listOf(new String[]{
                "تصاميمي",
                "إعادة قراءة الملفات",
                "لا توجد تصاميم بعد. ضع الملفات في مجلد Android/data/app.torvetro.arac/files/kadranlar.",
                "أُوقف في هذه السيارة: أوقف لوحة العدادات مرارًا",
                "حاول مرة أخرى",
                "{n} ملفات خالفت القواعد؛ الأخطاء بجانب كل ملف",
                "العودة إلى التصميم المدمج",
                "وصلت {n} تصاميم جديدة من الهاتف",
                "تعذر جلب التصاميم؛ تحقق من الاتصال بالإنترنت",
                "يستخدم الكاميرا الأمامية؛ ويتبع أوقات الكاميرا أدناه"
        }));
        entries[6] = new Pair("ko", ListUtils.listOf(new String[]{
                "내 디자인",
                "파일 다시 읽기",
                "아직 디자인이 없어요. Android/data/app.torvetro.arac/files/kadranlar 폴더에 파일을 넣어 주세요.",
                "이 차량에서 꺼졌어요: 계기판을 반복해서 멈추게 했어요",
                "다시 시도",
                "파일 {n}개가 규칙을 어겼어요. 오류는 각 파일 옆에 있어요",
                "기본 디자인으로 돌아가기",
                "휴대폰에서 새 디자인 {n}개가 도착했어요",
                "디자인을 가져오지 못했어요. 인터넷 연결을 확인해 주세요",
                "전방 카메라를 사용하며 아래 카메라 시점을 따릅니다"
        }));
        entries[7] = new Pair("nl", ListUtils.listOf(new String[]{
                "Mijn ontwerpen",
                "Bestanden opnieuw lezen",
                "Nog geen ontwerpen. Zet bestanden in de map Android/data/app.torvetro.arac/files/kadranlar.",
                "Uitgeschakeld op deze auto: het stopte het instrumentenpaneel herhaaldelijk",
                "Opnieuw proberen",
                "{n} bestanden voldoen niet aan de regels; de fouten staan naast elk bestand",
                "Terug naar ingebouwd ontwerp",
                "{n} nieuwe ontwerpen van je telefoon",
                "Ontwerpen konden niet worden opgehaald; controleer de internetverbinding",
                "Gebruikt de voorcamera; volgt de cameratijden hieronder"
        }));
        entries[8] = new Pair("es", ListUtils.listOf(new String[]{
                "Mis diseños",
                "Volver a leer archivos",
                "Aún no hay diseños. Pon los archivos en la carpeta Android/data/app.torvetro.arac/files/kadranlar.",
                "Desactivado en este coche: detuvo el cuadro varias veces seguidas",
                "Reintentar",
                "{n} archivos no cumplen las reglas; los errores están junto a cada archivo",
                "Volver al diseño integrado",
                "Llegaron {n} diseños nuevos desde el móvil",
                "No se pudieron obtener los diseños; revisa la conexión a internet",
                "Usa la cámara frontal; sigue los momentos de cámara de abajo"
        }));
        entries[9] = new Pair("fr", ListUtils.listOf(new String[]{
                "Mes designs",
                "Relire les fichiers",
                "Aucun design pour l’instant. Placez les fichiers dans le dossier Android/data/app.torvetro.arac/files/kadranlar.",
                "Désactivé sur cette voiture : il a arrêté le combiné à plusieurs reprises",
                "Réessayer",
                "{n} fichiers enfreignent les règles ; les erreurs sont à côté de chaque fichier",
                "Revenir au design intégré",
                "{n} nouveaux designs reçus du téléphone",
                "Impossible de récupérer les designs ; vérifiez la connexion internet",
                "Utilise la caméra avant ; suit les moments de caméra ci-dessous"
        }));
        // Russian also moves the count to the end, in both index 5 and index 7, for the same
        // reason as the Polish list.
        entries[10] = new Pair("ru", ListUtils.listOf(new String[]{
                "Мои дизайны",
                "Перечитать файлы",
                "Дизайнов пока нет. Положите файлы в папку Android/data/app.torvetro.arac/files/kadranlar.",
                "Отключён на этом автомобиле: несколько раз подряд останавливал приборную панель",
                "Повторить",
                "Файлов с нарушением правил: {n}; ошибки лежат рядом с каждым файлом",
                "Вернуться к встроенному дизайну",
                "С телефона пришло новых дизайнов: {n}",
                "Не удалось получить дизайны; проверьте подключение к интернету",
                "Использует переднюю камеру; следует настройкам времени камеры ниже"
        }));
        entries[11] = new Pair("th", ListUtils.listOf(new String[]{
                "ดีไซน์ของฉัน",
                "อ่านไฟล์อีกครั้ง",
                "ยังไม่มีดีไซน์ วางไฟล์ไว้ในโฟลเดอร์ Android/data/app.torvetro.arac/files/kadranlar",
                "ปิดในรถคันนี้แล้ว: ทำให้หน้าปัดหยุดซ้ำหลายครั้ง",
                "ลองอีกครั้ง",
                "มี {n} ไฟล์ที่ผิดกฎ ข้อผิดพลาดอยู่ข้างแต่ละไฟล์",
                "กลับไปใช้ดีไซน์ในตัว",
                "มีดีไซน์ใหม่ {n} แบบจากโทรศัพท์",
                "ดึงดีไซน์ไม่ได้ ตรวจสอบการเชื่อมต่ออินเทอร์เน็ต",
                "ใช้กล้องหน้า และทำตามช่วงเวลาการเปิดกล้องด้านล่าง"
        }));
        // Fills the last of the 13 slots.
        entries[12] = new Pair("zh", ListUtils.listOf(new String[]{
                "我的设计",
                "重新读取文件",
                "还没有设计。请把文件放入 Android/data/app.torvetro.arac/files/kadranlar 文件夹。",
                "已在此车上关闭：它多次让仪表盘停止",
                "重试",
                "{n} 个文件不符合规则，错误写在每个文件旁边",
                "返回内置设计",
                "从手机收到 {n} 个新设计",
                "无法获取设计，请检查网络连接",
                "使用前摄像头；遵循下方的摄像头显示时机"
        }));
        // Turns the language-code pairs into a map; the loop below reads its keys and lists.
        Map src = MapFactory.mapOf(entries);
        // Sized from the number of languages in src (13 here), so the map holds all of them.
        LinkedHashMap out = new LinkedHashMap(MapFactory.capacityFor(src.size()));
        // The output map keeps the order in which this loop visits src's keys.
        for (Object key : src.keySet()) {
            // The cast matches how each entry was built above, with a language code paired to a
            // List of strings.
            List values = (List) src.get(key);
            // Enforces one text per key. For example, a list of 9 texts against 10 keys throws
            // here, the static initializer fails, and Java then reports an initialization error on
            // every use of the class.
            if (!(values.size() == keys.size())) throw new IllegalArgumentException("Failed requirement.");
            // Each key is looked up under the "tkd." prefix.
            List prefixed = new ArrayList(CollectionUtils.sizeOrDefault(keys, 10));
            // Builds the same ten prefixed keys again for each language; for example, "baslik"
            // becomes "tkd.baslik".
            for (Object k : keys) prefixed.add("tkd." + (String) k);
            // Zips the keys and texts by position, so for "en" the pair is "tkd.baslik" to "My
            // designs" and the last is "tkd.kamera" to the front-camera text.
            out.put(key, MapFactory.toMap(CollectionUtils.zip(prefixed, values)));
        }
        // Assigned only after every language has passed the length check, so the field is never
        // left holding a partly built table.
        translations = out;
    }
}
