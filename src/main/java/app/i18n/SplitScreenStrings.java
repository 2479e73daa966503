/*
 * Builds a per-language table of split-screen messages once, when the class initializes, and
 * serves it through TranslationSource. The static block gathers thirteen language codes, each
 * paired with a list of four texts. It checks each list's length against keys and zips keys with
 * texts into a key-to-text map per language, stored in translations. getTranslations hands back
 * that one map from the single INSTANCE. Each text list must follow the order of keys, because a
 * text's position alone decides which key it is stored under.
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

/** Split-screen strings, keyed by language code and then by string key. */
public final class SplitScreenStrings implements TranslationSource {
    /**
     * The only instance, since the constructor is private; callers reach the table through it or
     * through the static field.
     */
    public static final SplitScreenStrings INSTANCE = new SplitScreenStrings();

    /**
     * This order is binding on every text list below. A new key needs a new text at the same index
     * in all thirteen lists, or class initialization fails.
     */
    public static final List keys = ListUtils.listOf(new String[]{"cb.bol", "cb.bolOnce", "cb.bolYok", "ust.ayarYok"});

    /**
     * Assigned once at the end of the static block. It maps a language code to a map from key to
     * text.
     */
    public static final LinkedHashMap translations;

    static {
        // The size must match the thirteen slots filled below. A larger size would leave null
        // slots in the array passed to mapOf.
        Pair[] pairs = new Pair[13];
        // Index 0 goes to "cb.bol", so "cb.bol" maps to "Ekranı böl" here; the other three texts
        // follow the remaining keys in the same order.
        List tr = ListUtils.listOf(new String[]{"Ekranı böl", "Önce bölmek istediğin uygulamayı aç.", "Ekran bölünemedi: Yoldaş'ın erişilebilirlik izni kapalı. Yoldaş yardımcısı bağlıyken kendiliğinden açılır (Ayarlar › Telefon ve uzaktan erişim › Yoldaş yardımcısı).", "Bu araçta bu ayarın sayfası bulunamadı."});
        pairs[0] = new Pair("tr", tr);
        List en = ListUtils.listOf(new String[]{"Split screen", "First open the app you want to split.", "Screen could not be split: Yoldaş's accessibility permission is off. It turns on by itself while the Yoldaş helper is connected (Settings › Phone and remote access › Yoldaş helper).", "This car has no page for this setting."});
        pairs[1] = new Pair("en", en);
        List de = ListUtils.listOf(new String[]{"Bildschirm teilen", "Öffne zuerst die App, die du teilen möchtest.", "Bildschirm konnte nicht geteilt werden: Die Bedienungshilfe von Yoldaş ist aus. Sie schaltet sich ein, solange der Yoldaş-Helfer verbunden ist (Einstellungen › Telefon und Fernzugriff › Yoldaş-Helfer).", "Dieses Auto hat keine Seite für diese Einstellung."});
        pairs[2] = new Pair("de", de);
        List pt = ListUtils.listOf(new String[]{"Dividir ecrã", "Abre primeiro a app que queres dividir.", "Não foi possível dividir o ecrã: a permissão de acessibilidade do Yoldaş está desligada. Liga-se sozinha com o assistente Yoldaş ligado (Definições › Telefone e acesso remoto › Assistente Yoldaş).", "Este carro não tem página para esta definição."});
        pairs[3] = new Pair("pt", pt);
        List pl = ListUtils.listOf(new String[]{"Podziel ekran", "Najpierw otwórz aplikację, którą chcesz podzielić.", "Nie udało się podzielić ekranu: uprawnienie ułatwień dostępu Yoldaş jest wyłączone. Włącza się samo, gdy pomocnik Yoldaş jest połączony (Ustawienia › Telefon i dostęp zdalny › Pomocnik Yoldaş).", "To auto nie ma strony dla tego ustawienia."});
        pairs[4] = new Pair("pl", pl);
        List ar = ListUtils.listOf(new String[]{"تقسيم الشاشة", "افتح أولًا التطبيق الذي تريد تقسيمه.", "تعذّر تقسيم الشاشة: إذن تسهيل الوصول في Yoldaş مغلق. يُفعَّل تلقائيًا ما دام مساعد Yoldaş متصلًا (الإعدادات › الهاتف والوصول عن بُعد › مساعد Yoldaş).", "لا توجد في هذه السيارة صفحة لهذا الإعداد."});
        pairs[5] = new Pair("ar", ar);
        List ko = ListUtils.listOf(new String[]{"화면 분할", "먼저 분할할 앱을 여세요.", "화면을 분할하지 못했어요: Yoldaş 접근성 권한이 꺼져 있어요. Yoldaş 도우미가 연결되면 자동으로 켜져요(설정 › 휴대폰 및 원격 접근 › Yoldaş 도우미).", "이 차량에는 이 설정 페이지가 없어요."});
        pairs[6] = new Pair("ko", ko);
        List nl = ListUtils.listOf(new String[]{"Scherm splitsen", "Open eerst de app die je wilt splitsen.", "Scherm kon niet worden gesplitst: de toegankelijkheidsrechten van Yoldaş staan uit. Die gaan vanzelf aan zolang de Yoldaş-helper verbonden is (Instellingen › Telefoon en externe toegang › Yoldaş-helper).", "Deze auto heeft geen pagina voor deze instelling."});
        pairs[7] = new Pair("nl", nl);
        List es = ListUtils.listOf(new String[]{"Dividir pantalla", "Abre primero la app que quieres dividir.", "No se pudo dividir la pantalla: el permiso de accesibilidad de Yoldaş está desactivado. Se activa solo mientras el asistente de Yoldaş está conectado (Ajustes › Teléfono y acceso remoto › Asistente de Yoldaş).", "En este coche no se encontró la página de este ajuste."});
        pairs[8] = new Pair("es", es);
        List fr = ListUtils.listOf(new String[]{"Partager l’écran", "Ouvrez d’abord l’app à partager.", "Impossible de partager l’écran : l’autorisation d’accessibilité de Yoldaş est désactivée. Elle s’active toute seule quand l’assistant Yoldaş est connecté (Réglages › Téléphone et accès à distance › Assistant Yoldaş).", "Cette voiture n’a pas de page pour ce réglage."});
        pairs[9] = new Pair("fr", fr);
        List ru = ListUtils.listOf(new String[]{"Разделить экран", "Сначала откройте приложение, которое нужно разделить.", "Не удалось разделить экран: разрешение специальных возможностей для Yoldaş выключено. Оно включается само, пока подключён помощник Yoldaş (Настройки › Телефон и удалённый доступ › Помощник Yoldaş).", "В этом автомобиле не найдена страница этой настройки."});
        pairs[10] = new Pair("ru", ru);
        List th = ListUtils.listOf(new String[]{"แบ่งหน้าจอ", "เปิดแอปที่ต้องการแบ่งหน้าจอก่อน", "แบ่งหน้าจอไม่ได้: สิทธิ์การช่วยการเข้าถึงของ Yoldaş ปิดอยู่ สิทธิ์จะเปิดเองเมื่อเชื่อมต่อตัวช่วย Yoldaş (การตั้งค่า › โทรศัพท์และการเข้าถึงระยะไกล › ตัวช่วย Yoldaş)", "ไม่พบหน้าการตั้งค่านี้ในรถคันนี้"});
        pairs[11] = new Pair("th", th);
        List zh = ListUtils.listOf(new String[]{"分屏", "请先打开要分屏的应用。", "无法分屏：Yoldaş 的无障碍权限已关闭。连接 Yoldaş 助手后会自动开启（设置 › 手机与远程访问 › Yoldaş 助手）。", "此车上找不到该设置的页面。"});
        pairs[12] = new Pair("zh", zh);
        // Each language code appears once, so no pair displaces another.
        Map translationsByLang = MapBuilder.mapOf(pairs);
        // Sized with MapBuilder.mapCapacity from the entry count, here 13. Entries are inserted in
        // the order the loop visits them.
        LinkedHashMap linkedMap = new LinkedHashMap<>(MapBuilder.mapCapacity(translationsByLang.size()));
        // Every language must supply exactly one text per key; texts are paired with keys by position.
        for (Map.Entry entry : (Set<Map.Entry>)translationsByLang.entrySet()) {
            Object lang = entry.getKey();
            List values = (List)entry.getValue();
            // For example, a list of three texts against the four keys yields false and the
            // requirement fails.
            boolean valid = values.size() == keys.size();
            if (!valid) {
                // Thrown from a static initializer, this stops the class from initializing. The
                // first access then fails with ExceptionInInitializerError and later accesses fail
                // with NoClassDefFoundError.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // For "en", the entry at index 1 maps "cb.bolOnce" to "First open the app you want to
            // split."
            linkedMap.put(lang, MapBuilder.toMap(CollectionUtils.zip(keys, values)));
        }
        // Published only after every language has passed the length check.
        translations = linkedMap;
    }

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private SplitScreenStrings() {
    }

    @Override
    public final Map getTranslations() {
        // Returns the shared field itself, so the caller gets the same map object on every call.
        return translations;
    }
}
