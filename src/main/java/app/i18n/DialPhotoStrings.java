/*
 * Holds the dial-photo screen texts in thirteen languages and exposes them through LocalizedTexts
 * as a map from language code to keyed texts. The static block builds one ordered text list per
 * language and tags each list with its code. For every language it then checks that the list is as
 * long as labels and passes the labels, each prefixed with "tkf.", alongside the texts, position
 * by position. The finished map is stored once in localized during class initialization, and
 * getTranslations on the single INSTANCE always returns that same object.
 */
package app.i18n;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Kadran fotoğrafı metinlerinin çevirileri (13 dil).
 */
public final class DialPhotoStrings implements LocalizedTexts {
    /**
     * Created before the static block runs, because static initializers execute in source order;
     * the implicit constructor reads no state, so it does not matter that localized is still
     * unassigned at that moment.
     */
    public static final DialPhotoStrings INSTANCE = new DialPhotoStrings();

    // Her dildeki metinlerin sırasına karşılık gelen anahtarlar.
    public static final List<String> labels = B3.q.U(new String[]{
        "baslik", "foto", "aciklama", "sec", "dosya",
        "kaldir", "kaydedildi", "okunamadi", "seciciYok", "yok", "yukleniyor"
    });

    /**
     * Outer keys are language codes such as "en". Each inner map is built from "tkf." plus a label
     * and the text at the same position, so the fourth label, "sec", becomes "tkf.sec" and is
     * passed alongside the fourth English text, "Choose from recent photos". Assigned only once,
     * at the end of the static block.
     */
    public static final LinkedHashMap<String, Map<String, String>> localized;

