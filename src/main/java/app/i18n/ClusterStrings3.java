/*
 * Builds a per-language table of cluster-control UI texts once, when the class loads, and hands it
 * out through getTranslations. The static block pairs each language code with an ordered list of
 * texts and checks that each list is as long as keyNames. It then prefixes every key name with
 * "ay." and stores, per language, a list built from those prefixed keys and the texts. The
 * finished map sits in localizedStrings and is shared by every caller; nothing is rebuilt after
 * loading.
 */
package app.i18n;

import kotlin.Pair;
import util.CollectionUtils;
import util.Iterables;
import app.util.ListUtils;
import util.MapBuilder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-instance state, so any instance returns the same static map.
 */
public final class ClusterStrings3 implements LocalizedTexts {
    /**
     * Created first in the static block; since the class has no instance fields, building it
     * before keyNames and localizedStrings are set reads nothing uninitialised.
     */
    public static final ClusterStrings3 instance;
    /**
     * Raw list of the 15 message names; their order is the contract, because position i here names
     * the i-th text in every language list.
     */
    public static final List keyNames;
    /**
     * Language code to that language's list of keys and texts; filled only by the static block,
     * and a LinkedHashMap keeps the order in which languages were put.
     */
    public static final LinkedHashMap localizedStrings;

    static {
        instance = new ClusterStrings3();
        // Adding a name here means adding a text at the same position in all 13 language lists
        // below, or the length check in the loop rejects those lists.
        keyNames = ListUtils.listOf(new String[]{"baslik", "tasi", "buyut", "kucult", "kapat",
                "bekle", "hazir", "geri", "adres", "ara", "izin",
                "aciklama", "rotaHata", "basla", "klavyeKapat"});
        // Each Pair holds a language code first and its texts second; texts match names only by
        // position, so index 4 ("kapat") is "Kontrol penceresini kapat" in tr and "Close control
        // window" in en.
        Pair[] itemPairs = new Pair[]{
            new Pair("tr", ListUtils.listOf(new String[]{
                    "Kadranı kontrol et",
                    "Pencereyi taşımak için sürükle",
                    "Büyüt",
                    "Küçült",
                    "Kontrol penceresini kapat",
                    "Kontrol bağlantısı bekleniyor…",
                    "Kadran devam ediyor",
                    "Uygulamada geri",
                    "Adres veya yer ara",
                    "Ara",
                    "Küçük pencere izni",
                    "Aktarımı kesmeden uygulamayı orta ekrandan kullan.",
                    "Hedef kadrana gönderilemedi. Kontrol bağlantısını yeniden dene.",
                    "Rota kadranda açıldı. Kadranı kontrol et penceresinden Başla düğmesine dokun.",
                    "Klavyeyi kapat"})),
            new Pair("en", ListUtils.listOf(new String[]{
                    "Control cluster app",
                    "Drag to move the window",
                    "Expand",
                    "Minimize",
                    "Close control window",
                    "Waiting for control connection…",
                    "Cluster projection continues",
                    "Back in app",
                    "Search address or place",
                    "Search",
                    "Floating window permission",
                    "Use the app from the centre screen without stopping projection.",
                    "Could not send the destination to the cluster. Retry the control connection.",
                    "Route opened on the cluster. Tap Start in the cluster control window.",
                    "Hide keyboard"})),
            new Pair("de", ListUtils.listOf(new String[]{
                    "Tacho-App steuern",
                    "Zum Verschieben ziehen",
                    "Vergrößern",
                    "Verkleinern",
                    "Steuerfenster schließen",
                    "Warte auf Steuerverbindung…",
                    "Übertragung läuft weiter",
                    "Zurück in der App",
                    "Adresse oder Ort suchen",
                    "Suchen",
                    "Schwebendes Fenster erlauben",
                    "Die App am mittleren Bildschirm bedienen, während die Übertragung weiterläuft.",
                    "Das Ziel konnte nicht an den Tacho gesendet werden. Steuerverbindung erneut versuchen.",
                    "Route im Tacho geöffnet. Im Steuerfenster auf Start tippen.",
                    "Tastatur schließen"})),
            new Pair("pt", ListUtils.listOf(new String[]{
                    "Controlar app do painel",
                    "Arraste para mover a janela",
                    "Ampliar",
                    "Reduzir",
                    "Fechar janela de controle",
                    "Aguardando conexão de controle…",
                    "A projeção continua",
                    "Voltar no app",
                    "Buscar endereço ou lugar",
                    "Buscar",
                    "Permitir janela flutuante",
                    "Use o app na tela central sem interromper a projeção.",
                    "Não foi possível enviar o destino ao painel. Tente reconectar o controle.",
                    "Rota aberta no painel. Toque em Iniciar na janela de controle.",
                    "Ocultar teclado"})),
            new Pair("pl", ListUtils.listOf(new String[]{
                    "Steruj aplikacją zegarów",
                    "Przeciągnij, aby przesunąć okno",
                    "Powiększ",
                    "Zmniejsz",
                    "Zamknij okno sterowania",
                    "Oczekiwanie na połączenie…",
                    "Wyświetlanie trwa",
                    "Wstecz w aplikacji",
                    "Szukaj adresu lub miejsca",
                    "Szukaj",
                    "Zezwól na pływające okno",
                    "Obsługuj aplikację na ekranie centralnym bez przerywania wyświetlania.",
                    "Nie udało się wysłać celu do zegarów. Ponów połączenie sterowania.",
                    "Trasa otwarta na zegarach. Dotknij Start w oknie sterowania.",
                    "Ukryj klawiaturę"})),
            new Pair("ar", ListUtils.listOf(new String[]{
                    "التحكم بتطبيق العدادات",
                    "اسحب لتحريك النافذة",
                    "تكبير",
                    "تصغير",
                    "إغلاق نافذة التحكم",
                    "بانتظار اتصال التحكم…",
                    "يستمر العرض على العدادات",
                    "رجوع في التطبيق",
                    "ابحث عن عنوان أو مكان",
                    "بحث",
                    "السماح بالنافذة العائمة",
                    "استخدم التطبيق من الشاشة الوسطى دون إيقاف العرض.",
                    "تعذر إرسال الوجهة إلى العدادات. أعد محاولة اتصال التحكم.",
                    "تم فتح المسار على العدادات. اضغط بدء في نافذة التحكم.",
                    "إخفاء لوحة المفاتيح"})),
            new Pair("ko", ListUtils.listOf(new String[]{
                    "계기판 앱 제어",
                    "드래그하여 창 이동",
                    "확대",
                    "축소",
                    "제어 창 닫기",
                    "제어 연결 대기 중…",
                    "계기판 전송 유지 중",
                    "앱에서 뒤로",
                    "주소 또는 장소 검색",
                    "검색",
                    "플로팅 창 허용",
                    "전송을 유지하면서 중앙 화면에서 앱을 조작하세요.",
                    "목적지를 계기판에 보낼 수 없습니다. 제어 연결을 다시 시도하세요.",
                    "계기판에서 경로를 열었습니다. 제어 창에서 시작을 누르세요.",
                    "키보드 닫기"})),
            new Pair("nl", ListUtils.listOf(new String[]{
                    "Dashboard-app bedienen",
                    "Sleep om het venster te verplaatsen",
                    "Vergroten",
                    "Verkleinen",
                    "Bedieningsvenster sluiten",
                    "Wachten op bedieningsverbinding…",
                    "Weergave op het dashboard loopt door",
                    "Terug in de app",
                    "Zoek een adres of plek",
                    "Zoeken",
                    "Zwevend venster toestaan",
                    "Bedien de app op het middenscherm zonder de weergave te onderbreken.",
                    "De bestemming kon niet naar het dashboard worden gestuurd. Probeer de bedieningsverbinding opnieuw.",
                    "Route geopend op het dashboard. Tik op Start in het bedieningsvenster.",
                    "Toetsenbord verbergen"})),
            new Pair("es", ListUtils.listOf(new String[]{
                    "Controlar el cuadro",
                    "Arrastra para mover la ventana",
                    "Ampliar",
                    "Reducir",
                    "Cerrar la ventana de control",
                    "Esperando la conexión de control…",
                    "El cuadro sigue funcionando",
                    "Atrás en la app",
                    "Buscar dirección o lugar",
                    "Buscar",
                    "Permiso de ventana flotante",
                    "Usa la app desde la pantalla central sin cortar la proyección.",
                    "No se pudo enviar el destino al cuadro. Vuelve a intentar la conexión de control.",
                    "La ruta se abrió en el cuadro. Toca Iniciar en la ventana Controlar el cuadro.",
                    "Ocultar teclado"})),
            new Pair("fr", ListUtils.listOf(new String[]{
                    "Contrôler le combiné",
                    "Faites glisser pour déplacer la fenêtre",
                    "Agrandir",
                    "Réduire",
                    "Fermer la fenêtre de contrôle",
                    "En attente de la connexion de contrôle…",
                    "Le combiné continue",
                    "Retour dans l’app",
                    "Rechercher une adresse ou un lieu",
                    "Rechercher",
                    "Autorisation de fenêtre flottante",
                    "Utilisez l’app depuis l’écran central sans interrompre la recopie.",
                    "Impossible d’envoyer la destination au combiné. Relancez la connexion de contrôle.",
                    "L’itinéraire s’est ouvert sur le combiné. Touchez Démarrer dans la fenêtre Contrôler le combiné.",
                    "Masquer le clavier"})),
            new Pair("ru", ListUtils.listOf(new String[]{
                    "Управлять приборной панелью",
                    "Перетащите, чтобы переместить окно",
                    "Развернуть",
                    "Свернуть",
                    "Закрыть окно управления",
                    "Ожидание подключения управления…",
                    "Приборная панель продолжает работу",
                    "Назад в приложении",
                    "Поиск адреса или места",
                    "Поиск",
                    "Разрешение на плавающее окно",
                    "Пользуйтесь приложением с центрального экрана, не прерывая вывод.",
                    "Не удалось отправить пункт назначения на приборную панель. Повторите подключение управления.",
                    "Маршрут открыт на приборной панели. Нажмите Старт в окне «Управлять приборной панелью».",
                    "Скрыть клавиатуру"})),
            new Pair("th", ListUtils.listOf(new String[]{
                    "ควบคุมหน้าปัด",
                    "ลากเพื่อย้ายหน้าต่าง",
                    "ขยาย",
                    "ย่อ",
                    "ปิดหน้าต่างควบคุม",
                    "กำลังรอการเชื่อมต่อควบคุม…",
                    "การฉายภาพไปหน้าปัดยังดำเนินอยู่",
                    "ย้อนกลับในแอป",
                    "ค้นหาที่อยู่หรือสถานที่",
                    "ค้นหา",
                    "สิทธิ์หน้าต่างลอย",
                    "ใช้แอปจากหน้าจอกลางโดยไม่หยุดการฉายภาพ",
                    "ส่งจุดหมายไปยังหน้าปัดไม่ได้ ลองเชื่อมต่อการควบคุมอีกครั้ง",
                    "เปิดเส้นทางบนหน้าปัดแล้ว แตะปุ่ม “เริ่ม” ในหน้าต่างควบคุมหน้าปัด",
                    "ซ่อนแป้นพิมพ์"})),
            new Pair("zh", ListUtils.listOf(new String[]{
                    "控制仪表盘",
                    "拖动以移动窗口",
                    "放大",
                    "缩小",
                    "关闭控制窗口",
                    "正在等待控制连接…",
                    "仪表盘投屏继续进行",
                    "应用内返回",
                    "搜索地址或地点",
                    "搜索",
                    "悬浮窗权限",
                    "无需中断投屏，即可在中控屏上使用应用。",
                    "无法将目的地发送到仪表盘。请重试控制连接。",
                    "路线已在仪表盘上打开。请在仪表盘控制窗口中点击“开始”。",
                    "收起键盘"}))
        };
        // The iteration order of this map decides the order in which languages are inserted into
        // result.
        final Map<String, List<String>> languages = MapBuilder.mapOf(itemPairs);
        // Presized from the number of languages, 13 here, through MapBuilder.capacityFor.
        final LinkedHashMap result = new LinkedHashMap(MapBuilder.capacityFor(languages.size()));
        // Each language gets its translations keyed by the "ay."-prefixed message names, in order
        for (Map.Entry<String, List<String>> entry : languages.entrySet()) {
            // The language code becomes the key of the result map unchanged, for example "de".
            final String language = entry.getKey();
            final List<String> translatedValues = entry.getValue();
            // A list one entry short or long, say 14 texts against 15 names, stops the whole build
            // rather than shifting texts onto the wrong keys.
            if (translatedValues.size() != keyNames.size()) {
                // Thrown from a static initializer, this surfaces as ExceptionInInitializerError
                // on first use of the class, and localizedStrings is never assigned.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Initial capacity comes from keyNames, with 10 passed as the alternative; the same
            // prefixed names are rebuilt for every language.
            final ArrayList namespacedMessageKeys = new ArrayList(
                    CollectionUtils.sizeOrDefault(keyNames, 10));
            // Walks keyNames in order, so the prefixed names keep the positions that the length
            // check relied on.
            for (final String messageName : (Iterable<String>) keyNames) {
                // For example "bekle" becomes "ay.bekle" and "klavyeKapat" becomes
                // "ay.klavyeKapat".
                namespacedMessageKeys.add("ay." + messageName);
            }
            // Each language gets one table: the prefixed key name at index i pairs with the text at
            // index i. For "en", "ay.kapat" maps to "Close control window".
            result.put(language, MapBuilder.unmodifiableList(
                    Iterables.concat(namespacedMessageKeys, translatedValues)));
        }
        // Assigned only after every language has passed the length check and been stored.
        localizedStrings = result;
    }

    @Override
    public final Map getTranslations() {
        // Returns the same map object on every call; the map is not copied here.
        return localizedStrings;
    }
}
