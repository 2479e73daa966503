/*
 * Holds the recent-apps screen labels for thirteen language codes and hands them out through the
 * shared INSTANCE's getTranslations. The static initializer pairs each code with eight labels,
 * checks that each list has exactly as many labels as stringKeys has keys, and stores a
 * per-language value built from stringKeys and that list under the code. Any length mismatch stops
 * class initialization, so a bad list fails on the class's first use rather than while a screen is
 * showing.
 */
package app.i18n;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecentAppsLabels implements LocalizedTexts {

    /**
     * INSTANCE is built before the static block runs, which is harmless because getTranslations
     * reads localizedLabels at call time, not at construction.
     */
    public static final RecentAppsLabels INSTANCE = new RecentAppsLabels();

    /**
     * Returns the shared map itself, not a copy, so every caller sees the same object.
     */
    @Override public final Map getTranslations() { return localizedLabels; }

    // Keys shared by every language; each language's label list follows this order.
    public static final List stringKeys = B3.q.U(new String[]{
            "su.baslik", "su.bos", "su.yardimciYok", "su.hepsiniKapat",
            "su.kapat", "su.korunan", "su.olmadi", "su.yukleniyor"});

    /**
     * Written once, at the end of the static block, and keyed by the language codes given in the
     * entries array.
     */
    public static final LinkedHashMap localizedLabels;

    static {
        // The array length must equal the number of slots filled below (13); a slot left unfilled
        // would stay null.
        kotlin.Pair[] entries = new kotlin.Pair[13];
        // Position i in each language's list pairs with position i in stringKeys; for example the
        // fifth label here, "Kapat", goes with "su.kapat". The seventh label in every language
        // carries the same {kod} token.
        entries[0] = new kotlin.Pair("tr", B3.q.U(new String[]{
            "Son uygulamalar", "Açık uygulama yok.",
            "Yoldaş yardımcısı bağlı değil; son uygulamalar okunamadı.",
            "Hepsini kapat", "Kapat",
            "Bu uygulama kapatılamaz.",
            "İşlem yapılamadı ({kod}).",
            "Yükleniyor…"}));
        entries[1] = new kotlin.Pair("en", B3.q.U(new String[]{
            "Recent apps", "No open apps.",
            "The Yoldaş helper is not connected; recent apps could not be read.",
            "Close all", "Close",
            "This app cannot be closed.",
            "Could not do that ({kod}).",
            "Loading…"}));
        entries[2] = new kotlin.Pair("de", B3.q.U(new String[]{
            "Letzte Apps", "Keine offenen Apps.",
            "Der Yoldaş-Helfer ist nicht verbunden; letzte Apps nicht lesbar.",
            "Alle schließen", "Schließen",
            "Diese App kann nicht geschlossen werden.",
            "Das hat nicht geklappt ({kod}).",
            "Wird geladen…"}));
        entries[3] = new kotlin.Pair("pt", B3.q.U(new String[]{
            "Apps recentes", "Sem apps abertas.",
            "O assistente Yoldaş não está ligado; não foi possível ler as apps recentes.",
            "Fechar todas", "Fechar",
            "Esta app não pode ser fechada.",
            "Não foi possível ({kod}).",
            "A carregar…"}));
        entries[4] = new kotlin.Pair("pl", B3.q.U(new String[]{
            "Ostatnie aplikacje", "Brak otwartych aplikacji.",
            "Pomocnik Yoldaş nie jest połączony; nie odczytano ostatnich aplikacji.",
            "Zamknij wszystkie", "Zamknij",
            "Tej aplikacji nie można zamknąć.",
            "Nie udało się ({kod}).",
            "Wczytywanie…"}));
        entries[5] = new kotlin.Pair("ar", B3.q.U(new String[]{
            "التطبيقات الأخيرة", "لا توجد تطبيقات مفتوحة.",
            "مساعد Yoldaş غير متصل؛ تعذّرت قراءة التطبيقات الأخيرة.",
            "إغلاق الكل", "إغلاق",
            "لا يمكن إغلاق هذا التطبيق.",
            "تعذّر ذلك ({kod}).",
            "جارٍ التحميل…"}));
        entries[6] = new kotlin.Pair("ko", B3.q.U(new String[]{
            "최근 앱", "열린 앱이 없어요.",
            "Yoldaş 도우미가 연결되지 않아 최근 앱을 읽지 못했어요.",
            "모두 닫기", "닫기",
            "이 앱은 닫을 수 없어요.",
            "처리하지 못했어요 ({kod}).",
            "불러오는 중…"}));
        entries[7] = new kotlin.Pair("nl", B3.q.U(new String[]{
            "Recente apps", "Geen open apps.",
            "De Yoldaş-helper is niet verbonden; recente apps niet leesbaar.",
            "Alles sluiten", "Sluiten",
            "Deze app kan niet worden gesloten.",
            "Dat lukte niet ({kod}).",
            "Laden…"}));
        entries[8] = new kotlin.Pair("es", B3.q.U(new String[]{
            "Apps recientes", "No hay apps abiertas.",
            "El asistente de Yoldaş no está conectado; no se pudieron leer las apps recientes.",
            "Cerrar todas", "Cerrar",
            "Esta app no se puede cerrar.",
            "No se pudo completar ({kod}).",
            "Cargando…"}));
        entries[9] = new kotlin.Pair("fr", B3.q.U(new String[]{
            "Applications récentes", "Aucune application ouverte.",
            "L’assistant Yoldaş n’est pas connecté ; impossible de lire les applications récentes.",
            "Tout fermer", "Fermer",
            "Cette application ne peut pas être fermée.",
            "Action impossible ({kod}).",
            "Chargement…"}));
        entries[10] = new kotlin.Pair("ru", B3.q.U(new String[]{
            "Недавние приложения", "Нет открытых приложений.",
            "Помощник Yoldaş не подключён; не удалось получить недавние приложения.",
            "Закрыть все", "Закрыть",
            "Это приложение нельзя закрыть.",
            "Не удалось выполнить ({kod}).",
            "Загрузка…"}));
        entries[11] = new kotlin.Pair("th", B3.q.U(new String[]{
            "แอปล่าสุด", "ไม่มีแอปที่เปิดอยู่",
            "ตัวช่วย Yoldaş ไม่ได้เชื่อมต่อ จึงอ่านแอปล่าสุดไม่ได้",
            "ปิดทั้งหมด", "ปิด",
            "ปิดแอปนี้ไม่ได้",
            "ดำเนินการไม่ได้ ({kod})",
            "กำลังโหลด…"}));
        entries[12] = new kotlin.Pair("zh", B3.q.U(new String[]{
            "最近应用", "没有打开的应用。",
            "Yoldaş 助手未连接；无法读取最近使用的应用。",
            "全部关闭", "关闭",
            "此应用无法关闭。",
            "无法执行操作（{kod}）。",
            "正在加载…"}));

        // The pair array is passed to B3.D_2.N, and the loop below reads its result as a Map from
        // language code to label list.
        Map map = B3.D_2.N(entries);
        LinkedHashMap result = new LinkedHashMap(B3.D_2.L(map.size()));
        // The raw entry set is cast so each entry's key and value can be read; the values are then
        // cast to List.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            List value = (List) entry.getValue();

            // For example, a list with seven or nine labels against the eight keys throws here,
            // and the exception aborts class initialization, so any later use of RecentAppsLabels
            // fails with ExceptionInInitializerError.
            if (value.size() != stringKeys.size()) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // If two entries ever carried the same code, this put would replace the earlier value
            // with the later one.
            result.put(key, B3.D_2.U(B3.p_2.k1(stringKeys, value)));
        }
        // Assigned only after every language has passed the length check, so a partly checked map
        // is never published.
        localizedLabels = result;
    }
}