    // Dil kodu → ("tkf.<anahtar>" → metin) eşlemesi.
    static {
        // Every language list must hold exactly one text per entry in labels, in the same order:
        // the third text of each list is the description that goes with "aciklama". Adding a label
        // means appending a text at the matching position in all thirteen lists.
        List<String> turkish = B3.q.U(new String[]{
            "Kadran fotoğrafı", "Fotoğraf", "Tasarımdaki fotoğraf yuvasında görünür. Yalnız bu araçta saklanır; tasarıma ve sunucuya gitmez.", "Son fotoğraflardan seç", "Dosyalardan seç", "Fotoğrafı kaldır", "Fotoğraf kaydedildi", "Bu resim okunamadı; başka bir fotoğraf dene", "Bu araçta dosya seçici yok; son fotoğraflardan seç", "Bu araçta fotoğraf bulunamadı. USB belleğe kopyalayıp tak ya da dosyalardan seç.", "Yükleniyor…"
        });
        List<String> english = B3.q.U(new String[]{
            "Dial photo", "Photo", "Shown in the photo slot of your design. Stored only on this car; it never goes into the design or to the server.", "Choose from recent photos", "Choose from files", "Remove photo", "Photo saved", "This picture could not be read; try another photo", "This car has no file picker; choose from recent photos", "No photos found on this car. Copy them to a USB stick and plug it in, or choose from files.", "Loading…"
        });
        List<String> german = B3.q.U(new String[]{
            "Tacho-Foto", "Foto", "Erscheint im Fotoplatz deines Designs. Wird nur in diesem Auto gespeichert; es geht nicht ins Design oder auf den Server.", "Aus letzten Fotos wählen", "Aus Dateien wählen", "Foto entfernen", "Foto gespeichert", "Dieses Bild ließ sich nicht lesen; versuche ein anderes Foto", "Dieses Auto hat keine Dateiauswahl; wähle aus den letzten Fotos", "Keine Fotos in diesem Auto gefunden. Kopiere sie auf einen USB-Stick und stecke ihn ein oder wähle aus Dateien.", "Wird geladen…"
        });
        List<String> portuguese = B3.q.U(new String[]{
            "Foto do painel", "Foto", "Aparece no espaço de foto do design. Fica guardada só neste carro; não vai para o design nem para o servidor.", "Escolher das fotos recentes", "Escolher dos ficheiros", "Remover foto", "Foto guardada", "Não foi possível ler esta imagem; tente outra foto", "Este carro não tem seletor de ficheiros; escolha das fotos recentes", "Não há fotos neste carro. Copie-as para uma pen USB e ligue-a, ou escolha dos ficheiros.", "A carregar…"
        });
        List<String> polish = B3.q.U(new String[]{
            "Zdjęcie na zegarach", "Zdjęcie", "Pojawia się w miejscu na zdjęcie w projekcie. Zapisane tylko w tym aucie; nie trafia do projektu ani na serwer.", "Wybierz z ostatnich zdjęć", "Wybierz z plików", "Usuń zdjęcie", "Zdjęcie zapisane", "Nie udało się odczytać obrazu; spróbuj innego zdjęcia", "To auto nie ma wyboru plików; wybierz z ostatnich zdjęć", "Brak zdjęć w tym aucie. Skopiuj je na pendrive i podłącz go albo wybierz z plików.", "Wczytywanie…"
        });
        List<String> arabic = B3.q.U(new String[]{
            "صورة لوحة العدادات", "الصورة", "تظهر في مكان الصورة في تصميمك. تُحفظ في هذه السيارة فقط؛ لا تذهب إلى التصميم ولا إلى الخادم.", "اختر من الصور الأخيرة", "اختر من الملفات", "إزالة الصورة", "حُفظت الصورة", "تعذرت قراءة هذه الصورة؛ جرّب صورة أخرى", "لا يوجد في هذه السيارة منتقي ملفات؛ اختر من الصور الأخيرة", "لا توجد صور في هذه السيارة. انسخها إلى ذاكرة USB وصِلها، أو اختر من الملفات.", "جارٍ التحميل…"
        });
        List<String> korean = B3.q.U(new String[]{
            "계기판 사진", "사진", "디자인의 사진 자리에 표시됩니다. 이 차량에만 저장되며 디자인이나 서버로 가지 않아요.", "최근 사진에서 선택", "파일에서 선택", "사진 지우기", "사진을 저장했어요", "이 이미지를 읽을 수 없어요. 다른 사진을 골라 주세요", "이 차량에는 파일 선택기가 없어요. 최근 사진에서 골라 주세요", "이 차량에 사진이 없어요. USB 메모리에 복사해 꽂거나 파일에서 골라 주세요.", "불러오는 중…"
        });
        List<String> dutch = B3.q.U(new String[]{
            "Foto op het dashboard", "Foto", "Verschijnt in de fotoplek van je ontwerp. Alleen op deze auto bewaard; gaat niet naar het ontwerp of de server.", "Kiezen uit recente foto's", "Kiezen uit bestanden", "Foto verwijderen", "Foto opgeslagen", "Deze afbeelding kon niet worden gelezen; probeer een andere foto", "Deze auto heeft geen bestandskiezer; kies uit recente foto's", "Geen foto's op deze auto. Kopieer ze naar een USB-stick en steek die in, of kies uit bestanden.", "Laden…"
        });
        List<String> spanish = B3.q.U(new String[]{
            "Foto del cuadro", "Foto", "Aparece en el hueco de foto de tu diseño. Se guarda solo en este coche; no va al diseño ni al servidor.", "Elegir de las fotos recientes", "Elegir de los archivos", "Quitar foto", "Foto guardada", "No se pudo leer esta imagen; prueba otra foto", "Este coche no tiene selector de archivos; elige de las fotos recientes", "No hay fotos en este coche. Cópialas a un USB y conéctalo, o elige de los archivos.", "Cargando…"
        });
        List<String> french = B3.q.U(new String[]{
            "Photo du combiné", "Photo", "Apparaît dans l’emplacement photo de votre design. Gardée seulement dans cette voiture ; elle ne va ni dans le design ni sur le serveur.", "Choisir parmi les photos récentes", "Choisir dans les fichiers", "Retirer la photo", "Photo enregistrée", "Impossible de lire cette image ; essayez une autre photo", "Cette voiture n’a pas de sélecteur de fichiers ; choisissez parmi les photos récentes", "Aucune photo dans cette voiture. Copiez-les sur une clé USB et branchez-la, ou choisissez dans les fichiers.", "Chargement…"
        });
        List<String> russian = B3.q.U(new String[]{
            "Фото на приборной панели", "Фото", "Показывается в месте для фото в вашем дизайне. Хранится только в этом автомобиле; не попадает в дизайн и на сервер.", "Выбрать из последних фото", "Выбрать из файлов", "Убрать фото", "Фото сохранено", "Не удалось прочитать изображение; попробуйте другое фото", "В этом автомобиле нет выбора файлов; выберите из последних фото", "В автомобиле нет фото. Скопируйте их на USB-накопитель и подключите его или выберите из файлов.", "Загрузка…"
        });
        List<String> thai = B3.q.U(new String[]{
            "รูปบนหน้าปัด", "รูป", "แสดงในช่องรูปของดีไซน์ เก็บไว้ในรถคันนี้เท่านั้น ไม่ไปอยู่ในดีไซน์หรือเซิร์ฟเวอร์", "เลือกจากรูปล่าสุด", "เลือกจากไฟล์", "ลบรูป", "บันทึกรูปแล้ว", "อ่านรูปนี้ไม่ได้ ลองรูปอื่น", "รถคันนี้ไม่มีตัวเลือกไฟล์ เลือกจากรูปล่าสุดแทน", "ไม่พบรูปในรถคันนี้ คัดลอกรูปลงแฟลชไดรฟ์ USB แล้วเสียบ หรือเลือกจากไฟล์", "กำลังโหลด…"
        });
        List<String> chinese = B3.q.U(new String[]{
            "仪表盘照片", "照片", "显示在设计的照片位置。只保存在这辆车上，不会进入设计，也不会上传到服务器。", "从最近的照片中选择", "从文件中选择", "移除照片", "照片已保存", "无法读取这张图片，请换一张照片", "这辆车没有文件选择器，请从最近的照片中选择", "这辆车上没有照片。请复制到 U 盘后插入，或从文件中选择。", "正在加载…"
        });
        // The array length must equal the number of languages assigned below; adding a fourteenth
        // language without enlarging it would throw ArrayIndexOutOfBoundsException during class
        // initialization.
        kotlin.Pair[] entries = new kotlin.Pair[13];
        entries[0] = new kotlin.Pair("tr", turkish);
        entries[1] = new kotlin.Pair("en", english);
        entries[2] = new kotlin.Pair("de", german);
        entries[3] = new kotlin.Pair("pt", portuguese);
        entries[4] = new kotlin.Pair("pl", polish);
        entries[5] = new kotlin.Pair("ar", arabic);
        entries[6] = new kotlin.Pair("ko", korean);
        entries[7] = new kotlin.Pair("nl", dutch);
        entries[8] = new kotlin.Pair("es", spanish);
        entries[9] = new kotlin.Pair("fr", french);
        entries[10] = new kotlin.Pair("ru", russian);
        entries[11] = new kotlin.Pair("th", thai);
        entries[12] = new kotlin.Pair("zh", chinese);
        Map<String, List<String>> byLocale = B3.D_2.N(entries);

        // A LinkedHashMap keeps the languages in the order in which the entry set of byLocale
        // yields them, so code that iterates the translations sees a stable order.
        LinkedHashMap<String, Map<String, String>> full =
            new LinkedHashMap<>(B3.D_2.L(byLocale.size()));
        for (Map.Entry<String, List<String>> entry : byLocale.entrySet()) {
            String value = entry.getKey();
            List<String> values = entry.getValue();
            // Guards the positional pairing, because a list that is one text short or long would
            // shift every later text onto the wrong key. An exception thrown here escapes the
            // static initializer as ExceptionInInitializerError, and the class cannot be used
            // afterwards.
            if (values.size() != labels.size()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Keys are added in labels order, so key i lines up with text i of the current
            // language.
            List<String> keys = new ArrayList<String>(B3.r_2.b0(labels, 10));
            for (String label : labels) {
                // For example, "baslik" becomes "tkf.baslik", which sits at the same position as
                // "Dial photo" in English and "Kadran fotoğrafı" in Turkish.
                keys.add("tkf." + label);
            }
            // Both lists are passed in labels order, and the resulting map is stored under the
            // current language code.
            full.put(value, B3.D_2.U(B3.p_2.k1(keys, values)));
        }
        // Assigned only after every language has passed the length check, so localized never holds
        // a partly built map.
        localized = full;
    }

    /**
     * Returns the shared static map itself rather than a copy, so every caller sees the same
     * object. Because the field is final, it cannot be pointed at a different map.
     */
    @Override public final Map<String, Map<String, String>> getTranslations() { return localized; }
}
